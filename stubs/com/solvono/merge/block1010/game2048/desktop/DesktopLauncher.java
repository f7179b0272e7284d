/*
 * Stand-in for the phone: starts the game in a desktop window on libGDX's LWJGL3 backend, with an
 * AerservAds that stands in for the phone's ad service and share sheet and prints what it is asked.
 */
package com.solvono.merge.block1010.game2048.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.solvono.merge.block1010.game2048.AerservAds;
import com.solvono.merge.block1010.game2048.MianClass;

public class DesktopLauncher {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.solvono.merge.block1010.game2048";

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Merge Block 2048");
        // Half the virtual screen of 720 by 1280.
        config.setWindowedMode(MianClass.gameWidth / 2, MianClass.gameHeight / 2);
        // The game steps once a frame, as on a phone's display.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new MianClass(new AerservAds() {
            public void showhidebanner(boolean flag) {
                System.out.println("ads: banner " + (flag ? "shown" : "hidden"));
            }

            public void showIntersitial() {
                System.out.println("ads: interstitial");
            }

            public void shareIt() {
                System.out.println("ads: share " + STORE_PAGE);
            }

            public String getRateIt() {
                System.out.println("ads: rate " + STORE_PAGE);
                return STORE_PAGE;
            }

            public String getPrivacyURL() {
                String url = "https://example.com/privacy";
                System.out.println("ads: privacy " + url);
                return url;
            }
        }), config);
    }
}
