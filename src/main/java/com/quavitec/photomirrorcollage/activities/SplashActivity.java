/*
 * Initializes the ad SDKs, preloads a full-screen ad and stores a native ad in MainActivity's
 * static field. When launched with a "msg" extra of "YES" it opens the store page for the "pkg"
 * extra and finishes. Otherwise it waits six seconds, hands a MainActivity intent to AdUtils and
 * finishes.
 */
package com.quavitec.photomirrorcollage.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.rythm.adslib.AdUtils;
import com.rythm.adslib.BaseActivity;
import com.quavitec.photomirrorcollage.R;

public class SplashActivity extends BaseActivity {

    /**
     * Milliseconds before ShowAdsOrStartMainActivity runs.
     */
    private int delay = 6000;
    private final Handler handler = new Handler();
    /**
     * Static, so values outlive this activity within the process; Action is cleared after use,
     * while pkg keeps its last value.
     */
    public static String Action = "" , pkg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this,getResources().getString(R.string.admobappid));
        AdUtils.RequestFbAds(getApplicationContext() , getResources().getString(R.string.fb_full_adsUnitID));
        AdUtils.RequestAdmob(getApplicationContext() , getResources().getString(R.string.full_screen));

        MainActivity.nativeTopAds = AdUtils.LoadNative300Ads(this , getResources().getString(R.string.fb_native_adUnitId));

        if(getIntent().getExtras() != null){
            if(getIntent().getExtras().containsKey("msg")) {
                Action = (String) getIntent().getExtras().get("msg");
            }
            if(getIntent().getExtras().containsKey("pkg")) {
                pkg = (String) getIntent().getExtras().get("pkg");
            }
        }
        if(Action.equalsIgnoreCase("YES")){
            Action = "";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
            startActivity(intent);
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    ShowAdsOrStartMainActivity();
                }
            }, delay);
        }
    }

    @Override
    protected void onDestroy() {
        // a splash closed before the delay opens nothing
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    private void ShowAdsOrStartMainActivity() {
        Intent intent = new Intent(SplashActivity.this , MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, and clears any existing task so
        // MainActivity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AdUtils.openOnAdDismiss(intent);
        AdUtils.showFullAd(getApplicationContext(),intent ,getResources().getString(R.string.fb_full_adsUnitID),getResources().getString(R.string.full_screen));
        // Finishes right away; starting MainActivity is left to AdUtils with the intent given to
        // it above.
        finish();
    }
}
