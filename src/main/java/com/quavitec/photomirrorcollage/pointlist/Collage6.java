/*
 * Builds thirteen six-shape collage layouts as quads scaled from the width and height given to the
 * constructor, then lets five arrow handles move the edges between shapes. initArrows creates the
 * arrows from a resource id array and calls onCollageSelected, which stores collageId, places the
 * arrows through updateLayout and adds them to CollageActivity.collageMainImage. A drag starts in
 * isArrowTouched, which stores the hit arrow in selectedImg. touchResize then uses selectedImg and
 * collageId to pick a getPoint method, which fills layoutIds and gravityIds and asks setAllParam
 * for one new quad per affected shape. touchResize writes those quads back into
 * CollageView.shapeLayoutList and reruns updateLayout so the arrows follow the moved edges;
 * touchRemoved ends the drag.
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

public class Collage6 extends Collage implements CollageCommonListener {

    /**
     * Number of arrow views built in initArrows and walked by onCollageSelected. The resource id
     * array must hold at least this many entries.
     */
    private int MAX_IMAGE_ARROW = 5;
    /**
     * Each of the thirteen layouts built in the constructor has exactly this many quads.
     */
    public static int shapeCount = 6;

    /**
     * Index of the active layout in CollageView.shapeLayoutList, written only by
     * onCollageSelected. touchResize, the getPoint methods, setAllParam and setImage all read it.
     */
    int collageId = 0;
    /**
     * Result of the last isArrowTouched scan. It is cleared only by touchRemoved, not at the start
     * of a new scan.
     */
    boolean arrowTouched;
    /**
     * How many arrows are shown and hit-tested. Every case in onCollageSelected sets it to 5.
     */
    int currentImgCount = 1;
    /**
     * Arrow index 0 to 4 chosen by isArrowTouched. touchResize maps it to getPoint1 through
     * getPoint5, and touchRemoved restores its drawable. It stays 0 until the first hit.
     */
    int selectedImg;
    /**
     * Offset subtracted from both margins in setImage so that the icon is centred on the edge
     * point; with padding 10 it is 40.
     */
    int commonDist = CollageView.padding * 4;

    /**
     * Set by the getPoint methods together with layoutIds. Entry i is the edge moved on shape
     * layoutIds[i], so both arrays must have equal length.
     */
    int[] gravityIds;
    /**
     * Shape indexes into the active layout's shapeArr. touchResize pairs entry i with the i-th
     * quad returned by setAllParam.
     */
    int[] layoutIds;

    /**
     * Null until initArrows runs; every other method that touches arrows depends on it being
     * filled.
     */
    private ArrayList<ImageArrow> arrowList;

    /**
     * Each block below appends one CollageLayout of six quads to collageLayoutList, in the order
     * of the collage ids 0 to 12 used by the switches further down. Every corner is a fraction of
     * w or h: with w = 900 and h = 900, stepx2 * w is about 300 and step4 * h about 600. Quads
     * start at different corners, but the shape indexes in getPoint and updateLayout match the
     * order of the add calls, so reordering a block changes which shape every arrow moves.
     */
    public Collage6(int w, int h) {
        PointF points[];

        collageLayoutList = new ArrayList<>();
        List<PointF[]> pointLists = new ArrayList<>();
        float step1 = 0.0f;
        float step2 = 0.3333333f;
        float step3 = 0.5f;
        float step4 = 0.6666667f;
        float step5 = 1.0f;
        float stepQuarter = 0.25f;
        float stepThreeQuarter = 0.75f;
        float stepFiveTwelfth = 0.4166667f;

        float stepx1 = 0.0f;
        float stepx2 = 0.3333333f;
        float stepx3 = 0.6666667f;
        float stepx4 = 1.0f;
        float stepxHalf = 0.5f;
        float stepxQuarter = 0.25f;
        float stepxThreeQuarter = 0.75f;
        // Collage 0: shape 0 is the left third over the top two thirds, shapes 1 and 2 stack on
        // its right split at y = 1/3, and shapes 3 to 5 are thirds of the bottom row.
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx2 * w, step4 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx1 * w, step1 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step2 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepx2 * w, step4 * h), new PointF(stepx2 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step5 * h), new PointF(stepx3 * w, step5 * h), new PointF(stepx3 * w, step4 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx3 * w, step4 * h)};
        pointLists.add(points);
        CollageLayout layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 1: the top row is split at x = 1/3, the middle row in halves, and the bottom row
        // at x = 2/3, each row a third of the height.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h), new PointF(stepx4 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepxHalf * w, step2 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxHalf * w, step2 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepx3 * w, step4 * h), new PointF(stepx3 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx3 * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 2: same top and middle rows as collage 1, but the bottom row is split at x =
        // 1/3.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepxHalf * w, step2 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxHalf * w, step2 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepx2 * w, step4 * h), new PointF(stepx2 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 3: three equal rows, each split at x = 1/3.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepx2 * w, step2 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step2 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepx2 * w, step4 * h), new PointF(stepx2 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 4: three equal rows, each split in halves.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepxHalf * w, step1 * h), new PointF(stepxHalf * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepxHalf * w, step1 * h), new PointF(stepxHalf * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepxHalf * w, step2 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxHalf * w, step2 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepxHalf * w, step4 * h), new PointF(stepxHalf * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxHalf * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 5: the top and bottom rows are split at x = 2/3 and the middle row at x = 1/3.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepx3 * w, step1 * h), new PointF(stepx3 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx3 * w, step1 * h), new PointF(stepx3 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepx2 * w, step2 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step2 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepx3 * w, step4 * h), new PointF(stepx3 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx3 * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 6: shapes 0 and 1 are quarters of the width in the top third of the left half,
        // and shape 2 fills the rest of that half. Shape 3 is the right half over the top two
        // thirds, and shapes 4 and 5 split the area below it at x = 3/4.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepxQuarter * w, step2 * h), new PointF(stepxQuarter * w, step1 * h), new PointF(stepx1 * w, step1 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxQuarter * w, step2 * h), new PointF(stepxHalf * w, step2 * h), new PointF(stepxHalf * w, step1 * h), new PointF(stepxQuarter * w, step1 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepxHalf * w, step2 * h), new PointF(stepxHalf * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step1 * h), new PointF(stepxHalf * w, step1 * h), new PointF(stepxHalf * w, step4 * h), new PointF(stepx4 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxHalf * w, step5 * h), new PointF(stepxThreeQuarter * w, step5 * h), new PointF(stepxThreeQuarter * w, step4 * h), new PointF(stepxHalf * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxThreeQuarter * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepxThreeQuarter * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 7: shapes 0 to 2 stack in the left third. Shapes 3 and 4 share the top 5/12 of
        // the remaining width, split at x = 2/3, and shape 5 fills the area below them.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx2 * w, step2 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx1 * w, step1 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx2 * w, step4 * h), new PointF(stepx2 * w, step2 * h), new PointF(stepx1 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx2 * w, step5 * h), new PointF(stepx2 * w, step4 * h), new PointF(stepx1 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step1 * h), new PointF(stepx3 * w, step1 * h), new PointF(stepx3 * w, stepFiveTwelfth * h), new PointF(stepx2 * w, stepFiveTwelfth * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step1 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx4 * w, stepFiveTwelfth * h), new PointF(stepx3 * w, stepFiveTwelfth * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, stepFiveTwelfth * h), new PointF(stepx2 * w, stepFiveTwelfth * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 8: two equal rows split at y = 1/2, each cut into thirds; shapes 0 to 2 are on
        // top and 3 to 5 below.
        points = new PointF[]{new PointF(stepx1 * w, step3 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step3 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step1 * h), new PointF(stepx3 * w, step1 * h), new PointF(stepx3 * w, step3 * h), new PointF(stepx2 * w, step3 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step1 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx4 * w, step3 * h), new PointF(stepx3 * w, step3 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step3 * h), new PointF(stepx2 * w, step3 * h), new PointF(stepx2 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step5 * h), new PointF(stepx3 * w, step5 * h), new PointF(stepx3 * w, step3 * h), new PointF(stepx2 * w, step3 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step3 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx3 * w, step5 * h), new PointF(stepx3 * w, step3 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 9: shapes 0 to 2 are thirds of the top third. Shape 3 is the left two thirds
        // below them, and shapes 4 and 5 stack on its right, split at y = 2/3.
        points = new PointF[]{new PointF(stepx1 * w, step2 * h), new PointF(stepx1 * w, step1 * h), new PointF(stepx2 * w, step1 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step1 * h), new PointF(stepx3 * w, step1 * h), new PointF(stepx3 * w, step2 * h), new PointF(stepx2 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step1 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx4 * w, step2 * h), new PointF(stepx3 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step2 * h), new PointF(stepx3 * w, step2 * h), new PointF(stepx3 * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx4 * w, step2 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx3 * w, step4 * h), new PointF(stepx3 * w, step2 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step4 * h), new PointF(stepx3 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, step4 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();

        // Collage 10: shapes 0 to 3 are quarter-height rows in the left two thirds. Shape 4 is the
        // top quarter of the right third and shape 5 the rest of that column.
        points = new PointF[]{new PointF(stepx1 * w, step1 * h), new PointF(stepx3 * w, step1 * h), new PointF(stepx3 * w, stepQuarter * h), new PointF(stepx1 * w, stepQuarter * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx1 * w, step3 * h), new PointF(stepx1 * w, stepQuarter * h), new PointF(stepx3 * w, stepQuarter * h), new PointF(stepx3 * w, step3 * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx1 * w, stepThreeQuarter * h), new PointF(stepx1 * w, step3 * h), new PointF(stepx3 * w, step3 * h), new PointF(stepx3 * w, stepThreeQuarter * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, stepThreeQuarter * h), new PointF(stepx3 * w, stepThreeQuarter * h), new PointF(stepx3 * w, step5 * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx3 * w, step1 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx4 * w, stepQuarter * h), new PointF(stepx3 * w, stepQuarter * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx3 * w, stepQuarter * h), new PointF(stepx3 * w, step5 * h), new PointF(stepx4 * w, step5 * h), new PointF(stepx4 * w, stepQuarter * h)};
        pointLists.add(points);

        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();

        // Collage 11: full-width strips at the top and bottom quarter, with two rows of halves
        // between them split at y = 1/2.
        points = new PointF[]{new PointF(stepx1 * w, step1 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx4 * w, stepQuarter * h), new PointF(stepx1 * w, stepQuarter * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx1 * w, step3 * h), new PointF(stepx1 * w, stepQuarter * h), new PointF(stepxHalf * w, stepQuarter * h), new PointF(stepxHalf * w, step3 * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepxHalf * w, step3 * h), new PointF(stepxHalf * w, stepQuarter * h), new PointF(stepx4 * w, stepQuarter * h), new PointF(stepx4 * w, step3 * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx1 * w, stepThreeQuarter * h), new PointF(stepx1 * w, step3 * h), new PointF(stepxHalf * w, step3 * h), new PointF(stepxHalf * w, stepThreeQuarter * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepxHalf * w, stepThreeQuarter * h), new PointF(stepxHalf * w, step3 * h), new PointF(stepx4 * w, step3 * h), new PointF(stepx4 * w, stepThreeQuarter * h)};
        pointLists.add(points);

        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, stepThreeQuarter * h), new PointF(stepx4 * w, stepThreeQuarter * h), new PointF(stepx4 * w, step5 * h)};
        pointLists.add(points);

        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);

        pointLists = new ArrayList<>();
        // Collage 12: a full-width top quarter, then three thirds down to y = 2/3, then two halves
        // at the bottom.
        points = new PointF[]{new PointF(stepx1 * w, step1 * h), new PointF(stepx4 * w, step1 * h), new PointF(stepx4 * w, stepQuarter * h), new PointF(stepx1 * w, stepQuarter * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step4 * h), new PointF(stepx1 * w, stepQuarter * h), new PointF(stepx2 * w, stepQuarter * h), new PointF(stepx2 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx2 * w, step4 * h), new PointF(stepx3 * w, step4 * h), new PointF(stepx3 * w, stepQuarter * h), new PointF(stepx2 * w, stepQuarter * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx3 * w, step4 * h), new PointF(stepx3 * w, stepQuarter * h), new PointF(stepx4 * w, stepQuarter * h), new PointF(stepx4 * w, step4 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepx1 * w, step5 * h), new PointF(stepx1 * w, step4 * h), new PointF(stepxHalf * w, step4 * h), new PointF(stepxHalf * w, step5 * h)};
        pointLists.add(points);
        points = new PointF[]{new PointF(stepxHalf * w, step5 * h), new PointF(stepxHalf * w, step4 * h), new PointF(stepx4 * w, step4 * h), new PointF(stepx4 * w, step5 * h)};
        pointLists.add(points);
        layout = new CollageLayout(pointLists);
        collageLayoutList.add(layout);
    }

    /**
     * Creates the arrow views and then shows the layout given by collageId; it must run before any
     * other method that uses arrowList.
     */
    @Override
    public void initArrows(int collageId) {

        arrowList = new ArrayList<>();
        ImageArrow arrow;

        // Ids come from a typed resource array. They are copied out because the TypedArray is
        // recycled right after and must not be read again.
        TypedArray ta = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] arr = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            arr[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();

        // arr is indexed up to MAX_IMAGE_ARROW - 1, so a shorter resource array throws here.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            arrow = new ImageArrow(CollageView.collageActivity);
            arrow.setId(arr[i]);
            // setImage later casts these params to RelativeLayout.LayoutParams and edits their
            // margins, so the type set here must not change.
            arrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize));
            arrowList.add(arrow);
        }

        // Called before onCollageSelected, which adds each shown arrow to this container again.
        CollageActivity.collageMainImage.removeAllViews();
        onCollageSelected(collageId);
    }

    /**
     * Adds one arrow to the shared container with the plain drawable and the common padding.
     * Clicks are turned off on the view, since hits are found by isArrowTouched on rectF and not
     * by view clicks.
     */
    void addView(ImageView imageView) {
        imageView.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(imageView);
        CollageActivity.collageMainImage.bringToFront();
        imageView.setClickable(false);
        imageView.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    /**
     * Switches to layout position and places its arrows. Every shown arrow is added to
     * collageMainImage on each call, so the container must not already hold them; initArrows
     * clears it first. An angle of 90 is used where updateLayout puts the arrow on a top or bottom
     * edge, and 0 where it goes on a left or right edge. For example, collage 0
     * puts arrow 1 at the bottom of shape 1, so angles[1] is 90.
     */
    @Override
    public void onCollageSelected(int position) {
        collageId = position;
        // A position outside 0 to 12 keeps these zero angles and the previous currentImgCount.
        int[] angles = {0, 0, 0, 0, 0};
        switch (position) {
            case 0:
                currentImgCount = 5;
                angles = new int[]{0, 90, 90, 0, 0};
                break;
            case 1:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 90, 0};
                break;
            case 2:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 90, 0};
                break;
            case 3:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 90, 0};
                break;
            case 4:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 90, 0};
                break;
            case 5:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 90, 0};
                break;
            case 6:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 0, 90};
                break;
            case 7:
                currentImgCount = 5;
                angles = new int[]{90, 90, 0, 0, 90};
                break;
            case 8:
                currentImgCount = 5;
                angles = new int[]{0, 0, 90, 0, 0};
                break;
            case 9:
                currentImgCount = 5;
                angles = new int[]{0, 90, 90, 0, 90};
                break;
            case 10:
                currentImgCount = 5;
                angles = new int[]{90, 90, 0, 90, 90};
                break;
            case 11:
                currentImgCount = 5;
                angles = new int[]{90, 0, 90, 0, 90};
                break;
            case 12:
                currentImgCount = 5;
                angles = new int[]{90, 0, 0, 90, 0};
                break;
        }

        // Shape 0 is passed back to updateRatio with its own points before updateLayout reads the
        // shape bounds; screenWidth is given for both size arguments.
        CollageView.shapeLayoutList.get(position).shapeArr[0].updateRatio(CollageView.shapeLayoutList.get(position).shapeArr[0].points, position, CollageView.screenWidth, CollageView.screenWidth);
        // Runs before the loop below, so the arrows have margins before they are added and
        // rotated.
        updateLayout();
        for (int i = 0; i < CollageView.shapeLayoutList.get(position).shapeArr.length; i++) {
            Log.d("status", "  " + i + " : " + CollageView.shapeLayoutList.get(position).shapeArr[i].bounds.left + " , " + CollageView.shapeLayoutList.get(position).shapeArr[i].bounds.top + " , " + CollageView.shapeLayoutList.get(position).shapeArr[i].bounds.right + " , " + CollageView.shapeLayoutList.get(position).shapeArr[i].bounds.bottom);
        }

        // All thirteen cases set currentImgCount to MAX_IMAGE_ARROW, so the GONE branch is only
        // reached if that count is lowered.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(angles[i]);
            } else {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when the point lies in a shown arrow's rectF. It records that arrow in
     * selectedImg and highlights it, and the first match wins. Arrows whose rectF is still null
     * are skipped. The result stays in arrowTouched until touchRemoved clears it.
     */
    @Override
    public boolean isArrowTouched(float x, float y) {
        for (int i = 0; i < currentImgCount; i++) {
            if (arrowList.get(i).rectF != null) {
                // The flag is overwritten on each checked arrow, so after a miss it holds false
                // from the last arrow that had a rectF.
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
     * Ends a drag: restores the plain drawable on the selected arrow and clears arrowTouched.
     */
    @Override
    public void touchRemoved() {
        // If no arrow has been hit yet, selectedImg is 0 and arrow 0 gets the plain drawable.
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * Moves the edge tied to selectedImg by (x, y) in the active layout. The getPoint methods read
     * x and y as diffX and diffY and pass them to setAllParam, which applies only the component
     * along its axis.
     */
    @Override
    public void touchResize(float x, float y) {
        ArrayList<PointF[]> pointsArr = new ArrayList<>();
        // selectedImg values 0 to 4 pick getPoint1 to getPoint5; any other value leaves the list
        // empty and no shape changes.
        switch (selectedImg) {
            case 0:
                pointsArr = getPoint1(x, y);
                break;
            case 1:
                pointsArr = getPoint2(x, y);
                break;
            case 2:
                pointsArr = getPoint3(x, y);
                break;
            case 3:
                pointsArr = getPoint4(x, y);
                break;
            case 4:
                pointsArr = getPoint5(x, y);
                break;
        }
        // The list is empty when setAllParam refused the move or collageId has no case, and then
        // the loop does nothing. Otherwise entry i belongs to shape layoutIds[i], because
        // setAllParam adds one quad per layoutIds entry in the same order.
        for (int i = 0; i < pointsArr.size(); i++) {
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio(pointsArr.get(i), collageId, (int) (CollageView.screenWidth + x), (int) (CollageView.screenWidth + y));
        }
        // Runs even when no shape changed, repositioning the arrows from the current bounds.
        updateLayout();
    }

    /**
     * Edge of arrow 0 for each layout. Each case sets layoutIds and gravityIds before calling
     * setAllParam, which reads both fields. In collage 0 the edge is x = 1/3 over the top two
     * thirds: shape 0 moves its right side, and shapes 1 and 2 move their left side.
     */
    ArrayList<PointF[]> getPoint1(float diffX, float diffY) {
        // Reset first, so a collage id without a case returns an empty list and leaves no indexes
        // from an earlier drag.
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> param = new ArrayList<>();

        switch (collageId) {
            case 0:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                param = setAllParam(
                        param,
                        diffX,
                        diffY,
                        0, 1, true);
                break;
            case 1:
            // Collages 1 to 5 move the edge at y = 1/3 across the full width: shapes 0 and 1 move
            // their bottom and shapes 2 and 3 their top. Shapes 0 and 2 guard the size.
            case 2:
            case 3:
            case 4:
            case 5:
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 2, false);
                break;
            case 6:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 2, false);
                break;
            case 7:
            case 10:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 1, false);
                break;
            case 8:
            case 9:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 0, 1, true);
                break;
            // Collage 11 moves the line at y = 1/4 under the full-width strip: shape 0 moves its
            // bottom and the two halves below move their top.
            case 11:
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 1, false);
                break;
            case 12:
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 1, false);
                break;
        }
        return param;
    }

    /**
     * Edge of arrow 1 for each layout. As in every getPoint method, the two index arguments to
     * setAllParam name one shape on each side of the edge and are used only for its size check. In
     * collage 0 the edge is y = 1/3 between shapes 1 and 2 on the right.
     */
    ArrayList<PointF[]> getPoint2(float diffX, float diffY) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> param = new ArrayList<>();

        switch (collageId) {
            case 0:
            case 7:
            case 10:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 1, 2, false);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 0, 1, true);
                break;
            case 8:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 3, 4, true);
                break;
            // Collage 9 moves the edge at y = 1/3 over the left two thirds: shapes 0 and 1 move
            // their bottom and shape 3 its top, while shape 2 stays.
            case 9:
                layoutIds = new int[]{0, 1, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 3, false);
                break;
            case 11:
            case 12:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 1, 2, true);
                break;
        }

        return param;

    }

    /**
     * Edge of arrow 2 for each layout. In collage 0 the edge is y = 2/3 across the full width:
     * shapes 0 and 2 move their bottom, shapes 3 to 5 their top, and only shapes 2 and 3 are
     * size-checked.
     */
    ArrayList<PointF[]> getPoint3(float diffX, float diffY) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> param = new ArrayList<>();
        switch (collageId) {
            case 0:
                layoutIds = new int[]{0, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 2, 3, false);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 2, 3, true);
                break;
            case 6:
                layoutIds = new int[]{1, 2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 1, 4, true);
                break;
            // Collage 7 moves the edge at x = 1/3 over the full height: the three left-column
            // shapes move their right side, and shapes 3 and 5 their left.
            case 7:
                layoutIds = new int[]{0, 1, 2, 3, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 1, 3, true);
                break;
            case 8:
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 0, 3, false);
                break;
            case 9:
                layoutIds = new int[]{2, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 2, 4, false);
                break;
            // Collage 10 moves the edge at x = 2/3: the four left rows move their right side and
            // the two right shapes their left.
            case 10:
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 1, 4, true);
                break;
            case 11:
                layoutIds = new int[]{1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 1, 3, false);
                break;
        }
        return param;
    }

    /**
     * Edge of arrow 3 for each layout. In collage 9 the edge is x = 2/3 over the full height:
     * shapes 1 and 3 move their right side, and shapes 2, 4 and 5 their left.
     */
    ArrayList<PointF[]> getPoint4(float diffX, float diffY) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> param = new ArrayList<>();

        switch (collageId) {
            case 0:
            case 7:
            case 11:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 3, 4, true);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                layoutIds = new int[]{2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 2, 4, false);
                break;
            case 6:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 4, 5, true);
                break;
            case 8:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 1, 2, true);
                break;
            case 9:
                layoutIds = new int[]{1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 1, 5, true);
                break;
            case 10:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 2, 3, false);
                break;
            // Collage 12 moves the edge at y = 2/3: the three middle thirds move their bottom and
            // the two bottom halves their top.
            case 12:
                layoutIds = new int[]{1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 1, 4, false);
                break;
        }
        return param;
    }

    /**
     * Edge of arrow 4 for each layout. In collage 6 the edge is y = 2/3 on the right half: shape 3
     * moves its bottom and shapes 4 and 5 their top.
     */
    ArrayList<PointF[]> getPoint5(float diffX, float diffY) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> param = new ArrayList<>();

        switch (collageId) {
            case 0:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 4, 5, true);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
            case 8:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                param = setAllParam(param, diffX, diffY, 4, 5, true);
                break;
            case 6:
                layoutIds = new int[]{3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 3, 4, false);
                break;
            case 7:
                layoutIds = new int[]{3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 3, 5, false);
                break;
            case 9:
            case 10:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 4, 5, false);
                break;
            case 11:
                layoutIds = new int[]{3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                param = setAllParam(param, diffX, diffY, 3, 5, false);
                break;
        }
        return param;
    }

    // Moves the shared edge unless one of the two neighbouring shapes would shrink below 120px.
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> param, float diffX, float diffY, int i1, int i2, boolean isHorizontal) {
        // Bounds are read before the move, so the 120px check tests where each shape starts, not
        // where it ends after this step.
        RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[i1].bounds;
        RectF rectF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[i2].bounds;
        // The axis decides which size is checked and which delta is kept. For example, with
        // isHorizontal true and shape i1 100px wide, a diffX of -5 returns the list unchanged,
        // while +5 goes through.
        if (isHorizontal) {
            if ((rectF1.width() < 120.0f) && diffX < 0)
                return param;
            if ((rectF2.width() < 120.0f) && diffX > 0)
                return param;
            // moveParam is always given shape 0's bounds as its second rectangle, whichever shapes
            // are moving.
            RectF mainRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                // diffY is passed as 0, so a horizontal edge move never shifts shapes vertically;
                // the else branch does the same with diffX.
                param.add(Collage3.moveParam(gravityIds[i], diffX, 0, rectF, mainRectF));
            }
        } else {
            if ((rectF1.height() < 120.0f) && diffY < 0)
                return param;
            if ((rectF2.height() < 120.0f) && diffY > 0)
                return param;
            RectF mainRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                param.add(Collage3.moveParam(gravityIds[i], 0, diffY, rectF, mainRectF));
            }
        }
        return param;
    }

    /**
     * Places the five arrows for the active collage from the shapes' current bounds, so it must
     * run after any bounds change, as onCollageSelected and touchResize do. Each call puts one
     * arrow on one edge of one shape, and that edge is the one the matching getPoint method moves.
     */
    public void updateLayout() {
        switch (collageId) {
            // Collage 0: arrow 0 sits on shape 1's left edge, the line x = 1/3 that getPoint1
            // moves.
            case 0:
                setImage(0, 1, Gravity.LEFT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 3, Gravity.TOP);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);
                break;
            case 1:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                break;
            case 2:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                break;
            case 3:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                break;
            case 4:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                break;
            case 5:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                break;
            // Collage 6: arrows 2 and 3 both sit on shape 4, on its left edge (x = 1/2) and its
            // right edge (x = 3/4).
            case 6:
                setImage(0, 1, Gravity.BOTTOM);
                setImage(1, 0, Gravity.RIGHT);
                setImage(2, 4, Gravity.LEFT);
                setImage(3, 4, Gravity.RIGHT);
                setImage(4, 5, Gravity.TOP);
                break;
            case 7:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 0, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.BOTTOM);
                break;
            case 8:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 3, Gravity.RIGHT);
                setImage(2, 1, Gravity.BOTTOM);
                setImage(3, 1, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);
                break;
            case 9:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 4, Gravity.LEFT);
                setImage(4, 4, Gravity.BOTTOM);
                break;
            case 10:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 2, Gravity.BOTTOM);
                setImage(4, 4, Gravity.BOTTOM);
                break;
            // Collage 11: arrow 0 sits on shape 1's top edge, the line y = 1/4 that getPoint1
            // moves.
            case 11:
                setImage(0, 1, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 3, Gravity.BOTTOM);
                break;
            case 12:
                setImage(0, 1, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                break;
        }
    }

    // Places an arrow on the left, right, top or bottom edge of the given shape.
    void setImage(int imageIndex, int shapeIndex, int gravity) {
        // The arrow's top-left corner sits commonDist up and left of the chosen edge's midpoint.
        // The cast binds before the division, so (int) (top + bottom) / 2 truncates the sum and
        // then halves it as an integer: top 0 and bottom 301.5 give 150. With left 300, top 0,
        // bottom 600, commonDist 40 and gravity LEFT, leftMargin and topMargin are both 260. Any
        // other gravity value leaves the margins as they were.
        RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[shapeIndex].bounds;
        // The cast holds because initArrows gave each arrow RelativeLayout params. The same object
        // is edited and then set back below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowList.get(imageIndex).getLayoutParams();
        switch (gravity) {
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
        // Setting the edited params again makes the view take up its new margins.
        arrowList.get(imageIndex).setLayoutParams(layoutParams);
    }

    /**
     * Hands out this instance as the listener that receives the arrow touch and collage selection
     * calls.
     */
    public CollageCommonListener getListener() {
        return this;
    }
}
