/*
 * A tap on the choose button opens the system content picker for images with multiple selection
 * allowed. onActivityResult then collects the returned URIs as strings and either shows a count
 * warning or passes them on to CollageActivity.
 */
package com.quavitec.photomirrorcollage.activities;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.rythm.adslib.BaseActivity;
import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.collagelib.CollageActivity;

import java.util.ArrayList;

/**
 * The main screen, opened by the splash. The user chooses 2 to 10 photos with the system picker
 * and the collage screen opens with them. nativeTopAds holds the native ad the splash loaded.
 */
public class MainActivity extends BaseActivity {
    public static NativeAd nativeTopAds;
    /**
     * Request code of the picker; onActivityResult acts only on results that carry it.
     */
    static final int PICK_PHOTOS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnChoosePhotos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Pickers that honour this return several items in the result's ClipData; a picker
                // that doesn't returns a single URI through getData, which the result handler also
                // accepts.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, PICK_PHOTOS);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty result or the result of another request is ignored.
        if (requestCode != PICK_PHOTOS || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> imagePaths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                imagePaths.add(clipData.getItemAt(i).getUri().toString());
            }
        } else if (data.getData() != null) {
            imagePaths.add(data.getData().toString());
        }
        // the collage classes exist for 2 to 10 photos
        if (imagePaths.size() < 2 || imagePaths.size() > 10) {
            // Too few or too many photos keeps the user on this screen to pick again.
            Toast.makeText(this, getString(R.string.choose_photo_count), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CollageActivity.class);
        // CollageActivity reads this list under the same "imagePaths" key.
        intent.putStringArrayListExtra("imagePaths", imagePaths);
        startActivity(intent);
    }
}
