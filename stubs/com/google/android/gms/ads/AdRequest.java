/*
 * Stand-in for Google's mobile ads SDK, which the registries don't serve: a request carries no
 * targeting. It holds only the members that MyAds calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
