/*
 * Waits for the collage area to be laid out, then builds the collage class for the photo count,
 * one ShapeLayout per layout, the decoded photos and a strip button per layout, and shows layout
 * 0. Drags that start on an arrow in collageMainImage go to the collage's listener as per-event
 * deltas and repaint the collage. Stickers come back as an "imgSticker" list and are decoded from
 * assets into stickerLayer. The CollageView statics must be set before the collage classes are
 * built.
 */
package com.quavitec.photomirrorcollage.collagelib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rythm.adslib.BaseActivity;
import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.activities.SaveImagesActivity;
import com.quavitec.photomirrorcollage.activities.StrickerListActivity;
import com.quavitec.photomirrorcollage.bitmap.ImageBitmapLoader;
import com.quavitec.photomirrorcollage.pointlist.Collage;
import com.quavitec.photomirrorcollage.pointlist.Collage10;
import com.quavitec.photomirrorcollage.pointlist.Collage2;
import com.quavitec.photomirrorcollage.pointlist.Collage3;
import com.quavitec.photomirrorcollage.pointlist.Collage4;
import com.quavitec.photomirrorcollage.pointlist.Collage5;
import com.quavitec.photomirrorcollage.pointlist.Collage6;
import com.quavitec.photomirrorcollage.pointlist.Collage7;
import com.quavitec.photomirrorcollage.pointlist.Collage8;
import com.quavitec.photomirrorcollage.pointlist.Collage9;
import com.quavitec.photomirrorcollage.pointlist.CollageLayout;
import com.quavitec.photomirrorcollage.stickerview.StickerItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The collage screen: the photos of extra "imagePaths" (2 to 10 file paths or URIs) in a layout
 * of Collage2 to Collage10, a strip to pick another layout, and arrows on the dividers that
 * resize the pieces while dragged. collageMainImage holds the arrows over the collage; the
 * stickers chosen in StrickerListActivity lie in a layer of their own under it. Save writes the
 * collage with its stickers to the app's pictures folder and opens SaveImagesActivity on it.
 */
public class CollageActivity extends BaseActivity {
    /**
     * Static, so other classes can reach the arrow container; each new CollageActivity replaces it
     * in onCreate.
     */
    public static RelativeLayout collageMainImage;
    static final int PICK_STICKERS = 1;
    CollageView collageView;
    FrameLayout stickerLayer;
    Collage collage;
    ArrayList<String> imagePaths;
    /**
     * Touch position of the previous event, so each move passes only the step since that event.
     */
    float lastX, lastY;
    /**
     * Set on ACTION_DOWN when the touch starts on an arrow; moves are ignored while it is false.
     */
    boolean arrowHeld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        collageMainImage = findViewById(R.id.collageMainImage);
        collageView = findViewById(R.id.collageView);
        stickerLayer = findViewById(R.id.stickerLayer);
        imagePaths = getIntent().getStringArrayListExtra("imagePaths");
        // the collage is built for the size of its area, known once it is laid out
        collageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early layout passes can report a zero size; once both sides are positive the
                // listener is removed, so initCollage runs only once.
                if (collageView.getWidth() > 0 && collageView.getHeight() > 0) {
                    collageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    initCollage();
                }
            }
        });
        collageMainImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        arrowHeld = collage.getListener().isArrowTouched(lastX, lastY);
                        // Returning false for a touch off the arrows means this view gets no more
                        // events of that gesture.
                        return arrowHeld;
                    case MotionEvent.ACTION_MOVE:
                        if (!arrowHeld) {
                            return false;
                        }
                        // Example: a down at (100, 50) and a move to (104, 47) pass (4, -3); the
                        // next move is then measured from (104, 47).
                        collage.getListener().touchResize(event.getX() - lastX, event.getY() - lastY);
                        lastX = event.getX();
                        lastY = event.getY();
                        // The resize changed the pieces' shapes, which CollageView draws, so it is
                        // repainted.
                        collageView.invalidate();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        arrowHeld = false;
                        collage.getListener().touchRemoved();
                        return true;
                }
                return false;
            }
        });
        findViewById(R.id.btnSticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CollageActivity.this, StrickerListActivity.class), PICK_STICKERS);
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCollage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_STICKERS || resultCode != RESULT_OK || data == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        ArrayList<StickerItemModel> stickers = (ArrayList<StickerItemModel>) data.getSerializableExtra("imgSticker");
        // each sticker a quarter of the collage wide, placed down the diagonal
        int size = CollageView.w / 4;
        for (StickerItemModel sticker : stickers) {
            try (InputStream in = getAssets().open("sticker/" + sticker.getStickerName())) {
                ImageView imageView = new ImageView(this);
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                // Each new sticker is offset half a sticker further down the diagonal, wrapping so
                // it stays inside the collage: with w = 800 and size 200, the seventh sticker gets
                // 6 * 200 / 2 % 600 = 0 and starts over at the corner.
                params.leftMargin = params.topMargin = stickerLayer.getChildCount() * size / 2 % (CollageView.w - size);
                stickerLayer.addView(imageView, params);
            } catch (IOException e) {
                // A sticker whose asset cannot be read is skipped; the others are still added.
                e.printStackTrace();
            }
        }
    }

    /** Draws the collage and its stickers at the collage's size into a PNG file and shows it. */
    void saveCollage() {
        Bitmap bitmap = Bitmap.createBitmap(CollageView.w, CollageView.h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The sticker layer is drawn after the collage so stickers lie on top; the arrows in
        // collageMainImage are not drawn, so they stay out of the file.
        collageView.draw(canvas);
        stickerLayer.draw(canvas);
        // The time stamp gives each save its own file name, in the app's own pictures folder on
        // external storage.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "collage_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SaveImagesActivity.class);
        intent.putExtra("imagePath", file.getAbsolutePath());
        startActivity(intent);
    }

    void initCollage() {
        // These statics must be set before the collage and its ShapeLayouts are built, because
        // each Shape's constructor reads w and h.
        CollageView.collageActivity = this;
        CollageView.w = collageView.getWidth();
        CollageView.h = collageView.getHeight();
        CollageView.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Five density-independent pixels converted to pixels: at density 2, padding is 10 and
        // iconSize is 80.
        CollageView.padding = (int) (5 * getResources().getDisplayMetrics().density);
        CollageView.iconSize = 8 * CollageView.padding;
        collage = newCollage(imagePaths.size(), CollageView.w, CollageView.h);
        CollageView.shapeLayoutList = new ArrayList<>();
        // collageLayoutList is a raw List, so each entry is cast; its order gives the layout
        // indexes that selectLayout uses.
        for (Object layout : collage.collageLayoutList) {
            CollageView.shapeLayoutList.add(new ShapeLayout((CollageLayout) layout));
        }
        collageView.bitmaps = new ArrayList<>();
        ImageBitmapLoader loader = new ImageBitmapLoader();
        for (String path : imagePaths) {
            try {
                // Each photo is decoded no larger than needed to cover the whole collage. bitmaps
                // keeps the order of imagePaths, since CollageView draws bitmap i in piece i.
                collageView.bitmaps.add(loader.load(this, new int[]{CollageView.w, CollageView.h}, path));
            } catch (Exception e) {
                // a photo that cannot be read leaves its piece empty
                collageView.bitmaps.add(null);
            }
        }
        LinearLayout layoutStrip = findViewById(R.id.layoutStrip);
        for (int i = 0; i < CollageView.shapeLayoutList.size(); i++) {
            // A final copy of i for the click listener, so each button selects its own layout.
            final int index = i;
            Button button = new Button(this);
            button.setText(String.valueOf(i + 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLayout(index);
                }
            });
            layoutStrip.addView(button);
        }
        // Layout 0 is shown first, which also creates its arrows.
        selectLayout(0);
    }

    void selectLayout(int index) {
        // CollageView draws whichever layout layoutIndex names, and initArrows replaces the arrows
        // in collageMainImage with those of that layout.
        collageView.layoutIndex = index;
        collage.getListener().initArrows(index);
        collageView.invalidate();
    }

    /**
     * Picks the collage class for the photo count; 10, and any count outside 2 to 9, gets
     * Collage10. MainActivity only passes counts from 2 to 10.
     */
    static Collage newCollage(int photos, int w, int h) {
        switch (photos) {
            case 2:
                return new Collage2(w, h);
            case 3:
                return new Collage3(w, h);
            case 4:
                return new Collage4(w, h);
            case 5:
                return new Collage5(w, h);
            case 6:
                return new Collage6(w, h);
            case 7:
                return new Collage7(w, h);
            case 8:
                return new Collage8(w, h);
            case 9:
                return new Collage9(w, h);
            default:
                return new Collage10(w, h);
        }
    }
}
