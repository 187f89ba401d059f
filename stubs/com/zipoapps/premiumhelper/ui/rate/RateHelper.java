// Stand-in for the premium-helper SDK (not served): when the rate dialog may show.
package com.zipoapps.premiumhelper.ui.rate;

public final class RateHelper {
    public enum RateMode { VALIDATE_INTENT }
}
