/*
 * Stand-in for the ads SDK: an ad request. It carries nothing, as no ad network is asked.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
