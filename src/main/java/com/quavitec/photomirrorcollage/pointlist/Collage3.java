/*
 * Defines 22 three-picture collage layouts as quadrilaterals in pixel coordinates. For layouts
 * whose pictures meet at straight dividers, it also places up to two arrow handles that drag those
 * dividers. The constructor fills collageLayoutList from getObj, and initArrows creates arrowList,
 * which onCollageSelected and the touch callbacks use. During a drag, isArrowTouched stores the
 * hit arrow in selectedImg. touchResize then turns the offset into new rectangles through
 * getPoint1 or getPoint2, setAllParam and moveParam, and passes them to the shapes in
 * CollageView.shapeLayoutList; updateLayout then re-anchors the arrows on the new bounds, and
 * touchRemoved ends the drag. State is shared through collageId, selectedImg, currentImgCount and
 * the layoutIds/gravityIds arrays that getPoint1 or getPoint2 fill for that same call.
 */
package com.quavitec.photomirrorcollage.pointlist;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.collagelib.CollageActivity;
import com.quavitec.photomirrorcollage.collagelib.CollageView;
import com.quavitec.photomirrorcollage.common_lib.CollageCommonListener;
import com.quavitec.photomirrorcollage.common_lib.ImageArrow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own CollageCommonListener, so the touch callbacks work on the same arrows and shape
 * state that onCollageSelected prepared.
 */
public class Collage3 extends Collage implements
        CollageCommonListener {

    /**
     * Result of the last hit test; isArrowTouched sets it and touchRemoved clears it, so it
     * survives between touch events.
     */
    boolean arrowTouched;
    /**
     * The MAX_IMAGE_ARROW arrow views, built in initArrows; index 0 is the handle resized through
     * getPoint1 and index 1 the one through getPoint2.
     */
    private ArrayList<ImageArrow> arrowList;
    /**
     * Layout id now shown; it indexes CollageView.shapeLayoutList and selects the case in every
     * switch below, so it must be set by onCollageSelected before any touch call.
     */
    int collageId = 0;
    /**
     * Number of arrow views created and the length of the rotation array in onCollageSelected;
     * initArrows needs at least this many ids in R.array.arrow_Ids_list.
     */
    private int MAX_IMAGE_ARROW = 2;
    /**
     * maxSize equals the number of cases in getObj (0 to 21), and every case there adds exactly
     * three point arrays, matching shapeCount.
     */
    public static int maxSize = 22, shapeCount = 3;
    /**
     * currentImgCount is 0 or 2 after onCollageSelected and bounds the hit test; commonDist is the
     * offset setImage subtracts from both margins; selectedImg is the arrow index from the last
     * hit, 0 before any hit.
     */
    int currentImgCount = 1, commonDist = CollageView.padding * 4, selectedImg;
    /**
     * Parallel arrays written by getPoint1 or getPoint2: gravityIds[i] is the edge of shape
     * layoutIds[i] to move, and touchResize pairs the i-th returned point array with layoutIds[i].
     */
    int[] layoutIds, gravityIds;

    /**
     * Builds every layout for the given size up front, so a layout's position in collageLayoutList
     * equals its id; since ids 0 to 21 all match a case, no entry is the empty default list.
     */
    public Collage3(int width, int height) {

        collageLayoutList = new ArrayList<>();// Clear
        for (int i = 0; i < maxSize; i++) {
            collageLayoutList.add(getObj(i, width, height));
        }
    }

    /**
     * Hands out this instance, so the caller's touch events reach the same arrow and shape state.
     */
    public CollageCommonListener getListener() {
        return this;
    }

    /**
     * Returns a CollageLayout whose three PointF[4] arrays are the corners of each picture area
     * for a width-by-height collage. Masks are attached as MaskPair(shape index, drawable), and
     * setClearIndex(2) is called only where shape 2 lies inside and over shapes 0 and 1. An index
     * outside 0 to 21 returns an empty List instead, and the Object return type lets both come
     * back.
     */
    public static Object getObj(int index, int width, int height) {
        // Coordinates are computed in floating point
        float w = width;
        // Because w and h are float, an expression like h * 1 / 2 keeps its fraction: a height of
        // 999 gives 499.5, not 499, and h * 2 / 4 is exactly half the height.
        float h = height;

        CollageLayout collageLayout;
        switch (index) {

            // Three vertical strips of equal width; for a width of 900 the dividers fall at about
            // 300 and 600, and both become draggable handles.
            case 0:
                List<PointF[]> lst25 = new ArrayList<>();
                lst25.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst25.add(new PointF[]{
                        new PointF(w * 0.3333333F, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 1 / 1)});
                lst25.add(new PointF[]{
                        new PointF(w * 0.6666667F, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 0 / 1)});

                collageLayout = new CollageLayout(lst25);

                break;

            // Top and bottom halves, with shape 2 a centred box from 20% to 80% on both axes (200
            // to 800 on a 1000 square) drawn through the circle mask.
            case 1:
                List<PointF[]> lst32 = new ArrayList<>();

                lst32.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 1 / 2),
                        new PointF(w * 1 / 1, h * 1 / 2),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst32.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 2),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 2)});
                lst32.add(new PointF[]{
                        new PointF(w * 0.2F, h * 0.2F),
                        new PointF(w * 0.2F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.2F)});

                collageLayout = new CollageLayout(lst32);
                collageLayout.maskPairList.add(new MaskPair(2, R.drawable.mask_circle));
                collageLayout.setClearIndex(2);
                break;

            // Shapes 0 and 1 stack down the left 58%, and shape 2 spans x from 42% to the right
            // edge over the middle half of the height. It therefore overlaps both left shapes by
            // 16% of the width, and all three use the hexagon mask.
            case 2:
                List<PointF[]> lst31 = new ArrayList<>();
                lst31.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0.58F, h * 2 / 4),
                        new PointF(w * 0.58F, h * 0 / 1)});
                lst31.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0.58F, h * 1 / 1),
                        new PointF(w * 0.58F, h * 2 / 4)});
                lst31.add(new PointF[]{
                        new PointF(w * 0.42F, h * 25 / 100),
                        new PointF(w * 0.42F, h * 75 / 100),
                        new PointF(w * 1 / 1, h * 75 / 100),
                        new PointF(w * 1 / 1, h * 25 / 100)});
                collageLayout = new CollageLayout(lst31);
                collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_hexagon));
                collageLayout.maskPairList.add(new MaskPair(1, R.drawable.mask_hexagon));
                collageLayout.maskPairList.add(new MaskPair(2, R.drawable.mask_hexagon));

                break;

            // Left and right halves, with shape 2 a diamond between the quarter points: on a 1000
            // square its corners are (250,500), (500,750), (750,500) and (500,250).
            case 3:
                List<PointF[]> lst30 = new ArrayList<>();

                lst30.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 2, h * 1 / 1),
                        new PointF(w * 1 / 2, h * 0 / 1)});
                lst30.add(new PointF[]{
                        new PointF(w * 1 / 2, h * 0 / 1),
                        new PointF(w * 1 / 2, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst30.add(new PointF[]{
                        new PointF(w * 25 / 100, h * 1 / 2),
                        new PointF(w * 1 / 2, h * 75 / 100),
                        new PointF(w * 75 / 100, h * 1 / 2),
                        new PointF(w * 1 / 2, h * 25 / 100)});

                collageLayout = new CollageLayout(lst30);
                collageLayout.setClearIndex(2);
                break;
            // Same geometry as layout 1, but shape 2 uses the heart mask.
            case 4:
                List<PointF[]> lst29 = new ArrayList<>();
                lst29.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst29.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4)});
                lst29.add(new PointF[]{
                        new PointF(w * 0.2F, h * 0.2F),
                        new PointF(w * 0.2F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.2F)});

                collageLayout = new CollageLayout(lst29);
                collageLayout.maskPairList.add(new MaskPair(2, R.drawable.mask_heart));
                collageLayout.setClearIndex(2);

                break;
            // The left half splits at mid-height into shape 0 above and shape 1 below, and shape 2
            // fills the right half.
            case 5:
                List<PointF[]> lst28 = new ArrayList<>();
                lst28.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 2 / 4)});
                lst28.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 2 / 4)});
                lst28.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1)});
                collageLayout = new CollageLayout(lst28);
                break;

            // Left and right halves, with the same centred 20%–80% box as layout 1, here through
            // the hexagon mask.
            case 6:
                List<PointF[]> lst27 = new ArrayList<>();

                lst27.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1)});
                lst27.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst27.add(new PointF[]{
                        new PointF(w * 0.2F, h * 0.2F),
                        new PointF(w * 0.2F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.2F)});
                collageLayout = new CollageLayout(lst27);
                collageLayout.maskPairList.add(new MaskPair(2, R.drawable.mask_hexagon));
                collageLayout.setClearIndex(2);
                break;
            // Like layout 5, but the split left column is one third of the width, leaving two
            // thirds for shape 2.
            case 7:

                List<PointF[]> lst26 = new ArrayList<>();
                lst26.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0.3333333F, h * 0 / 1),
                        new PointF(w * 0.3333333F, h * 2 / 4)});
                lst26.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 2 / 4)});
                lst26.add(new PointF[]{
                        new PointF(w * 0.3333333F, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 0.3333333F, h * 0 / 1)});
                collageLayout = new CollageLayout(lst26);
                break;
            // Same geometry as layout 6, but with the circle mask on shape 2.
            case 8:
                List<PointF[]> lst11 = new ArrayList<>();

                lst11.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1)});
                lst11.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst11.add(new PointF[]{
                        new PointF(w * 0.2F, h * 0.2F),
                        new PointF(w * 0.2F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.8F),
                        new PointF(w * 0.8F, h * 0.2F)});
                collageLayout = new CollageLayout(lst11);
                collageLayout.maskPairList.add(new MaskPair(2, R.drawable.mask_circle));
                collageLayout.setClearIndex(2);
                break;
            // Left half split at two thirds of the height, with shape 0 the upper two thirds and
            // shape 1 the lower third; shape 2 fills the right half.
            case 9:
                List<PointF[]> lst33 = new ArrayList<>();
                lst33.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0.6666667F),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0.6666667F)});
                lst33.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 0.6666667F),
                        new PointF(w * 0 / 1, h * 0.6666667F)});
                lst33.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1)});
                collageLayout = new CollageLayout(lst33);
                break;
            // Top and bottom halves, with an unmasked centred box 20%–80% wide and 25%–75% high;
            // onCollageSelected gives this id no arrows.
            case 10:
                List<PointF[]> lst10 = new ArrayList<>();
                lst10.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst10.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4)});
                lst10.add(new PointF[]{
                        new PointF(w * 0.2F, h * 25 / 100),
                        new PointF(w * 0.2F, h * 75 / 100),
                        new PointF(w * 0.8F, h * 75 / 100),
                        new PointF(w * 0.8F, h * 25 / 100)});

                collageLayout = new CollageLayout(lst10);
                collageLayout.setClearIndex(2);
                break;
            // The left two thirds split at mid-height into shapes 0 and 1, and shape 2 is the
            // right third.
            case 11:List<PointF[]> lst9 = new ArrayList<>();
                lst9.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 2 / 4)});
                lst9.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0.6666667F, h * 1 / 1),
                        new PointF(w * 0.6666667F, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 2 / 4)});
                lst9.add(new PointF[]{
                        new PointF(w * 0.6666667F, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 0 / 1)});
                collageLayout = new CollageLayout(lst9);
                break;

            // Shape 0 fills the left half, and the right half splits at mid-height into shape 1
            // above and shape 2 below.
            case 12:
                List<PointF[]> lst3 = new ArrayList<>();
                lst3.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst3.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst3.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 2 / 4),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4)});

                collageLayout = new CollageLayout(lst3);
                break;
            // Left and right halves, with the same unmasked centre box as layout 10.
            case 13:

                List<PointF[]> lst2 = new ArrayList<>();
                lst2.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1)});
                lst2.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst2.add(new PointF[]{
                        new PointF(w * 0.2F, h * 25 / 100),
                        new PointF(w * 0.2F, h * 75 / 100),
                        new PointF(w * 0.8F, h * 75 / 100),
                        new PointF(w * 0.8F, h * 25 / 100)});

                collageLayout = new CollageLayout(lst2);
                collageLayout.setClearIndex(2);

                break;

            // Shape 0 is the left third, and the remaining two thirds split at mid-height into
            // shapes 1 and 2.
            case 14:

                List<PointF[]> lst5 = new ArrayList<>();
                lst5.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 1 / 1),
                        new PointF(w * 0.3333333F, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst5.add(new PointF[]{
                        new PointF(w * 0.3333333F, h * 0 / 1),
                        new PointF(w * 0.3333333F, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst5.add(new PointF[]{
                        new PointF(w * 0.3333333F, h * 2 / 4),
                        new PointF(w * 0.3333333F, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4)});

                collageLayout = new CollageLayout(lst5);
                break;
            // Shape 0 is the left two thirds, and the right third splits at mid-height into shapes
            // 1 and 2.
            case 15:

                List<PointF[]> lst4 = new ArrayList<>();
                lst4.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0.6666667F, h * 1 / 1),
                        new PointF(w * 0.6666667F, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst4.add(new PointF[]{
                        new PointF(w * 0.6666667F, h * 0 / 1),
                        new PointF(w * 0.6666667F, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 1 / 1, h * 0 / 1)});
                lst4.add(new PointF[]{
                        new PointF(w * 0.6666667F, h * 2 / 4),
                        new PointF(w * 0.6666667F, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4)});

                collageLayout = new CollageLayout(lst4);
                break;
            // Three full-width bands of equal height, with shape 0 at the top.
            case 16:
                List<PointF[]> lst1 = new ArrayList<>();
                lst1.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst1.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0.6666667F),
                        new PointF(w * 0 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 1, h * 0.6666667F)});
                lst1.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0 / 1, h * 0.6666667F),
                        new PointF(w * 1 / 1, h * 0.6666667F),
                        new PointF(w * 1 / 1, h * 1 / 1)});

                collageLayout = new CollageLayout(lst1);

                break;
            // A full-width top band one third high (shape 0), with the lower two thirds split into
            // left and right halves (shapes 1 and 2).
            case 17:

                List<PointF[]> lst = new ArrayList<>();

                lst.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 2, h * 1 / 1),
                        new PointF(w * 1 / 2, h * 0.3333333F),
                        new PointF(w * 0 / 1, h * 0.3333333F)});
                lst.add(new PointF[]{
                        new PointF(w * 1 / 2, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0.3333333F),
                        new PointF(w * 1 / 2, h * 0.3333333F)});
                collageLayout = new CollageLayout(lst);
                break;
            // The top half splits into shape 0 on the left and shape 1 on the right, and shape 2
            // is the whole bottom half.
            case 18:
                List<PointF[]> lst13 = new ArrayList<>();
                lst13.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 2 / 4)});
                lst13.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 2 / 4, h * 2 / 4)});
                lst13.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 2 / 4),
                        new PointF(w * 0 / 1, h * 2 / 4)});
                collageLayout = new CollageLayout(lst13);
                break;
            // Full-width bands with dividers at 25% and 75%, so the middle band is half the
            // height: 250 to 750 on a height of 1000.
            case 19:
                List<PointF[]> lst6 = new ArrayList<>();
                lst6.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 4),
                        new PointF(w * 1 / 1, h * 1 / 4),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 0 / 1, h * 0 / 1)});
                lst6.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 3 / 4),
                        new PointF(w * 0 / 1, h * 1 / 4),
                        new PointF(w * 1 / 1, h * 1 / 4),
                        new PointF(w * 1 / 1, h * 3 / 4)});
                lst6.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 0 / 1, h * 3 / 4),
                        new PointF(w * 1 / 1, h * 3 / 4),
                        new PointF(w * 1 / 1, h * 1 / 1)});
                collageLayout = new CollageLayout(lst6);
                break;
            // The top two thirds split into halves (shapes 0 and 1), and shape 2 is the bottom
            // third.
            case 20:
                List<PointF[]> lst7 = new ArrayList<>();
                lst7.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0.6666667F),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0.6666667F)});
                lst7.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 1 / 1, h * 0.6666667F),
                        new PointF(w * 2 / 4, h * 0.6666667F)});
                lst7.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0.6666667F),
                        new PointF(w * 0 / 1, h * 0.6666667F)});
                collageLayout = new CollageLayout(lst7);
                break;
            // The top third splits into halves (shapes 0 and 1), and shape 2 is the bottom two
            // thirds.
            case 21:
                List<PointF[]> lst8 = new ArrayList<>();
                lst8.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 0.3333333F),
                        new PointF(w * 0 / 1, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 2 / 4, h * 0.3333333F)});
                lst8.add(new PointF[]{
                        new PointF(w * 2 / 4, h * 0 / 1),
                        new PointF(w * 1 / 1, h * 0 / 1),
                        new PointF(w * 1 / 1, h * 0.3333333F),
                        new PointF(w * 2 / 4, h * 0.3333333F)});
                lst8.add(new PointF[]{
                        new PointF(w * 0 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 1 / 1),
                        new PointF(w * 1 / 1, h * 0.3333333F),
                        new PointF(w * 0 / 1, h * 0.3333333F)});
                collageLayout = new CollageLayout(lst8);
                break;
            // Out-of-range ids get an empty list rather than a layout.
            default:
                List<PointF[]> lst0 = new ArrayList<>();
                return lst0;
        }
        return collageLayout;
    }

    /**
     * Copies the arrow view ids out of R.array.arrow_Ids_list and builds MAX_IMAGE_ARROW square
     * arrow views of iconSize. The container is emptied before onCollageSelected because that call
     * attaches each shown arrow to it again.
     */
    @Override
    public void initArrows(int collageId) {
        arrowList = new ArrayList<>();
        TypedArray imgs = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] resIds = new int[imgs.length()];
        for (int i = 0; i < imgs.length(); i++) {
            resIds[i] = imgs.getResourceId(i, 0);
        }
        // The ids are already copied into resIds, so the TypedArray can be handed back here and is
        // not read afterwards.
        imgs.recycle();
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            ImageArrow v = new ImageArrow(CollageView.collageActivity);
            v.setId(resIds[i]);
            v.setLayoutParams(new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize));
            arrowList.add(v);
        }
        CollageActivity.collageMainImage.removeAllViews();
        onCollageSelected(collageId);
    }

    /**
     * Gives the arrow its plain image, attaches it to collageMainImage and raises that container
     * above its siblings, so the handles draw over the pictures.
     */
    void addView(ImageView v) {
        v.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(v);
        CollageActivity.collageMainImage.bringToFront();
        v.setClickable(false);
        v.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    /**
     * Sets how many arrows this layout gets and their rotation, positions them with updateLayout,
     * then shows or hides each one. An arrow is rotated 90 degrees exactly when updateLayout
     * anchors it on a TOP or BOTTOM edge, and left at 0 on LEFT or RIGHT.
     */
    @Override
    public void onCollageSelected(int collageId) {
        // One rotation per arrow, indexed like arrowList; it must hold MAX_IMAGE_ARROW entries.
        int[] temp = {0, 0};
        this.collageId = collageId;
        // The cases here cover every layout whose dividers are straight edges between shapes. For
        // example, id 18 gets {0, 90}: arrow 0 sits on the right edge of shape 0, and arrow 1 on
        // the bottom edge of shape 1.
        switch (collageId) {
            case 0:
                currentImgCount = 2;
                temp = new int[]{0, 0};
                break;
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
                currentImgCount = 2;
                temp = new int[]{90, 0};
                break;
            case 12:
            case 14:
            case 15:
            case 17:
                currentImgCount = 2;
                temp = new int[]{90, 0};
                break;
            case 16:
            case 19:
                currentImgCount = 2;
                temp = new int[]{90, 90};
                break;
            case 18:
            case 20:
            case 21:
                currentImgCount = 2;
                temp = new int[]{0, 90};
                break;
        }

        // Runs after the first switch and lists the layouts where shape 2 overlaps the other
        // shapes, which get no arrows. Id 10 appears in both switches, so it ends with
        // currentImgCount 0.
        switch (collageId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
            case 10:
            case 13:
                currentImgCount = 0;
                temp = new int[]{0, 0};
                break;
        }

        // Passes shape 0 its own points with the view size before updateLayout, which reads the
        // shapes' bounds to place the arrows.
        CollageView.shapeLayoutList.get(collageId).shapeArr[0].updateRatio(
                CollageView.shapeLayoutList.get(collageId).shapeArr[0].points,
                collageId, CollageView.w, CollageView.h);

        updateLayout();

        for (int i = 0; i < CollageView.shapeLayoutList.get(collageId).shapeArr.length; i++) {
            RectF mainBounds = CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds;
            Log.d("status", "  " + i + " : " + mainBounds.left + " , " + mainBounds.top + " , " + mainBounds.right + " , " + mainBounds.bottom);
        }
        // Arrows at or beyond currentImgCount are hidden but stay in arrowList; isArrowTouched
        // only tests indexes below currentImgCount, so a hidden arrow cannot be hit.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(temp[i]);
            } else {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The result is kept in the field arrowTouched, which only touchRemoved sets back to false.
     * When no arrow is tested, because currentImgCount is 0 or every rectF is null, the previous
     * result is returned. On a hit, selectedImg records the arrow for touchResize and touchRemoved,
     * and that arrow switches to v_h_arrow_color.
     */
    @Override
    public boolean isArrowTouched(float x, float y) {
        // The loop stops at the first hit, so where the rectangles of both arrows contain the
        // point, arrow 0 wins.
        for (int i = 0; i < currentImgCount; i++) {
            if (arrowList.get(i).rectF != null) {
                arrowTouched = arrowList.get(i).rectF.contains(x, y);
                if (arrowTouched) {
                    selectedImg = i;
                    arrowList.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }
        return arrowTouched;
    }

    /**
     * selectedImg is not reset here, so the arrow restored to the plain image is the last one hit,
     * or arrow 0 if none was.
     */
    @Override
    public void touchRemoved() {
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }


    /**
     * Moves the divider under the selected arrow by xExtra (horizontal divider handles) or yExtra
     * (vertical ones) pixels. It then re-anchors the arrows, even when the size limit in
     * setAllParam returns no new points.
     */
    @Override
    public void touchResize(float xExtra, float yExtra) {
        ArrayList<PointF[]> temp = new ArrayList<>();
        // Arrow 0 edits through getPoint1 and arrow 1 through getPoint2; any other selectedImg
        // leaves temp empty. The call must come before the loop, because it is what fills
        // layoutIds.
        switch (selectedImg) {
            case 0:
                temp = getPoint1(xExtra, yExtra);
                break;
            case 1:
                temp = getPoint2(xExtra, yExtra);
                break;
        }

        // setAllParam appends one array per layoutIds entry in the same order, so temp.get(i)
        // belongs to shape layoutIds[i].
        for (int i = 0; i < temp.size(); i++) {

            PointF[] point = temp.get(i);
            // The size passed is truncated to int, and both values start from screenWidth: with
            // screenWidth 1080 and yExtra -12.6 the height argument is 1067.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].
                    updateRatio(point, collageId,
                            (int) (CollageView.screenWidth + xExtra),
                            (int) (CollageView.screenWidth + yExtra));

        }
        updateLayout();
    }

    /**
     * Edits for arrow 0, matching where updateLayout places that arrow. Both arrays are reset
     * first, so an id without a case returns an empty list and touchResize changes no shape.
     */
    ArrayList<PointF[]> getPoint1(float xExtra, float yExtra) {
        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> value = new ArrayList<>();
        switch (collageId) {
            // Moves the vertical divider between shapes 0 and 1. The right edge of 0 and the left
            // edge of 1 shift by the same xExtra, so the two pictures stay touching.
            case 0:
            case 18:
            case 20:
            case 21:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                value = setAllParam(value, xExtra, yExtra, 0, 1, true);
                break;
            // Moves the horizontal divider between shapes 0 and 1: the bottom of 0 and the top of
            // 1 shift by yExtra.
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
            case 16:
            case 19:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                value = setAllParam(value, xExtra, yExtra, 0, 1, false);
                break;
            // In these layouts the horizontal divider lies in the column that shapes 1 and 2
            // share, so those two are edited and size-checked.
            case 12:
            case 14:
            case 15:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                value = setAllParam(value, xExtra, yExtra, 1, 2, false);
                break;
            // The divider under the top band is moved: the bottom of shape 0 and the tops of both
            // lower halves shift together. Only shapes 0 and 1 are height-checked, since shape 2
            // has the same height as shape 1 here.
            case 17:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                value = setAllParam(value, xExtra, yExtra, 0, 1, false);
                break;
        }
        return value;
    }

    /**
     * Edits for arrow 1; like getPoint1, it resets layoutIds and gravityIds, so unlisted ids
     * produce no change.
     */
    ArrayList<PointF[]> getPoint2(float xExtra, float yExtra) {
        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> value = new ArrayList<>();
        switch (collageId) {
            // Moves the vertical divider between shapes 1 and 2: between the middle and right
            // strips in layout 0, and between the lower halves in layout 17.
            case 0:
            case 17:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                value = setAllParam(value, xExtra, yExtra, 1, 2, true);
                break;
            // Both stacked left shapes move their right edges, and shape 2 moves its left edge.
            // Only shapes 0 and 2 are width-checked, since shape 1 is as wide as shape 0.
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                value = setAllParam(value, xExtra, yExtra, 0, 2, true);
                break;
            // Shape 0 moves its right edge, and both right-hand shapes move their left edges;
            // shape 2 is as wide as shape 1, so checking 0 and 1 covers it.
            case 12:
            case 14:
            case 15:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                value = setAllParam(value, xExtra, yExtra, 0, 1, true);
                break;
            // Moves the divider between the middle and bottom bands.
            case 16:
            case 19:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                value = setAllParam(value, xExtra, yExtra, 1, 2, false);
                break;
            // Both upper shapes move their bottom edges and shape 2 moves its top edge; shapes 0
            // and 2 are height-checked, since shape 1 is as tall as shape 0.
            case 18:
            case 20:
            case 21:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                value = setAllParam(value, xExtra, yExtra, 0, 2, false);
                break;
        }
        return value;
    }

    /**
     * Anchors each arrow with setImage on the shape edge that its getPoint1 or getPoint2 case
     * moves. Ids without a case here are the no-arrow layouts, whose arrows are hidden, so nothing
     * is placed for them.
     */
    public void updateLayout() {
        switch (collageId) {
            case 0:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                break;
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.RIGHT);
                break;
            case 12:
            case 14:
            case 15:
                setImage(0, 1, Gravity.BOTTOM);
                setImage(1, 2, Gravity.LEFT);
                break;
            case 16:
            case 19:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.BOTTOM);
                break;
            case 17:
                setImage(0, 2, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                break;
            case 18:
            case 20:
            case 21:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Moves arrow imageIndex to the middle of the given edge of shape shapeIndex, shifted up and
     * left by commonDist. The int cast binds before the division, so the sum is truncated and then
     * halved with integer division: top 0.0 and bottom 501.0 give 250.
     */
    void setImage(int imageIndex, int shapeIndex, int gravity) {
        RectF bounds = CollageView.shapeLayoutList.get(collageId).shapeArr[shapeIndex].bounds;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowList.get(imageIndex).getLayoutParams();
        switch (gravity) {
            case Gravity.LEFT:
                params.leftMargin = (int) bounds.left - commonDist;
                params.topMargin = (int) (bounds.top + bounds.bottom) / 2 - commonDist;
                break;
            case Gravity.RIGHT:
                params.leftMargin = (int) bounds.right - commonDist;
                params.topMargin = (int) (bounds.top + bounds.bottom) / 2 - commonDist;
                break;
            case Gravity.TOP:
                params.leftMargin = (int) (bounds.left + bounds.right) / 2 - commonDist;
                params.topMargin = (int) bounds.top - commonDist;
                break;
            case Gravity.BOTTOM:
                params.leftMargin = (int) (bounds.left + bounds.right) / 2 - commonDist;
                params.topMargin = (int) bounds.bottom - commonDist;
                break;
        }
        // The margins are changed on the view's own params object, and setting it back makes the
        // view lay out at the new position.
        arrowList.get(imageIndex).setLayoutParams(params);
    }

    /**
     * Builds one moved rectangle per layoutIds entry, in the same order. It returns nothing new
     * when the move would shrink shape id0 or id1 below 120 pixels along the drag axis: id0 is the
     * shape before the divider and shrinks on a negative offset, and id1 the one after it, which
     * shrinks on a positive offset.
     */
    public ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> value, float xExtra, float yExtra, int id0,
                                           int id1, boolean isHori) {

        RectF bounds0 = CollageView.shapeLayoutList.get(collageId).shapeArr[id0].bounds;
        RectF bounds1 = CollageView.shapeLayoutList.get(collageId).shapeArr[id1].bounds;

        // All points are made relative to shape 0's top-left. In every layout that has arrows,
        // getObj puts a corner of shape 0 at (0,0), the collage's own corner.
        RectF bounds = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
        if (isHori) {
            // The test uses the width before the move, so a single step can still pass the limit.
            // For example, a width of 125 with xExtra -20 is allowed and leaves 105, while a width
            // of 110 with xExtra -5 is refused.
            if (!((bounds0.width() < 120 && xExtra < 0)
                    || (bounds1.width() < 120 && xExtra > 0))) {
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF tempBounds = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    value.add(moveParam(gravityIds[i], xExtra, 0, tempBounds, bounds));
                }
            }
        } else {
            // Same rule on heights, with yExtra as the offset and xExtra ignored.
            if (!((bounds0.height() < 120 && yExtra < 0)
                    || (bounds1.height() < 120 && yExtra > 0))) {
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF tempBounds = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    value.add(moveParam(gravityIds[i], 0, yExtra, tempBounds, bounds));
                }
            }
        }
        return value;
    }

    /**
     * Returns the four corners of oldBounds with one edge shifted, measured from baseBounds'
     * top-left. For example, bounds (0,0)-(300,600) with RIGHT and dx 20 give (0,600), (0,0),
     * (320,0), (320,600).
     */
    public static PointF[] moveParam(int gravity, float dx, float dy, RectF oldBounds, RectF baseBounds) {
        float baseTop = baseBounds.top;
        float baseLeft = baseBounds.left;
        switch (gravity) {
            // Only the top edge moves; since screen y grows downward, a positive dy lowers it and
            // shrinks the shape.
            case Gravity.TOP:
                return new PointF[]{
                        new PointF(oldBounds.left - baseLeft, oldBounds.bottom - baseTop),
                        new PointF(oldBounds.left - baseLeft, oldBounds.top - baseTop + dy),
                        new PointF(oldBounds.right - baseLeft, oldBounds.top - baseTop + dy),
                        new PointF(oldBounds.right - baseLeft, oldBounds.bottom - baseTop)};

            // Only the bottom edge moves; a positive dy lowers it and grows the shape.
            case Gravity.BOTTOM:
                return new PointF[]{
                        new PointF(oldBounds.left - baseLeft, oldBounds.bottom - baseTop + dy),
                        new PointF(oldBounds.left - baseLeft, oldBounds.top - baseTop),
                        new PointF(oldBounds.right - baseLeft, oldBounds.top - baseTop),
                        new PointF(oldBounds.right - baseLeft, oldBounds.bottom - baseTop + dy)};

            // Only the left edge moves; a positive dx shifts it right and narrows the shape.
            case Gravity.LEFT:
                Log.d("status", "  y " + baseTop + " ,  bottom " + oldBounds.bottom);
                return new PointF[]{
                        new PointF(oldBounds.left - baseLeft + dx, oldBounds.bottom - baseTop),
                        new PointF(oldBounds.left - baseLeft + dx, oldBounds.top - baseTop),
                        new PointF(oldBounds.right - baseLeft, oldBounds.top - baseTop),
                        new PointF(oldBounds.right - baseLeft, oldBounds.bottom - baseTop)};

            // Only the right edge moves; a positive dx widens the shape.
            case Gravity.RIGHT:
                return new PointF[]{
                        new PointF(oldBounds.left - baseLeft, oldBounds.bottom - baseTop),
                        new PointF(oldBounds.left - baseLeft, oldBounds.top - baseTop),
                        new PointF(oldBounds.right - baseLeft + dx, oldBounds.top - baseTop),
                        new PointF(oldBounds.right - baseLeft + dx, oldBounds.bottom - baseTop)};

        }
        return new PointF[]{
                new PointF(oldBounds.left - baseLeft, oldBounds.right - baseLeft + dx),
                new PointF(oldBounds.left - baseLeft, oldBounds.top - baseTop),
                new PointF(oldBounds.right - baseLeft, oldBounds.top - baseTop),
                new PointF(oldBounds.right - baseLeft + dx, oldBounds.right - baseLeft)
        };

    }

}
