/*
 * Wraps the Google Mobile Ads SDK for an Android activity. The constructor initializes the SDK,
 * reads the ad unit and test device ids from string resources, loads the banner found in the given
 * layout, and creates and preloads one interstitial. The interstitial listener reloads after each
 * close, so showIntersitial usually finds an ad ready. UI work is posted with runOnUiThread, so
 * callers on other threads can use it. The same class also builds a share intent and returns the
 * store and privacy addresses.
 */
package com.solvono.merge.block1010.game2048;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MyAds implements AerservAds {
    private AdView adView;
    private InterstitialAd interstitialAdObj;

    private String banner_id, interstitial_id,rewardVieo_id, app_test_device1;

    private Activity activityObj;
    private RelativeLayout layout;

    /**
     * Order matters here. The SDK must be initialized and the ids read before loadBanner and
     * createInterstitial use them, and createInterstitial must run before loadIntersitial, which
     * dereferences interstitialAdObj.
     */
    public MyAds(Activity activity, RelativeLayout layout){
        this.activityObj = activity;
        this.layout = layout;

        MobileAds.initialize(activity, activityObj.getString(R.string.app_admob_id));

        banner_id = activity.getString(R.string.app_banner_id);
        interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_test_device1 = activityObj.getString(R.string.test_device_id);

        loadBanner();
        createInterstitial();
        loadIntersitial();

    }

    public void loadBanner() {
        adView = layout.findViewById(R.id.adView);
        adView.loadAd(getRequest());
        adView.bringToFront();
        showhidebanner(true);
    }
    /**
     * Uses INVISIBLE rather than GONE, so the banner keeps its layout space while hidden.
     */
    public void showhidebanner(final boolean flag){
        activityObj.runOnUiThread(new Runnable(){
            public void run(){
                if(flag)
                    adView.setVisibility(View.VISIBLE);
                else
                    adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void createInterstitial(){
        interstitialAdObj = new InterstitialAd(activityObj);
        interstitialAdObj.setAdUnitId(interstitial_id);
        interstitialAdObj.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            // Reloading here keeps one ad queued for the next showIntersitial call.
            @Override
            public void onAdClosed() {
                loadIntersitial();
            }
        });
    }

    private void loadIntersitial()
    {
        interstitialAdObj.loadAd(getRequest());
    }

    public void showIntersitial(){
        activityObj.runOnUiThread(new Runnable(){
            public void run(){
                // When no ad is ready nothing is shown; a load is started instead, so a later call
                // may succeed.
                if(interstitialAdObj.isLoaded())
                    interstitialAdObj.show();
                else
                    loadIntersitial();
            }
        });

    }

    public void shareIt() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getRateIt());
        activityObj.startActivity(Intent.createChooser(share, activityObj.getString(R.string.app_name)));
    }

    public String getRateIt() {
        return "https://play.google.com/store/apps/details?id=" + activityObj.getPackageName();
    }

    public String getPrivacyURL() {
        return activityObj.getString(R.string.privacy_url);
    }

    /**
     * A fresh request is built on each call, and every request, banner and interstitial alike,
     * registers the configured test device id.
     */
    public AdRequest getRequest() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(app_test_device1)
                .build();
        return adRequest;
    }

}
