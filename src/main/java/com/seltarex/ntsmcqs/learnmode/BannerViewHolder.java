/*
 * RecyclerView holder for a banner row. The constructor finds the AdView inside the row once and
 * keeps it in a field.
 */
package com.seltarex.ntsmcqs.learnmode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.seltarex.ntsmcqs.ViewIds;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    private final AdView adView;

    public BannerViewHolder(View v) {
        super(v);
        adView = (AdView) v.findViewById(ViewIds.adView);
    }
}
