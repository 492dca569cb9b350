/*
 * Builds sixteen collage layouts of eight rectangles each and drives seven arrow handles that let
 * the user drag the dividers between the rectangles. initArrows creates the arrow views and hands
 * off to onCollageSelected. That method records the chosen layout index, rotates the arrows and
 * places them on divider midpoints through updateLayout and setImage. During a drag,
 * isArrowTouched records which arrow was hit, and touchResize sends that index to one of getPoint1
 * to getPoint7. Those methods fill the shared layoutIds and gravityIds fields before setAllParam
 * or setAllParam2 builds the moved shape corners. touchResize then writes the corners into
 * CollageView.shapeLayoutList and repositions the arrows, and touchRemoved ends the drag.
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
 * Reads geometry, views and sizes through static fields of CollageView and CollageActivity (the
 * activity, the container view, screen width, padding, icon size and the shape list). The shape
 * list entry for the current collageId must exist before onCollageSelected or any touch method
 * runs. collageLayoutList is inherited and filled by the constructor, and getListener returns this
 * same instance as the CollageCommonListener.
 */
public class Collage8 extends Collage implements CollageCommonListener {
    /**
     * Matches the eight PointF[] entries the constructor adds to every layout list.
     */
    public static int shapeCount = 8;
    /**
     * Index of the active layout, shared by every switch in the class and used to pick
     * CollageView.shapeLayoutList.get(collageId). Only onCollageSelected writes it. The switch
     * cases cover 0 to 15, the sixteen layouts the constructor builds; any other value matches no
     * case, so no arrow is positioned by updateLayout and every getPointN returns an empty list.
     */
    int collageId = 0;
    /**
     * Number of arrows shown and hit-tested. It starts at 1, and each of the sixteen cases in
     * onCollageSelected sets it to 7, so all arrows are visible once a layout in that range has
     * been chosen.
     */
    int currentImgCount = 1;
    /**
     * Count of arrow views created in initArrows. It also equals the number of getPointN methods,
     * the length of each rotation table and the number of setImage calls per layout, so those have
     * to change together with it. The arrow_Ids_list resource must hold at least this many ids.
     */
    private int MAX_IMAGE_ARROW = 7;
    /**
     * Offset subtracted from both margins in setImage, shifting each arrow up and to the left of
     * the edge point it marks. It is read from CollageView.padding once, when the object is built.
     * With padding 5 it is 20.
     */
    int commonDist = CollageView.padding*4;
    /**
     * This ArrayList contains the imageview with arrow. using below function we will add the image view to the imageview.
     **/
    private ArrayList<ImageArrow> arrowList;

    /**
     * Result of the last isArrowTouched scan; only touchRemoved clears it.
     */
    boolean arrowTouched;
    /**
     * Shape indices that the current drag moves. A getPointN call writes it, and setAllParam,
     * setAllParam2 and touchResize read it. Entry i of the point list those helpers return belongs
     * to shape layoutIds[i], so both must come from the same getPointN call.
     */
    int[] layoutIds;
    /**
     * Parallel to layoutIds and of the same length. For each moved shape it names the edge that
     * moves: RIGHT or LEFT for a vertical divider, BOTTOM or TOP for a horizontal one.
     */
    int[] gravityIds;
    /**
     * Index, 0 to 6, of the arrow hit last. It picks the getPointN method in touchResize and the
     * arrow to un-highlight in touchRemoved. Before any hit it is 0.
     */
    int selectedImg;

    /**
     * Builds the 16 layouts for a collage area w wide and h high. Each PointF[] holds the four
     * corners of one axis-aligned rectangle, written as fractions of the size and not in a fixed
     * winding order. For example, with w = h = 1080, layout 0 shape 0 is (0, 540), (270, 540),
     * (270, 0), (0, 0). The switch tables below are written against this layout order and these
     * shape indices. getPoint1 case 6, for instance, depends on shapes 1 and 2 of the seventh list
     * lying directly under its shape 0, so reordering lists or shapes breaks those tables.
     */
    public Collage8(int w, int h) {
        // Assigns a new list, so a layout's index is the order of the add calls below.
        collageLayoutList = new ArrayList<>();
        // Layout 0: the top-left quarter (x and y from 0 to 0.5) is split at x = 0.25 into shape 0
        // and shape 1. The top-right quarter is split at y = 0.25 into shape 2 over shape 3, the
        // bottom-left at y = 0.75 into shape 4 over shape 5, and the bottom-right at x = 0.75 into
        // shape 6 and shape 7.
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.25f * w, 0.5f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(w * 1.0f, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.25f * h), new PointF(1.0f * w, 0.25f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.5f * w, 0.25f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.75f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.75f * h), new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, h * 1.0f)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, h * 1.0f), new PointF(0.75f * w, h * 1.0f), new PointF(0.75f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.75f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, 0.5f * h), new PointF(0.75f * w, 0.5f * h)});
        collageLayoutList.add(new CollageLayout(arrayList));
        // Layout 1: three bands cut at y = 1/3 and 2/3. The top band holds shapes 0, 1 and 2 in
        // thirds, the middle band shapes 3 and 4 in halves, and the bottom band shapes 5, 6 and 7
        // in thirds.
        List<PointF[]> arrayList2 = new ArrayList<>();
        arrayList2.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.3333333f * h)});
        arrayList2.add(new PointF[]{new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h)});
        arrayList2.add(new PointF[]{new PointF(0.6666667f * w, 0.3333333f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h)});
        arrayList2.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.5f * w, 0.3333333f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList2.add(new PointF[]{new PointF(0.5f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.5f * w, 0.3333333f * h)});
        arrayList2.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList2.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f)});
        arrayList2.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList2));
        // Layout 2: three columns cut at x = 1/3 and 2/3. The left column holds shapes 0, 1 and 2
        // in thirds from the top, the middle column shape 3 over shape 4 split at y = 0.5, and the
        // right column shapes 5, 6 and 7 in thirds.
        List<PointF[]> arrayList3 = new ArrayList<>();
        arrayList3.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.3333333f * h)});
        arrayList3.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.6666667f * h)});
        arrayList3.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList3.add(new PointF[]{new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList3.add(new PointF[]{new PointF(0.3333333f * w, h * 1.0f), new PointF(0.3333333f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, h * 1.0f)});
        arrayList3.add(new PointF[]{new PointF(w * 1.0f, 0.3333333f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList3.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.3333333f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(w * 1.0f, 0.6666667f * h)});
        arrayList3.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, 0.6666667f * h), new PointF(0.6666667f * w, 0.6666667f * h)});
        collageLayoutList.add(new CollageLayout(arrayList3));
        // Layout 3: bands cut at y = 0.2916667 and 0.7083333. The top band holds shapes 0 and 1
        // (quarter widths) and shape 2 (right half). The middle band holds shapes 3 and 4 as
        // halves, and the bottom band holds shape 5 (left half) followed by shapes 6 and 7
        // (quarters).
        List<PointF[]> arrayList4 = new ArrayList<>();
        arrayList4.add(new PointF[]{new PointF(0.0f * w, 0.2916667f * h), new PointF(0.25f * w, 0.2916667f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h)});
        arrayList4.add(new PointF[]{new PointF(0.25f * w, 0.2916667f * h), new PointF(0.5f * w, 0.2916667f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        arrayList4.add(new PointF[]{new PointF(w * 1.0f, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.2916667f * h), new PointF(w * 1.0f, 0.2916667f * h)});
        arrayList4.add(new PointF[]{new PointF(0.0f * w, 0.7083333f * h), new PointF(0.5f * w, 0.7083333f * h), new PointF(0.5f * w, 0.2916667f * h), new PointF(0.0f * w, 0.2916667f * h)});
        arrayList4.add(new PointF[]{new PointF(0.5f * w, 0.7083333f * h), new PointF(0.5f * w, 0.2916667f * h), new PointF(w * 1.0f, 0.2916667f * h), new PointF(w * 1.0f, 0.7083333f * h)});
        arrayList4.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.7083333f * h), new PointF(0.5f * w, 0.7083333f * h), new PointF(0.5f * w, h * 1.0f)});
        arrayList4.add(new PointF[]{new PointF(0.5f * w, h * 1.0f), new PointF(0.75f * w, h * 1.0f), new PointF(0.75f * w, 0.7083333f * h), new PointF(0.5f * w, 0.7083333f * h)});
        arrayList4.add(new PointF[]{new PointF(0.75f * w, h * 1.0f), new PointF(0.75f * w, 0.7083333f * h), new PointF(w * 1.0f, 0.7083333f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList4));
        // Layout 4: four quarter-width columns. Shape 0 sits over shape 1 with the split at y =
        // 0.25, shape 2 over 3 at 0.75, shape 4 over 5 at 0.25, and shape 6 over 7 at 0.75.
        List<PointF[]> arrayList5 = new ArrayList<>();
        arrayList5.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.25f * h)});
        arrayList5.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.25f * w, h * 1.0f), new PointF(0.25f * w, 0.25f * h), new PointF(0.0f * w, 0.25f * h)});
        arrayList5.add(new PointF[]{new PointF(0.25f * w, 0.75f * h), new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        arrayList5.add(new PointF[]{new PointF(0.25f * w, h * 1.0f), new PointF(0.25f * w, 0.75f * h), new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, h * 1.0f)});
        arrayList5.add(new PointF[]{new PointF(0.5f * w, 0.25f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.75f * w, 0.25f * h)});
        arrayList5.add(new PointF[]{new PointF(0.5f * w, h * 1.0f), new PointF(0.75f * w, h * 1.0f), new PointF(0.75f * w, 0.25f * h), new PointF(0.5f * w, 0.25f * h)});
        arrayList5.add(new PointF[]{new PointF(w * 1.0f, 0.75f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.75f * w, 0.75f * h)});
        arrayList5.add(new PointF[]{new PointF(0.75f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, 0.75f * h), new PointF(0.75f * w, 0.75f * h)});
        collageLayoutList.add(new CollageLayout(arrayList5));
        // Layout 5: four quarter-width columns, each halved at y = 0.5, with the even-numbered
        // shape on top and the odd-numbered shape below it.
        List<PointF[]> arrayList6 = new ArrayList<>();
        arrayList6.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.5f * h)});
        arrayList6.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.25f * w, h * 1.0f), new PointF(0.25f * w, 0.5f * h), new PointF(0.0f * w, 0.5f * h)});
        arrayList6.add(new PointF[]{new PointF(0.25f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        arrayList6.add(new PointF[]{new PointF(0.25f * w, h * 1.0f), new PointF(0.25f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, h * 1.0f)});
        arrayList6.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.75f * w, 0.5f * h)});
        arrayList6.add(new PointF[]{new PointF(0.5f * w, h * 1.0f), new PointF(0.75f * w, h * 1.0f), new PointF(0.75f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h)});
        arrayList6.add(new PointF[]{new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.75f * w, 0.5f * h)});
        arrayList6.add(new PointF[]{new PointF(0.75f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, 0.5f * h), new PointF(0.75f * w, 0.5f * h)});
        collageLayoutList.add(new CollageLayout(arrayList6));
        // Layout 6: main divider at x = 0.5833333. Left of it, shape 0 fills the top half, and the
        // lower half is cut at x = 0.2916667 and y = 0.75 into shapes 1 and 2 with shapes 3 and 4
        // beneath. Right of it, shapes 5, 6 and 7 stack in thirds.
        List<PointF[]> arrayList7 = new ArrayList<>();
        arrayList7.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.5833333f * w, 0.0f * h), new PointF(0.5833333f * w, 0.5f * h)});
        arrayList7.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.2916667f * w, 0.5f * h), new PointF(0.2916667f * w, 0.75f * h)});
        arrayList7.add(new PointF[]{new PointF(0.2916667f * w, 0.75f * h), new PointF(0.2916667f * w, 0.5f * h), new PointF(0.5833333f * w, 0.5f * h), new PointF(0.5833333f * w, 0.75f * h)});
        arrayList7.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.75f * h), new PointF(0.2916667f * w, 0.75f * h), new PointF(0.2916667f * w, h * 1.0f)});
        arrayList7.add(new PointF[]{new PointF(0.2916667f * w, h * 1.0f), new PointF(0.2916667f * w, 0.75f * h), new PointF(0.5833333f * w, 0.75f * h), new PointF(0.5833333f * w, h * 1.0f)});
        arrayList7.add(new PointF[]{new PointF(0.5833333f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.5833333f * w, 0.3333333f * h)});
        arrayList7.add(new PointF[]{new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.5833333f * w, 0.3333333f * h), new PointF(0.5833333f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h)});
        arrayList7.add(new PointF[]{new PointF(0.5833333f * w, h * 1.0f), new PointF(0.5833333f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList7));
        // Layout 7: the right column (shapes 5, 6, 7) is the same as in layout 6. On the left,
        // shapes 0 and 1 sit above shapes 2 and 3, split at x = 0.2916667 and at y = 0.25 and
        // 0.5833333, and shape 4 spans the bottom from y = 0.5833333.
        List<PointF[]> arrayList8 = new ArrayList<>();
        arrayList8.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.2916667f * w, 0.0f * h), new PointF(0.2916667f * w, 0.25f * h)});
        arrayList8.add(new PointF[]{new PointF(0.2916667f * w, 0.25f * h), new PointF(0.2916667f * w, 0.0f * h), new PointF(0.5833333f * w, 0.0f * h), new PointF(0.5833333f * w, 0.25f * h)});
        arrayList8.add(new PointF[]{new PointF(0.2916667f * w, 0.25f * h), new PointF(0.2916667f * w, 0.5833333f * h), new PointF(0.0f * w, 0.5833333f * h), new PointF(0.0f * w, 0.25f * h)});
        arrayList8.add(new PointF[]{new PointF(0.2916667f * w, 0.5833333f * h), new PointF(0.2916667f * w, 0.25f * h), new PointF(0.5833333f * w, 0.25f * h), new PointF(0.5833333f * w, 0.5833333f * h)});
        arrayList8.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.5833333f * h), new PointF(0.5833333f * w, 0.5833333f * h), new PointF(0.5833333f * w, h * 1.0f)});
        arrayList8.add(new PointF[]{new PointF(0.5833333f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.5833333f * w, 0.3333333f * h)});
        arrayList8.add(new PointF[]{new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.5833333f * w, 0.3333333f * h), new PointF(0.5833333f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h)});
        arrayList8.add(new PointF[]{new PointF(0.5833333f * w, h * 1.0f), new PointF(0.5833333f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList8));
        // Layout 8: the right column from x = 2/3 holds shapes 4, 5, 6 and 7 in quarter heights.
        // On the left, shapes 0 and 1 share the top quarter, split at x = 1/3, and then shape 2
        // (down to y = 2/3) and shape 3 each span the full left width.
        List<PointF[]> arrayList9 = new ArrayList<>();
        arrayList9.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.25f * h)});
        arrayList9.add(new PointF[]{new PointF(0.6666667f * w, 0.25f * h), new PointF(0.3333333f * w, 0.25f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h)});
        arrayList9.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h), new PointF(0.6666667f * w, 0.6666667f * h)});
        arrayList9.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, h * 1.0f)});
        arrayList9.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h)});
        arrayList9.add(new PointF[]{new PointF(w * 1.0f, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h)});
        arrayList9.add(new PointF[]{new PointF(0.6666667f * w, 0.75f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.75f * h)});
        arrayList9.add(new PointF[]{new PointF(0.6666667f * w, 0.75f * h), new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, 0.75f * h)});
        collageLayoutList.add(new CollageLayout(arrayList9));
        // Layout 9: the left part (x up to 2/3) has shapes 0 and 1 in the top quarter and shapes 2
        // and 3 in the second quarter, split at x = 1/3, with shape 4 as its lower half. In the
        // right column, shapes 5, 6 and 7 end at y = 0.25, 0.5 and 1.
        List<PointF[]> arrayList10 = new ArrayList<>();
        arrayList10.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.25f * h)});
        arrayList10.add(new PointF[]{new PointF(0.6666667f * w, 0.25f * h), new PointF(0.3333333f * w, 0.25f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h)});
        arrayList10.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.3333333f * w, 0.25f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList10.add(new PointF[]{new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.25f * h), new PointF(0.3333333f * w, 0.25f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList10.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, h * 1.0f)});
        arrayList10.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h)});
        arrayList10.add(new PointF[]{new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h), new PointF(0.6666667f * w, 0.5f * h)});
        arrayList10.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h)});
        collageLayoutList.add(new CollageLayout(arrayList10));
        // Layout 10: two half-width columns of four quarter-height shapes, 0 to 3 on the left and
        // 4 to 7 on the right, so shape i and shape i + 4 share a row.
        List<PointF[]> arrayList11 = new ArrayList<>();
        arrayList11.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.25f * h)});
        arrayList11.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.5f * w, 0.25f * h), new PointF(0.5f * w, 0.5f * h)});
        arrayList11.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.75f * h)});
        arrayList11.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.75f * h), new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, h * 1.0f)});
        arrayList11.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.5f * w, 0.25f * h)});
        arrayList11.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.25f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(w * 1.0f, 0.5f * h)});
        arrayList11.add(new PointF[]{new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.75f * h)});
        arrayList11.add(new PointF[]{new PointF(0.5f * w, h * 1.0f), new PointF(0.5f * w, 0.75f * h), new PointF(w * 1.0f, 0.75f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList11));
        // Layout 11: four quarter-height rows, cut at x = 0.5, 0.5, 2/3 and 1/3 from the top down.
        // The left shapes are 0 to 3 and the right shapes 4 to 7.
        List<PointF[]> arrayList12 = new ArrayList<>();
        arrayList12.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.25f * h)});
        arrayList12.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.5f * w, 0.25f * h), new PointF(0.5f * w, 0.5f * h)});
        arrayList12.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.75f * h)});
        arrayList12.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.75f * h), new PointF(0.3333333f * w, 0.75f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList12.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.5f * w, 0.25f * h)});
        arrayList12.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.25f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(w * 1.0f, 0.5f * h)});
        arrayList12.add(new PointF[]{new PointF(0.6666667f * w, 0.75f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.75f * h)});
        arrayList12.add(new PointF[]{new PointF(0.3333333f * w, h * 1.0f), new PointF(0.3333333f * w, 0.75f * h), new PointF(w * 1.0f, 0.75f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList12));
        // Layout 12: four quarter-height rows, cut at x = 2/3, 1/3, 2/3 and 1/3 from the top down.
        // The left shapes are 0 to 3 and the right shapes 4 to 7.
        List<PointF[]> arrayList13 = new ArrayList<>();
        arrayList13.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.25f * h)});
        arrayList13.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.3333333f * w, 0.25f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList13.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.75f * h)});
        arrayList13.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.75f * h), new PointF(0.3333333f * w, 0.75f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList13.add(new PointF[]{new PointF(w * 1.0f, 0.25f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.25f * h)});
        arrayList13.add(new PointF[]{new PointF(0.3333333f * w, 0.5f * h), new PointF(0.3333333f * w, 0.25f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(w * 1.0f, 0.5f * h)});
        arrayList13.add(new PointF[]{new PointF(0.6666667f * w, 0.75f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.75f * h)});
        arrayList13.add(new PointF[]{new PointF(0.3333333f * w, h * 1.0f), new PointF(0.3333333f * w, 0.75f * h), new PointF(w * 1.0f, 0.75f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList13));
        // Layout 13: the top quarter is split into thirds (shapes 0, 1, 2). Below it come the
        // full-width shapes 3 and 4, and then the bottom quarter in thirds (shapes 5, 6, 7).
        List<PointF[]> arrayList14 = new ArrayList<>();
        arrayList14.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.25f * h)});
        arrayList14.add(new PointF[]{new PointF(0.3333333f * w, 0.25f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.25f * h)});
        arrayList14.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h)});
        arrayList14.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(w * 1.0f, 0.25f * h), new PointF(w * 1.0f, 0.5f * h)});
        arrayList14.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(w * 1.0f, 0.5f * h), new PointF(w * 1.0f, 0.75f * h)});
        arrayList14.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.75f * h), new PointF(0.3333333f * w, 0.75f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList14.add(new PointF[]{new PointF(0.3333333f * w, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, 0.75f * h), new PointF(0.3333333f * w, 0.75f * h)});
        arrayList14.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, 0.75f * h), new PointF(w * 1.0f, 0.75f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList14));
        // Layout 14: rows of one-third height. The top row holds shapes 0, 1 and 2 in thirds, the
        // middle row shape 3 (left third) beside shape 4, and the bottom row shapes 5, 6 and 7 in
        // thirds.
        List<PointF[]> arrayList15 = new ArrayList<>();
        arrayList15.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.3333333f * h)});
        arrayList15.add(new PointF[]{new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList15.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList15.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.6666667f * h)});
        arrayList15.add(new PointF[]{new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.3333333f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(w * 1.0f, 0.6666667f * h)});
        arrayList15.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList15.add(new PointF[]{new PointF(0.3333333f * w, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h)});
        arrayList15.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList15));
        // Layout 15: as layout 14, except the middle row is mirrored: shape 4 takes the left two
        // thirds and shape 3 the right third.
        List<PointF[]> arrayList16 = new ArrayList<>();
        arrayList16.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.3333333f * h)});
        arrayList16.add(new PointF[]{new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList16.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(w * 1.0f, 0.0f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList16.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList16.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.6666667f * h)});
        arrayList16.add(new PointF[]{new PointF(0.0f * w, h * 1.0f), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, h * 1.0f)});
        arrayList16.add(new PointF[]{new PointF(0.3333333f * w, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h)});
        arrayList16.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(w * 1.0f, 0.6666667f * h), new PointF(w * 1.0f, h * 1.0f)});
        collageLayoutList.add(new CollageLayout(arrayList16));
    }

    @Override
    public void initArrows(int collageId) {
        // Replaces the list, so arrows from an earlier call are no longer tracked here; the
        // removeAllViews call below takes them off the screen.
        this.arrowList = new ArrayList<>();
        // Reads the arrow view ids from the arrow_Ids_list array resource, through the activity
        // held in CollageView. getResourceId returns the default 0 for an entry that is not a
        // resource reference.
        TypedArray currentImageArray = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        final int currentImageIds[] = new int[currentImageArray.length()];
        for (int i = 0; i < currentImageArray.length(); i++) {
            currentImageIds[i] = currentImageArray.getResourceId(i, 0);
        }
        // Recycle the typed array to free the memory
        currentImageArray.recycle();

        // Builds exactly MAX_IMAGE_ARROW arrows and indexes the id array directly, so a resource
        // array with fewer than seven entries throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            ImageArrow img = new ImageArrow(CollageView.collageActivity);
            img.setId(currentImageIds[i]);
            // RelativeLayout params have to be set here. setImage casts getLayoutParams() to that
            // class and edits its margins, and the container uses these params when addView
            // attaches the arrow.
            img.setLayoutParams(new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize));
            arrowList.add(img);
        }
        // Empties the container before onCollageSelected adds the new arrows, so arrows from an
        // earlier call don't stay on screen.
        CollageActivity.collageMainImage.removeAllViews();
        // Shows the requested layout at once. onCollageSelected reads arrowList, so this call has
        // to come after the loop that fills it.
        onCollageSelected(collageId);
    }

    /**
     * Prepares one arrow for display. It resets the arrow to the plain drawable, which undoes the
     * highlight isArrowTouched may have set, adds it to the shared container and pads it by
     * CollageView.padding on every side. Android refuses to add a view that already has a parent,
     * so an arrow can only pass through here while detached; initArrows empties the container
     * before the first round.
     */
    void addView(ImageView arrow) {
        arrow.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(arrow);
        // Raises the container above its siblings in its parent, so the arrows draw over the
        // collage.
        CollageActivity.collageMainImage.bringToFront();
        // Arrows take no clicks; a drag starts through the coordinate test in isArrowTouched.
        arrow.setClickable(false);
        arrow.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    /**
     * Switches to layout collageId. It stores the index, picks a rotation for each arrow, fits
     * shape 0 to a square of screenWidth, positions the arrows and adds them to the container.
     * Arrow i is rotated by rotation[i]. In layout 0, for example, arrows 1, 2, 3 and 6 turn 90
     * degrees, and these are exactly the arrows whose getPointN case moves a horizontal divider
     * with dy. Arrows 0, 4 and 5 keep 0 and drag vertical dividers with dx.
     */
    @Override
    public void onCollageSelected(int collageId) {
        this.collageId = collageId;
        // All-zero default with seven entries, kept when collageId matches no case.
        int rotation[] = new int[]{0, 0, 0, 0, 0, 0, 0};
        // Each case lists seven rotations, one per arrow. Case 1, for instance, turns only arrows
        // 2 and 4, which getPoint3 and getPoint5 drive with dy in layout 1.
        switch (collageId) {
            case 0:
                currentImgCount = 7;
                rotation = new int[]{0, 90, 90, 90, 0, 0, 90};
                break;
            case 1:
                currentImgCount = 7;
                rotation = new int[]{0, 0, 90, 0, 90, 0, 0};
                break;
            case 2:
                currentImgCount = 7;
                rotation = new int[]{90, 90, 0, 90, 0, 90, 90};
                break;
            case 3:
                currentImgCount = 7;
                rotation = new int[]{0, 0, 90, 0, 90, 0, 0};
                break;
            case 4:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 0, 90, 90, 0, 90};
                break;
            case 5:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 0, 90, 90, 0, 90};
                break;
            case 6:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 90, 0, 0, 90, 90};
                break;
            case 7:
                currentImgCount = 7;
                rotation = new int[]{0, 90, 0, 90, 0, 90, 90};
                break;
            case 8:
                currentImgCount = 7;
                rotation = new int[]{0, 90, 90, 0, 90, 90, 90};
                break;
            case 9:
                currentImgCount = 7;
                rotation = new int[]{0, 90, 0, 90, 0, 90, 90};
                break;
            case 10:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 0, 90, 0, 90, 0};
                break;
            case 11:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 0, 90, 0, 90, 0};
                break;
            case 12:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 0, 90, 0, 90, 0};
                break;
            case 13:
                currentImgCount = 7;
                rotation = new int[]{90, 0, 0, 90, 0, 0, 90};
                break;
            case 14:
                currentImgCount = 7;
                rotation = new int[]{0, 0, 90, 0, 0, 0, 90};
                break;
            case 15:
                currentImgCount = 7;
                rotation = new int[]{0, 0, 90, 0, 0, 0, 90};
                break;
        }

        // updateLayout and the log loop below read shape bounds, so this call on shape 0 comes
        // first. It passes shape 0's own points and uses CollageView.screenWidth as both width and
        // height, treating the area as a square.
        CollageView.shapeLayoutList.get(collageId).shapeArr[0].updateRatio(CollageView.shapeLayoutList.get(collageId).shapeArr[0].points, collageId, CollageView.screenWidth, CollageView.screenWidth);
        // Sets each arrow's margins before addView attaches it in the loop below.
        updateLayout();
        // log the bounds of each shape
        for (int i = 0; i < CollageView.shapeLayoutList.get(collageId).shapeArr.length; i++) {
            Log.d("status", "  " + i + " : " +CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds.left + " , " + CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds.top + " , " +
                    CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds.right + " , " +CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds.bottom);
        }
        // Visits all seven arrows; any past currentImgCount is hidden rather than removed. With
        // currentImgCount at 7, every arrow goes through addView and receives rotation[i].
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(rotation[i]);
            } else {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hit-tests the touch point against each shown arrow's rectF and records the first hit in
     * selectedImg, which touchResize and touchRemoved use afterwards. An arrow whose rectF is
     * still null is skipped. The result stays in arrowTouched until touchRemoved clears it.
     */
    @Override
    public boolean isArrowTouched(float xPoint, float yPoint) {
        for (int i = 0; i < currentImgCount; i++) {
            if (arrowList.get(i).rectF != null) {
                // Each checked arrow overwrites arrowTouched, so a scan in which every arrow with
                // a rectF misses leaves it false.
                arrowTouched = arrowList.get(i).rectF.contains(xPoint, yPoint);
                if (arrowTouched) {
                    selectedImg = i;
                    // Switches the hit arrow to the v_h_arrow_color drawable; touchRemoved and
                    // addView set v_h_arrow again.
                    arrowList.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }
        return arrowTouched;
    }

    /**
     * Ends a drag: restores arrow selectedImg to the plain drawable and clears arrowTouched.
     * selectedImg keeps its value, so a touchResize that arrives without a new hit still acts on
     * this arrow.
     */
    @Override
    public void touchRemoved() {
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * Moves the divider of the selected arrow by the drag delta; arrow i maps to getPoint(i + 1).
     * The getPointN call first rewrites layoutIds and gravityIds. It then returns one corner array
     * per entry of layoutIds, or an empty list when the size limit blocks the drag or no case
     * matches. The loop writes each array into its shape, and updateLayout moves the arrows to the
     * new divider positions.
     */
    @Override
    public void touchResize(float dxPoint, float dyPoint) {
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (selectedImg) {
            case 0:
                pointFS = getPoint1(dxPoint, dyPoint);
                break;
            case 1:
                pointFS = getPoint2(dxPoint, dyPoint);
                break;
            case 2:
                pointFS = getPoint3(dxPoint, dyPoint);
                break;
            case 3:
                pointFS = getPoint4(dxPoint, dyPoint);
                break;
            case 4:
                pointFS = getPoint5(dxPoint, dyPoint);
                break;
            case 5:
                pointFS = getPoint6(dxPoint, dyPoint);
                break;
            case 6:
                pointFS = getPoint7(dxPoint, dyPoint);
                break;
        }
        for (int i = 0; i < pointFS.size(); i++) {
            // Entry i goes to shape layoutIds[i]. Width and height are screenWidth plus the delta,
            // truncated to int: with screenWidth 1080 and dx 3.7 the width passed is 1083. Both
            // deltas reach updateRatio whichever direction the divider moves.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio(pointFS.get(i), collageId, (int) (CollageView.screenWidth + dxPoint), (int) (CollageView.screenWidth + dyPoint));
        }
        // Runs even when the list is empty, so after a blocked drag the arrows are placed again
        // from the unchanged bounds.
        updateLayout();
    }

    /**
     * Finds arrow 0's divider in the current layout. Each case puts the shapes touching that
     * divider in layoutIds and the edge each one moves in gravityIds. It then passes setAllParam
     * the two shapes whose size is checked: index_1, on the left or upper side, which a negative
     * delta shrinks, and index_2, on the right or lower side. The flag is true for a vertical
     * divider moved by dx and false for a horizontal one moved by dy.
     */
    ArrayList<PointF[]> getPoint1(float dxPoint, float dyPoint) {
        // Cleared first so that a collageId with no case gives empty arrays and an empty result,
        // instead of reusing the shapes from an earlier drag.
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                // Layout 0: the x = 0.25 divider has shape 0 on its left and shape 1 on its right,
                // so shape 0 moves its RIGHT edge and shape 1 its LEFT edge by the same dx.
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 1:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 2:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 3:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 4:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 5:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 6:
                // Only shapes 0 and 1 are size-checked. Shape 2 starts with the same height as
                // shape 1 and moves its TOP edge by the same dy.
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 7:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 8:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 9:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 10:
                // Layout 10: this moves the y = 0.25 line across both columns, so shapes 0 and 4
                // move their BOTTOM edges and shapes 1 and 5 their TOP edges. Only the left pair
                // is checked, because each right shape starts with the same height as its left
                // neighbour. The vertical dividers in this layout are per row instead, as
                // getPoint2's case 10 shows.
                layoutIds = new int[]{0, 1, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 11:
                layoutIds = new int[]{0, 1, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 12:
                layoutIds = new int[]{0, 1, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, false);
                break;
            case 13:
                // Layout 13: the y = 0.25 line lies under the three top shapes 0, 1 and 2 and over
                // the full-width shape 3, so three BOTTOM edges and one TOP edge move. Shapes 0
                // and 3 are the checked pair.
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, false);
                break;
            case 14:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 15:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
        }
        return pointFS;
    }

    /**
     * Finds arrow 1's divider, following the same case pattern as getPoint1.
     */
    ArrayList<PointF[]> getPoint2(float dxPoint, float dyPoint) {
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                // Layout 0: the y = 0.5 line across the left half lies under shapes 0 and 1 and
                // over shape 4. Shapes 0 and 4 are checked; shape 1 starts with the same height as
                // shape 0.
                layoutIds = new int[]{0, 1, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 4, false);
                break;
            case 1:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, true);
                break;
            case 2:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, false);
                break;
            case 3:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, true);
                break;
            case 4:
                // Layout 4: x = 0.25 separates the first column (shapes 0, 1) from the second
                // (shapes 2, 3). Shape 0 and shape 3 are checked, and shapes in the same column
                // share a width.
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, true);
                break;
            case 5:
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, true);
                break;
            case 6:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, true);
                break;
            case 7:
                // Layout 7: y = 0.25 runs under shapes 0 and 1 and over shapes 2 and 3, so shapes
                // 0 and 2 are the checked pair.
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 2, false);
                break;
            case 8:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 2, false);
                break;
            case 9:
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 2, false);
                break;
            case 10:
                // Layout 10: the vertical divider is per row, so this arrow moves only x = 0.5
                // between shapes 0 and 4 in the top row.
                layoutIds = new int[]{0, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 4, true);
                break;
            case 11:
                layoutIds = new int[]{0, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 4, true);
                break;
            case 12:
                layoutIds = new int[]{0, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 4, true);
                break;
            case 13:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 1, true);
                break;
            case 14:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, true);
                break;
            case 15:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, true);
                break;
        }
        return pointFS;
    }

    /**
     * Finds arrow 2's divider, following the same case pattern as getPoint1.
     */
    ArrayList<PointF[]> getPoint3(float dxPoint, float dyPoint) {
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 1:
                // Layout 1: y = 1/3 spans the full width, under shapes 0, 1 and 2 and over shapes
                // 3 and 4. Shapes 0 and 3 are checked.
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, false);
                break;
            case 2:
                // Layout 2: x = 1/3 runs the full height, with shapes 0, 1 and 2 moving RIGHT
                // edges and shapes 3 and 4 moving LEFT edges. Shapes 0 and 3 are checked.
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, true);
                break;
            case 3:
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, false);
                break;
            case 4:
                layoutIds = new int[]{2, 3, 4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 4, true);
                break;
            case 5:
                layoutIds = new int[]{2, 3, 4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 4, true);
                break;
            case 6:
                // Layout 6: y = 0.75 lies under shapes 1 and 2 and over shapes 3 and 4, so shapes
                // 1 and 3 are checked.
                layoutIds = new int[]{1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 3, false);
                break;
            case 7:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, true);
                break;
            case 8:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 9:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, true);
                break;
            case 10:
                layoutIds = new int[]{1, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 5, true);
                break;
            case 11:
                layoutIds = new int[]{1, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 5, true);
                break;
            case 12:
                layoutIds = new int[]{1, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 5, true);
                break;
            case 13:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, true);
                break;
            case 14:
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, false);
                break;
            case 15:
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 0, 3, false);
                break;
        }
        return pointFS;
    }

    /**
     * Finds arrow 3's divider, following the same case pattern as getPoint1.
     */
    ArrayList<PointF[]> getPoint4(float dxPoint, float dyPoint) {
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 5, false);
                break;
            case 1:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 4, true);
                break;
            case 2:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 4, false);
                break;
            case 3:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 4, true);
                break;
            case 4:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 5:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 6:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 4, true);
                break;
            case 7:
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 4, false);
                break;
            case 8:
                // Layout 8: x = 2/3 runs the full height, with shapes 1, 2 and 3 on its left and
                // the right column, shapes 4 to 7, on its right. Shape 1 is checked because it is
                // the narrowest on the left, 1/3 wide against 2/3 for shapes 2 and 3. Shape 0's
                // right edge sits at x = 1/3, off this line, and stays put.
                layoutIds = new int[]{1, 2, 3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 4, true);
                break;
            case 9:
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 4, false);
                break;
            case 10:
                // Layout 10: y = 0.5 across both columns, moving the pairs (1, 2) and (5, 6).
                layoutIds = new int[]{1, 2, 5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, false);
                break;
            case 11:
                layoutIds = new int[]{1, 2, 5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, false);
                break;
            case 12:
                layoutIds = new int[]{1, 2, 5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 2, false);
                break;
            case 13:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 4, false);
                break;
            case 14:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 4, true);
                break;
            case 15:
                // In layout 15 shape 4 is on the left of the divider and shape 3 on its right.
                layoutIds = new int[]{4, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 3, true);
                break;
        }
        return pointFS;
    }

    /**
     * Finds arrow 4's divider. Cases 6, 7 and 9 use setAllParam2, because the left side of their
     * divider holds shapes of different widths and more than one pair must be checked.
     */
    ArrayList<PointF[]> getPoint5(float dxPoint, float dyPoint) {
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                // Layout 0: x = 0.5 runs the full height. Shapes 1, 4 and 5 lie left of it and
                // move RIGHT edges; shapes 2, 3 and 6 lie right of it and move LEFT edges. Shapes
                // 1 and 6 are checked as the quarter-width ones; the others are half the area
                // wide.
                layoutIds = new int[]{1, 2, 3, 4, 5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 1, 6, true);
                break;
            case 1:
                layoutIds = new int[]{3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 5, false);
                break;
            case 2:
                layoutIds = new int[]{3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 5, true);
                break;
            case 3:
                layoutIds = new int[]{3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 5, false);
                break;
            case 4:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 5, false);
                break;
            case 5:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 5, false);
                break;
            case 6:
                // Layout 6: x = 0.5833333 has shapes 0, 2 and 4 on its left and shapes 5, 6 and 7
                // on its right. Shape 0 is 0.5833333 wide but shapes 2 and 4 only 0.2916667, so
                // those two are each checked against shape 5. If shape 2 has been narrowed to 100,
                // any negative dx moves nothing.
                layoutIds = new int[]{0, 2, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam2(pointFS, dxPoint, dyPoint, new int[]{2, 4}, new int[]{5, 5}, true);
                break;
            case 7:
                layoutIds = new int[]{1, 3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                // Layout 7: shapes 1, 3 and 4 lie left of x = 0.5833333. Shapes 1 and 3 are
                // narrower than shape 4, so they are the ones checked against shape 5.
                pointFS = setAllParam2(pointFS, dxPoint, dyPoint, new int[]{1, 3}, new int[]{5, 5}, true);
                break;
            case 8:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 5, false);
                break;
            case 9:
                layoutIds = new int[]{1, 3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                // Layout 9: same pairs as layout 7, but the divider sits at x = 2/3, with shapes
                // 1, 3 and 4 on its left and shapes 5, 6 and 7 on its right.
                pointFS = setAllParam2(pointFS, dxPoint, dyPoint, new int[]{1, 3}, new int[]{5, 5}, true);
                break;
            case 10:
                layoutIds = new int[]{2, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 6, true);
                break;
            case 11:
                layoutIds = new int[]{2, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 6, true);
                break;
            case 12:
                layoutIds = new int[]{2, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 6, true);
                break;
            case 13:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, true);
                break;
            case 14:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, true);
                break;
            case 15:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, true);
                break;
        }
        return pointFS;
    }

    /**
     * Finds arrow 5's divider, following the same case pattern as getPoint1.
     */
    ArrayList<PointF[]> getPoint6(float dxPoint, float dyPoint) {
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, true);
                break;
            case 1:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, true);
                break;
            case 2:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, false);
                break;
            case 3:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, true);
                break;
            case 4:
                // Layout 4: x = 0.75 separates the third column (shapes 4, 5) from the fourth
                // (shapes 6, 7).
                layoutIds = new int[]{4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 6, true);
                break;
            case 5:
                layoutIds = new int[]{4, 5, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 6, true);
                break;
            case 6:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, false);
                break;
            case 7:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, false);
                break;
            case 8:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, false);
                break;
            case 9:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 5, 6, false);
                break;
            case 10:
                // Layout 10: y = 0.75 across both columns, moving the pairs (2, 3) and (6, 7).
                layoutIds = new int[]{2, 3, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 11:
                layoutIds = new int[]{2, 3, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 12:
                layoutIds = new int[]{2, 3, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 2, 3, false);
                break;
            case 13:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, true);
                break;
            case 14:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, true);
                break;
            case 15:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, true);
                break;
        }
        return pointFS;
    }

    /**
     * Finds arrow 6's divider, following the same case pattern as getPoint1.
     */
    ArrayList<PointF[]> getPoint7(float dxPoint, float dyPoint) {
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> pointFS = new ArrayList<>();
        switch (collageId) {
            case 0:
                // Layout 0: y = 0.5 across the right half, under shape 3 and over shapes 6 and 7.
                // Shapes 3 and 6 are checked.
                layoutIds = new int[]{3, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 6, false);
                break;
            case 1:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, true);
                break;
            case 2:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 3:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, true);
                break;
            case 4:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 5:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 6:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 7:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 8:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 9:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 6, 7, false);
                break;
            case 10:
                layoutIds = new int[]{3, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 7, true);
                break;
            case 11:
                layoutIds = new int[]{3, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 7, true);
                break;
            case 12:
                layoutIds = new int[]{3, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 7, true);
                break;
            case 13:
                // Layout 13: y = 0.75 lies under the full-width shape 4 and over the bottom thirds
                // 5, 6 and 7.
                layoutIds = new int[]{4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 4, 5, false);
                break;
            case 14:
                // Layout 14: y = 2/3 lies under shapes 3 and 4 and over shapes 5, 6 and 7, so
                // shapes 3 and 5 are the checked pair.
                layoutIds = new int[]{3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 5, false);
                break;
            case 15:
                layoutIds = new int[]{3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                pointFS = setAllParam(pointFS, dxPoint, dyPoint, 3, 5, false);
                break;
        }
        return pointFS;
    }

    /**
     * Places the arrows from the current bounds. setImage(i, shape, edge) puts arrow i at the
     * middle of that edge of that shape. In layout 0, each chosen edge lies on the divider that
     * getPoint(i + 1) moves. With bounds at the constructor fractions of 1080, arrow 0 goes to the
     * right edge of shape 0, the point (270, 270), before the commonDist offset.
     */
    public void updateLayout() {
        switch (collageId) {
            case 0:
                setImage(0, 0, Gravity.RIGHT);
                // Arrow 1 uses shape 1's bottom edge, (405, 540) on a 1080 area, because the y =
                // 0.5 line it moves lies under shapes 0 and 1.
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 4, Gravity.BOTTOM);
                setImage(4, 5, Gravity.RIGHT);
                setImage(5, 6, Gravity.RIGHT);
                setImage(6, 7, Gravity.TOP);
                break;
            case 1:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                // In layout 1, arrow 4 drags the full-width y = 2/3 line and is placed at the
                // bottom of shape 3. Arrow 3 uses shape 3's right edge for the x = 0.5 line in the
                // middle band.
                setImage(4, 3, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 6, Gravity.RIGHT);
                break;
            case 2:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 5, Gravity.LEFT);
                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 3:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 3, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 6, Gravity.RIGHT);
                break;
            case 4:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 2, Gravity.BOTTOM);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 5:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 2, Gravity.BOTTOM);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 6:
                // Arrow 0 marks the y = 0.5 line from the top of shape 1, whose midpoint is
                // (0.1458333 w, 0.5 h). The bottom midpoint of shape 0 would fall at x = 0.2916667
                // w, where shapes 1 and 2 meet.
                setImage(0, 1, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 5, Gravity.LEFT);
                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 7:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 8:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 9:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 6, Gravity.BOTTOM);
                break;
            case 10:
                setImage(0, 0, Gravity.BOTTOM);
                // Arrows 0 and 1 both use shape 0: its bottom edge for the full-width y = 0.25
                // line, and its right edge for the top row's x = 0.5 line.
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 5, Gravity.BOTTOM);
                setImage(4, 2, Gravity.RIGHT);
                setImage(5, 2, Gravity.BOTTOM);
                setImage(6, 3, Gravity.RIGHT);
                break;
            case 11:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 5, Gravity.BOTTOM);
                setImage(4, 2, Gravity.RIGHT);
                setImage(5, 2, Gravity.BOTTOM);
                setImage(6, 3, Gravity.RIGHT);
                break;
            case 12:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 5, Gravity.BOTTOM);
                setImage(4, 2, Gravity.RIGHT);
                setImage(5, 2, Gravity.BOTTOM);
                setImage(6, 3, Gravity.RIGHT);
                break;
            case 13:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 5, Gravity.RIGHT);
                setImage(5, 6, Gravity.RIGHT);
                setImage(6, 7, Gravity.TOP);
                break;
            case 14:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 5, Gravity.RIGHT);
                setImage(5, 6, Gravity.RIGHT);
                setImage(6, 7, Gravity.TOP);
                break;
            case 15:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                // Uses shape 4 here because, in this layout, it is the left shape of the middle
                // row, so its right edge lies on the x = 2/3 line that getPoint4 moves.
                setImage(3, 4, Gravity.RIGHT);
                setImage(4, 5, Gravity.RIGHT);
                setImage(5, 6, Gravity.RIGHT);
                setImage(6, 7, Gravity.TOP);
                break;
        }
    }


    /**
     * Builds the moved corners for every shape in layoutIds, unless the drag would shrink an
     * already small shape. A negative delta shrinks index_1 and a positive one shrinks index_2, so
     * the move is skipped when the shrinking shape is under 120 along that axis. For example, with
     * index_1 100 wide and dx = -5 nothing is added, while dx = +5 goes ahead if index_2 is at
     * least 120 wide.
     */
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> pointFS, float dxPoint, float dyPoint, int index_1, int index_2, boolean isHorizontal) {
        // rect_1 and rect_2 serve only the size test below. There && binds tighter than ||, so
        // each half reads "this shape is under 120 and the delta shrinks it". A zero delta fails
        // both halves and always goes on to the move.
        RectF rect_1 = CollageView.shapeLayoutList.get(collageId).shapeArr[index_1].bounds;
        RectF rect_2 = CollageView.shapeLayoutList.get(collageId).shapeArr[index_2].bounds;
        // a shape already below the minimum size cannot shrink any further
        if (isHorizontal && (rect_1.width() < 120 && dxPoint < 0 || rect_2.width() < 120 && dxPoint > 0)) {
        } else if (!isHorizontal && (rect_1.height() < 120 && dyPoint < 0 || rect_2.height() < 120 && dyPoint > 0)) {
        } else {
            // A horizontal drag passes dx with a zero y delta to moveParam, and a vertical drag
            // passes the reverse.
            if (isHorizontal) {
                // Shape 0's bounds go to moveParam as the last argument for every moved shape,
                // whichever shapes the divider touches.
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    pointFS.add(Collage3.moveParam(gravityIds[i], dxPoint, 0, rectF1, rectF));
                }
            } else if (!isHorizontal) {
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    pointFS.add(Collage3.moveParam(gravityIds[i], 0, dyPoint, rectF1, rectF));
                }
            }
        }
        // Returns the caller's list, which stays empty when the size test blocked the move;
        // touchResize then changes no shape.
        return pointFS;
    }

    /**
     * Variant of setAllParam for dividers that need several size checks. index_1[i] and index_2[i]
     * form pair i, and the first pair that fails the test ends the call with the list untouched.
     * In layout 6 the pairs are (2, 5) and (4, 5), so the drag stops when either narrow left shape
     * or shape 5 would shrink below 120. index_2 is read at index_1's positions, so it needs at
     * least as many entries.
     */
    ArrayList<PointF[]> setAllParam2(ArrayList<PointF[]> pointFS, float dxPoint, float dyPoint, int[] index_1, int[] index_2, boolean isHorizontal) {
        for (int i = 0; i < index_1.length; i++) {
            RectF rect_1 = CollageView.shapeLayoutList.get(collageId).shapeArr[index_1[i]].bounds;
            RectF rect_2 = CollageView.shapeLayoutList.get(collageId).shapeArr[index_2[i]].bounds;
            if (isHorizontal && (rect_1.width() < 120 && dxPoint < 0 || rect_2.width() < 120 && dxPoint > 0)) {
                return pointFS;
            } else if (!isHorizontal && (rect_1.height() < 120 && dyPoint < 0 || rect_2.height() < 120 && dyPoint > 0)) {
                return pointFS;
            }
        }
        // Once every pair passes, moves each shape in layoutIds exactly as setAllParam does.
        if (isHorizontal) {
            RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                pointFS.add(Collage3.moveParam(gravityIds[i], dxPoint, 0, rectF1, rectF));
            }
        } else if (!isHorizontal) {
            RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                pointFS.add(Collage3.moveParam(gravityIds[i], 0, dyPoint, rectF1, rectF));
            }
        }
        return pointFS;
    }

    /**
     * Moves arrow imageId to the midpoint of one edge of shape layoutId by setting the left and
     * top margins of its RelativeLayout params, less commonDist on both axes. The sum is cast to
     * int before the division by 2, so the midpoint is whole: with top 0 and bottom 541 it is 270.
     * For the right edge of a shape spanning x 0 to 270 and y 0 to 540, with commonDist 20, both
     * margins come to 250. Any gravity other than the four handled leaves the margins as they
     * were.
     */
    void setImage(int imageId, int layoutId, int gravityId) {
        RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutId].bounds;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowList.get(imageId).getLayoutParams();
        switch (gravityId) {
            case Gravity.LEFT:
                layoutParams.leftMargin = (int) rectF.left - commonDist;
                layoutParams.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;
            case Gravity.RIGHT:
                layoutParams.leftMargin = (int) rectF.right - commonDist;
                layoutParams.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;
            case Gravity.TOP:
                layoutParams.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                layoutParams.topMargin = (int) rectF.top - commonDist;
                break;
            case Gravity.BOTTOM:
                layoutParams.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                layoutParams.topMargin = (int) rectF.bottom - commonDist;
                break;
        }
        // Setting the params back makes the view request a new layout; changing the margin fields
        // alone would not.
        arrowList.get(imageId).setLayoutParams(layoutParams);
    }

    /**
     * Returns this same object as its CollageCommonListener, so callers reach the state that the
     * touch methods share.
     */
    public CollageCommonListener getListener() {
        return this;
    }
}
