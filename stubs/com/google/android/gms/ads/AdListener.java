/*
 * Stand-in for Google's mobile ads SDK, which the registries don't serve: the callbacks that
 * MyAds overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
