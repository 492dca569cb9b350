package com.quavitec.photomirrorcollage.collagelib;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rythm.adslib.BaseActivity;
import com.quavitec.photomirrorcollage.R;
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

import java.util.ArrayList;

/**
 * The collage screen: the photos of extra "imagePaths" (2 to 10 file paths or URIs) in a layout
 * of Collage2 to Collage10, a strip to pick another layout, and arrows on the dividers that
 * resize the pieces while dragged. collageMainImage holds the arrows over the collage.
 */
public class CollageActivity extends BaseActivity {
    public static RelativeLayout collageMainImage;
    CollageView collageView;
    Collage collage;
    ArrayList<String> imagePaths;
    float lastX, lastY;
    boolean arrowHeld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        collageMainImage = findViewById(R.id.collageMainImage);
        collageView = findViewById(R.id.collageView);
        imagePaths = getIntent().getStringArrayListExtra("imagePaths");
        // the collage is built for the size of its area, known once it is laid out
        collageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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
                        return arrowHeld;
                    case MotionEvent.ACTION_MOVE:
                        if (!arrowHeld) {
                            return false;
                        }
                        collage.getListener().touchResize(event.getX() - lastX, event.getY() - lastY);
                        lastX = event.getX();
                        lastY = event.getY();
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
    }

    void initCollage() {
        CollageView.collageActivity = this;
        CollageView.w = collageView.getWidth();
        CollageView.h = collageView.getHeight();
        CollageView.screenWidth = getResources().getDisplayMetrics().widthPixels;
        CollageView.padding = (int) (5 * getResources().getDisplayMetrics().density);
        CollageView.iconSize = 8 * CollageView.padding;
        collage = newCollage(imagePaths.size(), CollageView.w, CollageView.h);
        CollageView.shapeLayoutList = new ArrayList<>();
        for (Object layout : collage.collageLayoutList) {
            CollageView.shapeLayoutList.add(new ShapeLayout((CollageLayout) layout));
        }
        collageView.bitmaps = new ArrayList<>();
        ImageBitmapLoader loader = new ImageBitmapLoader();
        for (String path : imagePaths) {
            try {
                collageView.bitmaps.add(loader.load(this, new int[]{CollageView.w, CollageView.h}, path));
            } catch (Exception e) {
                // a photo that cannot be read leaves its piece empty
                collageView.bitmaps.add(null);
            }
        }
        LinearLayout layoutStrip = findViewById(R.id.layoutStrip);
        for (int i = 0; i < CollageView.shapeLayoutList.size(); i++) {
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
        selectLayout(0);
    }

    void selectLayout(int index) {
        collageView.layoutIndex = index;
        collage.getListener().initArrows(index);
        collageView.invalidate();
    }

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
