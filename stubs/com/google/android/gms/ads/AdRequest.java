// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): an ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** Test devices only matter to a real ad server; the stand-in serves every device alike. */
        public Builder addTestDevice(String hashedId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
