/*
 * Plain stand-in for the Google Mobile Ads listener: ad services are not rebuilt here.
 */
package com.google.android.gms.ads;

/**
 * The Google class has further callbacks, such as onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
