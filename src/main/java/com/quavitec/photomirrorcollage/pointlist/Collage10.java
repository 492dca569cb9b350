/*
 * Defines ten collage layouts of ten cells each as corner points scaled from the given width and
 * height, and drives nine arrow handles that move the dividers between cells. initArrows builds
 * the arrow views and must run before onCollageSelected. onCollageSelected records the chosen
 * layout, turns each arrow to the edge it sits on, and places the arrows through updateLayout and
 * setImage. A drag starts with isArrowTouched, which sets selectedImg, then repeats touchResize,
 * which calls the matching getPointN method. That method fills the shared layoutIds and gravityIds
 * arrays and asks setAllParam or setAllParam2 for new points, which go back into the cells of
 * CollageView.shapeLayoutList before the arrows are repositioned; touchRemoved ends the drag.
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

/**
 * The same instance holds the layouts it builds into collageLayoutList and the arrow state, and
 * getListener hands out this instance as the CollageCommonListener, so touch callbacks and layout
 * selection share every field below.
 */
public class Collage10 extends Collage implements CollageCommonListener {

    public static int shapeCount = 10; //number of all Layout shape count
    /**
     * Arrow views indexed 0 to MAX_IMAGE_ARROW - 1, created only in initArrows; onCollageSelected,
     * updateLayout, setImage, isArrowTouched and touchRemoved all read it, so initArrows has to
     * run first.
     */
    private ArrayList<ImageArrow> arrowList;
    /**
     * Number of arrow handles built; initArrows takes this many ids from the arrow_Ids_list
     * resource array, so that array needs at least nine entries.
     */
    private int MAX_IMAGE_ARROW = 9;
    /**
     * Index of the active layout, written by onCollageSelected; the getPointN methods,
     * setAllParam, setAllParam2, touchResize, updateLayout and setImage all use it to pick the
     * cell array in CollageView.shapeLayoutList.
     */
    int collageId = 0;
    /**
     * How many arrows are shown and hit-tested; each case of onCollageSelected sets it to 9, the
     * same as MAX_IMAGE_ARROW, replacing this starting value of 1.
     */
    int currentImgCount = 1;

    /**
     * Indices of the cells that move in the current drag step, replaced by every getPointN call;
     * entry i pairs with gravityIds[i] and with the i-th point array that touchResize receives
     * back.
     */
    int[] layoutIds;
    /**
     * For each entry of layoutIds, the Gravity naming the edge of that cell that lies on the
     * dragged divider; it is the first argument to Collage3.moveParam.
     */
    int[] gravityIds;
    /**
     * Arrow index chosen by the last hit in isArrowTouched; touchResize maps 0 to 8 onto getPoint1
     * to getPoint9, and touchRemoved resets that arrow's drawable.
     */
    int selectedImg;
    /**
     * Result of the last rectangle tested in isArrowTouched, cleared by touchRemoved.
     */
    boolean arrowTouched;

    /**
     * Pulls each arrow's top-left corner up and left of the edge point in setImage; worked out
     * once per instance from CollageView.padding as it stands at construction, e.g. padding 10
     * gives 40.
     */
    int commonDist = CollageView.padding * 4;

    /**
     * Every layout is ten four-corner cells whose coordinates are fractions of w and h, so with w
     * = h = 1080 a corner at 0.25w, 0.75h lands at (270, 810). Each layout's ten cells tile the
     * full w by h area without overlap, and the order in which they are added fixes each cell's
     * index within its CollageLayout.
     */
    public Collage10(int w, int h) {

        collageLayoutList = new ArrayList<>();
        // Each layout below gets a newly created list, so no two CollageLayout objects are handed
        // the same list object.
        ArrayList<PointF[]> pointList;

        //1
        pointList = new ArrayList<>();

        // Layout 1 (index 0): four rows 0.25h tall; the top and bottom rows split at 0.5w, the two
        // middle rows at 0.25w and 0.75w. Corners run top-left, top-right, bottom-right,
        // bottom-left, so with w = h = 1000 points00 is (0,0), (500,0), (500,250), (0,250).
        PointF[] points00 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)};
        PointF[] points01 = {new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f)};

        PointF[] points02 = {new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)};
        PointF[] points03 = {new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f)};
        PointF[] points04 = {new PointF(w * 0.75f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f)};

        PointF[] points05 = {new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.0f, h * 0.75f)};
        PointF[] points06 = {new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f)};
        PointF[] points07 = {new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f)};

        PointF[] points08 = {new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};
        PointF[] points09 = {new PointF(w * 0.5f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f)};

        // Added left to right, top to bottom, so points02 to points04 take indices 2 to 4 and
        // points08, points09 take 8 and 9.
        pointList.add(points00);
        pointList.add(points01);
        pointList.add(points02);
        pointList.add(points03);
        pointList.add(points04);
        pointList.add(points05);
        pointList.add(points06);
        pointList.add(points07);
        pointList.add(points08);
        pointList.add(points09);

        // This layout adds no masks and keeps useLine at its CollageLayout default.
        CollageLayout collage1 = new CollageLayout(pointList);
        collageLayoutList.add(collage1);

        //2
        pointList = new ArrayList<>();
        // Layout 2 (index 1): the left half is two cells 0.5h tall; the right half is a grid of
        // two columns by four rows of 0.25w by 0.25h cells, added a column at a time, first 0.5w
        // to 0.75w top to bottom, then 0.75w to 1.0w.
        PointF[] pointsL1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)};
        PointF[] pointsL2 = {new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};

        PointF[] pointsL3 = {new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.75f, h * 0.0f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f)};
        // This cell and the next two list their corners starting at the top-right and going
        // clockwise rather than starting at the top-left; the rectangle they cover is unchanged.
        PointF[] pointsL4 = {new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.25f)};
        PointF[] pointsL5 = {new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 0.5f)};
        PointF[] pointsL6 = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.75f)};

        PointF[] pointsL7 = {new PointF(w * 0.75f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f)};
        // Also starts its corners at the top-right.
        PointF[] pointsL8 = {new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.25f)};
        PointF[] pointsL9 = {new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f)};
        PointF[] pointsL10 = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f)};

        pointList.add(pointsL1);
        pointList.add(pointsL2);
        pointList.add(pointsL3);
        pointList.add(pointsL4);
        pointList.add(pointsL5);
        pointList.add(pointsL6);
        pointList.add(pointsL7);
        pointList.add(pointsL8);
        pointList.add(pointsL9);
        pointList.add(pointsL10);

        CollageLayout collage2 = new CollageLayout(pointList);
        // One MaskPairSvg per cell, pairing cell indices 0 to 9 in turn with a second argument of
        // 0.
        collage2.maskPairListSvg.add(new MaskPairSvg(0, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(1, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(2, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(3, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(4, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(5, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(6, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(7, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(8, 0));
        collage2.maskPairListSvg.add(new MaskPairSvg(9, 0));
        // Set only on this layout; layout 10 below repeats its cells but leaves masks and useLine
        // at their defaults.
        collage2.useLine = false;
        collageLayoutList.add(collage2);

        //3
        pointList = new ArrayList<>();

        // Layout 3 (index 2): a 0.25h row on top and bottom, each split at 0.5w; between them a
        // tall 0.25w column on each side and a 2 by 2 block of 0.25w by 0.25h cells in the centre.
        PointF[] pointsK1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)};
        PointF[] pointsK2 = {new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f)};

        PointF[] pointsK3 = {new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.0f, h * 0.75f)};
        PointF[] pointsK4 = {new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f)};
        // Lower centre-left cell, with corners starting at the top-right; added fifth, right after
        // pointsK4, so it takes index 4 and pointsK5 to pointsK9 become indices 5 to 9.
        PointF[] pointsKmid = {new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.25f, h * 0.5f)};
        PointF[] pointsK5 = {new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f)};
        PointF[] pointsK6 = {new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f)};
        PointF[] pointsK7 = {new PointF(w * 0.75f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f)};

        PointF[] pointsK8 = {new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};
        PointF[] pointsK9 = {new PointF(w * 0.5f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f)};


        pointList.add(pointsK1);
        pointList.add(pointsK2);
        pointList.add(pointsK3);
        pointList.add(pointsK4);
        pointList.add(pointsKmid);
        pointList.add(pointsK5);
        pointList.add(pointsK6);
        pointList.add(pointsK7);
        pointList.add(pointsK8);
        pointList.add(pointsK9);

        CollageLayout collage3 = new CollageLayout(pointList);
        collageLayoutList.add(collage3);

        //4
        pointList = new ArrayList<>();

        // Layout 4 (index 3): four 0.25h rows; the first splits at 0.25w, the middle two at 0.25w
        // and 0.6666667w, the last at 0.6666667w. With w = 900, 0.6666667w comes to about 600.
        PointF[] pointsM1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)};
        PointF[] pointsM2 = {new PointF(w * 0.25f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f)};

        PointF[] pointsM3 = {new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)};
        PointF[] pointsM4 = {new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f)};
        PointF[] pointsM5 = {new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f)};

        PointF[] pointsM6 = {new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.0f, h * 0.75f)};
        PointF[] pointsM7 = {new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f)};
        PointF[] pointsM8 = {new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.6666667f, h * 0.75f)};

        PointF[] pointsM9 = {new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};
        PointF[] pointsM10 = {new PointF(w * 0.6666667f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f)};

        pointList.add(pointsM1);
        pointList.add(pointsM2);
        pointList.add(pointsM3);
        pointList.add(pointsM4);
        pointList.add(pointsM5);
        pointList.add(pointsM6);
        pointList.add(pointsM7);
        pointList.add(pointsM8);
        pointList.add(pointsM9);
        pointList.add(pointsM10);

        CollageLayout collage4 = new CollageLayout(pointList);
        collageLayoutList.add(collage4);

        //5
        pointList = new ArrayList<>();

        // Layout 5 (index 4): a top row split at 0.25w and a bottom row split at 0.75w; between
        // them, two stacked 0.25h cells at each side and two 0.25w by 0.5h cells in the centre.
        PointF[] pointsQ1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)};
        PointF[] pointsQ2 = {new PointF(w * 0.25f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f)};

        PointF[] pointsQ3 = {new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)};
        // Corners start at the top-right of this cell.
        PointF[] pointsQ4 = {new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.0f, h * 0.5f)};
        PointF[] pointsQ5 = {new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f)};
        PointF[] pointsQ6 = {new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f)};
        PointF[] pointsQ7 = {new PointF(w * 0.75f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f)};
        // Corners also start at the top-right here.
        PointF[] pointsQ8 = {new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.5f)};

        PointF[] pointsQ9 = {new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};
        PointF[] pointsQ10 = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f)};

        pointList.add(pointsQ1);
        pointList.add(pointsQ2);
        pointList.add(pointsQ3);
        pointList.add(pointsQ4);
        pointList.add(pointsQ5);
        pointList.add(pointsQ6);
        pointList.add(pointsQ7);
        pointList.add(pointsQ8);
        pointList.add(pointsQ9);
        pointList.add(pointsQ10);

        CollageLayout collage5 = new CollageLayout(pointList);
        collageLayoutList.add(collage5);

        //6
        pointList = new ArrayList<>();

        // Layout 6 (index 5): top and bottom rows split 0.25w, 0.5w, 0.25w; between them a 0.5h
        // tall column at each side and two 0.25h cells stacked in the middle 0.5w.
        PointF[] pointsN1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)};
        PointF[] pointsN2 = {new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.75f, h * 0.0f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f)};
        PointF[] pointsN3 = {new PointF(w * 0.75f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f)};

        PointF[] pointsN4 = {new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.0f, h * 0.75f)};
        PointF[] pointsN5 = {new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f)};
        PointF[] pointsN6 = {new PointF(w * 0.75f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f)};

        PointF[] pointsN7 = {new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f)};

        PointF[] pointsN8 = {new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.25f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};
        PointF[] pointsN9 = {new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.25f, h * 1.0f)};
        PointF[] pointsN10 = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f)};

        pointList.add(pointsN1);
        pointList.add(pointsN2);
        pointList.add(pointsN3);
        pointList.add(pointsN4);
        pointList.add(pointsN5);
        pointList.add(pointsN6);
        pointList.add(pointsN7);
        pointList.add(pointsN8);
        pointList.add(pointsN9);
        pointList.add(pointsN10);

        CollageLayout collage6 = new CollageLayout(pointList);
        collageLayoutList.add(collage6);

        //7
        pointList = new ArrayList<>();

        // Layout 7 (index 6): three rows 0.3333333h tall; the outer rows split 0.25w, 0.5w, 0.25w
        // and the middle row into four 0.25w cells.
        PointF[] pointsO1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.25f, h * 0.3333333f), new PointF(w * 0.0f, h * 0.3333333f)};  // top left
        PointF[] pointsO2 = {new PointF(w * 0.25f, h * 0.0f), new PointF(w * 0.75f, h * 0.0f), new PointF(w * 0.75f, h * 0.3333333f), new PointF(w * 0.25f, h * 0.3333333f)};  // top center
        PointF[] pointsO3 = {new PointF(w * 0.75f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.3333333f), new PointF(w * 0.75f, h * 0.3333333f)};  // top right

        PointF[] pointsO4 = {new PointF(w * 0.0f, h * 0.3333333f), new PointF(w * 0.25f, h * 0.3333333f), new PointF(w * 0.25f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)};
        PointF[] pointsO5 = {new PointF(w * 0.25f, h * 0.3333333f), new PointF(w * 0.5f, h * 0.3333333f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.25f, h * 0.6666667f)};
        PointF[] pointsO6 = {new PointF(w * 0.5f, h * 0.3333333f), new PointF(w * 0.75f, h * 0.3333333f), new PointF(w * 0.75f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)};
        PointF[] pointsO7 = {new PointF(w * 0.75f, h * 0.3333333f), new PointF(w * 1.0f, h * 0.3333333f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.75f, h * 0.6666667f)};

        PointF[] pointsO8 = {new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.25f, h * 0.6666667f), new PointF(w * 0.25f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};
        PointF[] pointsO9 = {new PointF(w * 0.25f, h * 0.6666667f), new PointF(w * 0.75f, h * 0.6666667f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.25f, h * 1.0f)};
        PointF[] pointsO10 = {new PointF(w * 0.75f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f)};

        // Added in row order, so the middle row is indices 3 to 6 and the bottom row 7 to 9.
        pointList.add(pointsO1);
        pointList.add(pointsO2);
        pointList.add(pointsO3);
        pointList.add(pointsO4);
        pointList.add(pointsO5);
        pointList.add(pointsO6);
        pointList.add(pointsO7);
        pointList.add(pointsO8);
        pointList.add(pointsO9);
        pointList.add(pointsO10);

        CollageLayout collage7 = new CollageLayout(pointList);
        collageLayoutList.add(collage7);

        //8
        pointList = new ArrayList<>();

        // Layout 8 (index 7): two 0.5w by 0.5h cells on top, then two rows of four 0.25w by 0.25h
        // cells.
        PointF[] point1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)};
        PointF[] point2 = {new PointF(w * 0.5f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f)};

        PointF[] point3 = {new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.0f, h * 0.75f)};
        PointF[] point4 = {new PointF(w * 0.25f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f)};
        PointF[] point5 = {new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f)};
        PointF[] point6 = {new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f)};

        // Added straight after point6, so this cell and the three that follow take indices 6 to 9.
        PointF[] point9 = {new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.25f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};

        PointF[] point1the1 = {new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.25f, h * 1.0f)};
        PointF[] point2the2 = {new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f)};
        PointF[] point3th = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f)};

        pointList.add(point1);
        pointList.add(point2);
        pointList.add(point3);
        pointList.add(point4);
        pointList.add(point5);
        pointList.add(point6);
        pointList.add(point9);
        pointList.add(point1the1);
        pointList.add(point2the2);
        pointList.add(point3th);

        CollageLayout collage8 = new CollageLayout(pointList);
        collageLayoutList.add(collage8);

        //9
        pointList = new ArrayList<>();
        // Layout 9 (index 8): a stack of two 0.6666667w by 0.3333333h cells at the top-left; below
        // them a 0.3333333w column split at 0.8333333h next to a 0.3333333w by 0.3333333h cell;
        // the right third has a top cell, a row split at 0.8333333w and a bottom pair split at
        // 0.8333333h.
        PointF[] pointsP1 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 0.0f, h * 0.3333333f)};
        PointF[] pointsP2 = {new PointF(w * 0.0f, h * 0.3333333f), new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)};
        PointF[] pointsP3 = {new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0.8333333f), new PointF(w * 0.0f, h * 0.8333333f)};


        PointF[] pointsP3L1 = {new PointF(w * 0.0f, h * 0.8333333f), new PointF(w * 0.3333333f, h * 0.8333333f), new PointF(w * 0.3333333f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};

        PointF[] pointsP4 = {new PointF(w * 0.3333333f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 1.0f), new PointF(w * 0.3333333f, h * 1.0f)};


        PointF[] pointsP5 = {new PointF(w * 0.6666667f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.3333333f), new PointF(w * 0.6666667f, h * 0.3333333f)};
        PointF[] pointsP6 = {new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 0.8333333f, h * 0.3333333f), new PointF(w * 0.8333333f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f)};
        PointF[] pointsP7 = {new PointF(w * 0.8333333f, h * 0.3333333f), new PointF(w * 1.0f, h * 0.3333333f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.8333333f, h * 0.6666667f)};


        PointF[] pointsP8 = {new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.8333333f), new PointF(w * 0.6666667f, h * 0.8333333f)};

        PointF[] pointsP8L1 = {new PointF(w * 0.6666667f, h * 0.8333333f), new PointF(w * 1.0f, h * 0.8333333f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.6666667f, h * 1.0f)};

        // Add order is P1, P2, P3, P3L1, P4, P5, P6, P7, P8, P8L1, so P3L1 is index 3, P4 index 4
        // and P8L1 index 9.
        pointList.add(pointsP1);
        pointList.add(pointsP2);
        pointList.add(pointsP3);
        pointList.add(pointsP3L1);
        pointList.add(pointsP4);

        pointList.add(pointsP5);
        pointList.add(pointsP6);

        pointList.add(pointsP7);
        pointList.add(pointsP8);
        pointList.add(pointsP8L1);

        CollageLayout collage9 = new CollageLayout(pointList);
        collageLayoutList.add(collage9);

        //10
        pointList = new ArrayList<>();

        // Layout 10 (index 9): the same cells, corner order and add order as layout 2, built
        // without masks or the useLine change; onCollageSelected, every getPointN method and
        // updateLayout treat indices 1 and 9 the same way.
        PointF[] pointsK10 = {new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.0f, h * 0.5f)};
        PointF[] pointsK11 = {new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.0f, h * 1.0f)};

        PointF[] pointsK12 = {new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.75f, h * 0.0f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f)};
        PointF[] pointsK13 = {new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.25f)};
        PointF[] pointsK14 = {new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 0.5f)};
        PointF[] pointsK15 = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.75f)};

        PointF[] pointsK16 = {new PointF(w * 0.75f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f)};
        PointF[] pointsK17 = {new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 0.75f, h * 0.5f), new PointF(w * 0.75f, h * 0.25f)};
        PointF[] pointsK18 = {new PointF(w * 0.75f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f)};
        PointF[] pointsK19 = {new PointF(w * 0.75f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f)};

        pointList.add(pointsK10);
        pointList.add(pointsK11);
        pointList.add(pointsK12);
        pointList.add(pointsK13);
        pointList.add(pointsK14);
        pointList.add(pointsK15);
        pointList.add(pointsK16);
        pointList.add(pointsK17);
        pointList.add(pointsK18);
        pointList.add(pointsK19);

        CollageLayout collage10 = new CollageLayout(pointList);
        collageLayoutList.add(collage10);

    }

    /*_________init_Arrow_____________*/
    @Override
    public void initArrows(int collageType) {
        // Each arrow is laid out as a square CollageView.iconSize on a side.
        int w = CollageView.iconSize;
        int h = CollageView.iconSize;
        arrowList = new ArrayList<>();
        // The resource ids are copied into a plain array before recycle(), because a TypedArray
        // may not be read once it has been recycled.
        TypedArray id = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] ids = new int[id.length()];
        for (int i = 0; i < id.length(); i++) {
            ids[i] = id.getResourceId(i, 0);
        }
        id.recycle();
        // Only the first MAX_IMAGE_ARROW ids are used; an array with fewer than nine entries would
        // throw ArrayIndexOutOfBoundsException in ids[i].
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            ImageArrow imageArrow = new ImageArrow(CollageView.collageActivity);
            // Each arrow gets an id from the resource array and starts with RelativeLayout params,
            // which setImage later casts back and edits.
            imageArrow.setId(ids[i]);
            RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(w, h);
            imageArrow.setLayoutParams(imgParam);

            arrowList.add(imageArrow);
        }
        // Empties the container so that the arrows built above are the ones onCollageSelected
        // attaches to it.
        CollageActivity.collageMainImage.removeAllViews();
        onCollageSelected(collageType); // add image arrow layout shape wise
    }

    /**
     * Attaches one arrow to CollageActivity.collageMainImage with the plain drawable, then raises
     * the whole container above its siblings so the arrows draw over the cells. Clickable is
     * turned off; in this class, hits are found by isArrowTouched testing each arrow's rectF
     * rather than by view clicks.
     */
    void addView(ImageView arrow) {
        arrow.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(arrow);
        CollageActivity.collageMainImage.bringToFront();
        arrow.setClickable(false);
        // CollageView.padding on every side insets the drawable inside the iconSize box.
        arrow.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    /**
     * Switches to layout collageType. It records the index, picks a rotation for each arrow,
     * passes cell 0 its own points with CollageView.screenWidth as both sizes, positions the
     * arrows, logs every cell's bounds, then attaches and turns the arrows. An arrow gets 90
     * exactly where updateLayout puts it on a TOP or BOTTOM edge and 0 on a LEFT or RIGHT edge, so
     * this table and updateLayout must change together; layout 0, for example, turns arrows 1, 4
     * and 7.
     */
    @Override
    public void onCollageSelected(int collageType) {
        collageId = collageType;
        // These nine zeros are kept only when collageType matches no case, and currentImgCount
        // then keeps whatever value it had.
        int[] rotations = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        switch (collageType) {
            case 0:
                // Every case shows all nine arrows.
                currentImgCount = 9;
                rotations = new int[]{0, 90, 0, 0, 90, 0, 0, 90, 0};
                break;
            case 1:
                currentImgCount = 9;
                rotations = new int[]{90, 0, 90, 0, 90, 0, 0, 90, 0};
                break;

            case 2:
                currentImgCount = 9;
                rotations = new int[]{0, 90, 0, 0, 0, 90, 0, 90, 0};
                break;
            case 3:
                currentImgCount = 9;
                rotations = new int[]{0, 90, 0, 0, 90, 0, 90, 0, 0};
                break;
            case 4:
                currentImgCount = 9;
                rotations = new int[]{0, 90, 90, 0, 0, 90, 0, 90, 0};
                break;
            case 5:
                currentImgCount = 9;
                rotations = new int[]{90, 0, 90, 90, 90, 90, 90, 90, 0};
                break;
            case 6:
                currentImgCount = 9;
                rotations = new int[]{90, 0, 0, 0, 0, 0, 90, 0, 0};
                break;
            case 7:
                currentImgCount = 9;
                rotations = new int[]{0, 90, 0, 0, 0, 90, 0, 0, 0};
                break;
            case 8:
                currentImgCount = 9;
                rotations = new int[]{90, 0, 0, 0, 90, 90, 0, 0, 90};
                break;
            case 9:
                currentImgCount = 9;
                rotations = new int[]{90, 0, 90, 0, 90, 0, 0, 90, 0};
                break;
        }

        /*only base layout call param set */
        CollageView.shapeLayoutList.get(collageType).shapeArr[0].updateRatio(CollageView.shapeLayoutList.get(collageType).shapeArr[0].points, collageType, CollageView.screenWidth, CollageView.screenWidth);

        // Margins are set here, before the loop below attaches the arrows, so each arrow is added
        // already carrying its position.
        updateLayout();
        // Debug trace only: writes each cell's bounds under the tag status.
        for (int i = 0; i < CollageView.shapeLayoutList.get(collageType).shapeArr.length; i++) {
            RectF pRect = CollageView.shapeLayoutList.get(collageType).shapeArr[i].bounds;
            Log.d("status", "  " + i + " : " + pRect.left + " , " + pRect.top + " , " + pRect.right + " , " + pRect.bottom);
        }
        // Arrows below currentImgCount are shown, attached and rotated from the table above; any
        // others are hidden with GONE.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(rotations[i]);
            } else {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tests the touch point against each shown arrow's rectF in index order and stops at the first
     * hit, so where two rectangles overlap the lower index wins. A hit records selectedImg and
     * swaps in the highlighted drawable; arrows whose rectF is still null are skipped.
     */
    @Override
    public boolean isArrowTouched(float event_x, float event_y) {
        for (int i = 0; i < currentImgCount; i++) {
            if (arrowList.get(i).rectF != null) {
                arrowTouched = arrowList.get(i).rectF.contains(event_x, event_y);
                if (arrowTouched) {
                    selectedImg = i;
                    arrowList.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }
        // Returns the field, which holds the result for the last rectangle tested; if every rectF
        // was null, it still holds the value from before this call.
        return arrowTouched;
    }

    /**
     * Ends a drag by putting the plain drawable back on the arrow last picked by isArrowTouched
     * and clearing arrowTouched; selectedImg keeps its value.
     */
    @Override
    public void touchRemoved() {
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * Applies one drag step of byX and byY to the divider under the selected arrow. The getPointN
     * call has to come first, because it writes layoutIds and gravityIds, which setAllParam,
     * setAllParam2 and the update loop below all read.
     */
    @Override
    public void touchResize(float byX, float byY) {

        // Stays empty if selectedImg is outside 0 to 8; then no cell changes, but the arrows are
        // still repositioned.
        ArrayList<PointF[]> movedParams = new ArrayList<>();
        switch (selectedImg) {
            case 0:
                movedParams = getPoint1(byX, byY);
                break;
            case 1:
                movedParams = getPoint2(byX, byY);
                break;
            case 2:
                movedParams = getPoint3(byX, byY);
                break;
            case 3:
                movedParams = getPoint4(byX, byY);
                break;
            case 4:
                movedParams = getPoint5(byX, byY);
                break;
            case 5:
                movedParams = getPoint6(byX, byY);
                break;
            case 6:
                movedParams = getPoint7(byX, byY);
                break;
            case 7:
                movedParams = getPoint8(byX, byY);
                break;
            case 8:
                movedParams = getPoint9(byX, byY);
                break;
        }
        // The i-th point array belongs to cell layoutIds[i], because setAllParam and setAllParam2
        // append in layoutIds order. When the 120 size guard refuses the step, the list is empty
        // and no cell is touched.
        for (int i = 0; i < movedParams.size(); i++) {
            PointF[] points = movedParams.get(i);
            // The size arguments are screenWidth plus each offset, cast to int, so screenWidth
            // 1080 with byX -12.7 gives 1067.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio
                    (points, collageId, (int) (CollageView.screenWidth + byX), (int) (CollageView.screenWidth + byY));
        }
        // Re-anchors every arrow to the new cell bounds so the handles follow the moved divider.
        updateLayout();

    }

    /**
     * Move plan for arrow 0: for each layout it lists the cells touching the arrow's divider, the
     * edge of each that touches it, the pair checked against the 120 minimum, and the drag axis.
     * For layouts 0, 2, 3, 4 and 7 that divider is the vertical line between cells 0 and 1, for
     * example the 0.5w line of the top row in the first layout.
     */
    ArrayList<PointF[]> getPoint1(float byX, float byY) {

        // Both arrays are reset first, so a collageId with no case leaves them empty and the
        // result stays empty.
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 7:
                layoutIds = new int[]{0, 1}; //0 to 1 AV
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                // true means a horizontal move: only byX is passed on and byY is ignored.
                movedParam = setAllParam(movedParam, byX, byY, 0, 1, true);
                break;

            case 1:
            case 9:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                // false means a vertical move: only byY is passed on, here for the 0.5h line
                // between the two left-half cells.
                movedParam = setAllParam(movedParam, byX, byY, 0, 1, false);
                break;

            case 5:
                // In layout 5's geometry, cells 0 and 3 are the top-left cell and the tall cell
                // below it, so only that left-column stretch of the 0.25h line moves.
                layoutIds = new int[]{0, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 3, false);
                break;
            case 6:
                // In layout 6's geometry the 0.3333333h line bounds all three top-row cells and
                // all four middle-row cells, so all seven move while only cells 0 and 3 are
                // size-checked.
                layoutIds = new int[]{0, 1, 2, 3, 4, 5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 3, false);
                break;
            case 8:
                // In layout 8's geometry the 0.3333333h line crosses the full width: cells 0 and 5
                // above it move their bottoms, and cells 1, 6 and 7 below it move their tops.
                layoutIds = new int[]{0, 1, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 1, false);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 1, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint2(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
                // In layout 0 this is the 0.25h line: the two top cells move their bottoms and the
                // three second-row cells their tops.
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 2, false);
                break;
            case 1:
            case 9:
                // In layout 1's geometry, cells 2 and 6 are the two top cells of the right half,
                // so only that top-row part of the 0.75w line moves.
                layoutIds = new int[]{2, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 2, 6, true);
                break;

            case 2:
                layoutIds = new int[]{0, 1, 2, 3, 5, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 3, false);
                break;
            case 3:
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 2, false);
                break;
            // Cell 1, above the line, is checked against both cell 2 and cell 6, the two cells
            // below it that are 0.25h tall in this layout's geometry; setAllParam2 refuses the
            // step if either pair fails.
            case 4:
                layoutIds = new int[]{0, 1, 2, 4, 5, 6};//green red
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                int[] layoutLeft = {1, 1};
                int[] layoutRight = {2, 6};
                movedParam = setAllParam2(movedParam, byX, byY, layoutLeft, layoutRight, false);
                break;
            case 5:
                // In layout 5's geometry the 0.25w line runs the full height, so seven cells on
                // its two sides move together, while only cells 0 and 1 are size-checked.
                layoutIds = new int[]{0, 1, 3, 4, 6, 7, 8}; //A to V G to G
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 0, 1, true);
                break;

            case 6:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 0, 1, true);
                break;
            case 7:
                // In layout 7's geometry this is the 0.75h line under the first row of small
                // cells: cells 2 to 5 move their bottoms and 6 to 9 their tops.
                layoutIds = new int[]{2, 3, 4, 5, 6, 7, 8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 2, 6, false);
                break;
            case 8:
                // Cells 0 and 5 are the top-left wide cell and the top-right cell of layout 8,
                // which share the 0.6666667w line.
                layoutIds = new int[]{0, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 0, 5, true);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 2, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint3(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 3:
            case 7:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 2, 3, true);
                break;
            case 1:
            case 9:
                // The 0.25h line across layout 1's right half: cells 2 and 6 above it, cells 3 and
                // 7 below it, with only 2 and 3 size-checked.
                layoutIds = new int[]{2, 6, 3, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 2, 3, false);
                break;

            case 2:
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                // Cell 2 is the tall left column of layout 2 and spans both cell 3 and cell 4, so
                // each of them is checked against it before the 0.25w line moves.
                movedParam = setAllParam2(movedParam, byX, byY, new int[]{2, 2}, new int[]{3, 4}, true);

                break;

            case 4:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 2, 3, false);
                break;
            case 5:
                layoutIds = new int[]{1, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 1, 4, false);
                break;
            case 6:
                // Horizontal move between cells 1 and 2, the centre and right cells of the top row
                // in layout 6.
                layoutIds = new int[]{1, 2}; //H to V
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 1, 2, true);
                break;
            case 8:
                layoutIds = new int[]{1, 6}; //H to V
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 1, 6, true);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 3, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint4(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 3:
            case 6:
            case 7:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 3, 4, true);
                break;

            case 1:
            case 9:
                layoutIds = new int[]{3, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 3, 7, true);
                break;
            case 2:
                layoutIds = new int[]{3, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 3, 5, true);
                break;
            case 4:
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                // The 0.25w line beside layout 4's two stacked left cells: cells 2 and 3 move
                // their right edges and cell 4 its left, while only cells 2 and 4 are checked.
                movedParam = setAllParam(movedParam, byX, byY, 2, 4, true);
                break;
            case 5:

                layoutIds = new int[]{2, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                // Only the right-column part of the 0.25h line moves in layout 5, between the
                // top-right cell 2 and the tall cell 5 below it.
                movedParam = setAllParam(movedParam, byX, byY, 2, 5, false);
                break;
            case 8:

                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 6, 7, true);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 4, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint5(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
                // The 0.5h line in layout 0 (and layout 3 below): three cells above it move their
                // bottoms and three below move their tops, with 2 and 5 checked.
                layoutIds = new int[]{2, 3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 2, 5, false);
                break;
            case 1:
            case 9:
                // The 0.5h line across layout 1's right half, shared by cells 3 and 7 above it and
                // cells 4 and 8 below it.
                layoutIds = new int[]{3, 7, 4, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 3, 4, false);
                break;
            case 2:
                layoutIds = new int[]{4, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 4, 6, true);
                break;
            case 3:
                layoutIds = new int[]{2, 3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 2, 5, false);
                break;
            case 4:
            case 6:
            case 7:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 4, 5, true);
                break;
            case 5:
                layoutIds = new int[]{4, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 4, 6, false);
                break;
            case 8:
                // The 0.6666667h line in layout 8: cells 1, 6 and 7 above it move their bottoms,
                // and 2, 4 and 8 below it their tops. Cell 1 is checked against cell 2 and against
                // cell 8, the shorter cells below it in this layout's geometry.
                layoutIds = new int[]{1, 2, 4, 6, 7, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                int[] layoutLeft = {1, 1};
                int[] layoutRight = {2, 8};
                movedParam = setAllParam2(movedParam, byX, byY, layoutLeft, layoutRight, false);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 5, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint6(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 3:
            case 6:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 5, 6, true);
                break;

            case 1:
            case 9:
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                // The 0.5w line of layout 1: the two left-half cells move their right edges and
                // the four stacked cells 2 to 5 their left edges. Each of those four is checked
                // against cell 0.
                movedParam = setAllParam2(movedParam, byX, byY, new int[]{0, 0, 0, 0}, new int[]{2, 3, 4, 5}, true);
                break;
            case 2:
                // In layout 2, cells 3/4 and 5/6 are two stacked pairs in the centre block, so the
                // 0.5h line moves between both pairs while only 3 and 4 are checked.
                layoutIds = new int[]{3, 4, 5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 3, 4, false);
                break;
            case 4:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 6, 7, false);
                break;
            case 5:
                layoutIds = new int[]{3, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 3, 7, false);
                break;
            case 7:
                // The 0.5h line under layout 7's two large top cells: cells 0 and 1 move their
                // bottoms and the four cells 2 to 5 their tops.
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 0, 2, false);
                break;
            case 8:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 2, 3, false);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 6, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint7(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 7:

                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 6, 7, true);
                break;
            case 1:
            case 9:
                layoutIds = new int[]{4, 8};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 4, 8, true);
                break;

            case 2:
                layoutIds = new int[]{5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                // Cells 5 and 6 stack to the left of layout 2's tall right column, cell 7, so each
                // is checked against cell 7 before the 0.75w line moves.
                movedParam = setAllParam2(movedParam, byX, byY, new int[]{5, 6}, new int[]{7, 7}, true);
                break;
            case 3:
                layoutIds = new int[]{5, 6, 7, 8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 5, 8, false);
                break;
            case 4:
                // Layout 4's 0.75w line: cell 5 moves its right edge, and cells 6 and 7 to its
                // right move their left edges.
                layoutIds = new int[]{5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 5, 6, true);
                break;
            case 5:
                layoutIds = new int[]{6, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 6, 8, false);
                break;
            case 6:
                // The 0.6666667h line of layout 6: four middle-row cells move their bottoms and
                // three bottom-row cells their tops, with 3 and 7 checked.
                layoutIds = new int[]{3, 4, 5, 6, 7, 8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 3, 7, false);
                break;
            case 8:
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 2, 4, true);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 7, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint8(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
                // The 0.75h line of layout 0: three third-row cells move their bottoms and the two
                // bottom cells their tops, with 5 and 8 checked.
                layoutIds = new int[]{5, 6, 7, 8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 5, 8, false);
                break;
            case 1:
            case 9:

                layoutIds = new int[]{4, 8, 5, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 4, 5, false);
                break;

            case 2:
                // The 0.75h line of layout 2: cells 2, 4, 6 and 7 above it move their bottoms and
                // the bottom pair 8 and 9 their tops.
                layoutIds = new int[]{2, 4, 6, 7, 8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 4, 8, false);
                break;
            case 3:
                layoutIds = new int[]{6, 7}; //A to V
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 6, 7, true);
                break;
            case 4:
                layoutIds = new int[]{3, 4, 5, 7, 8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                // Cells 3 and 7, the two 0.25h cells at the ends of the row above layout 4's 0.75h
                // line, are each checked against cell 8 below before anything moves.
                int[] layoutLeft = {3, 7};
                int[] layoutRight = {8, 8};
                movedParam = setAllParam2(movedParam, byX, byY, layoutLeft, layoutRight, false);
                break;
            case 5:

                layoutIds = new int[]{5, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                movedParam = setAllParam(movedParam, byX, byY, 5, 9, false);
                break;
            case 6:
            case 7:
                layoutIds = new int[]{7, 8};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 7, 8, true);
                break;
            case 8:
                // Layout 8's 0.6666667w line in the lower third: cell 4 moves its right edge, and
                // the stacked cells 8 and 9 their left edges.
                layoutIds = new int[]{4, 8, 9};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 4, 8, true);
                break;
        }
        return movedParam;
    }

    /**
     * Move plan for arrow 8, built the same way as getPoint1.
     */
    ArrayList<PointF[]> getPoint9(float byX, float byY) {

        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> movedParam = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 3:
            case 4:
            case 6:
            case 7:
                layoutIds = new int[]{8, 9};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 8, 9, true);
                break;

            case 1:
            case 9:
                layoutIds = new int[]{5, 9};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 5, 9, true);
                break;

            case 2:
                layoutIds = new int[]{8, 9};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 8, 9, true);
                break;

            case 5:
                // The 0.75w line runs the full height of layout 5, so seven cells on its two sides
                // move together, while only the bottom pair 8 and 9 is size-checked.
                layoutIds = new int[]{1, 2, 4, 5, 6, 8, 9};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                movedParam = setAllParam(movedParam, byX, byY, 8, 9, true);
                break;

            case 8:
                layoutIds = new int[]{8, 9};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                // A vertical move of the 0.8333333h line between layout 8's bottom-right pair.
                movedParam = setAllParam(movedParam, byX, byY, 8, 9, false);
                break;
        }
        return movedParam;
    }
    /*
    Param & view Update
    *
    * */

    public void updateLayout() {
        // Puts each of the nine arrows on one edge of one cell of the current layout through
        // setImage(arrow, cell, edge); layout 0, for example, puts arrow 1 on the top of cell 2,
        // the 0.25h line that getPoint2 moves. The arrow index here is the selectedImg that
        // touchResize sends to getPoint1 to getPoint9. Changing the edge an arrow sits on
        // therefore also means changing its getPointN case and its rotation in onCollageSelected.
        switch (collageId) {
            case 0:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 2, Gravity.TOP);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);

                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 6, Gravity.RIGHT);

                setImage(7, 5, Gravity.BOTTOM);
                setImage(8, 8, Gravity.RIGHT);
                break;
            case 1:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 2, Gravity.RIGHT);
                setImage(2, 6, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);

                setImage(4, 3, Gravity.BOTTOM);
                setImage(5, 4, Gravity.LEFT);
                setImage(6, 4, Gravity.RIGHT);
                setImage(7, 8, Gravity.BOTTOM);
                setImage(8, 5, Gravity.RIGHT);
                break;

            case 2:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 2, Gravity.TOP);
                setImage(2, 3, Gravity.LEFT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);

                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 6, Gravity.RIGHT);
                setImage(7, 7, Gravity.BOTTOM);

                setImage(8, 8, Gravity.RIGHT);
                break;
            case 3:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 3, Gravity.TOP);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 5, Gravity.BOTTOM);
                setImage(7, 6, Gravity.RIGHT);
                setImage(8, 8, Gravity.RIGHT);
                break;
            case 4:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 6, Gravity.TOP);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);

                setImage(5, 6, Gravity.BOTTOM);
                setImage(6, 7, Gravity.LEFT);
                setImage(7, 3, Gravity.BOTTOM);
                setImage(8, 8, Gravity.RIGHT);
                break;
            case 5:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.BOTTOM);
                setImage(3, 2, Gravity.BOTTOM);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 3, Gravity.BOTTOM);
                setImage(6, 6, Gravity.BOTTOM);
                setImage(7, 5, Gravity.BOTTOM);
                setImage(8, 8, Gravity.RIGHT);

                break;
            case 6:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 6, Gravity.BOTTOM);
                setImage(7, 7, Gravity.RIGHT);
                setImage(8, 8, Gravity.RIGHT);
                break;

            case 7:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 2, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 5, Gravity.TOP);
                setImage(6, 6, Gravity.RIGHT);
                setImage(7, 7, Gravity.RIGHT);
                setImage(8, 8, Gravity.RIGHT);
                break;
            case 8:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 6, Gravity.RIGHT);
                setImage(4, 4, Gravity.TOP);
                setImage(5, 2, Gravity.BOTTOM);
                setImage(6, 3, Gravity.RIGHT);
                setImage(7, 8, Gravity.LEFT);
                setImage(8, 8, Gravity.BOTTOM);
                break;
            case 9:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 2, Gravity.RIGHT);
                setImage(2, 6, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);

                setImage(4, 3, Gravity.BOTTOM);
                setImage(5, 4, Gravity.LEFT);
                setImage(6, 4, Gravity.RIGHT);
                setImage(7, 8, Gravity.BOTTOM);
                setImage(8, 5, Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * Collects new points for every cell in layoutIds when the divider between cells one and two
     * moves, using only the axis given by isHorizontal. In getPoint1 for layout 0, for example,
     * one is cell 0 to the left of the 0.5w line and two is cell 1 to its right. It returns move
     * unchanged when the step is refused.
     */
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> move, float byX, float byY, int one, int two, boolean isHorizontal) {
        RectF oneRect = CollageView.shapeLayoutList.get(collageId).shapeArr[one].bounds;
        RectF twoRect = CollageView.shapeLayoutList.get(collageId).shapeArr[two].bounds;
        // Refused when one is narrower than 120 and byX is negative, or two is narrower than 120
        // and byX is positive; with cell 0 at width 110, a byX of -4 is refused while +4 goes
        // through. The vertical branch applies the same test to heights and byY.
        if (isHorizontal && !((oneRect.width() < 120 && byX < 0) || (twoRect.width() < 120 && byX > 0))) {
            // Cell 0's bounds are passed as the base rectangle for every listed cell, not only for
            // cell 0.
            RectF baseRect = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF selRect = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                move.add(Collage3.moveParam(gravityIds[i], byX, 0, selRect, baseRect));
            }
        } else if (!isHorizontal && !((oneRect.height() < 120 && byY < 0) || (twoRect.height() < 120 && byY > 0))) {
            RectF baseRect = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF selRect = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                move.add(Collage3.moveParam(gravityIds[i], 0, byY, selRect, baseRect));
            }
        }

        return move;
    }

    /**
     * Works like setAllParam, but first checks every pair one[i], two[i], for dividers with
     * different cells along their length; two must be at least as long as one. The first pair that
     * fails the 120 test returns move as it was passed in, so either every cell in layoutIds moves
     * or none does.
     */
    ArrayList<PointF[]> setAllParam2(ArrayList<PointF[]> move, float byX, float byY, int[] one, int[] two, boolean isHorizontal) {

        for (int i = 0; i < one.length; i++) {
            RectF oneRect = CollageView.shapeLayoutList.get(collageId).shapeArr[one[i]].bounds;
            RectF twoRect = CollageView.shapeLayoutList.get(collageId).shapeArr[two[i]].bounds;
            if (isHorizontal && ((oneRect.width() < 120 && byX < 0) || (twoRect.width() < 120 && byX > 0))) {
                return move;
            } else if (!isHorizontal && ((oneRect.height() < 120 && byY < 0) || (twoRect.height() < 120 && byY > 0)))
                return move;
        }
        // Once all pairs pass, this builds the points as setAllParam does: only byX for horizontal
        // moves, only byY otherwise, with cell 0 as the base rectangle.
        if (isHorizontal) {
            RectF baseRect = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF selRect = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                move.add(Collage3.moveParam(gravityIds[i], byX, 0, selRect, baseRect));
            }
        } else if (!isHorizontal) {
            RectF baseRect = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF selRect = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                move.add(Collage3.moveParam(gravityIds[i], 0, byY, selRect, baseRect));
            }

        }


        return move;
    }

    /**
     * imageIndex is the arrow index (0–8). shapeIndex is the index of the cell in the current
     * layout whose edge the arrow sits on.
     */
    void setImage(int imageIndex, int shapeIndex, int gravity) {
        RectF bounds = CollageView.shapeLayoutList.get(collageId).shapeArr[shapeIndex].bounds;
        // Edits the RelativeLayout.LayoutParams set in initArrows in place, then sets them back so
        // the arrow lays itself out again.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowList.get(imageIndex).getLayoutParams();
        // The anchor is the middle of the chosen edge, moved up and left by commonDist; any other
        // gravity value leaves the margins as they were.
        switch (gravity) {
            case Gravity.RIGHT:
                params.leftMargin = (int) bounds.right - commonDist;
                // The int cast applies to the sum before the division: top 250.6 and bottom 500.2
                // sum to 750.8, cast to 750 and halved to 375, and then commonDist is subtracted.
                params.topMargin = (int) (bounds.top + bounds.bottom) / 2 - commonDist;
                break;
            case Gravity.LEFT:
                params.leftMargin = (int) bounds.left - commonDist;
                params.topMargin = (int) (bounds.top + bounds.bottom) / 2 - commonDist;
                break;
            case Gravity.BOTTOM:
                // For TOP and BOTTOM the anchor is the horizontal centre, computed with the same
                // cast-then-halve order as above.
                params.leftMargin = (int) (bounds.left + bounds.right) / 2 - commonDist;
                params.topMargin = (int) bounds.bottom - commonDist;
                break;
            case Gravity.TOP:
                params.leftMargin = (int) (bounds.left + bounds.right) / 2 - commonDist;
                params.topMargin = (int) bounds.top - commonDist;
                break;
        }
        // Setting the params again, even though it is the same object, makes the view take up the
        // new margins.
        arrowList.get(imageIndex).setLayoutParams(params);
    }

    /**
     * Returns this instance, so callers reach the same arrow and layout state that initArrows and
     * onCollageSelected set up.
     */
    public CollageCommonListener getListener() {
        return this;
    }

}
