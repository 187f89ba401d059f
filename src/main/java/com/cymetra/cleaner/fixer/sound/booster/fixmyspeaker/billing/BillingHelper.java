package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.billing;

import android.content.Intent;

public final class BillingHelper {
    private BillingHelper() {
    }

    /** The intent that binds the Play Store's in-app billing service. */
    public static Intent getBillingServiceIntent() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return intent;
    }
}
