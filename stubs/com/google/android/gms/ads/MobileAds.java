// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): SDK start-up, which the
// stand-in needs none of.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
