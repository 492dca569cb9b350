package com.rythm.adslib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.NativeAd;

/**
 * Stand-in for the ad library's helper; the ad services are not rebuilt here. No ad is ever
 * loaded, so showFullAd opens the screen that would follow the full-screen ad at once.
 */
public class AdUtils {

    private static Intent intentOnDismiss;

    public static void RequestFbAds(Context context, String adUnitId) {
    }

    public static void RequestAdmob(Context context, String adUnitId) {
    }

    /** No native ad can be loaded: always null. */
    public static NativeAd LoadNative300Ads(Activity activity, String adUnitId) {
        return null;
    }

    /** The intent to open when the full-screen ad is closed. */
    public static void openOnAdDismiss(Intent intent) {
        intentOnDismiss = intent;
    }

    /** With no ad to show, the intent given to openOnAdDismiss (else this one) opens now. */
    public static void showFullAd(Context context, Intent intent, String fbAdUnitId, String admobAdUnitId) {
        context.startActivity(intentOnDismiss != null ? intentOnDismiss : intent);
        intentOnDismiss = null;
    }
}
