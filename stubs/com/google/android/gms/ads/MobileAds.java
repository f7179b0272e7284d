/*
 * Stand-in for Google's mobile ads SDK, which the registries don't serve: no ad is fetched or
 * shown. It holds only the members that MyAds calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
