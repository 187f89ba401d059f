/*
 * Application class that keeps a static reference to itself and one app-wide interstitial ad with
 * its request, and tracks whether the process is in the foreground. onCreate sets that reference,
 * registers activity, component and process lifecycle callbacks, and initializes the ads SDK. It
 * then starts the first interstitial load and logs digests of the package's signing certificates.
 * Screens reach the ad through getInstance and showInterstitialIfLoaded. Process-level ON_START
 * and ON_STOP events set ExitDialogHelper.isAppForeground. getInstance returns null until onCreate
 * has run.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.AppLifecycleCallbacks;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.ExitDialogHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SpeakerCleanerUtils extends MultiDexApplication implements LifecycleObserver {

    /**
     * Assigned in onCreate and null before that, so every caller of getInstance has to handle
     * null, as SplashscreenActivity.openMainActivity does.
     */
    public static SpeakerCleanerUtils instance;
    /**
     * Replaced by each loadInterstitialAd call, and other code may set it to null after an ad
     * closes; a null here makes isLoaded throw in showInterstitialIfLoaded, and the catch there
     * turns that into a false result.
     */
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    public static SpeakerCleanerUtils getInstance() {
        return instance;
    }

    /**
     * Builds a new InterstitialAd on each call, so the previous ad object and any listener set on
     * it are dropped, then starts an asynchronous load with a freshly built request; any exception
     * is printed and swallowed, leaving the ad unloaded.
     */
    public void loadInterstitialAd() {
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_full_screen));

            // Each addTestDevice registers a hashed device ID, and those devices receive test ads
            // instead of live ones.
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382");
            builder.addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16");
            builder.addTestDevice("646FBA6DCE0A2D59552E7E72610DE593");
            builder.addTestDevice("51DA1E0EF04EE367C6F04190042028AC");
            builder.addTestDevice("F9701196F3115D65D5AFA961BDCE26EE");
            builder.addTestDevice("C1CE61117449BAD52EE32D5CBB6B7648");
            builder.addTestDevice("C72A4A8CE1F5B0194761D9A59F455A0E");
            builder.addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA");
            builder.addTestDevice("786649AFBC9C50DABDBB1EF6A20E9DAA");
            builder.addTestDevice("C48EA46B470B17C1F344B07BED318179");
            builder.addTestDevice("21FB38394B40426248B77A3451A1A186");
            builder.addTestDevice("BE141496BC4055E2E7FB626069B35953");
            builder.addTestDevice("74787213CBDC03CEFED445EF306E7E85");
            builder.addTestDevice("8DA0D0C77049AFAB87A8C2446345E725");
            builder.addTestDevice("AB682D0B3DD92A477EDB056C18FB7524");
            builder.addTestDevice("399E196F9A4DF7D3C04C6B894470453E");
            builder.addTestDevice("AC17DF86093EDE2F327F3061ED385AEF");
            builder.addTestDevice("8681FBA75C1D70011FED35F833588AAA");
            builder.addTestDevice("C48EA46B470B17C1F344B07BED318179");
            builder.addTestDevice("517048997101BE4535828AC2360582C2");
            builder.addTestDevice("8B3A16A31B8D393817AD36D20B3EE170");
            builder.addTestDevice("BFBCE6D6AFA583640EC661D6EEC95E11");
            builder.addTestDevice("EBA06B4A59FC4CBAADE6BB3D468E9AF4");
            builder.addTestDevice("CE4BF08FF7DD10A9C36F2F98AC55C13F");
            builder.addTestDevice("DDC422D88ACF61BD81E9295F24402181");
            builder.addTestDevice("B06AFB9BDE24C387721D9143CC3ECEF3");
            builder.addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382");
            builder.addTestDevice("193CC0D6677ADA1AC83B2C7B04768599");
            builder.addTestDevice("EBA06B4A59FC4CBAADE6BB3D468E9AF4");
            builder.addTestDevice("3AC125A547FEAE5DB052945E48625EB9");
            builder.addTestDevice("65B47E2163E70272C15EE7C33EAA192B");
            builder.addTestDevice("7649D3949FB6375DF1897FEE0578D9B4");
            builder.addTestDevice("74B5F7122A8AF61C7809CFEA9A4FBC72");
            builder.addTestDevice("5CC75CBF8188C57931906AAEAF7BCD68");
            builder.addTestDevice("29C36C0FD2B03339B9250BFD7FADEC6F");
            builder.addTestDevice("EB6C21B43F6B6D2BA0CF6AB3D7E36393");
            builder.addTestDevice("383D4FBBE54B98A1AFF11DBF5FC6F773");
            builder.addTestDevice("20CD053BDBEE7023E383018631EF4294");
            adRequest = builder.build();

            // The load is asynchronous, so isLoaded stays false until it finishes; a show
            // attempted right after this call returns false.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the interstitial only when online and already loaded; returns whether it was shown
    public boolean showInterstitialIfLoaded() {
        // Offline, the ad is never touched and the result is false even if an ad is loaded.
        if (ExitDialogHelper.isConnected(getApplicationContext())) {
            try {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Comes through the ProcessLifecycleOwner registration in onCreate, so it fires for the whole
     * process going to the background, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        ExitDialogHelper.isAppForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        ExitDialogHelper.isAppForeground = true;
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Published first, so getInstance is non-null for anything that runs after this line.
        instance = this;

        AppLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registerComponentCallbacks(lifecycleCallbacks);
        // Without this registration the annotated onAppBackgrounded and onAppForegrounded methods
        // would never be called.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The SDK is initialized with the app id from resources before the first ad load below.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // The builder gets no detect or penalty options, so the installed VM policy enables no
            // checks and replaces any policy set earlier.
            StrictMode.VmPolicy.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                builder = new StrictMode.VmPolicy.Builder();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                //noinspection ConstantConditions
                StrictMode.setVmPolicy(builder.build());
            }

            interstitialAd = new InterstitialAd(this);
            loadInterstitialAd();

            // Logs the signing key hash of the installed package
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" is the standard name for SHA-1, so each logged value is a 20-byte digest:
                // 28 Base64 characters plus the line break that Base64.DEFAULT appends.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on production devices, so this log line is not a
        // reliable signal that the process ended.
        super.onTerminate();
        Log.e("onTerminate==>", "onTerminate: call onTerminate");

    }
}
