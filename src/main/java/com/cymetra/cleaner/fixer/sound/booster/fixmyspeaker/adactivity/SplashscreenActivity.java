/*
 * Splash screen that works out whether the ads product is owned and then opens MainActivity.
 * onCreate calls setupAds, which updates launch counters and screen size in preferences, creates
 * the BillingProcessor and binds the billing service. When the service connects, the product price
 * is stored, and the ownership check writes IS_ADS_REMOVED and schedules one of two delayed
 * navigations. Both delays end in openMainActivity, which may show the app-wide interstitial
 * first. Pause, stop and destroy cancel the pending runnable, and the next resume after a pause
 * opens the main screen at once.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adactivity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdListener;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.SpeakerCleanerUtils;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.billing.BillingHelper;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.AdStore;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.NetworkChecker;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.ExitDialogHelper;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.PrefsHelper;

import e.g.a.b.q;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashscreenActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Bound to the main thread's looper when the activity is constructed; every delayed navigation
     * is posted here.
     */
    public Handler handler = new Handler();
    /**
     * Set from R.string.licenseKey in setupAds; while it is empty, isSignatureValid returns false.
     */
    public String licenseKey = "";
    public Activity activity = this;
    public BillingProcessor billingProcessor;
    public String tag = "TAG";
    public FrameLayout container;
    public IInAppBillingService billingService;
    /**
     * Holds only the most recently scheduled runnable, and it is the one that removeCallbacks
     * cancels in onPause, onStop and onDestroy.
     */
    public Runnable delayRunnable;
    /**
     * Set by onPause, onStop and onDestroy; the next onResume clears it and navigates at once, for
     * example when the splash comes back after an interstitial covered it.
     */
    public boolean isPaused = false;
    /**
     * Set from R.string.ads_product_key in setupAds and passed to billingProcessor.isPurchased.
     */
    public String productKey = "";


    /**
     * Queries the play store inapp subscription for all the subscription purchase
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Connection callbacks run on the main thread, so the synchronous billing calls made
            // from here also run there.
            billingService = IInAppBillingService.Stub.asInterface(service);
            Log.i(tag, "checkSkuDetails service connected");
            // The price lookup runs first and schedules nothing; checkPurchaseStatus is the call
            // that leads to navigation.
            checkSkuDetails();
            checkPurchaseStatus();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("checkLoadAds:", "onServiceDisconnected");
            Log.i(tag, "checkSkuDetails service connected");
            billingService = null;
            // A lost connection leads to the ads path without changing the stored IS_ADS_REMOVED
            // flag.
            scheduleLoadAds();
        }
    };


    public final void bindBillingService() {
        try {
            // All later billing work starts from serviceConnection; an exception from bindService
            // is only printed.
            bindService(BillingHelper.getBillingServiceIntent(), serviceConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries owned in-app items through billing API version 3. A RESPONSE_CODE other than 0 or
     * any exception falls back to scheduleLoadAds; the other paths store IS_ADS_REMOVED and then
     * schedule navigation.
     */
    public final void queryInAppPurchases(boolean sSubsPurchased) {
        sSubsPurchased = false;

        try {
            // The item, data and signature lists in the result are parallel, so index i of each
            // describes the same purchase.
            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            Log.e("checkLoadAds:", "response --> "+response);
            if (response == 0) {
                Log.e("checkLoadAds:", "response --> "+ownedItems);
                ArrayList<String> purchaseDataList;

                ArrayList<String> signatureList;

                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                Log.e("TestingOn17", "checkInAppPurchases: " + ownedSkus);
                Log.e("TestingOn17", "checkInAppPurchases: " + purchaseDataList);
                Log.e("TestingOn17", "checkInAppPurchases: " + signatureList);

                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    Log.e("checkLoadAds: ", "purchaseDataList --> "+purchaseDataList.get(i));
                }

                if (purchaseDataList.size() > 0) {
                    Log.e("checkLoadAds:", "load ads (purchased)");
                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        String sku = ownedSkus.get(i);

                        // An item counts only when its SKU is the ads product, its data verifies
                        // against licenseKey, and the productId inside the JSON equals the SKU.
                        // The first match ends the loop; for example, a matching SKU with a
                        // failing signature leaves the flag false and leads to scheduleLoadAds.
                        if (sku.equals(getString(R.string.ads_product_key))
                                && isSignatureValid(purchaseData, signature)
                                && sku.equals(new JSONObject(purchaseData).optString("productId"))) {
                            sSubsPurchased = true;
                            break;
                        }

                        Log.e("checkLoadAds: ", "sku --> "+sku);
                    }
                    if (sSubsPurchased) {
                        PrefsHelper.putBoolean(this, "IS_ADS_REMOVED", true);

                        schedulePurchasedNavigation();

                    } else {
                        PrefsHelper.putBoolean(this, "IS_ADS_REMOVED", false);

                        scheduleLoadAds();
                    }
                } else {
                    // With no items returned by the service, the BillingProcessor's own ownership
                    // records decide the outcome.
                    Log.e("checkLoadAds: ", "billingProcessor --> "+billingProcessor);

                    if (billingProcessor != null) {
                        Log.e("checkLoadAds:", "isPurchased --> "+billingProcessor.isPurchased(productKey));

                        List<String> listOwnedProducts = new ArrayList<>();

                        listOwnedProducts.addAll(billingProcessor.listOwnedProducts());
                        Log.e("checkLoadAds: ", "listOwnedProducts list size --> "+listOwnedProducts.size());
                        for (int index = 0; index < listOwnedProducts.size(); index++) {
                            Log.e("checkLoadAds: ", "listOwnedProducts list --> "+listOwnedProducts.get(index));
                        }

                        listOwnedProducts.clear();
                        listOwnedProducts.addAll(billingProcessor.listOwnedSubscriptions());
                        Log.e("checkLoadAds: ", "listOwnedSubscriptions list size --> "+listOwnedProducts.size());
                        for (int index = 0; index < listOwnedProducts.size(); index++) {
                            Log.e("checkLoadAds: ", "listOwnedSubscriptions list --> "+listOwnedProducts.get(index));
                        }

                        // The decision uses productKey only; the product and subscription lists
                        // above are logged and not otherwise used.
                        if (billingProcessor.isPurchased(productKey)) {
                            PrefsHelper.putBoolean(this, "IS_ADS_REMOVED", true);

                            schedulePurchasedNavigation();
                        } else {
                            Log.e("checkLoadAds:", "isPurchased else load ads");
                            PrefsHelper.putBoolean(this, "IS_ADS_REMOVED", false);

                            scheduleLoadAds();
                        }
                    } else {
                        Log.e("checkLoadAds:", "billingProcessor else load ads");
                        PrefsHelper.putBoolean(this, "IS_ADS_REMOVED", false);

                        scheduleLoadAds();
                    }
                }
            } else {
                scheduleLoadAds();
            }

        } catch (Exception e) {
            e.printStackTrace();
            scheduleLoadAds();
        }
    }

    /**
     * Decodes licenseKey from Base64 as an X.509 RSA public key and checks signature as
     * SHA1withRSA over the UTF-8 bytes of purchaseData. Null or empty inputs, or any decoding or
     * crypto exception, give false.
     */
    private boolean isSignatureValid(String purchaseData, String signature) {
        if (purchaseData == null || signature == null || signature.isEmpty()
                || licenseKey == null || licenseKey.isEmpty()) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(licenseKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(purchaseData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * inAppPurchase is a local false, so the service is queried whenever IS_ADS_REMOVED is missing
     * or false; a stored true skips the query and schedules the purchased navigation directly.
     */
    public final void checkPurchaseStatus() {
        boolean inAppPurchase = false;

        Log.e("checkLoadAds: ", "in-app purchase");
        if (PrefsHelper.contains(getApplicationContext(), "IS_ADS_REMOVED")) {
            if (!PrefsHelper.getBoolean(getApplicationContext(), "IS_ADS_REMOVED")) {
                if (!inAppPurchase) {
                    queryInAppPurchases(inAppPurchase);
                }
            } else {
                schedulePurchasedNavigation();
            }
        } else {
            if (!inAppPurchase) {
                queryInAppPurchases(inAppPurchase);
            }
        }
    }

    /**
     * Requests details for the ads product only and, when an entry's productId matches it
     * (ignoring case), stores that entry's price string under "singlePurchase". A non-zero
     * response leaves any stored price unchanged, and a malformed entry is skipped without
     * stopping the loop.
     */
    public final void checkSkuDetails() {
        Log.i(tag, "checkSkuDetails : 11: check in app");
        try {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(getResources().getString(R.string.ads_product_key));
            Bundle querySkus = new Bundle();
            if (skuList != null) {
                querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
            }
            // The call blocks the calling thread until the service answers.
            Bundle skuDetails = billingService.getSkuDetails(3, getPackageName(),
                    "inapp", querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            Log.i(tag, "checkSkuDetails: 11: responce " + response);
            if (response == 0) {
                ArrayList<String> responseList
                        = skuDetails.getStringArrayList("DETAILS_LIST");
                Log.i(tag, "checkSkuDetails: 11: " + responseList.toString());

                for (String thisResponse : responseList) {
                    try {
                        JSONObject object = new JSONObject(thisResponse);
                        Log.i(tag, "checkSkuDetails: 11: " + object);
                        if (object.getString("productId")
                                .equalsIgnoreCase(getResources().getString(R.string.ads_product_key))) {
                            Log.e(tag, "checkSkuDetails: WEEK DISCOUNT PRICE : " + object.getString("price"));
                            String singlePurchase = object.getString("price");
                            PrefsHelper.putString(activity, "singlePurchase", singlePurchase);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.i(tag, "checkSkuDetails: 11: responce " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {


    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

    }


    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    /**
     * Display.getSize gives the app's usable area, which can be smaller than the physical screen
     * by the system bars.
     */
    public final void readScreenSize() {
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Shared through static AdStore fields; setupAds also copies the values into preferences.
        AdStore.screenWidth = size.x;
        AdStore.screenHeight = size.y;
    }

    /**
     * Offline, this opens MainActivity directly. Online with a loaded interstitial, it shows the
     * ad and opens MainActivity when it closes; otherwise it opens directly. If getInstance is
     * null, nothing opens. The splash finishes once it has opened the main screen.
     */
    public final void openMainActivity() {

        if (ExitDialogHelper.isConnected(activity)) {
            SpeakerCleanerUtils speakerCleanerUtils = SpeakerCleanerUtils.getInstance();

            if (speakerCleanerUtils != null) {
                if(!speakerCleanerUtils.showInterstitialIfLoaded()) {
                    Intent in = new Intent(SplashscreenActivity.this, MainActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    // Zero animation ids turn off the transition into MainActivity.
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    // Opens the main screen once the shown interstitial is closed
                    SpeakerCleanerUtils.getInstance().interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Drops the shown ad's listener and references, then
                            // loadInterstitialAd builds and starts loading a new ad for later
                            // screens.
                            SpeakerCleanerUtils.getInstance().interstitialAd.setAdListener(null);
                            SpeakerCleanerUtils.getInstance().interstitialAd = null;
                            SpeakerCleanerUtils.getInstance().adRequest = null;
                            SpeakerCleanerUtils.getInstance().loadInterstitialAd();
                            // The ad paused the splash; if its resume has opened the main screen
                            // already, it is not opened twice.
                            if (isFinishing()) {
                                return;
                            }

                            Intent in = new Intent(SplashscreenActivity.this, MainActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(in);
                            overridePendingTransition(0, 0);
                            finish();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e(tag, "onAdFailedToLoad: ");
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e(tag, "onAdLoaded: ");
                        }
                    });
                }
            } else {
                Log.e("Load", "Load Error");
            }
        } else {
            Intent in = new Intent(SplashscreenActivity.this, MainActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Replaces delayRunnable and posts openMainActivity after 5000 ms when NetworkChecker reports
     * a connection, or after 1000 ms otherwise.
     */
    public final void scheduleLoadAds() {
        delayRunnable = new Runnable() {
            @Override
            public void run() {
                openMainActivity();
            }
        };
        if (NetworkChecker.isConnected(this)) {
            Log.e(tag, "setAdDelay: 50000");
            handler.postDelayed(delayRunnable, 5000);
        } else {
            Log.e(tag, "setAdDelay: 10000");
            handler.postDelayed(delayRunnable, 1000);
        }
    }

    /**
     * The delay is always 1000 ms, whatever the network state.
     */
    public final void schedulePurchasedNavigation() {
        Log.e(tag, "setPurchasedSplashDelay: ");
        delayRunnable = new Runnable() {
            @Override
            public void run() {
                openMainActivity();
            }
        };
        handler.postDelayed(delayRunnable, 1000);
    }

    /**
     * Each splash creation raises KEY_LAUNCH_COUNT by one, starting at 1 (first launch 1, then 2,
     * then 3); KEY_FIRST_RUN is written as true only when it is missing and is not changed here.
     */
    public final void setupAds() {
        if (!PrefsHelper.contains(this, PrefsHelper.KEY_FIRST_RUN)) {
            PrefsHelper.putBoolean(this, PrefsHelper.KEY_FIRST_RUN, true);
        }
        if (!PrefsHelper.contains(this, PrefsHelper.KEY_LAUNCH_COUNT)) {
            PrefsHelper.putInt(this, PrefsHelper.KEY_LAUNCH_COUNT, 1);
        } else {
            int launchCount = PrefsHelper.getInt(this, PrefsHelper.KEY_LAUNCH_COUNT);

            Log.e("Count", "onCreate: " + launchCount);
            PrefsHelper.putInt(this, PrefsHelper.KEY_LAUNCH_COUNT, launchCount + 1);
        }

        readScreenSize();

        PrefsHelper.putInt(this, "screen_height", AdStore.screenHeight);
        PrefsHelper.putInt(this, "screen_width", AdStore.screenWidth);

        // Uses the same scheme: created as 1, then one more on each splash creation.
        if (!PrefsHelper.contains(activity, "save_image_count")) {
            PrefsHelper.putInt(activity, "save_image_count", 1);
        } else {
            int count = PrefsHelper.getInt(activity, "save_image_count");
            Log.e("count", "onSuccess: " + count);
            int newCount = count + 1;
            Log.e("count", "onSuccess: " + newCount);
            PrefsHelper.putInt(activity, "save_image_count", newCount);
        }

        productKey = getString(R.string.ads_product_key);

        licenseKey = getString(R.string.licenseKey);

        // BillingProcessor reports back through the IBillingHandler methods of this class, which
        // are empty, so its results matter only through the isPurchased and list calls in
        // queryInAppPurchases.
        billingProcessor = new BillingProcessor(this, licenseKey, this);

        billingProcessor.initialize();

        // Navigation is scheduled only from serviceConnection's callbacks, or directly by onResume
        // after a pause.
        bindBillingService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written as true each time the splash is created.
        PrefsHelper.putBooleanValue(this, "DIALOGDISMISS", true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        container = findViewById(R.id.container);

        // Any exception from this setup is printed and the splash continues to setupAds.
        try {
            q.a(this).m(3).j(10).p(0).l(true).k(R.mipmap.ic_launcher)
                    .u(getString(R.string.app_name)).o("You have not clean your Speaker.Now clean your speaker and fixed it.").s(SplashscreenActivity.class).e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marking paused here as well as removing the runnable keeps a callback that is still
        // pending from running after destruction.
        isPaused = true;
        if (handler != null) {
            handler.removeCallbacks(delayRunnable);
        }
    }

    @Override
    public void onPause() {
        // Cancelling here and setting isPaused means the next onResume opens the main screen at
        // once instead of waiting for the delay.
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(delayRunnable);
        }
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These gc calls are only requests that the runtime may ignore.
        System.gc();
        Runtime.getRuntime().gc();
        Runtime.getRuntime().freeMemory();
        // The first onResume after onCreate finds isPaused false and does nothing, so the first
        // navigation waits for the billing path.
        if (isPaused) {
            isPaused = false;
            openMainActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isPaused = true;
        if (handler != null) {
            handler.removeCallbacks(delayRunnable);
        }
    }
}
