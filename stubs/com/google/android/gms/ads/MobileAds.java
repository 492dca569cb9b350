package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK entry point, which is not rebuilt here: initialising does nothing. */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
