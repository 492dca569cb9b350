package com.quavitec.photomirrorcollage.activities;

import android.os.Bundle;

import com.facebook.ads.NativeAd;
import com.rythm.adslib.BaseActivity;
import com.quavitec.photomirrorcollage.R;

/**
 * The main screen, opened by the splash. nativeTopAds holds the native ad the splash loaded.
 */
public class MainActivity extends BaseActivity {
    public static NativeAd nativeTopAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
