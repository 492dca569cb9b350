/*
 * Covers the sticker and save steps of the collage screen, reusing openCollage and COLORS from
 * CollageActivityTest and the picker and save-screen helpers from the activities tests.
 * addStickersFromBothPacks opens the picker from the collage, picks the first sticker of each
 * pack, and hands the picker's result back to the collage by hand. The tests check that a
 * cancelled pick adds nothing, and that two picks add two overlapping stickers, each a quarter of
 * the frame wide, to stickerLayer. Saving must write a frame-sized image with the stickers drawn
 * over the photos and open the save screen on that file.
 */
package com.quavitec.photomirrorcollage.collagelib;

import static com.quavitec.photomirrorcollage.collagelib.CollageActivityTest.COLORS;
import static com.quavitec.photomirrorcollage.collagelib.CollageActivityTest.openCollage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavitec.photomirrorcollage.AppStart;
import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.activities.SaveImagesActivity;
import com.quavitec.photomirrorcollage.activities.SaveImagesActivityTest;
import com.quavitec.photomirrorcollage.activities.StrickerListActivity;
import com.quavitec.photomirrorcollage.activities.StrickerListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageStickerSaveTest {

    /** Opens the sticker picker from the collage screen, picks the first sticker of each pack. */
    static void addStickersFromBothPacks(CollageActivity collage) throws Exception {
        collage.findViewById(R.id.btnSticker).performClick();
        // The request intent is kept so the picker's result can be delivered as the answer to that
        // same request.
        Intent request = shadowOf(collage).getNextStartedActivity();
        StrickerListActivity picker = (StrickerListActivity) AppStart.open(request).get();
        // The picker loads its packs in the background, so settle runs before its grid is tapped.
        StrickerListActivityTest.settle();
        StrickerListActivityTest.tapSticker(picker, 0);
        StrickerListActivityTest.choosePack(picker, 1);
        StrickerListActivityTest.tapSticker(picker, 0);
        picker.findViewById(R.id.imgDone).performClick();
        // The picker's recorded result code and intent are passed to the collage by hand, then the
        // looper is idled so the stickers are added.
        shadowOf(collage).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stickersChosenFromTwoPacksShowOnTheCollage() throws Exception {
        CollageActivity collage = openCollage(2);
        collage.findViewById(R.id.btnSticker).performClick();
        // A cancelled pick delivers no data, and the sticker layer must stay empty.
        shadowOf(collage).receiveResult(shadowOf(collage).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        FrameLayout layer = collage.findViewById(R.id.stickerLayer);
        assertEquals(0, layer.getChildCount());

        addStickersFromBothPacks(collage);
        assertEquals(2, layer.getChildCount());
        // fruits/1.png is a red circle, shapes/1.png a blue square, each drawn in its centre
        int[] centres = {Color.rgb(220, 30, 30), Color.rgb(30, 60, 200)};
        for (int i = 0; i < 2; i++) {
            ImageView sticker = (ImageView) layer.getChildAt(i);
            // On the 720 px frame each sticker is 180 px wide.
            assertEquals(CollageView.w / 4, sticker.getWidth());
            Bitmap bitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
            assertEquals(centres[i], bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
        // The second sticker's left edge sits an eighth of the frame, 90 px on a 720 px frame,
        // before the first one's right edge, so it overlaps half of the first sticker.
        assertEquals(layer.getChildAt(0).getRight(), layer.getChildAt(1).getLeft() + CollageView.w / 8);
    }

    @Test
    public void saveWritesTheCollageWithItsStickersAndOpensTheSavedImageScreen() throws Exception {
        CollageActivity collage = openCollage(2);
        addStickersFromBothPacks(collage);
        collage.findViewById(R.id.btnSave).performClick();
        Intent next = shadowOf(collage).getNextStartedActivity();
        assertEquals(SaveImagesActivity.class.getName(), next.getComponent().getClassName());

        Bitmap saved;
        // The save screen's imagePath extra names the written file, which is decoded here to check
        // its pixels.
        try (FileInputStream in = new FileInputStream(next.getStringExtra("imagePath"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(CollageView.w, saved.getWidth());
        assertEquals(CollageView.h, saved.getHeight());
        int size = CollageView.w / 4;
        // the first sticker's centre, then a point of each piece that no sticker covers
        assertEquals(Color.rgb(220, 30, 30), saved.getPixel(size / 2, size / 2));
        RectF right = CollageView.shapeLayoutList.get(0).shapeArr[1].bounds;
        // The sample sits 20 px above the bottom of piece 1, below the stickers, and (20, h - 20)
        // lies in the lower left of piece 0.
        assertEquals(COLORS[1], saved.getPixel((int) right.centerX(), (int) right.bottom - 20));
        assertEquals(COLORS[0], saved.getPixel(20, CollageView.h - 20));

        // Opening the save screen on the same intent confirms that it can load and show the file
        // just written.
        SaveImagesActivity screen = SaveImagesActivityTest.open(next);
        assertNotNull(((ImageView) screen.findViewById(R.id.share_imageView)).getDrawable());
    }
}
