/*
 * Shows an image whose path arrives in the "imagePath" intent extra, with a button to share it and
 * toolbar shortcuts to home, rating, sharing the app and more apps. onCreate reads the path and
 * starts BitmapWorkerTask, which decodes the file off the UI thread against the screen size. The
 * task then puts the bitmap in the preview, or shows a not-found toast. Back presses go through
 * Utility.ExitDailog with this activity as its listener, and only onYesBtnClicked actually leaves
 * the screen.
 */
package com.quavitec.photomirrorcollage.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.NativeAd;
import com.rythm.adslib.BaseActivity;
import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.bitmap.ImageBitmapLoader;
import com.quavitec.photomirrorcollage.utils.Utility;

public class SaveImagesActivity extends BaseActivity implements View.OnClickListener, Utility.DialogListenner{
    Bundle bundle;
    private String imagePath;
    private ImageView shareImageview;
    /**
     * Static, so one value is shared by all instances; it is passed as-is to the exit dialog on
     * each back press.
     */
    public static NativeAd nativeTopAds;
    LinearLayout linearAdsBanner ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_image);
        linearAdsBanner = findViewById(R.id.linearAds);
        bundle = getIntent().getExtras();
        // Without extras imagePath stays null, and both the loader and the share button then
        // receive null.
        if (bundle != null) {
            imagePath = bundle.getString("imagePath");
        }
        shareImageview = findViewById(R.id.share_imageView);
        // The task reads imagePath and, when it finishes, shareImageview, so both are set before
        // it starts, as here.
        new BitmapWorkerTask().execute();
        // Fetching the toolbar from layout
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Setting toolbar as the ActionBar for the Activity
        setSupportActionBar(toolbar);
        toolbar.hideOverflowMenu();
        toolbar.setTitleTextColor(Color.WHITE);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.tab_title_stores));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.share_image).setOnClickListener(this);
        findViewById(R.id.share_imageView).setOnClickListener(this);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_image_toolbar_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opens a confirm dialog instead of finishing; the answer comes back through
        // onYesBtnClicked or onNoBtnClicked below.
        Utility.ExitDailog(SaveImagesActivity.this
                , getResources().getString(R.string.exit_prompt), nativeTopAds , SaveImagesActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            Toast.makeText(this,"  back clicked",Toast.LENGTH_SHORT).show();
        }
        if (id == R.id.action_save_home) {
            Intent in = new Intent(SaveImagesActivity.this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity in this task to the front and drops the
            // activities above it; finish() closes this screen either way.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        } else if (id == R.id.action_rate) {

            Utility.rateUs(SaveImagesActivity.this);
        } else if (id == R.id.action_share) {
            Utility.shareApp(SaveImagesActivity.this);
        } else if (id == R.id.action_more) {
            Utility.moreApps(SaveImagesActivity.this);
        }
        // Every branch, handled or not, returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_image:
                Utility.shareImage(SaveImagesActivity.this,imagePath);
                break;
            // Tapping the preview only shows a message; sharing needs the separate share button.
            case R.id.share_imageView:
                Toast.makeText(SaveImagesActivity.this, getString(R.string.saved_image_message), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onYesBtnClicked() {
        // Calls the superclass directly because this class's own onBackPressed would just reopen
        // the exit dialog.
        super.onBackPressed();
    }

    /**
     * Choosing No leaves the activity open.
     */
    @Override
    public void onNoBtnClicked() {

    }

    private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Read when the task is built in onCreate, so the size passed to the loader is the display
         * size then, for example {1080, 1920} on a 1080x1920 portrait screen.
         */
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ImageBitmapLoader imageBitmapLoader = new ImageBitmapLoader();

        public BitmapWorkerTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected Bitmap doInBackground(Void... params) {
            try {
                return imageBitmapLoader.load(getApplicationContext(),new int[]{metrics.widthPixels,metrics.heightPixels},imagePath);
            } catch (Exception e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap resultBitmap) {
            if (resultBitmap != null) {
                shareImageview.setImageBitmap(resultBitmap);
            } else {
                Toast.makeText(SaveImagesActivity.this, getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
