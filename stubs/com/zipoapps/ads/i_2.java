// Stand-in for the premium-helper SDK (not served): rewarded-ad load callbacks.
package com.zipoapps.ads;

public class i_2 {
    /** The ad failed to load. */
    public void c(p_2 error) {
    }

    /** The ad has loaded. */
    public void e() {
    }
}
