// Stand-in for the premium-helper SDK (not served): the rate dialog types.
package com.zipoapps.premiumhelper.configuration;

public final class Configuration {
    public enum RateDialogType { THUMBSUP, STARS }
}
