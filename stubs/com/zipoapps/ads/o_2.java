// Stand-in for the premium-helper SDK (not served): full-screen ad callbacks.
package com.zipoapps.ads;

public class o_2 {
    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(h_2 error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Shown. */
    public void e() {
    }
}
