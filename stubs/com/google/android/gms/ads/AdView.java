/*
 * Stand-in for Google's mobile ads SDK, which the registries don't serve: a banner view that a
 * layout can inflate; it loads and draws no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
