// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): SDK start-up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
