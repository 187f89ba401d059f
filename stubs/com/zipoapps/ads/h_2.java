// Stand-in for the premium-helper SDK (not served): an ad error.
package com.zipoapps.ads;

public class h_2 {
    public final String message;

    public h_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
