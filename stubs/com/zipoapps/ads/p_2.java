// Stand-in for the premium-helper SDK (not served): an ad error.
package com.zipoapps.ads;

public class p_2 {
    public final String message;

    public p_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
