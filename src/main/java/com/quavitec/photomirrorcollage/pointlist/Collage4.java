/*
 * Defines eighteen four-photo collage layouts as polygons scaled by a width and height, and lets
 * the user resize them by dragging up to three arrow handles set on the dividers between shapes.
 * initArrows builds the handle views and then calls onCollageSelected, which records the layout
 * index, picks how many handles show and how they are rotated, and positions them through
 * updateLayout. During a drag, isArrowTouched stores the handle under the finger in selectedImg.
 * touchResize then sends dx or dy to getPoint1, getPoint2 or getPoint3 for that handle, writes
 * each returned polygon back with updateRatio for the shape listed in layoutIds, and places the
 * handles again. touchRemoved ends the drag. All geometry is read from and written to the static
 * CollageView.shapeLayoutList entry for collageId, so onCollageSelected must run before any drag
 * call.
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
 * Per-instance state covers only the handles and the current drag. The shape bounds it edits sit
 * in static CollageView lists, which the placement and drag methods reach through collageId rather
 * than through collageLayoutList.
 */
public class Collage4 extends Collage implements CollageCommonListener {
    /**
     * Pixel margin for the drag limits. setAllParam refuses a move once a shape on the shrinking
     * side is under 2 × 60 = 120 wide or high. Layouts 2 and 3, and the dx drag of layout 4, stop
     * when a divider end comes within 60 or 120 of the frame edge.
     */
    public static final int MAX_LIMIT = 60;
    /**
     * Matches the four point arrays that every getObj case adds.
     */
    public static int shapeCount = 4;
    /**
     * Number of layouts the constructor builds, getObj cases 0 to 17. An index with no case yields
     * a CollageLayout from an empty list.
     */
    public static final int maxSize = 18;
    // horizontal offset per unit of height along the slanted edges of layout 4
    double r;
    /**
     * Drag handles, indexed 0 to 2. The index is the handle number that selectedImg, rotationArray
     * and setImage's imgIndex refer to. It is created in initArrows, so the handle methods throw
     * NullPointerException before that call.
     */
    private ArrayList<ImageArrow> arrowList;
    /**
     * Number of handles built in initArrows. The arrow id resource array must have at least this
     * many entries.
     */
    private int MAX_IMAGE_ARROW = 3;
    /**
     * Result of the last hit test in isArrowTouched; touchRemoved clears it.
     */
    boolean arrowTouched;
    /**
     * Handle index grabbed in isArrowTouched. touchResize chooses getPoint1, 2 or 3 by it, and
     * touchRemoved restores that handle's plain image. It starts at 0.
     */
    int selectedImg;
    /**
     * Layout index set by onCollageSelected; every lookup into CollageView.shapeLayoutList uses
     * it.
     */
    int collageId = 0;
    /**
     * Handles shown and hit-tested for the current layout: 3 in most layouts, 2 for layouts 2 and
     * 3, and 0 for layouts 5 and 6.
     */
    int currentImgCount = 1;
    /**
     * Subtracted from both margins when a handle is placed on a point. With padding 10 it is 40,
     * so a point at x 450 gives leftMargin 410.
     */
    int commonDist = CollageView.padding * 4;
    /**
     * Shape indexes whose polygons the getPoint methods rebuild. touchResize pairs entry i with
     * the i-th returned array, and setAllParam walks it together with gravityIds. Each getPoint
     * method resets it to empty first, so a layout with no branch changes nothing.
     */
    int[] layoutIds;
    /**
     * Android Gravity value for each entry in layoutIds. It
     * names the side of that shape lying on the dragged divider.
     */
    int[] gravityIds;

    /**
     * Fills the inherited collageLayoutList with layouts 0 to 17 at size w × h in index order, so
     * a list position equals its getObj case number.
     */
    public Collage4(int w, int h) {
        collageLayoutList = new ArrayList<CollageLayout>();
        for (int i = 0; i < maxSize; i++) {
            collageLayoutList.add((CollageLayout) getObj(i, w, h));
        }

    }

    /**
     * Builds layout index as a list of closed polygons, each a PointF array whose coordinates are
     * fractions of w and h. The drag code assumes shapeArr follows this array order; for example,
     * shape 0 of layout 4 is the slanted left piece. An index outside 0 to 17 gives an empty list.
     */
    public static Object getObj(int index, int w, int h) {
        List<PointF[]> points_An_array = new ArrayList<PointF[]>();

        switch (index) {
            case 0:
                // Layout 0 is a 2 × 2 grid. At 900 × 900, shape 0 spans 0 to 450 on both axes,
                // shape 1 is the top right cell, shape 2 the bottom left and shape 3 the bottom
                // right.
                points_An_array.add(new PointF[]{new PointF(w * 0, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0), new PointF(w * 0, h * 0)});


                points_An_array.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1f, h * 0.5f), new PointF(w * 1, h * 0), new PointF(w * 0.5f, h * 0f)});


                points_An_array.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0.5f, h * 1), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0f, h * 0.5f)});

                points_An_array.add(new PointF[]{new PointF(w * 0.5f, h * 1), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1, h * 0.5f), new PointF(w * 1f, h * 1f)});
                break;

            case 1:
                // Layout 1 is four vertical strips, each a quarter of w wide, ordered left to
                // right.
                points_An_array.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0.25f, h * 1), new PointF(w * 0.25f, h * 0), new PointF(w * 0, h * 0)});

                points_An_array.add(new PointF[]{new PointF(w * 0.25f, h * 1), new PointF(w * 0.5f, h * 1), new PointF(w * 0.5f, h * 0), new PointF(w * 0.25f, h * 0f)});

                points_An_array.add(new PointF[]{new PointF(w * 0.5f, h * 1), new PointF(w * 0.75f, h * 1), new PointF(w * 0.75f, h * 0), new PointF(w * 0.5f, h * 0)});

                points_An_array.add(new PointF[]{new PointF(w * 0.75f, h * 1), new PointF(w * 1, h * 1), new PointF(w * 1, h * 0), new PointF(w * 0.75f, h * 0)});

                break;

            case 2:
                // Layouts 2 and 3 split the frame with two crossing slanted dividers. At 900 ×
                // 900, layout 2's shapes meet at (450, 450); one divider runs from (300, 900) to
                // (600, 0) and the other from (0, 300) to (900, 600).
                points_An_array.add(new PointF[]{new PointF(0, h * 1), new PointF(w * 0f, h * 0.3333333f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.3333333f, h * 1)});
                points_An_array.add(new PointF[]{new PointF(w * 0.3333333f, h * 1), new PointF(w * 1f, h * 1), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.5f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.6666667f, h * 0), new PointF(w * 0f, h * 0), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 0f), new PointF(w * 1f, h * 0.f), new PointF(w * 1f, h * 0.66667f), new PointF(w * 0.5f, h * 0.5f)});
                break;
            case 3:

                // In layout 3, shapes 0 and 2 share one inner corner and shapes 1 and 3 share
                // another a little apart. The drag code rebuilds all four around a single point
                // taken from the width of shape 2 and the height of shape 3.
                points_An_array.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0, h * 0.6666667f), new PointF(w * 0.5111083f, h * 0.5333334f), new PointF(w * 0.6666667f, h * 1)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 1), new PointF(w * 1f, h * 1), new PointF(w * 1f, h * 0.3333333f), new PointF(w * 0.4888892f, h * 0.4666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.5111083f, h * 0.5333334f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0f, h * 0f), new PointF(w * 0f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0.4888892f, h * 0.4666667f), new PointF(w * 1f, h * 0.3333333f)});
                break;

            case 4:
                // Layout 4: shape 0 is the left piece bounded by a slant from (w/3, 0) to (2w/3,
                // h). Shapes 1, 2 and 3 stack right of the slant, split by horizontal dividers at
                // h/3 and 2h/3. At 900 × 900 the slant crosses those dividers at x 400 and 500.
                points_An_array.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0f, h * 0), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0.6666667f, h * 1)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0.4444417f, h * 0.3333333f), new PointF(w * 1f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.6666667f), new PointF(w * 1f, h * 0.3333333f), new PointF(w * 0.4444417f, h * 0.3333333f), new PointF(w * 0.5555558f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 1), new PointF(w * 1f, h * 1), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.5555558f, h * 0.6666667f)});


                break;

            case 5:
                // Layouts 5 and 6 use five-point shapes 2 and 3 that meet on a diagonal between
                // two corner squares. onCollageSelected gives these layouts no handles, so they
                // cannot be resized here.
                points_An_array.add(new PointF[]{new PointF(0, h * 1), new PointF(0, h * 0.625f), new PointF(w * 0.375f, h * 0.625f), new PointF(w * 0.375f, h * 1f)});

                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0f), new PointF(w * 0.625f, h * 0), new PointF(w * 0.625f, h * 0.375f), new PointF(w * 1f, h * 0.375f)});

                points_An_array.add(new PointF[]{new PointF(0, h * 0f), new PointF(0, h * 0.625f), new PointF(w * 0.375f, h * 0.625f), new PointF(w * 0.625f, h * 0.375f), new PointF(w * 0.625f, h * 0f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.375f), new PointF(w * 0.625f, h * 0.375f), new PointF(w * 0.375f, h * 0.625f), new PointF(w * 0.375f, h * 1f), new PointF(w * 1f, h * 1f)});
                break;

            case 6:
                points_An_array.add(new PointF[]{new PointF(0, h * 0.375f), new PointF(0, h * 0f), new PointF(w * 0.375f, h * 0f), new PointF(w * 0.375f, h * 0.375f)});

                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 1f), new PointF(w * 0.625f, h * 1), new PointF(w * 0.625f, h * 0.625f), new PointF(w * 1f, h * 0.625f)});

                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(0, h * 0.375f), new PointF(w * 0.375f, h * 0.375f), new PointF(w * 0.625f, h * 0.625f), new PointF(w * 0.625f, h * 1f)});

                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0f), new PointF(w * 1f, h * 0.625f), new PointF(w * 0.625f, h * 0.625f), new PointF(w * 0.375f, h * 0.375f), new PointF(w * 0.375f, h * 0f)});
                break;

            case 7:
                // Layouts 7 to 17 are axis-aligned rectangles, which lets setAllParam move their
                // sides through bounds alone.
                points_An_array.add(new PointF[]{new PointF(w * 0, h * 0.3333333f), new PointF(w * 0.5f, h * 0.3333333f), new PointF(w * 0.5f, h * 0), new PointF(w * 0f, h * 0)});
                points_An_array.add(new PointF[]{new PointF(w * 0f, h * 1f), new PointF(w * 0.5f, h * 1f), new PointF(w * 0.5f, h * 0.3333333f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.6666667f), new PointF(w * 1f, h * 0f), new PointF(w * 0.5f, h * 0f), new PointF(w * 0.5f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.5f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
                break;

            case 8:
                points_An_array.add(new PointF[]{new PointF(0, h * 0.4583333f), new PointF(0, h * 0f), new PointF(w * 0.4166667f, h * 0f), new PointF(w * 0.4166667f, h * 0.4583333f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.4583333f), new PointF(w * 1f, h * 0f), new PointF(w * 0.4166667f, h * 0f), new PointF(w * 0.4166667f, h * 0.4583333f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(w * 0.5416667f, h * 1f), new PointF(w * 0.5416667f, h * 0.4583333f), new PointF(0, h * 0.4583333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.5416667f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.4583333f), new PointF(w * 0.5416667f, h * 0.4583333f)});

                break;
            case 9:
                points_An_array.add(new PointF[]{new PointF(0, h * 0.5833333f), new PointF(0, h * 0f), new PointF(w * 1f, h * 0f), new PointF(w * 1f, h * 0.5833333f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(0, h * 0.5833333f), new PointF(w * 0.3333333f, h * 0.5833333f), new PointF(w * 0.3333333f, h * 1f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.3333333f, h * 1f), new PointF(w * 0.6666667f, h * 1f), new PointF(w * 0.6666667f, h * 0.5833333f), new PointF(w * 0.3333333f, h * 0.5833333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.5833333f), new PointF(w * 0.6666667f, h * 0.5833333f)});
                break;
            case 10:
                points_An_array.add(new PointF[]{new PointF(0, h * 0.4166667f), new PointF(w * 0.3333333f, h * 0.4166667f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0f, h * 0f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.3333333f, h * 0.4166667f), new PointF(w * 0.6666667f, h * 0.4166667f), new PointF(w * 0.6666667f, h * 0f), new PointF(w * 0.3333333f, h * 0f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.4166667f), new PointF(w * 1f, h * 0.4166667f), new PointF(w * 1f, h * 0f), new PointF(w * 0.6666667f, h * 0f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(0, h * 0.4166667f), new PointF(w * 1f, h * 0.4166667f), new PointF(w * 1f, h * 1f)});

                break;

            case 11:
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(w * 0.5833333f, h * 1f), new PointF(w * 0.5833333f, h * 0f), new PointF(w * 0f, h * 0f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.3333333f), new PointF(w * 1f, h * 0f), new PointF(w * 0.5833333f, h * 0f), new PointF(w * 0.5833333f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.3333333f), new PointF(w * 0.5833333f, h * 0.3333333f), new PointF(w * 0.5833333f, h * 0.6666667f), new PointF(w * 1f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.5833333f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.5833333f, h * 0.6666667f)});
                break;
            case 12:
                points_An_array.add(new PointF[]{new PointF(w * 0.4166667f, h * 0.3333333f), new PointF(w * 0.4166667f, h * 0f), new PointF(w * 0f, h * 0f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.4166667f, h * 0.6666667f), new PointF(w * 0.4166667f, h * 0.3333333f), new PointF(w * 0f, h * 0.3333333f), new PointF(w * 0f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0f, h * 1f), new PointF(w * 0.4166667f, h * 1f), new PointF(w * 0.4166667f, h * 0.6666667f), new PointF(w * 0f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.4166667f, h * 0f), new PointF(w * 0.4166667f, h * 1), new PointF(w * 1f, h * 1), new PointF(w * 1f, h * 0f)});

                break;

            case 13:
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 0.6666667f, h * 0f), new PointF(w * 0f, h * 0f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 0f), new PointF(w * 1f, h * 0f), new PointF(w * 1f, h * 0.3333333f), new PointF(w * 0.6666667f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(0f, h * 1f), new PointF(w * 0.6666667f, h * 1f), new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.3333333f), new PointF(w * 0.6666667f, h * 0.3333333f)});
                break;

            case 14:
                points_An_array.add(new PointF[]{new PointF(w * 0.3333333f, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0f, h * 0f), new PointF(w * 0f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(0f, h * 1f), new PointF(w * 0.3333333f, h * 1f), new PointF(w * 0.3333333f, h * 0.6666667f), new PointF(w * 0f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.3333333f, h * 0f), new PointF(w * 1f, h * 0f), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.3333333f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0.6666667f)});

                break;
            case 15:
                points_An_array.add(new PointF[]{new PointF(0, h * 0.3333333f), new PointF(0, h * 0f), new PointF(w * 1f, h * 0f), new PointF(w * 1f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(w * 0.6666667f, h * 1f), new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.3333333f), new PointF(w * 1f, h * 0.3333333f), new PointF(w * 1f, h * 0.6666667f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.6666667f, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f)});
                break;
            case 16:
                points_An_array.add(new PointF[]{new PointF(0, h * 0f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0.3333333f, h * 0.3333333f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0.6666667f), new PointF(w * 0.3333333f, h * 0.3333333f), new PointF(w * 0f, h * 0.3333333f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(0, h * 0.6666667f), new PointF(w * 1f, h * 0.6666667f), new PointF(w * 1f, h * 1f)});
                points_An_array.add(new PointF[]{new PointF(w * 1f, h * 0.6666667f), new PointF(w * 1f, h * 0f), new PointF(w * 0.3333333f, h * 0f), new PointF(w * 0.3333333f, h * 0.6666667f)});
                break;


            case 17:
                points_An_array.add(new PointF[]{new PointF(0, h * 0.25f), new PointF(0, h * 0f), new PointF(w * 1f, h * 0f), new PointF(w * 1f, h * 0.25f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 0.75f), new PointF(0, h * 0.25f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.5f, h * 0.75f)});
                points_An_array.add(new PointF[]{new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 1f, h * 0.25f), new PointF(w * 1f, h * 0.75f)});
                points_An_array.add(new PointF[]{new PointF(0, h * 1f), new PointF(0, h * 0.75f), new PointF(w * 1f, h * 0.75f), new PointF(w * 1f, h * 1f)});

                break;

        }

        return new CollageLayout(points_An_array);
    }

    @Override
    public void initArrows(int index) {
        arrowList = new ArrayList<ImageArrow>();

        TypedArray arrayId = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] ids = new int[arrayId.length()];
        ImageArrow arrow;
        // The ids are copied out first because the TypedArray is recycled right after and must not
        // be read once recycled.
        for (int i = 0; i < arrayId.length(); i++) {
            ids[i] = arrayId.getResourceId(i, 0);
        }
        arrayId.recycle();

        // ids[0] to ids[2] are read, so the resource needs at least three entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            arrow = new ImageArrow(CollageView.collageActivity);
            arrow.setId(ids[i]);
            arrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize));
            arrowList.add(arrow);
        }


        // Removes every child of the shared container before onCollageSelected adds the new
        // handles. onCollageSelected calls addView each time, so calling it again without a clear
        // would add views that already have a parent, which Android rejects with
        // IllegalStateException.
        CollageActivity.collageMainImage.removeAllViews();
        onCollageSelected(index);

    }

    /**
     * Attaches a handle to collageMainImage with the plain arrow image and padding on all sides.
     * Its margins were already set by updateLayout, which runs before this in onCollageSelected.
     */
    void addView(ImageView arrow) {
        arrow.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(arrow);
        // Moves the container to the top of its parent's drawing order.
        CollageActivity.collageMainImage.bringToFront();
        // Handles are not clickable; touches are matched by coordinates in isArrowTouched instead.
        arrow.setClickable(false);

        arrow.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    @Override
    public void onCollageSelected(int currentCollageId) {

        collageId = currentCollageId;
        // Default for an index with no case. Any such index other than 5 or 6 keeps
        // currentImgCount from the previous layout.
        int[] rotationArray = {0, 0, 0};

        switch (collageId) {
            case 0:
                currentImgCount = 3;
                rotationArray = new int[]{0, 90, 0};
                break;

            case 1:
                currentImgCount = 3;
                rotationArray = new int[]{0, 0, 0};
                break;

            case 2:
                currentImgCount = 2;
                rotationArray = new int[]{20, 110, 0};
                break;

            case 3:
                currentImgCount = 2;
                rotationArray = new int[]{-20, 70, 0};
                break;

            case 4:
                RectF rfF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rfS = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                // At 900 × 900, shape 0 has right 600 and height 900 and shape 1 has left 300, so
                // r = (600 − 300) / 900 ≈ 0.333. getPoint2 and getPoint3 read this value, so
                // layout 4 must pass through here before a vertical drag.
                r = (rfF.right - rfS.left) / rfF.height();
                currentImgCount = 3;
                rotationArray = new int[]{-10, 90, 90};
                break;

            case 7:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 90};
                break;

            case 8:
                currentImgCount = 3;
                rotationArray = new int[]{0, 90, 0};
                break;

            case 9:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 0};
                break;

            case 10:
                currentImgCount = 3;
                rotationArray = new int[]{0, 90, 0};
                break;

            case 11:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 90};
                break;

            case 12:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 90};
                break;

            case 13:
                currentImgCount = 3;
                rotationArray = new int[]{0, 90, 0};
                break;

            case 14:
                currentImgCount = 3;
                rotationArray = new int[]{0, 90, 90};
                break;

            case 15:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 90};
                break;

            case 16:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 90};
                break;

            case 17:
                currentImgCount = 3;
                rotationArray = new int[]{90, 0, 90};
                break;

        }

        // Layouts 5 and 6 have no switch case. This sets them to zero handles, so the loop below
        // hides all three and isArrowTouched tests none.
        if (collageId == 5 || collageId == 6) {
            currentImgCount = 0;
            rotationArray = new int[]{0, 0, 0};
        }


        // Passes shape 0's current points and screenWidth for both size arguments. It runs before
        // updateLayout, which reads the shapes' bounds.
        CollageView.shapeLayoutList.get(collageId).shapeArr[0].updateRatio(
                CollageView.shapeLayoutList.get(collageId).shapeArr[0].points, collageId, CollageView.screenWidth, CollageView.screenWidth);


        updateLayout();


        // Writes each shape's bounds to the debug log under the tag status; nothing reads them
        // back.
        for (int p = 0; p < CollageView.shapeLayoutList.get(collageId).shapeArr.length; p++) {
            RectF bounds = CollageView.shapeLayoutList.get(collageId).shapeArr[p].bounds;
            Log.d("status", "  " + p + " : " + bounds.left + " , " + bounds.top + " , " + bounds.right + " , " + bounds.bottom);
        }



        // Visible handles are added to the container and rotated; hidden ones are set to GONE and
        // not added. rotationArray always has three entries, matching MAX_IMAGE_ARROW.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(rotationArray[i]);

            } else {
                arrowList.get(i).setVisibility(View.GONE);

            }
        }



    }


    @Override
    public boolean isArrowTouched(float x, float y) {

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
     * Restores the plain image on the last grabbed handle and clears the flag. selectedImg is
     * kept, so a touchResize without a new hit still drives that handle.
     */
    @Override
    public void touchRemoved() {
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    @Override
    public void touchResize(float dx, float dy) {
        ArrayList<PointF[]> arrayLists = new ArrayList<PointF[]>();
        // Only three handles exist, so selectedImg is 0 to 2; any other value would leave
        // arrayLists empty.
        switch (selectedImg) {
            case 0:
                arrayLists = getPoint1(dx, dy);
                break;
            case 1:
                arrayLists = getPoint2(dx, dy);
                break;
            case 2:
                arrayLists = getPoint3(dx, dy);
                break;
        }

        // Loops over the returned list, so layoutIds must have at least as many entries. Every
        // getPoint branch returns either an empty list or one array per layoutIds entry.
        for (int i = 0; i < arrayLists.size(); i++) {
            // The size arguments are screenWidth plus dx and plus dy, truncated to int; with
            // screenWidth 900 and dx 2.6 the first is 902.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio(
                    arrayLists.get(i), collageId, (int) (CollageView.screenWidth + dx), (int) (CollageView.screenWidth + dy));
        }


        updateLayout();
    }

    /**
     * Builds the new shapes for handle 0. Axis-aligned layouts name the shapes on the handle's
     * divider and the side of each that lies on it, then defer to setAllParam. The slanted layouts
     * 2, 3 and 4 rebuild all four polygons here, shifting the divider's points by dx.
     */
    ArrayList<PointF[]> getPoint1(float dx, float dy) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> arrayList = new ArrayList<PointF[]>();


        // In these layouts a vertical divider lies between shapes 0 and 1: shape 0's right side
        // and shape 1's left side move by dx.
        if (collageId == 0 || collageId == 1 || collageId == 8 || collageId == 10 || collageId == 13) {
            layoutIds = new int[]{0, 1};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 0, 1, true);

        } else if (collageId == 7 || collageId == 16) {
            // Horizontal divider between shapes 0 and 1: shape 0's bottom and shape 1's top move
            // by dy.
            layoutIds = new int[]{0, 1};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 1, false);
        } else if (collageId == 9) {
            // In layout 9, shape 0 spans the full width above three bottom cells, so its bottom
            // and the tops of shapes 1 to 3 move together. The limit is checked on shapes 0 and 1.
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 1, false);
        } else if (collageId == 11) {
            // Layout 11: only the right column's stacked cells 1 and 2 share this divider.
            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 1, 2, false);
        } else if (collageId == 14) {
            // Layout 14: the vertical line at w/3 borders all four shapes, so shapes 0 and 1 move
            // their right sides and shapes 2 and 3 their left sides. The limit is checked on
            // shapes 0 and 2.
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 0, 2, true);
        } else if (collageId == 12) {
            // Layout 12: the divider between the left column's top two cells.
            layoutIds = new int[]{0, 1};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 1, false);
        } else if (collageId == 15 || collageId == 17) {
            // Layouts 15 and 17: the full-width top strip 0 and the two cells below it, 1 and 2,
            // share the divider. The limit is checked on shapes 0 and 2.
            layoutIds = new int[]{0, 1, 2};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 2, false);
        } else if (collageId == 2) {
            layoutIds = new int[]{0, 1, 2, 3};
            // Widths and heights stand in for coordinates because each shape touches a frame edge.
            // A width measured from x 0 is therefore a right edge, and w minus the width of a
            // shape touching the right edge is its left edge.
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;


            int w = CollageView.w;
            int h = CollageView.h;


            // Stops the drag before the divider's bottom end nears the left edge or its top end the
            // right edge. Below the limit dx becomes 0, but the polygons are still rebuilt from the
            // current bounds.
            if ((rF1.width() > w - MAX_LIMIT && dx < 0) || (rF2.width() > w - MAX_LIMIT * 2 && dx > 0)) {
                dx = 0;
            }
            // With 900 × 900 start values, shape 0 becomes (0, 900), (0, 300), (450 + dx, 450),
            // (300 + dx, 900). The shared corner and both ends of the steep divider shift by dx,
            // while the shallow divider keeps its y values.
            arrayList.add(new PointF[]{new PointF(0, h * 1f), new PointF(w * 0f, h - rF0.height() + 0), new PointF(rF0.width() + dx, rF2.height() + 0), new PointF(w - rF1.width() + dx, h * 1f)});
            arrayList.add(new PointF[]{new PointF(w - rF1.width() + dx, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, rF3.height() + 0), new PointF(rF0.width() + dx, rF2.height() + 0)});
            arrayList.add(new PointF[]{new PointF(rF0.width() + dx, rF2.height() + 0), new PointF(rF2.width() + dx, h * 0), new PointF(w * 0f, h * 0), new PointF(w * 0f, h - rF0.height() + 0)});
            arrayList.add(new PointF[]{new PointF(rF2.width() + dx, h * 0), new PointF(w * 1f, h * 0f), new PointF(w * 1f, rF3.height() + 0), new PointF(rF0.width() + dx, rF2.height() + 0)});


        } else if (collageId == 3) {
            int w = CollageView.w;
            int h = CollageView.h;
            layoutIds = new int[]{0, 1, 2, 3};
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;

            // Same clamp pattern as layout 2. w − rF3.width() is the divider's top end, the one that
            // nears the left edge on a leftward drag.
            if ((rF0.width() > w - MAX_LIMIT * 2 && dx > 0) || (rF3.width() > w - MAX_LIMIT && dx < 0)) {
                dx = 0;
            }
            // All four polygons are rebuilt around one shared corner, (rF2.width() + dx,
            // rF3.height()), which is (460 + dx, 420) at 900 × 900 start bounds. The bottom end is
            // at rF0.width() + dx = 600 + dx and the top end at w − rF3.width() + dx = 300 + dx.
            arrayList.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0, rF2.height() + 0), new PointF(rF2.width() + dx, rF3.height() + 0), new PointF(rF0.width() + dx, h * 1f)});
            arrayList.add(new PointF[]{new PointF(rF0.width() + dx, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h - rF1.height() + 0), new PointF(rF2.width() + dx, rF3.height() + 0)});
            arrayList.add(new PointF[]{new PointF(rF2.width() + dx, rF3.height() + 0), new PointF(w - rF3.width() + dx, h * 0), new PointF(w * 0f, h * 0), new PointF(w * 0, rF2.height() + 0)});
            arrayList.add(new PointF[]{new PointF(w * 1, h * 0), new PointF(w - rF3.width() + dx, h * 0), new PointF(rF2.width() + dx, rF3.height() + 0), new PointF(w * 1, h - rF1.height() + 0)});

        } else if (collageId == 4) {
            int w = CollageView.w;
            int h = CollageView.h;
            layoutIds = new int[]{0, 1, 2, 3};
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;


            // Recomputes the slope from current bounds. Shape 0's right is the slant's bottom x
            // and w minus shape 1's width is its top x, so at 900 × 900 r = (600 − 300) / 900 ≈
            // 0.333. A dx drag shifts both ends equally and leaves r unchanged.
            r = (rF0.width() - (w - rF1.width())) / rF0.height();
            // Stops dx once the slant's bottom end comes within 120 of the right edge on a
            // rightward drag, or its top end within 60 of the left edge on a leftward one.
            if ((rF0.width() > w - MAX_LIMIT * 2 && dx > 0) || (rF1.width() > w - MAX_LIMIT && dx < 0)) {
                dx = 0;
            }


            // Every point on the slant shifts by dx. At 900 × 900 with dx 10, the slant ends move
            // to (310, 0) and (610, 900), and the corners on the dividers move to (410, 300) and
            // (510, 600).
            arrayList.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0f, h * 0f), new PointF(w - rF1.width() + dx, h * 0), new PointF(rF0.width() + dx, h * 1)});
            arrayList.add(new PointF[]{new PointF(w * 1, h * 0f), new PointF(w - rF1.width() + dx, h * 0f), new PointF(w - rF2.width() + dx, rF1.height()), new PointF(w * 1, rF1.height())});
            arrayList.add(new PointF[]{new PointF(w * 1, h - rF3.height()), new PointF(w * 1, rF1.height()), new PointF(w - rF2.width() + dx, rF1.height()), new PointF(w - rF3.width() + dx, h - rF3.height())});
            arrayList.add(new PointF[]{new PointF(rF0.width() + dx, h * 1f), new PointF(w, h * 1f), new PointF(w, h - rF3.height()), new PointF(w - rF3.width() + dx, h - rF3.height())});

        }


        // Reached by layouts 2 to 4, and by any layout with no branch, which returns an empty
        // list.
        return arrayList;
    }


    /**
     * Builds the new shapes for handle 1, following the pattern of getPoint1. In layouts 2 and 3
     * it moves the shallow divider by dy, and in layout 4 the upper horizontal divider between
     * shapes 1 and 2.
     */
    ArrayList<PointF[]> getPoint2(float dx, float dy) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> arrayList = new ArrayList<PointF[]>();


        // Layouts 0, 8 and 13: a horizontal divider crosses the whole frame, so shapes 0 and 1
        // move their bottoms and shapes 2 and 3 their tops.
        if (collageId == 0 || collageId == 8 || collageId == 13) {
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 2, false);

        } else if (collageId == 1) {
            // Layout 1: the middle line between strips 1 and 2.
            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 1, 2, true);

        } else if (collageId == 7) {
            // Layout 7: the vertical line at w/2 borders all four shapes; the left column moves
            // its right sides and the right column its left sides.
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 0, 2, true);

        } else if (collageId == 9 || collageId == 17) {
            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 1, 2, true);
        } else if (collageId == 15) {
            layoutIds = new int[]{1, 2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 1, 2, true);
        } else if (collageId == 10) {
            // Layout 10: the three top cells move their bottoms and the full-width shape 3 its
            // top. The limit is checked on shapes 0 and 3.
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 3, false);
        } else if (collageId == 11) {
            // Layout 11: the vertical line between the tall left shape 0 and the right column,
            // whose three cells move their left sides.
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 0, 1, true);
        } else if (collageId == 12) {
            // Layout 12 mirrors layout 11: three left cells move their right sides and the tall
            // shape 3 its left side.
            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 0, 3, true);
        } else if (collageId == 14) {
            layoutIds = new int[]{0, 1};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 0, 1, false);
        } else if (collageId == 16) {
            // Layout 16: shape 2, the full-width bottom strip, does not reach this vertical line,
            // so it is left out of layoutIds.
            layoutIds = new int[]{0, 1, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 0, 3, true);
        } else if (collageId == 2) {
            layoutIds = new int[]{0, 1, 2, 3};
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;


            int w = CollageView.w;
            int h = CollageView.h;


            // Stops the drag before the divider's right end nears the bottom edge or its left end
            // the top edge.
            if ((rF3.height() > h - MAX_LIMIT * 2 && dy > 0) || (rF0.height() > h - MAX_LIMIT && dy < 0)) {
                dy = 0;
            }

            // Only y values change. At 900 × 900 start bounds, the shallow divider's left end
            // becomes 300 + dy, the shared corner 450 + dy and the right end 600 + dy; x values
            // come from the current widths.
            arrayList.add(new PointF[]{new PointF(0, h * 1f), new PointF(w * 0f, h - rF0.height() + dy), new PointF(rF0.width() + 0, rF2.height() + dy), new PointF(w - rF1.width() + 0, h * 1f)});
            arrayList.add(new PointF[]{new PointF(w - rF1.width() + 0, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, rF3.height() + dy), new PointF(rF0.width() + 0, rF2.height() + dy)});
            arrayList.add(new PointF[]{new PointF(rF0.width() + 0, rF2.height() + dy), new PointF(rF2.width() + 0, h * 0), new PointF(w * 0f, h * 0), new PointF(w * 0f, h - rF0.height() + dy)});
            arrayList.add(new PointF[]{new PointF(rF2.width() + 0, h * 0), new PointF(w * 1f, h * 0f), new PointF(w * 1f, rF3.height() + dy), new PointF(rF0.width() + 0, rF2.height() + dy)});


        } else if (collageId == 3) {
            int w = CollageView.w;
            int h = CollageView.h;
            layoutIds = new int[]{0, 1, 2, 3};
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;

            // Stops dy once the divider's right end, h minus shape 1's height, comes within 60 of
            // the top on an upward drag, or its left end, shape 2's height, within 120 of the
            // bottom on a downward one.
            if ((rF1.height() > h - MAX_LIMIT && dy < 0) || (rF2.height() > h - MAX_LIMIT * 2 && dy > 0)) {
                dy = 0;
            }


            // Uses the same shared corner as getPoint1's layout 3 branch, with dy added to its y.
            // At start bounds that is (460, 420 + dy).
            arrayList.add(new PointF[]{new PointF(w * 0, h * 1), new PointF(w * 0, rF2.height() + dy), new PointF(rF2.width() + 0, rF3.height() + dy), new PointF(rF0.width() + 0, h * 1f)});
            arrayList.add(new PointF[]{new PointF(rF0.width() + 0, h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h - rF1.height() + dy), new PointF(rF2.width() + 0, rF3.height() + dy)});
            arrayList.add(new PointF[]{new PointF(rF2.width() + 0, rF3.height() + dy), new PointF(w - rF3.width() + 0, h * 0), new PointF(w * 0f, h * 0), new PointF(w * 0, rF2.height() + dy)});
            arrayList.add(new PointF[]{new PointF(w * 1, h * 0), new PointF(w - rF3.width() + 0, h * 0), new PointF(rF2.width() + 0, rF3.height() + dy), new PointF(w * 1, h - rF1.height() + dy)});

        } else if (collageId == 4) {
            int w = CollageView.w;
            int h = CollageView.h;
            // Only shapes 1 and 2 change. Here rF0 holds shape 1's bounds, rF1 shape 2's and rF2
            // shape 3's, so the names do not match shape numbers.
            layoutIds = new int[]{1, 2};
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;


            // A fixed 90-pixel floor applies instead of MAX_LIMIT. Shape 1 shorter than 90 blocks
            // upward moves, and shape 2 shorter than 90 blocks downward ones.
            if (((rF0.height() < 90) && dy < 0) || ((rF1.height() < 90) && dy > 0)) {
                dy = 0;
            }
            // The point on the slant is top x + r·height. At 900×900 that is 300 + 0.333·300 =
            // 400. It is taken at the new height, where the divider moves to.
            arrayList.add(new PointF[]{new PointF(w * 1, h * 0), new PointF(w - rF0.width() + 0, h * 0), new PointF((float) ((rF0.height() + dy) * r) + (w - rF0.width()), rF0.height() + dy), new PointF(w * 1, rF0.height() + dy)});
            // Shape 2 takes the same slant point as its top left corner, so the two shapes stay
            // joined, and its bottom row at h minus shape 3's height is unchanged. With dy 30 at
            // 900 × 900 the point is (300 + 330 · 0.333, 330) = (410, 330).
            arrayList.add(new PointF[]{new PointF(w * 1, h - rF2.height()), new PointF(w * 1, rF0.height() + dy), new PointF((float) (w - rF0.width() + r * (rF0.height() + dy)), rF0.height() + dy), new PointF(w - rF2.width(), h - rF2.height())});


        }


        return arrayList;
    }

    /**
     * Builds the new shapes for handle 2. In layout 4 it moves the lower horizontal divider,
     * between shapes 2 and 3, by dy.
     */
    ArrayList<PointF[]> getPoint3(float dx, float dy) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> arrayList = new ArrayList<PointF[]>();


        // A vertical divider between shapes 2 and 3, as between the bottom two cells of layout 0.
        if (collageId == 0 || collageId == 1 || collageId == 8 || collageId == 9 || collageId == 13) {
            layoutIds = new int[]{2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 2, 3, true);
        } else if (collageId == 7 || collageId == 11 || collageId == 14 || collageId == 15) {
            // A horizontal divider between shapes 2 and 3, as in layout 7 between the top right
            // cell 2 and the bottom right cell 3.
            layoutIds = new int[]{2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 2, 3, false);

        } else if (collageId == 10) {
            // Layout 10: the vertical line between top cells 1 and 2.
            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(arrayList, dx, dy, 1, 2, true);

        } else if (collageId == 12) {
            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 1, 2, false);

        } else if (collageId == 16) {
            // Layout 16: shapes 1 and 3 both border the bottom strip 2 from above, so they move
            // their bottoms and shape 2 its top.
            layoutIds = new int[]{1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM};
            return setAllParam(arrayList, dx, dy, 1, 2, false);
        } else if (collageId == 17) {
            // Layout 17: the divider at 0.75 h lies under side cells 1 and 2 and above the bottom
            // strip 3.
            layoutIds = new int[]{1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(arrayList, dx, dy, 1, 3, false);
        } else if (collageId == 4) {
            int w = CollageView.w;
            int h = CollageView.h;
            layoutIds = new int[]{2, 3};
            // Names again differ from shape numbers: rF0 is shape 1, rF1 shape 2, rF2 shape 0 and
            // rF3 shape 3.
            RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
            RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
            RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            RectF rF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;

            // The same 90-pixel floor applies, now on shapes 2 and 3 either side of the lower
            // divider.
            if (((rF1.height() < 90) && dy < 0) || ((rF3.height() < 90) && dy > 0)) {
                dy = 0;
            }

            // The slant point at the lower divider is 400 + 0.333·300 = 500 at 900×900, taken
            // where dy moves the divider to.
            arrayList.add(new PointF[]{new PointF(w * 1, h - rF3.height() + dy), new PointF(w * 1f, rF0.height()), new PointF(w - rF1.width(), rF0.height()), new PointF((float) ((rF1.height() + dy) * r) + (w - rF1.width()), h - rF3.height() + dy)});

            // Shape 3's top left is the same slant point as shape 2's bottom left, and its bottom
            // left stays at shape 0's right, the foot of the slant. With dy −30 at 900 × 900 the
            // shared point is (400 + 270 · 0.333, 570) = (490, 570).
            arrayList.add(new PointF[]{new PointF(rF2.width(), h * 1f), new PointF(w * 1f, h * 1f), new PointF(w * 1f, h - rF3.height() + dy), new PointF((float) (w - rF1.width() + r * (rF1.height() + dy)), h - rF3.height() + dy)});
        }

        return arrayList;
    }


    /**
     * Places each visible handle on its divider using current bounds. Axis-aligned layouts use
     * setImage, naming the shape and the side it sits on; layouts 2 to 4 compute points on the
     * slanted lines instead. Layouts 5 and 6 have no case and leave the margins untouched.
     */
    public void updateLayout() {
        switch (collageId) {
            case 0:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                break;

            case 1:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                break;

            case 2:

                // Layout 2 places only handles 0 and 1, matching its currentImgCount of 2.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowList.get(0).getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) arrowList.get(1).getLayoutParams();

                arrowList.get(0).setLayoutParams(setLayout2Params(params, 0));
                arrowList.get(1).setLayoutParams(setLayout2Params(params2, 1));
                break;

            case 3:
                params = (RelativeLayout.LayoutParams) arrowList.get(0).getLayoutParams();
                params2 = (RelativeLayout.LayoutParams) arrowList.get(1).getLayoutParams();

                arrowList.get(0).setLayoutParams(setLayout3Params(params, 0));
                arrowList.get(1).setLayoutParams(setLayout3Params(params2, 1));
                break;


            case 4:

                params = (RelativeLayout.LayoutParams) arrowList.get(0).getLayoutParams();
                params2 = (RelativeLayout.LayoutParams) arrowList.get(1).getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) arrowList.get(2).getLayoutParams();

                arrowList.get(0).setLayoutParams(setLayout4Params(params, 0));
                arrowList.get(1).setLayoutParams(setLayout4Params(params2, 1));
                arrowList.get(2).setLayoutParams(setLayout4Params(params3, 2));
                break;


            case 7:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 3, Gravity.LEFT);
                setImage(2, 2, Gravity.BOTTOM);
                break;

            case 8:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                break;

            case 9:
                // Layout 9: handle 0 sits on the top of the bottom-middle cell 2, which lies on
                // the divider under the full-width shape 0.
                setImage(0, 2, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                break;


            case 10:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                // Handle 2 uses the right side of top cell 1, the divider getPoint3 moves in
                // layout 10.
                setImage(2, 1, Gravity.RIGHT);
                break;

            case 11:
                setImage(0, 1, Gravity.BOTTOM);
                setImage(1, 2, Gravity.LEFT);
                setImage(2, 2, Gravity.BOTTOM);
                break;

            case 12:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 1, Gravity.BOTTOM);

                break;

            case 13:
                setImage(0, 0, Gravity.RIGHT);
                // Handles 0 and 1 both take their place from shape 0, at its right side and at its
                // bottom.
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                break;

            case 14:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 2, Gravity.BOTTOM);
                break;

            case 15:
                setImage(0, 1, Gravity.TOP);
                setImage(1, 2, Gravity.LEFT);
                setImage(2, 2, Gravity.BOTTOM);
                break;

            case 16:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 3, Gravity.BOTTOM);

                break;

            case 17:
                setImage(0, 1, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                break;

        }
    }

    /**
     * Sets handle imgIndex's margins to the midpoint of the named side of shape shapeIndex's
     * bounds, minus commonDist on both axes. The int cast applies before halving: left 0.5 and
     * right 450.9 give (int) 451.4 / 2 = 225. A gravity other than these four sides keeps the old
     * margins.
     */
    void setImage(int imgIndex, int shapeIndex, int gravity) {
        RectF rF = CollageView.shapeLayoutList.get(collageId).shapeArr[shapeIndex].bounds;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowList.get(imgIndex).getLayoutParams();


        switch (gravity) {
            case Gravity.TOP:
                params.leftMargin = (int) (rF.left + rF.right) / 2 - commonDist;
                params.topMargin = (int) (rF.top) - commonDist;
                break;
            case Gravity.BOTTOM:
                params.leftMargin = (int) (rF.left + rF.right) / 2 - commonDist;
                params.topMargin = (int) (rF.bottom) - commonDist;
                break;

            case Gravity.LEFT:
                params.leftMargin = (int) (rF.left) - commonDist;
                params.topMargin = (int) (rF.top + rF.bottom) / 2 - commonDist;
                break;

            case Gravity.RIGHT:
                params.leftMargin = (int) (rF.right) - commonDist;
                params.topMargin = (int) (rF.top + rF.bottom) / 2 - commonDist;
                break;
        }
        arrowList.get(imgIndex).setLayoutParams(params);
    }

    /**
     * Builds moved polygons for axis-aligned dividers. index0 is the shape left of or above the
     * divider and index1 the one right of or below it. A move that would shrink either shape while
     * it is under 120 wide or high is refused, and the list comes back empty. Otherwise each
     * layoutIds shape gets one Collage3.moveParam call with its gravity, the shift on the dragged
     * axis and 0 on the other, its own bounds and shape 0's bounds.
     */
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> arrayList, float dx, float dy, int index0, int index1, boolean isHorizontal) {
        RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[index0].bounds;
        RectF rF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[index1].bounds;

        if (isHorizontal) {
            // The check uses widths before the move, so a shape 125 wide still accepts dx −10.
            // Once it reads under 120, only moves that widen it pass.
            if (!((rF0.width() < MAX_LIMIT * 2 && dx < 0) || (rF2.width() < MAX_LIMIT * 2 && dx > 0))) {
                // Shape 0's bounds are passed for every entry, whatever index0 is.
                RectF rF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF temp = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    arrayList.add(Collage3.moveParam(gravityIds[i], dx, 0, temp, rF));
                }
            }


        } else {
            if (!((rF0.height() < MAX_LIMIT * 2 && dy < 0) || (rF2.height() < MAX_LIMIT * 2 && dy > 0))) {
                RectF rF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

                for (int i = 0; i < layoutIds.length; i++) {
                    RectF temp = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;

                    arrayList.add(Collage3.moveParam(gravityIds[i], 0, dy, temp, rF));
                }
            }
        }

        return arrayList;
    }

    /**
     * Handle 0 goes midway between shape 0's right and shape 1's left in x, and between shape 0's
     * bottom and shape 1's top in y. At 900 × 900 start bounds that is (375, 675), which lies on
     * the steep divider from (300, 900) to (450, 450).
     */
    RelativeLayout.LayoutParams setLayout2Params(RelativeLayout.LayoutParams params, int index) {
        switch (index) {
            case 0:
                RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                params.leftMargin = (int) (rF1.left + rF0.right) / 2 - commonDist;
                params.topMargin = (int) (rF0.bottom + rF1.top) / 2 - commonDist;
                break;

            case 1:
                rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;
                // Handle 1 goes to ((900 + 450) / 2, (600 + 450) / 2) = (675, 525) at start
                // bounds, on the shallow divider's right half from (450, 450) to (900, 600).
                params.leftMargin = (int) (rF0.right + rF1.left) / 2 - commonDist;
                params.topMargin = (int) (rF1.bottom + rF0.top) / 2 - commonDist;
                break;
        }
        return params;
    }

    RelativeLayout.LayoutParams setLayout3Params(RelativeLayout.LayoutParams params, int index) {
        switch (index) {
            case 0:
                RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
                // Handle 0's x is midway between the right sides of shapes 0 and 2 and its y is
                // shape 0's mid-height. That gives (530, 690) at 900 × 900 start bounds, on the
                // line from (460, 480) to (600, 900).
                params.leftMargin = (int) (rF0.right + rF1.right) / 2 - commonDist;
                params.topMargin = (int) (rF0.bottom + rF0.top) / 2 - commonDist;
                break;

            case 1:
                rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
                rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                // Handle 1 takes shape 2's centre x and a y midway between shape 2's bottom and
                // shape 0's top: (230, 540) at start bounds, on the line from (0, 600) to (460,
                // 480).
                params.leftMargin = (int) (rF0.left + rF0.right) / 2 - commonDist;
                params.topMargin = (int) (rF0.bottom + rF1.top) / 2 - commonDist;
                break;
        }
        return params;
    }

    /**
     * Handle 0 sits on the slant at mid-height; handles 1 and 2 are centred on the tops of shapes
     * 2 and 3, which are the two horizontal dividers.
     */
    RelativeLayout.LayoutParams setLayout4Params(RelativeLayout.LayoutParams params, int index) {
        switch (index) {
            case 0:
                RectF rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                // At 900 × 900 start bounds this is ((600 + 300) / 2, 450) = (450, 450), the
                // midpoint of the slant from (300, 0) to (600, 900).
                params.leftMargin = (int) (rF0.right + rF1.left) / 2 - commonDist;
                params.topMargin = (int) (rF0.bottom + rF0.top) / 2 - commonDist;
                break;

            case 1:
                rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[2].bounds;
                params.leftMargin = (int) (rF0.left + rF0.right) / 2 - commonDist;
                // At start bounds this is (650, 300), from shape 2 spanning x 400 to 900.
                params.topMargin = (int) (rF0.top) - commonDist;
                break;

            case 2:
                rF0 = CollageView.shapeLayoutList.get(collageId).shapeArr[3].bounds;
                params.leftMargin = (int) (rF0.left + rF0.right) / 2 - commonDist;
                // Uses padding × 5 rather than commonDist (padding × 4), so this handle sits one
                // padding higher: with padding 10 and a top of 600 the margin is 550, not 560.
                params.topMargin = (int) (rF0.top) - CollageView.padding * 5;
                break;
        }
        return params;
    }


    public CollageCommonListener getListener() {
        return this;
    }

}
