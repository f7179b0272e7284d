/*
 * Checks MyAds on a Robolectric activity inflated with the project's activity_main layout. The
 * banner test reads the adView's visibility directly. The interstitial tests swap or read MyAds'
 * private interstitialAdObj field by reflection, then either verify calls on a mock or idle the
 * main looper so the real ad object's loading can run. Share is checked through the activity that
 * would be started next.
 */
package com.solvono.merge.block1010.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MyAds on an Activity with the project's own layout and strings: ads, share, like, privacy. */
@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
    private Activity activity;
    private RelativeLayout layout;
    private MyAds ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.activity_main, null);
        ads = new MyAds(activity, layout);
    }

    @Test
    public void bannerIsShownAtStartThenHiddenAndShownAgain() {
        View banner = layout.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.showhidebanner(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ads.showhidebanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * A non-null replacement is written into the field first, so the same call both swaps and
     * fetches.
     */
    private InterstitialAd interstitial(InterstitialAd replacement) throws Exception {
        Field field = MyAds.class.getDeclaredField("interstitialAdObj");
        field.setAccessible(true);
        if (replacement != null)
            field.set(ads, replacement);
        return (InterstitialAd) field.get(ads);
    }

    @Test
    public void interstitialIsShownWhenLoadedElseLoadedAgain() throws Exception {
        InterstitialAd interstitial = interstitial(mock(InterstitialAd.class));
        ads.showIntersitial();
        // While the ad is not loaded, showIntersitial requests a new one instead of showing; once
        // isLoaded returns true, it shows.
        verify(interstitial).loadAd(any(AdRequest.class));
        verify(interstitial, never()).show();
        when(interstitial.isLoaded()).thenReturn(true);
        ads.showIntersitial();
        verify(interstitial).show();
    }

    @Test
    public void aClosedInterstitialIsFollowedByTheNextOne() throws Exception {
        InterstitialAd interstitial = interstitial(null);
        // Idling the main looper runs the queued work, after which the test expects the ad to be
        // loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isLoaded());
        ads.showIntersitial();
        // Showing uses up the loaded ad, and after the next idle a fresh one is loaded, which is
        // how the test sees the follow-up request.
        assertFalse(interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() {
        ads.shareIt();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solvono.merge.block1010.game2048",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndPrivacyAddresses() {
        assertEquals("https://play.google.com/store/apps/details?id=com.solvono.merge.block1010.game2048", ads.getRateIt());
        // The privacy address comes from a string resource, so the test reads the same resource
        // instead of repeating the text.
        assertEquals(activity.getString(R.string.privacy_url), ads.getPrivacyURL());
    }
}
