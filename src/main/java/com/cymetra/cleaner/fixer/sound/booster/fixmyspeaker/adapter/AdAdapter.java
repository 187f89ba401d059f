/*
 * Feeds a RecyclerView from a list of ad entries held by reference. Each row inflates the item
 * layout, shows the entry's name, loads its thumbnail URL with Glide, and opens its app link with
 * a VIEW intent on tap. Each holder looks up the row's views once, and they are reused across
 * binds.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.admodel.AdModel;

import java.util.ArrayList;

import unnamed.CommonExtensionsKt;

/**
 * Grid items of the ad-config splash: thumbnail and name; a tap opens the app's link.
 */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdHolder> {
    private final Activity activity;
    private final ArrayList<AdModel> ads;

    public AdAdapter(Activity activity, ArrayList<AdModel> ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @NonNull
    @Override
    public AdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdHolder(LayoutInflater.from(activity).inflate(R.layout.item_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdHolder holder, int position) {
        AdModel ad = ads.get(position);
        holder.name.setText(ad.getName());
        // Glide is tied to the activity, so the load is dropped when the activity is destroyed.
        Glide.with(activity).load(ad.getThumb_image()).into(holder.thumb);
        // The listener is replaced on every bind, so a recycled row opens the link of the entry it
        // now shows.
        holder.itemView.setOnClickListener(view -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getApp_link())));
            } catch (ActivityNotFoundException e) {
                CommonExtensionsKt.showToast(activity, " unable to find market app");
            }
        });
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;

        AdHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_ad_thumb);
            name = itemView.findViewById(R.id.tv_ad_name);
        }
    }
}
