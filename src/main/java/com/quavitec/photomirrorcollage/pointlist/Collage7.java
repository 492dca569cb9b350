/*
 * Holds ten seven-shape collage layouts and drives the six drag arrows that resize them. The
 * constructor builds the layouts as quadrilaterals given as fractions of the screen size.
 * initArrows creates the arrow views and hands off to onCollageSelected, which sets each arrow's
 * rotation and places it through updateLayout and setImage on an edge of a shape in
 * CollageView.shapeLayoutList. A touch runs isArrowTouched, then touchResize for each drag, then
 * touchRemoved. touchResize asks getPoint1 to getPoint6 which shapes to move; these fill the
 * shared layoutIds and gravityIds arrays, which setAllParam or setAllParam2 then read to build the
 * moved point arrays.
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
 * Acts as its own CollageCommonListener, so the caller gets the touch callbacks through
 * getListener; all layout and arrow state lives in this one instance.
 */
public class Collage7 extends Collage implements CollageCommonListener {

    /**
     * Matches the seven point arrays that the constructor adds to each layout.
     */
    public static int shapeCount = 7;

    /**
     * Built by initArrows, with one entry per arrow. The list index is the arrow number that
     * rotArr, setImage's imageIndex and selectedImg all use.
     */
    private ArrayList<ImageArrow> arrowList;
    /**
     * Set by isArrowTouched and cleared by touchRemoved, so it stays true for the whole drag
     * between them.
     */
    boolean arrowTouched;
    /**
     * Written only when isArrowTouched finds a hit. It chooses the getPointN branch in touchResize
     * and the arrow that touchRemoved resets.
     */
    int selectedImg;

    /**
     * initArrows reads arrowIds[i] for i below this count, so R.array.arrow_Ids_list needs at
     * least six entries.
     */
    private int MAX_IMAGE_ARROW = 6;

    /**
     * Index into CollageView.shapeLayoutList for the layout on screen. Every switch and if-chain
     * in this class handles the values 0 to 9.
     */
    int collageId = 0;
    /**
     * Bounds the arrow loops in onCollageSelected and isArrowTouched. Each handled collageId sets
     * it to 6, so all six arrows are shown and hit-tested.
     */
    int currentImgCount = 1;

    /**
     * Read once when the instance is built. setImage subtracts it from both margins, so each
     * arrow's top-left corner sits this far up and left of the edge point it marks.
     */
    int commonDist = CollageView.padding * 4;
    /**
     * Written together by each getPointN: layoutIds[i] is a shape index and gravityIds[i] is the
     * edge of that shape passed to Collage3.moveParam. setAllParam and touchResize read both, so
     * the two arrays must have equal length.
     */
    int layoutIds[];
    int gravityIds[];

    /**
     * Fills the inherited collageLayoutList with ten layouts, in order, each built from seven
     * four-corner shapes scaled to the given screen size.
     */
    public Collage7(int screenWidth, int screenHeight) {

        collageLayoutList = new ArrayList<>();

        {

            // Each corner is a fraction of these sizes. On a 1080 by 1920 screen, dx * 0.3333333f
            // is about 360 and dy * 0.6666667f is about 1280.
            float dx = screenWidth;
            float dy = screenHeight;

            // Each PointF[] is one shape's four corners. The first layout has a left column one
            // third wide split into three equal rows; to its right, a row split at x 0.6 runs
            // above y 0.4166667 and a row split at x 0.7333333 runs below it.
            List<PointF[]> points = new ArrayList<>();

            //1st
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.f), new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 0.60f, dy * 0.4166667f), new PointF(dx * 0.60f, dy * 0.f), new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.3333333f, dy * 0.4166667f)});
            points.add(new PointF[]{new PointF(dx * 0.60f, dy * 0.4166667f), new PointF(dx * 1.f, dy * 0.4166667f), new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 0.60f, dy * 0.f)});
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 1.f), new PointF(dx * 0.7333333f, dy * 1.f), new PointF(dx * 0.7333333f, dy * 0.4166667f), new PointF(dx * 0.3333333f, dy * 0.4166667f)});
            points.add(new PointF[]{new PointF(dx * 0.7333333f, dy * 1.f), new PointF(dx * 1.f, dy * 1.f), new PointF(dx * 1.f, dy * 0.4166667f), new PointF(dx * 0.7333333f, dy * 0.4166667f)});

            CollageLayout collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);


//2nd
            points = new ArrayList<>();
            // Second layout: a full-height left column a quarter wide (shape 0), then three
            // quarter-wide columns each split at half height, with shapes 1 to 3 on top and 4 to 6
            // below.
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.f), new PointF(dx * 0.25f, dy * 1.f), new PointF(dx * 0.25f, dy * 0.f), new PointF(dx * 0.f, dy * 0.f)});
            points.add(new PointF[]{new PointF(dx * 0.5f, dy * 0.f), new PointF(dx * 0.25f, dy * 0.f), new PointF(dx * 0.25f, dy * 0.5f), new PointF(dx * 0.5f, dy * 0.5f)});
            points.add(new PointF[]{new PointF(dx * 0.75f, dy * 0.f), new PointF(dx * 0.5f, dy * 0.f), new PointF(dx * 0.5f, dy * 0.5f), new PointF(dx * 0.75f, dy * 0.5f)});
            points.add(new PointF[]{new PointF(dx * 0.75f, dy * 0.f), new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 1.f, dy * 0.5f), new PointF(dx * 0.75f, dy * 0.5f)});
            points.add(new PointF[]{new PointF(dx * 0.5f, dy * 0.5f), new PointF(dx * 0.25f, dy * 0.5f), new PointF(dx * 0.25f, dy * 1.f), new PointF(dx * 0.5f, dy * 1.f)});

            points.add(new PointF[]{new PointF(dx * 0.5f, dy * 0.5f), new PointF(dx * 0.75f, dy * 0.5f), new PointF(dx * 0.75f, dy * 1.f), new PointF(dx * 0.5f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 0.75f, dy * 0.5f), new PointF(dx * 1.f, dy * 0.5f), new PointF(dx * 1.f, dy * 1.f), new PointF(dx * 0.75f, dy * 1.f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//3rd
            points = new ArrayList<>();
            // Third layout: a full-width top strip one third high (shape 0), then two rows of
            // three equal cells (shapes 1 to 3, then 4 to 6).
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 1.0f, dy * 0.f), new PointF(dx * 1.0f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 1.0f, dy * 0.6666667f), new PointF(dx * 1.0f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.0f), new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 1.0f)});

            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 1.0f), new PointF(dx * 0.3333333f, dy * 1.0f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 1.0f), new PointF(dx * 1.f, dy * 1.0f), new PointF(dx * 1.0f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//4th
            points = new ArrayList<>();
            // Fourth layout: a top row of three cells (shapes 0 to 2), a full-width middle strip
            // (shape 3) and a bottom row of three cells (shapes 4 to 6).
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.3333333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.3333333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 1.0f, dy * 0.f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 1.f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.0f), new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 1.0f)});

            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 1.0f), new PointF(dx * 0.3333333f, dy * 1.0f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 1.0f), new PointF(dx * 1.f, dy * 1.0f), new PointF(dx * 1.0f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//5th
            points = new ArrayList<>();
            // Fifth layout: a top row of three cells, then two rows each split into a
            // two-thirds-wide cell and a one-third-wide cell (shapes 3 and 4, then 5 and 6).
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 1.0f, dy * 0.f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});

            points.add(new PointF[]{new PointF(dx * 0.0f, dy * 1.0f), new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 1.0f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 1.0f), new PointF(dx * 1.f, dy * 1.0f), new PointF(dx * 1.0f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//6th
            points = new ArrayList<>();
            // Sixth layout: a top row of three cells, then two rows each split at half width
            // (shapes 3 and 4, then 5 and 6).
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.f)});
            points.add(new PointF[]{new PointF(dx * 0.0f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.5f, dy * 0.3333333f), new PointF(dx * 0.5f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.5f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.5f, dy * 0.3333333f)});

            points.add(new PointF[]{new PointF(dx * 0.0f, dy * 1.0f), new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.5f, dy * 0.6666667f), new PointF(dx * 0.5f, dy * 1.0f)});
            points.add(new PointF[]{new PointF(dx * 0.5f, dy * 1.0f), new PointF(dx * 1.f, dy * 1.0f), new PointF(dx * 1.f, dy * 0.6666667f), new PointF(dx * 0.5f, dy * 0.6666667f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//7th
            points = new ArrayList<>();
            // Seventh layout: a left column two thirds wide with three equal rows (shapes 0 to 2),
            // and a right column with four quarter-height rows (shapes 3 to 6).
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.f), new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.25f), new PointF(dx * 1.f, dy * 0.25f)});
            points.add(new PointF[]{new PointF(dx * 1.f, dy * 0.25f), new PointF(dx * 1.f, dy * 0.5f), new PointF(dx * 0.6666667f, dy * 0.5f), new PointF(dx * 0.6666667f, dy * 0.25f)});

            points.add(new PointF[]{new PointF(dx * 1.f, dy * 0.5f), new PointF(dx * 0.6666667f, dy * 0.5f), new PointF(dx * 0.6666667f, dy * 0.75f), new PointF(dx * 1.f, dy * 0.75f)});
            points.add(new PointF[]{new PointF(dx * 1.f, dy * 0.75f), new PointF(dx * 0.6666667f, dy * 0.75f), new PointF(dx * 0.6666667f, dy * 1.f), new PointF(dx * 1.f, dy * 1.f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//8th
            points = new ArrayList<>();
            // Eighth layout: a top row split at two thirds (shapes 0 and 1), a middle row of three
            // equal cells (2 to 4), and a bottom row split at one third (5 and 6).
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 0.6666667f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.f), new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 1.f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.3333333f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.3333333f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.6666667f, dy * 0.6666667f), new PointF(dx * 0.6666667f, dy * 0.3333333f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 1.f, dy * 0.6666667f)});

            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.f), new PointF(dx * 0.3333333f, dy * 1.f), new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 1.f, dy * 1.f), new PointF(dx * 1.f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 0.6666667f), new PointF(dx * 0.3333333f, dy * 1.f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

// 9th
            points = new ArrayList<>();
            // Ninth layout: the left 0.5833333 of the width forms two equal columns, each cut at y
            // 0.75 (tall shapes 0 and 1, short shapes 2 and 3). The right part holds three equal
            // rows (shapes 4 to 6).
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.75f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.2916667f, dy * 0.f), new PointF(dx * 0.2916667f, dy * 0.75f)});
            points.add(new PointF[]{new PointF(dx * 0.2916667f, dy * 0.75f), new PointF(dx * 0.2916667f, dy * 0.f), new PointF(dx * 0.5833333f, dy * 0.f), new PointF(dx * 0.5833333f, dy * 0.75f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.f), new PointF(dx * 0.f, dy * 0.75f), new PointF(dx * 0.2916667f, dy * 0.75f), new PointF(dx * 0.2916667f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 0.2916667f, dy * 1.f), new PointF(dx * 0.2916667f, dy * 0.75f), new PointF(dx * 0.5833333f, dy * 0.75f), new PointF(dx * 0.5833333f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 0.5833333f, dy * 0.f), new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.5833333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.5833333f, dy * 0.3333333f), new PointF(dx * 0.5833333f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.5833333f, dy * 1.f), new PointF(dx * 0.5833333f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 1.f)});


            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

//10th
            points = new ArrayList<>();
            // Tenth layout: same columns as the ninth, but the cut sits at y 0.25, so the short
            // cells (0 and 1) are on top and the tall ones (2 and 3) below.
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 0.25f), new PointF(dx * 0.f, dy * 0.f), new PointF(dx * 0.2916667f, dy * 0.f), new PointF(dx * 0.2916667f, dy * 0.25f)});
            points.add(new PointF[]{new PointF(dx * 0.2916667f, dy * 0.25f), new PointF(dx * 0.2916667f, dy * 0.f), new PointF(dx * 0.5833333f, dy * 0.f), new PointF(dx * 0.5833333f, dy * 0.25f)});
            points.add(new PointF[]{new PointF(dx * 0.f, dy * 1.f), new PointF(dx * 0.f, dy * 0.25f), new PointF(dx * 0.2916667f, dy * 0.25f), new PointF(dx * 0.2916667f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 0.2916667f, dy * 1.f), new PointF(dx * 0.2916667f, dy * 0.25f), new PointF(dx * 0.5833333f, dy * 0.25f), new PointF(dx * 0.5833333f, dy * 1.f)});
            points.add(new PointF[]{new PointF(dx * 0.5833333f, dy * 0.f), new PointF(dx * 1.f, dy * 0.f), new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.5833333f, dy * 0.3333333f)});
            points.add(new PointF[]{new PointF(dx * 1.f, dy * 0.3333333f), new PointF(dx * 0.5833333f, dy * 0.3333333f), new PointF(dx * 0.5833333f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.6666667f)});
            points.add(new PointF[]{new PointF(dx * 0.5833333f, dy * 1.f), new PointF(dx * 0.5833333f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 0.6666667f), new PointF(dx * 1.f, dy * 1.f)});

            collageLayout = new CollageLayout(points);
            collageLayoutList.add(collageLayout);

        }

    }


    /**
     * Must run before any touch callback, because those methods index arrowList. It rebuilds all
     * arrows, clears the container and then calls onCollageSelected, which adds the arrows back.
     */
    public void initArrows(int selectedCollageId) {

        arrowList = new ArrayList<>();
        // Copies the resource ids into a plain int array first, because the TypedArray is recycled
        // before the arrows are built and must not be read after recycle.
        TypedArray ids = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] arrowIds = new int[ids.length()];
        for (int i = 0; i < ids.length(); i++) {
            arrowIds[i] = ids.getResourceId(i, 0);
        }
        ids.recycle();

        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {

            // Each arrow gets an id from the resource array and a square size of
            // CollageView.iconSize. setImage later casts these params to
            // RelativeLayout.LayoutParams, so they must stay of that type.
            ImageArrow iv_arrow = new ImageArrow(CollageView.collageActivity);
            iv_arrow.setId(arrowIds[i]);
            iv_arrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize));

            arrowList.add(iv_arrow);
        }

        // Empties the container before onCollageSelected adds each shown arrow through addView.
        // This also removes any other child views of collageMainImage.
        CollageActivity.collageMainImage.removeAllViews();

        onCollageSelected(selectedCollageId);
    }

    /**
     * Resets the drawable to the plain arrow, which also clears a highlight from isArrowTouched.
     * The view is not clickable because hits are tested in isArrowTouched against the arrow's
     * rectF.
     */
    void addView(final ImageView iv) {
        iv.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(iv);
        CollageActivity.collageMainImage.bringToFront();
        iv.setClickable(false);
        iv.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    /**
     * Records the layout, picks a rotation per arrow, refreshes shape 0, places the arrows with
     * updateLayout, and then adds and rotates each shown arrow. It needs arrowList from
     * initArrows.
     */
    public void onCollageSelected(int collageId) {

        this.collageId = collageId;

        // Zero rotations stay in effect for a collageId outside 0 to 9.
        int rotArr[] = {0, 0, 0, 0, 0, 0};

        // In every case, an arrow gets 90 exactly where updateLayout puts it on a TOP or BOTTOM
        // edge, and 0 where it uses LEFT or RIGHT. For collageId 0 the gravities BOTTOM, BOTTOM,
        // RIGHT, RIGHT, BOTTOM, RIGHT give {90, 90, 0, 0, 90, 0}.
        switch (collageId) {
            case 0:
                currentImgCount = 6;
                rotArr = new int[]{90, 90, 0, 0, 90, 0};
                break;
            case 1:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 0, 0, 90, 90};
                break;
            case 2:
                currentImgCount = 6;
                rotArr = new int[]{90, 0, 0, 0, 90, 0};
                break;
            case 3:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 0, 0, 90, 0};
                break;
            case 4:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 0, 0, 90, 0};
                break;
            case 5:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 0, 0, 90, 0};
                break;
            case 6:
                currentImgCount = 6;
                rotArr = new int[]{90, 90, 0, 90, 90, 90};
                break;
            case 7:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 0, 0, 0, 90};
                break;
            case 8:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 90, 0, 90, 90};
                break;

            case 9:
                currentImgCount = 6;
                rotArr = new int[]{0, 90, 90, 0, 90, 90};
                break;
        }


        // Refreshes shape 0 from its own points before the arrows read the bounds.
        // CollageView.screenWidth is passed for both size arguments here.
        CollageView.shapeLayoutList.get(collageId).shapeArr[0].updateRatio(CollageView.shapeLayoutList.get(collageId).shapeArr[0].points, collageId, CollageView.screenWidth, CollageView.screenWidth);

        // Must come before the arrows are shown, so that each arrow's layout params already match
        // the current shape bounds.
        updateLayout();

        // Writes each shape's bounds to the debug log as left, top, right, bottom.
        for (int i = 0; i < CollageView.shapeLayoutList.get(collageId).shapeArr.length; i++) {
            RectF r = CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds;
            Log.d("status", "  " + i + " : " + r.left + " , " + r.top + " , " + r.right + " , " + r.bottom);
        }

        // With currentImgCount and MAX_IMAGE_ARROW both 6, the GONE branch is not reached for
        // collageId 0 to 9.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {

            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(rotArr[i]);
            } else
                arrowList.get(i).setVisibility(View.GONE);

        }
    }

    /**
     * Tests arrows in index order and stops at the first whose rectF contains the point, so where
     * rectFs overlap the lower index wins. It records the hit in selectedImg and shows the
     * coloured drawable.
     */
    @Override
    public boolean isArrowTouched(float x, float y) {

        for (int i = 0; i < currentImgCount; i++) {

            // An arrow whose rectF is null is skipped and does not change arrowTouched. If every
            // rectF is null, the method returns the flag's earlier value.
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
     * Resets the drawable of the last hit arrow, which is arrow 0 if no hit has happened yet, and
     * ends the drag state.
     */
    @Override
    public void touchRemoved() {
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * Dispatches on the touched arrow to getPoint1 to getPoint6. Those fill layoutIds and compute
     * one moved point array per id; each array is written back into its shape, and then the arrows
     * are re-placed.
     */
    @Override
    public void touchResize(float distX, float distY) {

        ArrayList<PointF[]> list = new ArrayList<>();

        switch (selectedImg) {
            case 0:
                list = getPoint1(distX, distY);
                break;
            case 1:
                list = getPoint2(distX, distY);
                break;
            case 2:
                list = getPoint3(distX, distY);
                break;
            case 3:
                list = getPoint4(distX, distY);
                break;
            case 4:
                list = getPoint5(distX, distY);
                break;
            case 5:
                list = getPoint6(distX, distY);
                break;
        }

        // The list is empty when the min-size guard refuses the drag or no branch matched, and
        // then no shape is changed. Otherwise list.get(i) belongs to shape layoutIds[i], which is
        // why layoutIds must come from the same getPointN call.
        for (int i = 0; i < list.size(); i++) {
            PointF pointF[] = list.get(i);
            // The size arguments are CollageView.screenWidth plus the drag on each axis. For
            // screenWidth 1080, distX 12 and distY -8, they are 1092 and 1072.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio(pointF, collageId, (int) (CollageView.screenWidth + distX), (int) (CollageView.screenWidth + distY));
        }

        // Moves the arrows so they follow the shifted edges.
        updateLayout();

    }

    /**
     * Moves the shapes next to the given arrow.
     *
     * @param dx horizontal drag distance
     * @param dy vertical drag distance
     * @return the moved point arrays, one per entry of layoutIds
     */

    ArrayList<PointF[]> getPoint1(float dx, float dy) {

        // Cleared first so that an unmatched collageId leaves empty arrays and an empty list, and
        // touchResize then changes nothing. For collageId 1, arrow 0 moves shape 0's right edge
        // and the left edges of shapes 1 and 4 by dx, with shapes 0 and 1 as the size check.
        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> list = new ArrayList<>();

        if (collageId == 0 || collageId == 6) {

            layoutIds = new int[]{0, 1};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 0, 1, false);

        } else if (collageId == 1) {

            layoutIds = new int[]{0, 1, 4};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 0, 1, true);

        } else if (collageId == 2) {

            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 0, 1, false);

        } else if (collageId == 3 || collageId == 4 || collageId == 5 || collageId == 7) {

            layoutIds = new int[]{0, 1};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 0, 1, true);

        } else if (collageId == 8 || collageId == 9) {

            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 0, 1, true);

        }

        return list;
    }


    /**
     * Arrow 1's rules, built the same way as getPoint1. For collageId 3, the bottoms of shapes 0
     * to 2 and the top of shape 3 move by dy, checked on shapes 0 and 3.
     */
    ArrayList<PointF[]> getPoint2(float dx, float dy) {

        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> list = new ArrayList<>();

        if (collageId == 0 || collageId == 6) {

            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 1, 2, false);

        } else if (collageId == 1) {

            layoutIds = new int[]{1, 4};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 1, 4, false);

        } else if (collageId == 2) {

            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 1, 2, true);

        } else if (collageId == 3) {

            layoutIds = new int[]{0, 1, 2, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 0, 3, false);

        } else if (collageId == 4 || collageId == 5) {

            layoutIds = new int[]{0, 1, 2, 3, 4};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 0, 3, false);
        } else if (collageId == 7) {

            layoutIds = new int[]{0, 1, 2, 3, 4};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 0, 3, false);
        } else if (collageId == 8 || collageId == 9) {

            layoutIds = new int[]{0, 2};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 0, 2, false);
        }
        return list;
    }


    /**
     * Arrow 2's rules. For collageId 0 and 6, more than one neighbour pair must pass the size
     * check, so setAllParam2 is used with pairs (1, 3) and (1, 5).
     */
    ArrayList<PointF[]> getPoint3(float dx, float dy) {

        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> list = new ArrayList<>();

        if (collageId == 0) {

            layoutIds = new int[]{0, 1, 2, 3, 5};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
            // Checked pairwise as a[i] with b[i]: shape 1 against shape 3, then shape 1 against
            // shape 5.
            int a[] = {1, 1};
            int b[] = {3, 5};
            return setAllParam2(list, dx, dy, a, b, true);

        } else if (collageId == 1) {

            layoutIds = new int[]{1, 2, 4, 5};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 1, 5, true);

        } else if (collageId == 2 || collageId == 7) {

            layoutIds = new int[]{2, 3};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 2, 3, true);

        } else if (collageId == 3 || collageId == 4 || collageId == 5) {

            layoutIds = new int[]{1, 2};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 1, 2, true);

        } else if (collageId == 6) {

            layoutIds = new int[]{0, 1, 2, 3, 4, 5, 6};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
            int a[] = {1, 1};
            int b[] = {3, 5};
            return setAllParam2(list, dx, dy, a, b, true);

        } else if (collageId == 8 || collageId == 9) {

            layoutIds = new int[]{1, 3};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 1, 3, false);

        }
        return list;
    }


    /**
     * Arrow 3's rules. For collageId 8 and 9, shapes 1 and 3 move their right edges and shapes 4
     * to 6 their left edges by dx, checked on shapes 1 and 4.
     */
    ArrayList<PointF[]> getPoint4(float dx, float dy) {

        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> list = new ArrayList<>();

        if (collageId == 0 || collageId == 4 || collageId == 5 || collageId == 7) {

            layoutIds = new int[]{3, 4};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 3, 4, true);

        } else if (collageId == 1) {

            layoutIds = new int[]{2, 3, 5, 6};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 2, 6, true);

        } else if (collageId == 2 || collageId == 3) {

            layoutIds = new int[]{4, 5};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 4, 5, true);

        } else if (collageId == 6) {

            layoutIds = new int[]{3, 4};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 3, 4, false);

        } else if (collageId == 8 || collageId == 9) {

            layoutIds = new int[]{1, 3, 4, 5, 6};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 1, 4, true);

        }
        return list;
    }


    /**
     * Arrow 4's rules. For collageId 1 and 2, the bottoms of shapes 1 to 3 and the tops of shapes
     * 4 to 6 move by dy, checked on shapes 1 and 4.
     */
    ArrayList<PointF[]> getPoint5(float dx, float dy) {

        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> list = new ArrayList<>();

        if (collageId == 0 || collageId == 4 || collageId == 5) {

            layoutIds = new int[]{3, 4, 5, 6};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 3, 5, false);

        } else if (collageId == 1) {

            layoutIds = new int[]{2, 5};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 2, 5, false);

        } else if (collageId == 3) {

            layoutIds = new int[]{3, 4, 5, 6};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 3, 4, false);

        } else if (collageId == 6 || collageId == 8 || collageId == 9) {

            layoutIds = new int[]{4, 5};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 4, 5, false);

        } else if (collageId == 7) {

            layoutIds = new int[]{5, 6};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 5, 6, true);

        } else if (collageId == 2 || collageId == 1) {

            layoutIds = new int[]{1, 2, 3, 4, 5, 6};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 1, 4, false);

        }
        return list;
    }

    /**
     * Arrow 5's rules. For collageId 7, shapes 2 to 4 move their bottoms and shapes 5 and 6 their
     * tops, checked on shapes 2 and 5.
     */
    ArrayList<PointF[]> getPoint6(float dx, float dy) {

        layoutIds = new int[0];
        gravityIds = new int[0];

        ArrayList<PointF[]> list = new ArrayList<>();

        if (collageId == 0 || collageId == 2 || collageId == 3 || collageId == 4 || collageId == 5) {

            layoutIds = new int[]{5, 6};
            gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
            return setAllParam(list, dx, dy, 5, 6, true);

        } else if (collageId == 6 || collageId == 8 || collageId == 9) {

            layoutIds = new int[]{5, 6};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 5, 6, false);

        } else if (collageId == 1) {

            layoutIds = new int[]{3, 6};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
            return setAllParam(list, dx, dy, 3, 6, false);

        } else if (collageId == 7) {

            layoutIds = new int[]{2, 3, 4, 5, 6};
            gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
            return setAllParam(list, dx, dy, 2, 5, false);

        }

        return list;
    }

    /**
     * Builds the moved corners for every id in layoutIds, which the caller must set just before.
     * Shapes a and b are the only ones checked against the minimum size, and isHorizontal chooses
     * whether dx or dy is applied.
     */
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> list, float dx, float dy, int a, int b, boolean isHorizontal) {

        // The limit is 120 in the same units as the shape bounds. A drag is refused only while a
        // shape is already under it, so one large step can still take a shape below 120.
        final float minW = 120;
        final float minH = 120;

        RectF bounds1 = CollageView.shapeLayoutList.get(collageId).shapeArr[a].bounds;
        RectF bounds2 = CollageView.shapeLayoutList.get(collageId).shapeArr[b].bounds;

        // stop when a neighbouring shape would shrink below the minimum size
        if (isHorizontal) {
            // A negative dx is refused while shape a is narrower than 120, and a positive dx while
            // shape b is. With bounds1 100 wide, dx -5 returns the empty list, but dx 5 goes on.
            if ((bounds1.width() < minW && dx < 0) || (bounds2.width() < minW && dx > 0))
                return list;
        } else {
            if ((bounds1.height() < minH && dy < 0) || (bounds2.height() < minH && dy > 0))
                return list;
        }

        // Shape 0's bounds are the reference rectangle that Collage3.moveParam receives for every
        // shape.
        RectF canvasRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

        if (isHorizontal) {
            // Only the chosen axis carries the drag; the other is passed as 0, so a diagonal drag
            // moves just this divider's axis.
            for (int i = 0; i < layoutIds.length; i++) {
                RectF tempRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                list.add(Collage3.moveParam(gravityIds[i], dx, 0, tempRectF, canvasRectF));
            }

        } else {
            for (int i = 0; i < layoutIds.length; i++) {
                RectF tempRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                list.add(Collage3.moveParam(gravityIds[i], 0, dy, tempRectF, canvasRectF));
            }

        }

        return list;
    }


    /**
     * Same as setAllParam, but it checks several (a[i], b[i]) pairs, and any single failing pair
     * refuses the whole move. a and b must be the same length, because b is indexed by a's loop.
     */
    ArrayList<PointF[]> setAllParam2(ArrayList<PointF[]> list, float dx, float dy, int[] a, int[] b, boolean isHorizontal) {

        final float minW = 120;
        final float minH = 120;

        // With a = {1, 1} and b = {3, 5} and dx positive, the move is refused if either shape 3 or
        // shape 5 is under 120 wide.
        for (int i = 0; i < a.length; i++) {

            RectF bounds1 = CollageView.shapeLayoutList.get(collageId).shapeArr[a[i]].bounds;
            RectF bounds2 = CollageView.shapeLayoutList.get(collageId).shapeArr[b[i]].bounds;
            if (isHorizontal) {
                if ((bounds1.width() < minW && dx < 0) || (bounds2.width() < minW && dx > 0))
                    return list;
            } else if (!isHorizontal) {
                if ((bounds1.height() < minH && dy < 0) || (bounds2.height() < minH && dy > 0))
                    return list;
            }
        }

        // Builds the moved corners the same way as setAllParam, with shape 0's bounds as the
        // reference rectangle.
        if (isHorizontal) {

            RectF canvasRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

            for (int i = 0; i < layoutIds.length; i++) {
                RectF tempRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                list.add(Collage3.moveParam(gravityIds[i], dx, 0, tempRectF, canvasRectF));
            }
        } else if (!isHorizontal) {

            RectF canvasRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

            for (int i = 0; i < layoutIds.length; i++) {
                RectF tempRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                list.add(Collage3.moveParam(gravityIds[i], 0, dy, tempRectF, canvasRectF));
            }
        }
        return list;
    }


    /**
     * For each layout, puts every arrow on an edge of a chosen shape, with setImage(arrow, shape,
     * edge). Each call is independent, so the call order does not matter. A collageId outside 0 to
     * 9 leaves the arrows where they are.
     */
    public void updateLayout() {
        switch (collageId) {
            case 0:

                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.BOTTOM);

                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.RIGHT);

                break;

            case 1:

                // Arrows 0 and 2 both sit on shape 4, one on its left edge and one on its right
                // edge.
                setImage(0, 4, Gravity.LEFT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 4, Gravity.RIGHT);
                setImage(3, 2, Gravity.RIGHT);
                setImage(4, 2, Gravity.BOTTOM);
                setImage(5, 3, Gravity.BOTTOM);

                break;

            case 2:

                setImage(0, 1, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(4, 3, Gravity.BOTTOM);
                setImage(3, 4, Gravity.RIGHT);
                setImage(5, 5, Gravity.RIGHT);

                break;
            case 3:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 4, Gravity.RIGHT);
                setImage(4, 5, Gravity.TOP);
                setImage(5, 5, Gravity.RIGHT);

                break;
            case 4:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 5, Gravity.TOP);
                setImage(5, 5, Gravity.RIGHT);

                break;
            case 5:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 5, Gravity.TOP);
                setImage(5, 5, Gravity.RIGHT);

                break;
            case 6:

                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 3, Gravity.LEFT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.BOTTOM);
                break;

            case 7:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 2, Gravity.TOP);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 5, Gravity.RIGHT);
                setImage(5, 4, Gravity.BOTTOM);
                break;
            case 8:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 1, Gravity.BOTTOM);
                setImage(3, 4, Gravity.LEFT);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.BOTTOM);
                break;

            case 9:

                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 1, Gravity.BOTTOM);
                setImage(3, 4, Gravity.LEFT);
                setImage(4, 4, Gravity.BOTTOM);
                setImage(5, 5, Gravity.BOTTOM);
                break;
        }
    }


    /**
     * Places one arrow at the midpoint of one edge of a shape's current bounds, offset up and left
     * by commonDist. A gravity outside the four cases leaves the params unchanged.
     */
    void setImage(int imageIndex, int shapeIndex, int gravity) {

        RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[shapeIndex].bounds;

        // These are the same params object that initArrows set, so it is edited in place and then
        // set back to apply it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowList.get(imageIndex).getLayoutParams();

        switch (gravity) {
            case Gravity.LEFT:
                params.leftMargin = (int) rectF.left - commonDist;
                // The cast applies before the division, so top 10.4 and bottom 205.9 give 216 / 2
                // = 108. With padding 5, commonDist is 20 and topMargin is 88.
                params.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;
            case Gravity.RIGHT:
                params.leftMargin = (int) rectF.right - commonDist;
                params.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;
            case Gravity.TOP:
                params.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                params.topMargin = (int) rectF.top - commonDist;
                break;
            case Gravity.BOTTOM:
                params.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                params.topMargin = (int) rectF.bottom - commonDist;
                break;

        }

        // Setting the params again makes the view lay out with the new margins.
        arrowList.get(imageIndex).setLayoutParams(params);
    }

    /**
     * Hands back this instance, since the class implements CollageCommonListener itself.
     */
    public CollageCommonListener getListener() {
        return this;
    }

}
