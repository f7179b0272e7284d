/*
 * Builds the Android activity's screen by inflating the layout that holds the banner, handing that
 * layout to MyAds, and adding the libGDX game view beneath the banner before the layout becomes
 * the content view.
 */
package com.solvono.merge.block1010.game2048;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_main, null);
        // MyAds is created first because MianClass is constructed with it.
        MyAds myAds = new MyAds(this, layout);
        View gameView = initializeForView(new MianClass(myAds), new AndroidApplicationConfiguration());
        // Index 0 puts the game view under the banner.
        layout.addView(gameView, 0);
        setContentView(layout);
    }
}
