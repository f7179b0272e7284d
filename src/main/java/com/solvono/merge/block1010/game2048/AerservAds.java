package com.solvono.merge.block1010.game2048;

/**
 * The platform services that the game asks for: the banner, the interstitial, sharing, and the
 * addresses of the store page and the privacy policy.
 */
public interface AerservAds {
    void showhidebanner(boolean flag);

    void showIntersitial();

    void shareIt();

    String getRateIt();

    String getPrivacyURL();
}
