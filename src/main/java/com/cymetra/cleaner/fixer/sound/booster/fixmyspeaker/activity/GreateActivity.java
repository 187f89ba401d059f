/*
 * Full-screen activity that asks the user to rate the app. Its rate button opens this package's
 * Play Store listing, and its close icon finishes the screen. Views are looked up through
 * findCachedViewById, which keeps findViewById results in a map keyed by view id.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;

import java.util.HashMap;

import unnamed.CommonExtensionsKt;

public final class GreateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created on the first lookup and filled by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    public final void openMarket() { //Open play store for rating
        // The market scheme is handled by the Play Store app. Where no app handles it,
        // startActivity throws ActivityNotFoundException, which the catch turns into a toast
        // instead of a crash.
        String uri = "market://details?id=" + getPackageName();  // Get package name from android manifest
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            CommonExtensionsKt.showToast(this, " unable to find market app");
        }
    }

    /**
     * Must run after setContentView; before that, findViewById returns null and setOnClickListener
     * throws NullPointerException.
     */
    public final void setClickListeners() {
        ((ImageView) findCachedViewById(R.id.iv_great_close)).setOnClickListener(this);
        ((Button) findCachedViewById(R.id.btnRate)).setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View view) {
        // Rate returns without finishing, so this screen stays behind the store; close finishes
        // it; any other id is ignored.
        switch (view.getId()) {
            case R.id.btnRate:
                openMarket();
                return;
            case R.id.iv_great_close:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_greate);
        setClickListeners();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = viewCache.get(id);
        // A null result is stored too, but get returns null for it as well, so the next call looks
        // the view up again.
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
