/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. No instance is ever
 * made, as the stand-in delivers no ad.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
