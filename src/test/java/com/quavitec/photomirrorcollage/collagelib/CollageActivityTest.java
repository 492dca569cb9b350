/*
 * Exercises the collage flow end to end. choosePhotos answers the main screen's picker request
 * with solid-colour photos, and openCollage launches the intent the main screen then starts. The
 * helpers read static state: CollageView's w, h and shapeLayoutList, and
 * CollageActivity.collageMainImage, whose visible ImageArrow children are the drag handles.
 * Because that state is static, the helpers always read whichever collage was opened last.
 * assertPhotosInPieces renders the view and samples each piece centre, assertArrowsOnDividers
 * places each handle on a piece edge, and assertResizes drags one handle and checks preserved
 * area, frame bounds, arrow rotation and a minimum piece size.
 */
package com.quavitec.photomirrorcollage.collagelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quavitec.photomirrorcollage.AppStart;
import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.activities.MainActivity;
import com.quavitec.photomirrorcollage.common_lib.ImageArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 360 dp at xhdpi's 2x density gives a 720 px wide screen; one test overrides this with xxhdpi to
 * get 1080 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageActivityTest {
    /**
     * Eleven distinct colours, one per photo index 0 to 10, so a sampled pixel tells which photo
     * it came from, and the eleven-photo case still has a colour for each photo.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            0xFF804000, 0xFF008040, 0xFF400080, 0xFF808080, Color.BLACK};

    /** Writes a photo of one colour per index and returns its file URI. */
    static Uri photo(int i) throws Exception {
        // A single fill colour means any pixel inside the scaled photo keeps that colour, so one
        // sample per piece is enough.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[i]);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo" + i + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Chooses count photos on the main screen as the system picker returns them. */
    static MainActivity choosePhotos(int count) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pick request must be a multi-select GET_CONTENT for images, which is why the result
        // below carries its photos in ClipData rather than in the intent's data.
        main.findViewById(R.id.btnChoosePhotos).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // newRawUri creates the clip with its first item, and the loop adds the rest in index
        // order, so photo i is item i.
        ClipData clip = ClipData.newRawUri("photos", photo(0));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(photo(i)));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // receiveResult delivers the result to the main screen as the answer to its own request,
        // with RESULT_OK.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result);
        return main;
    }

    /** Opens the collage screen with count photos, as the main screen opens it. */
    static CollageActivity openCollage(int count) throws Exception {
        MainActivity main = choosePhotos(count);
        // The main screen's started intent is launched through AppStart.open, and the cast expects
        // it to open CollageActivity.
        CollageActivity collage = (CollageActivity) AppStart.open(shadowOf(main).getNextStartedActivity()).get();
        // Idling lets posted layout work, such as placing the arrows, run before the helpers read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return collage;
    }

    /** Taps button index of the layout strip, as a user picks a layout. */
    static void pickLayout(CollageActivity activity, int index) {
        ((LinearLayout) activity.findViewById(R.id.layoutStrip)).getChildAt(index).performClick();
        // Switching layout posts its rearrangement to the main looper, so idling makes the new
        // pieces and arrows readable at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap render(CollageActivity activity) {
        // The bitmap is frame-sized, and the view draws onto it directly, so the picture does not
        // depend on how the screen lays the view out.
        Bitmap bitmap = Bitmap.createBitmap(CollageView.w, CollageView.h, Bitmap.Config.ARGB_8888);
        activity.collageView.draw(new Canvas(bitmap));
        return bitmap;
    }

    static List<ImageArrow> arrows() {
        List<ImageArrow> arrows = new ArrayList<>();
        // Hidden children are skipped, and every visible child is cast to ImageArrow, so
        // collageMainImage is expected to show nothing but arrows.
        for (int i = 0; i < CollageActivity.collageMainImage.getChildCount(); i++) {
            View child = CollageActivity.collageMainImage.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                arrows.add((ImageArrow) child);
            }
        }
        return arrows;
    }

    /** Each piece shows its own photo at its centre, unless the clear piece lies over it there. */
    static void assertPhotosInPieces(CollageActivity activity) {
        ShapeLayout layout = CollageView.shapeLayoutList.get(activity.collageView.layoutIndex);
        Bitmap picture = render(activity);
        // A negative clearIndex means the layout has no clear piece; otherwise that piece may lie
        // over others, so its colour is also accepted at their centres.
        int clear = layout.collageLayout.clearIndex;
        for (int i = 0; i < layout.shapeArr.length; i++) {
            RectF bounds = layout.shapeArr[i].bounds;
            int pixel = picture.getPixel((int) bounds.centerX(), (int) bounds.centerY());
            // The failure message names the collage class, the piece index and the pixel in hex.
            assertTrue(activity.collage.getClass().getSimpleName() + " piece " + i + " " + Integer.toHexString(pixel), pixel == COLORS[i] || (clear >= 0 && pixel == COLORS[clear]));
        }
    }

    /** Every visible arrow is centred on an inner edge of a piece. */
    static void assertArrowsOnDividers(CollageActivity activity) {
        for (ImageArrow arrow : arrows()) {
            float x = arrow.rectF.centerX(), y = arrow.rectF.centerY();
            boolean onEdge = false;
            for (Shape shape : CollageView.shapeLayoutList.get(activity.collageView.layoutIndex).shapeArr) {
                RectF b = shape.bounds;
                // A point counts as on a vertical edge when x is within 2 px of the left or right
                // side and y lies within the piece's height; horizontal edges are the same with
                // the axes swapped.
                boolean vertical = (near(x, b.left) || near(x, b.right)) && y >= b.top && y <= b.bottom;
                boolean horizontal = (near(y, b.top) || near(y, b.bottom)) && x >= b.left && x <= b.right;
                onEdge |= vertical || horizontal;
            }
            // The arrow must also sit more than 2 px inside the frame, so an arrow on the outer
            // border fails even though it touches a piece edge.
            assertTrue("arrow at " + x + "," + y, onEdge && x > 2 && y > 2 && x < CollageView.w - 2 && y < CollageView.h - 2);
        }
    }

    private static boolean near(float a, float b) {
        return Math.abs(a - b) <= 2;
    }

    static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys; events go to collageMainImage,
        // the container that holds the arrows.
        CollageActivity.collageMainImage.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags arrow by (d, d) in one move, then lets the screen lay the arrows out again. */
    static void drag(ImageArrow arrow, float d) {
        // Starting at the arrow's centre puts the touch on the arrow, and a diagonal (d, d) move
        // lets the divider take whichever axis it moves along.
        float x = arrow.rectF.centerX(), y = arrow.rectF.centerY();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + d, y + d);
        touch(MotionEvent.ACTION_UP, x + d, y + d);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String boundsOf(ShapeLayout layout) {
        StringBuilder text = new StringBuilder();
        for (Shape shape : layout.shapeArr) {
            text.append(shape.bounds.toShortString());
        }
        return text.toString();
    }

    /**
     * This is the shoelace formula, with the modulo closing each polygon: for the unit square
     * (0,0), (1,0), (1,1), (0,1) the cross products are 0, 1, 1 and 0, giving twice = 2 and area
     * 1.
     */
    static float area(ShapeLayout layout) {
        float sum = 0;
        for (Shape shape : layout.shapeArr) {
            PointF[] p = shape.points;
            float twice = 0;
            for (int i = 0; i < p.length; i++) {
                PointF a = p[i], b = p[(i + 1) % p.length];
                twice += a.x * b.y - b.x * a.y;
            }
            sum += Math.abs(twice) / 2;
        }
        return sum;
    }

    /** Every piece lies inside the frame, give or take slack pixels. */
    static void assertInsideFrame(String what, ShapeLayout layout, float slack) {
        for (Shape shape : layout.shapeArr) {
            RectF b = shape.bounds;
            // The slack lets a piece's bounds pass the frame by up to that many pixels of
            // rounding.
            assertTrue(what + b.toShortString(), b.left >= -slack && b.top >= -slack && b.right <= CollageView.w + slack && b.bottom <= CollageView.h + slack);
        }
    }

    /**
     * Picks layout of the collage for count photos and drags its arrow: a step moves the divider
     * under it, the pieces beside it still fill the frame, and the arrow follows, turned along its
     * divider; dragging on shrinks a piece down to the minimum size, where a step is refused and a
     * step back is not.
     */
    static void assertResizes(int count, int layoutIndex, int arrowIndex) throws Exception {
        CollageActivity activity = openCollage(count);
        pickLayout(activity, layoutIndex);
        ShapeLayout layout = CollageView.shapeLayoutList.get(layoutIndex);
        ImageArrow arrow = arrows().get(arrowIndex);
        // Total area and the arrow's centre are taken before the drag, for comparison afterwards.
        float area = area(layout), x = arrow.rectF.centerX(), y = arrow.rectF.centerY();
        String before = boundsOf(layout);

        drag(arrow, 20);
        assertNotEquals(before, boundsOf(layout));
        // Resizing trades area between neighbouring pieces, so the total must stay within 0.1% of
        // its starting value.
        assertEquals(area, area(layout), area / 1000);
        assertInsideFrame("", layout, 1);
        boolean movedX = near(arrow.rectF.centerX(), x + 20), movedY = near(arrow.rectF.centerY(), y + 20);
        // Exactly one axis may follow the 20 px move, since an arrow moves only across its own
        // divider.
        assertTrue(movedX != movedY);
        // An arrow that moved along x is expected at rotation 0, and one that moved along y at 90
        // or -90.
        assertEquals(movedX ? 0 : 90, Math.abs(arrow.getRotation()), 0);

        // 60 steps of -25 px, 1500 px in all, exceed the frame, so some piece must reach its
        // minimum size.
        for (int step = 0; step < 60; step++) {
            drag(arrow, -25);
        }
        String atMinimum = boundsOf(layout);
        float smallest = Float.MAX_VALUE;
        for (Shape shape : layout.shapeArr) {
            // Only the size along the drag axis is measured, since that is the dimension the drag
            // shrinks.
            smallest = Math.min(smallest, movedX ? shape.bounds.width() : shape.bounds.height());
        }
        assertTrue("smallest " + smallest, smallest > 60);
        // At the minimum, a further step toward it must leave every bound unchanged, while the
        // step back below must move them.
        drag(arrow, -25);
        assertEquals(atMinimum, boundsOf(layout));
        drag(arrow, 25);
        assertNotEquals(atMinimum, boundsOf(layout));
        assertEquals(area, area(layout), area / 1000);
    }

    @Test
    public void choosingPhotosOpensLayoutZeroOfTheirCollageWithArrowsOnDividers() throws Exception {
        // Every supported count from 2 to 10 must open a collage class named Collage plus the
        // count, showing layout 0 in a square frame with one piece per photo.
        for (int count = 2; count <= 10; count++) {
            CollageActivity activity = openCollage(count);
            assertEquals("Collage" + count, activity.collage.getClass().getSimpleName());
            assertEquals(activity.collage.collageLayoutList.size(), CollageView.shapeLayoutList.size());
            assertEquals(CollageView.w, CollageView.h);
            assertEquals(0, activity.collageView.layoutIndex);
            assertEquals(count, CollageView.shapeLayoutList.get(0).shapeArr.length);
            assertPhotosInPieces(activity);
            assertFalse(arrows().isEmpty());
            assertArrowsOnDividers(activity);
        }
    }

    @Test
    public void fewerThanTwoOrMoreThanTenPhotosShowAMessageAndStay() throws Exception {
        // One and eleven photos lie just outside the accepted range of 2 to 10, so nothing is
        // started and a message appears; ShadowToast is reset so each count reads its own message.
        for (int count : new int[]{1, 11}) {
            ShadowToast.reset();
            MainActivity main = choosePhotos(count);
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(main.getString(R.string.choose_photo_count), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pickingAnotherLayoutShowsItWithItsArrows() throws Exception {
        for (int count = 2; count <= 10; count++) {
            CollageActivity activity = openCollage(count);
            LinearLayout strip = activity.findViewById(R.id.layoutStrip);
            // The strip holds one button per layout, so button index equals layout index.
            assertEquals(CollageView.shapeLayoutList.size(), strip.getChildCount());
            pickLayout(activity, 1);
            assertEquals(1, activity.collageView.layoutIndex);
            assertPhotosInPieces(activity);
            assertArrowsOnDividers(activity);
        }
    }

    @Test
    public void touchOnALayoutWithoutArrowsChangesNothing() throws Exception {
        CollageActivity activity = openCollage(2);
        // Layout 2 of the two-photo collage has no visible arrows, so a drag across the centre
        // must leave its bounds as they were.
        pickLayout(activity, 2);
        assertTrue(arrows().isEmpty());
        String before = boundsOf(CollageView.shapeLayoutList.get(2));
        touch(MotionEvent.ACTION_DOWN, CollageView.w / 2f, CollageView.h / 2f);
        touch(MotionEvent.ACTION_MOVE, CollageView.w / 2f + 30, CollageView.h / 2f);
        touch(MotionEvent.ACTION_UP, CollageView.w / 2f + 30, CollageView.h / 2f);
        assertEquals(before, boundsOf(CollageView.shapeLayoutList.get(2)));
    }

    @Test
    public void collage2ResizesLayout12() throws Exception {
        // The arguments are the photo count, the layout index and the index of the arrow to drag.
        assertResizes(2, 12, 0);
    }

    @Test
    public void collage3Resizes() throws Exception {
        assertResizes(3, 0, 1);
    }

    @Test
    public void collage4ResizesTheSlantedLayout4() throws Exception {
        assertResizes(4, 4, 1);
    }

    /**
     * On a 1080 px wide collage, each arrow of the slanted layouts 2 and 3 still moves its divider
     * a step, and dragged far either way it stops with every piece inside the frame.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void collage4SlantedLayoutsStopInsideTheFrameOnAWideScreen() throws Exception {
        CollageActivity activity = openCollage(4);
        // 360 dp at xxhdpi's 3x density gives the 1080 px frame this test needs.
        assertEquals(1080, CollageView.w);
        for (int layoutIndex : new int[]{2, 3}) {
            pickLayout(activity, layoutIndex);
            ShapeLayout layout = CollageView.shapeLayoutList.get(layoutIndex);
            for (int arrowIndex = 0; arrowIndex < 2; arrowIndex++) {
                String before = boundsOf(layout);
                drag(arrows().get(arrowIndex), 20);
                assertNotEquals(before, boundsOf(layout));
                // 40 steps of 25 px, 1000 px each way, take every divider to its limit in both
                // directions, and with slack 0 every piece must then lie exactly inside the frame.
                for (int step : new int[]{-25, 25}) {
                    for (int i = 0; i < 40; i++) {
                        drag(arrows().get(arrowIndex), step);
                    }
                    assertInsideFrame(layoutIndex + " " + arrowIndex + " ", layout, 0);
                }
            }
        }
    }

    /** Collage5's layout 3 shows the centre square whole, over the four quadrants it overlaps. */
    @Test
    public void collage5Layout3DrawsTheCentreSquareOverTheQuadrants() throws Exception {
        CollageActivity activity = openCollage(5);
        pickLayout(activity, 3);
        Bitmap picture = render(activity);
        for (float x : new float[]{0.3f, 0.7f}) {
            for (float y : new float[]{0.3f, 0.7f}) {
                // On the 720 px frame these are points 216 and 504 px along each axis, one in each
                // quadrant, and each must show photo 2, the centre square.
                int pixel = picture.getPixel((int) (CollageView.w * x), (int) (CollageView.h * y));
                assertEquals(x + "," + y + " " + Integer.toHexString(pixel), COLORS[2], pixel);
            }
        }
    }

    @Test
    public void collage5ResizesLayout18() throws Exception {
        assertResizes(5, 18, 2);
    }

    @Test
    public void collage6Resizes() throws Exception {
        assertResizes(6, 0, 0);
    }

    @Test
    public void collage7Resizes() throws Exception {
        assertResizes(7, 0, 0);
    }

    @Test
    public void collage8ResizesLayout15() throws Exception {
        assertResizes(8, 15, 3);
    }

    @Test
    public void collage9Resizes() throws Exception {
        assertResizes(9, 0, 0);
    }

    @Test
    public void collage10Resizes() throws Exception {
        assertResizes(10, 0, 0);
    }
}
