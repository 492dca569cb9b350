/*
 * Defines twenty-one five-shape collage layouts as polygons given in fractions of the screen size,
 * and lets the user drag up to four arrow handles that move the edges shared between those shapes.
 * The constructor builds the layout list once. initArrows creates the handle views and calls
 * onCollageSelected, which sets how many handles the chosen layout shows and their rotations, then
 * places them on shape edges through updateLayout and setImage. A touch runs through
 * isArrowTouched to pick a handle, touchResize to move edges, and touchRemoved to release it.
 * collageId, selectedImg, layoutIds and gravityIds are shared state that these calls write and
 * read in that order.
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
 * Holds the layouts for five-shape collages and, as the CollageCommonListener returned by
 * getListener, answers the touch callbacks that resize them. The shape indices in the handle
 * tables below are positions in each layout's pointsList. Reordering a pointsList.add call
 * therefore changes which edges every handle moves and where updateLayout places it.
 */
public class Collage5 extends Collage implements CollageCommonListener
{
    /**
     * Number of shapes per layout here; every layout built in the constructor receives exactly
     * five polygons.
     */
    public static int shapeCount = 5;
    /**
     * Result of the latest hit test; isArrowTouched writes it for each handle it checks, and
     * touchRemoved clears it.
     */
    boolean arrowTouched;
    /**
     * Index into arrowList of the handle hit last. touchResize maps 0 to 3 onto getPoint1 to
     * getPoint4, and touchRemoved resets this handle's drawable.
     */
    int selectedImg;
    /**
     * Number of handle views created. Each per-layout table configures at most this many, and the
     * rotations arrays that are read have exactly this length.
     */
    private int MAX_IMAGE_ARROW = 4;
    /**
     * collageId selects both the entry in CollageView.shapeLayoutList and the case in every
     * switch. currentImgCount is how many handles are live for that layout, 4 or 0. commonDist is
     * the offset subtracted from handle margins and is set in the constructor.
     */
    int collageId = 0, currentImgCount = 1,commonDist;
    /**
     * Filled by getPoint1 to getPoint4 before setAllParam runs. layoutIds lists the shapes whose
     * edge moves, and gravityIds gives, index for index, the side of each shape that moves.
     * touchResize reads layoutIds again afterwards to match each returned point array to its
     * shape, so the two arrays must stay the same length.
     */
    int[] layoutIds, gravityIds;
    /**
     * Handle views in creation order; handle i is placed by setImage(i, ...) and drags through
     * getPoint(i + 1).
     */
    private ArrayList<ImageArrow> arrowList = new ArrayList<>();


    /**
     * Builds all layouts from fractions of the given size, so every vertex lies between (0, 0) and
     * (screenWidth, screenHeight). With a width of 1080, for example, the fraction 0.2916667 gives
     * about 315. The order of the adds fixes each layout's collageId: the first layout added is 0
     * and the last is 20.
     */
    public Collage5(int screenWidth, int screenHeight)
    {
        // Handles are inset by four paddings. With a padding of 10, commonDist is 40, so setImage
        // shifts each handle 40 left of and above the edge point it marks.
        commonDist = CollageView.padding * 4;
        // collageLayoutList comes from Collage and is assigned a new list here rather than
        // appended to, so an instance holds exactly the twenty-one layouts below.
        collageLayoutList = new ArrayList<>();
        // Each entry is one polygon with its vertices in drawing order. Its position in the list
        // is the shape index used by getPoint1 to getPoint4, setImage and the mask and clear-index
        // calls.
        List<PointF[]> pointsList = new ArrayList<PointF[]>();

        //---------==========Layout 0==========---------

        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.2916667f, screenHeight * 0.f), new PointF(screenWidth * 0.2916667f, screenHeight * 0.7083333f), new PointF(screenWidth * 0.f, screenHeight * 0.7083333f)});
        // Layout 0 is a pinwheel around a centre square. Shape 0 is the left column down to y
        // 0.7083, shape 1 the top strip from x 0.2917, shape 2 the centre square, shape 3 the
        // bottom strip and shape 4 the right column. The line x = 0.2917 is shape 0's right edge
        // and the left edge of shapes 1 and 2, so one handle moves all three.
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.2916667f), new PointF(screenWidth * 0.2916667f, screenHeight * 0.2916667f), new PointF(screenWidth * 0.2916667f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.2916667f, screenHeight * 0.7083333f), new PointF(screenWidth * 0.2916667f, screenHeight * 0.2916667f), new PointF(screenWidth * 0.7083333f, screenHeight * 0.2916667f), new PointF(screenWidth * 0.7083333f, screenHeight * 0.7083333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.7083333f), new PointF(screenWidth * 0.7083333f, screenHeight * 0.7083333f), new PointF(screenWidth * 0.7083333f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.7083333f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.2916667f), new PointF(screenWidth * 0.7083333f, screenHeight * 0.2916667f)});
        CollageLayout collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //---------==========Layout 1==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 1 has four corner pieces, shapes 0, 1, 2 and 4, each notched around shape 3, an
        // eight-vertex star whose points reach 0.2 and 0.8 on each axis. onCollageSelected gives
        // this layout no handles, and updateLayout skips it.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.0f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 0.8f, screenHeight * 0.5f), new PointF(screenWidth * 0.6111109f, screenHeight * 0.3888917f), new PointF(screenWidth * 0.5f, screenHeight * 0.2f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.2f, screenHeight * 0.5f), new PointF(screenWidth * 0.3888917f, screenHeight * 0.3888917f), new PointF(screenWidth * 0.5f, screenHeight * 0.2f), new PointF(screenWidth * 0.5f, screenHeight * 0.0f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.8f), new PointF(screenWidth * 0.6111084f, screenHeight * 0.6111084f), new PointF(screenWidth * 0.8f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.8f), new PointF(screenWidth * 0.3888917f, screenHeight * 0.6110833f), new PointF(screenWidth * 0.2f, screenHeight * 0.5f), new PointF(screenWidth * 0.3888917f, screenHeight * 0.3888917f), new PointF(screenWidth * 0.5f, screenHeight * 0.2f), new PointF(screenWidth * 0.6111109f, screenHeight * 0.3888917f), new PointF(screenWidth * 0.8f, screenHeight * 0.5f), new PointF(screenWidth * 0.6111084f, screenHeight * 0.6111084f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.2f, screenHeight * 0.5f), new PointF(screenWidth * 0.3888917f, screenHeight * 0.6110833f), new PointF(screenWidth * 0.5f, screenHeight * 0.8f), new PointF(screenWidth * 0.5f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //---------==========Layout 2==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 2: shapes 0 and 1 are the left half, split at y 0.5, and shapes 2, 3 and 4 stack
        // down the right half in thirds of the height.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //---------==========Layout 3==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 3 lists the shapes as top-right quadrant, bottom-right quadrant, the centre
        // square, top-left quadrant and bottom-left quadrant.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.25f, screenHeight * 0.25f), new PointF(screenWidth * 0.25f, screenHeight * 0.75f), new PointF(screenWidth * 0.75f, screenHeight * 0.75f), new PointF(screenWidth * 0.75f, screenHeight * 0.25f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.f, screenHeight * 0.5f)});
        collageLayout = new CollageLayout(pointsList);
        // Shape 2, the 0.25 to 0.75 square, overlaps the four quadrants and is drawn over them.
        collageLayout.setClearIndex(2);
        collageLayoutList.add(collageLayout);

        //---------==========Layout 4==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 4: the top half is cut into three equal columns, shapes 0 to 2, and the bottom
        // half is split at x 0.5 into shapes 3 and 4.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.5f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.5f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 5==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 5 lists the quadrants as top left, bottom left, top right and bottom right, then
        // shape 4, a square from 0.2 to 0.8 that overlaps all four.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.2f, screenHeight * 0.2f), new PointF(screenWidth * 0.2f, screenHeight * 0.8f), new PointF(screenWidth * 0.8f, screenHeight * 0.8f), new PointF(screenWidth * 0.8f, screenHeight * 0.2f)});
        collageLayout = new CollageLayout(pointsList);
        // Pairs the last shape, index 4, with the heart mask drawable. Deriving the index from
        // pointsList.size() - 1 ties it to whichever polygon is added last, so the overlay must
        // stay the final add.
        collageLayout.maskPairList.add(new MaskPair((pointsList.size() - 1), R.drawable.mask_heart));
        // The overlapping square also becomes the clear index, the same treatment layout 3 gives
        // its centre square.
        collageLayout.setClearIndex((pointsList.size()- 1));
        collageLayoutList.add(collageLayout);

        //----------==========Layout 6==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 6 is five diamonds with half-diagonals of 0.25. Shape 0 is centred at (0.5, 0.5)
        // and shapes 1 to 4 at the quarter points, so the screen corners and edge midpoints are
        // left uncovered.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.25f), new PointF(screenWidth * 0.25f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.75f), new PointF(screenWidth * 0.75f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.25f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.25f), new PointF(screenWidth * 0.25f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.25f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.75f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.25f), new PointF(screenWidth * 0.75f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.25f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.25f, screenHeight * 0.5f), new PointF(screenWidth * 0.f, screenHeight * 0.75f), new PointF(screenWidth * 0.25f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.75f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.75f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.75f), new PointF(screenWidth * 0.75f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.75f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 7==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 7 repeats layout 5's quadrant order with a smaller overlay, shape 4, running from
        // 0.25 to 0.75.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.5f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 0.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.25f, screenHeight * 0.25f), new PointF(screenWidth * 0.25f, screenHeight * 0.75f), new PointF(screenWidth * 0.75f, screenHeight * 0.75f), new PointF(screenWidth * 0.75f, screenHeight * 0.25f)});
        collageLayout = new CollageLayout(pointsList);
        // The overlay gets the circle mask drawable, and the next call makes it the clear index;
        // both use pointsList.size() - 1, which is 4.
        collageLayout.maskPairList.add(new MaskPair((pointsList.size() - 1), R.drawable.mask_circle));
        collageLayout.setClearIndex((pointsList.size() - 1));
        collageLayoutList.add(collageLayout);

        //----------==========Layout 8==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 8 has three rows at thirds of the height. The top row is split at x 2/3 into
        // shapes 0 and 1, shape 2 is a full-width middle band, and the bottom row is split at x
        // 1/3 into shapes 3 and 4.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.3333333f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.3333333f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 9==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 9 mirrors layout 8's column splits: the top row is split at x 1/3 and the bottom
        // row at x 2/3.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 10==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 10: the left third is split at y 0.5 into shapes 0 and 1. Shape 2 is the upper
        // right block down to y 2/3, and shapes 3 and 4 are the lower right block, split at x 2/3.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.5f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.5f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.5f), new PointF(screenWidth * 0.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.3333333f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 11==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 11 is layout 10 with the left third split at y 1/3 instead of 0.5.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.3333333f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 12==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 12: a top band down to y 1/3 is split at x 5/12 into shapes 0 and 1. Below it,
        // shape 2 fills x 0 to 7/12, and shapes 3 and 4 stack in the right part, split at y 2/3.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.5833333f, screenHeight * 1.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5833333f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.6666667f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 13==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 13: shape 0 is the full-height left third. The right two thirds form a 2 by 2
        // grid split at x 2/3 and y 0.5, with shapes 1 and 2 on top and shapes 3 and 4 below.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 1.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.5f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.6666667f, screenHeight * 1.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.5f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.5f), new PointF(screenWidth * 0.3333333f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.5f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 14==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 14: a top band down to y 5/12 is cut into three columns, shapes 0 to 2. Below it,
        // shape 3 spans x 0 to 2/3 and shape 4 takes the rest.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.3333333f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.4166667f), new PointF(screenWidth * 1.f, screenHeight * 0.4166667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.f, screenHeight * 0.4166667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.6666667f, screenHeight * 0.4166667f), new PointF(screenWidth * 0.6666667f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 15==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 15: shape 0 is the full-height left part up to x 7/12, and shapes 1 to 4 stack
        // down the right part in quarters of the height.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.25f), new PointF(screenWidth * 1.f, screenHeight * 0.25f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5833333f, screenHeight * 0.25f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.5f), new PointF(screenWidth * 1.f, screenHeight * 0.25f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5833333f, screenHeight * 0.5f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.75f), new PointF(screenWidth * 1.f, screenHeight * 0.75f), new PointF(screenWidth * 1.f, screenHeight * 0.5f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.75f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.75f), new PointF(screenWidth * 0.5833333f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 16==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 16: shape 0 is a full-width top band down to y 1/3. The rest is a 2 by 2 grid
        // split at x 0.5 and y 2/3, with shapes 1 and 2 above shapes 3 and 4.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 17==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 17: a 2 by 2 grid covers the top two thirds, split at x 0.5 and y 1/3, and shape
        // 4 is a full-width bottom band.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 18==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 18 is layout 17 with the top row split at x 7/12 and the middle row split at x
        // 5/12.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.4166667f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 19==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 19: the top row is split at x 7/12, shape 2 is a full-width middle band, and the
        // bottom row is split at x 5/12.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.f), new PointF(screenWidth * 0.5833333f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.4166667f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.4166667f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.4166667f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 0.4166667f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);

        //----------==========Layout 20==========---------
        pointsList = new ArrayList<PointF[]>();
        // Layout 20 is layout 19 with both outer rows split at x 0.5.
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.5f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 0.5f, screenHeight * 0.3333333f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.3333333f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 0.f, screenHeight * 1.f), new PointF(screenWidth * 0.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 1.f)});
        pointsList.add(new PointF[]{new PointF(screenWidth * 1.f, screenHeight * 1.f), new PointF(screenWidth * 1.f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 0.6666667f), new PointF(screenWidth * 0.5f, screenHeight * 1.f)});
        collageLayout = new CollageLayout(pointsList);
        collageLayoutList.add(collageLayout);
    }


    /**
     * Reads the handle view ids from the arrow_Ids_list array resource, creates MAX_IMAGE_ARROW
     * handles with those ids, then selects collageId. The resource array needs at least four
     * entries, or arr[i] below runs out of range. An entry that is not a resource reference
     * becomes id 0, the default passed to getResourceId.
     */
    @Override
    public void initArrows(int collageId)
    {
        TypedArray ta = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] arr = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            arr[i] = ta.getResourceId(i, 0);
        }
        // A TypedArray must be recycled once read, so the ids are copied into arr first and the
        // array is not touched after this call.
        ta.recycle();

        // Appends four new views, whose positions 0 to 3 are the handle numbers that updateLayout,
        // isArrowTouched and touchResize use.
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            ImageArrow imageView = new ImageArrow(CollageView.collageActivity);
            imageView.setId(arr[i]);
            // iconSize is used for both width and height, so each handle is a square box. setImage
            // later changes only the margins of these RelativeLayout params, and its cast relies
            // on this type.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(CollageView.iconSize,CollageView.iconSize));
            arrowList.add(imageView);
        }
        // Clearing the container first means the handles added by onCollageSelected have no parent
        // yet; ViewGroup.addView throws IllegalStateException for a child that already has one.
        CollageActivity.collageMainImage.removeAllViews();
        onCollageSelected(collageId);
    }

    /**
     * Shows a handle with the plain arrow drawable inside CollageActivity.collageMainImage and
     * raises that container above its siblings so the handles draw over the collage.
     * setClickable(false) leaves touches to the hit test in isArrowTouched. The padding insets the
     * drawable within the iconSize box.
     */
    void addView(ImageView view)
    {
        view.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(view);
        CollageActivity.collageMainImage.bringToFront();
        view.setClickable(false);
        view.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    /**
     * Makes collageId current. It picks the handle count and rotations, refreshes shape 0, places
     * the handles through updateLayout, and logs every shape's bounds. It then shows and rotates
     * the first currentImgCount handles and hides the rest. It indexes CollageView.shapeLayoutList
     * with collageId, so that list must already hold an entry at this index.
     */
    @Override
    public void onCollageSelected(int collageId)
    {
        this.collageId = collageId;
        // For ids 0 to 20 the three-element default is never indexed. Every id whose case does not
        // set four handles is in the list zeroed below, so the show branch of the final loop never
        // runs for it.
        int[] rotations = new int[]{0, 0, 0};
        // In every case with handles, rotation 90 goes to a handle that updateLayout places on a
        // TOP or BOTTOM edge, and 0 to one on a LEFT or RIGHT edge. Layout 0, for example, puts
        // handles 2 and 3 on TOP and BOTTOM edges, hence {0, 0, 90, 90}.
        switch (collageId) {
            case 0:
                currentImgCount = 4;
                rotations = new int[]{0, 0, 90, 90};
                break;
            case 1:
                break;
            case 2:
                currentImgCount = 4;
                rotations = new int[]{90, 0, 90, 90};
                break;
            case 3:
                break;
            case 4:
                currentImgCount = 4;
                rotations = new int[]{0, 0, 90, 0};
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 0, 90};
                break;
            case 9:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 90, 0};
                break;

            case 10:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 90, 0};
                break;
            case 11:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 90, 0};
                break;
            case 12:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 0, 90};
                break;
            case 13:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 0, 90};
                break;
            case 14:
                currentImgCount = 4;
                rotations = new int[]{0, 0, 90, 0};
                break;
            case 15:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 90, 90};
                break;
            case 16:
                currentImgCount = 4;
                rotations = new int[]{90, 0, 0, 90};
                break;
            case 17:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 0, 90};
                break;
            case 18:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 0, 90};
                break;
            case 19:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 90, 0};
                break;
            case 20:
                currentImgCount = 4;
                rotations = new int[]{0, 90, 90, 0};
                break;
        }

        // Layouts 1, 3, 5, 6 and 7 get no handles. Their cases leave currentImgCount untouched, so
        // without this line they would keep the count of the previously selected layout.
        if (collageId == 1 || collageId == 3 || collageId == 5 || collageId == 6 || collageId == 7) {
            currentImgCount = 0;
        }
        // Calls updateRatio on shape 0 with shape 0's own current points, the collage id, and
        // screenWidth for both size arguments. touchResize uses the same argument pattern with the
        // drag added.
        CollageView.shapeLayoutList.get(collageId).shapeArr[0].updateRatio(CollageView.shapeLayoutList.get(collageId).shapeArr[0].points, collageId, CollageView.screenWidth, CollageView.screenWidth);
        // Positions the handles from the shape bounds now in effect; for layouts without handles
        // updateLayout changes nothing.
        updateLayout();
        // Logs each shape's bounds under the tag status as index: left, top, right, bottom, which
        // shows where setImage will anchor the handles.
        for (int i = 0; i < CollageView.shapeLayoutList.get(collageId).shapeArr.length; i++) {

            RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[i].bounds;
            Log.d("status", "  "+ i + " : "+rectF.left + " , " + rectF.top + " , " + rectF.right + " , " + rectF.bottom);
        }

        // Handles below currentImgCount are shown, added to the container and rotated. The rest
        // are set GONE, so they take no space in the layout.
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
     * Hit-tests the point against each live handle's rectF in handle order and stops at the first
     * hit. On a hit it stores the handle's index in selectedImg and switches it to the coloured
     * arrow drawable. For example, with rectFs (100,100,140,140) and (300,100,340,140), a touch at
     * (310,120) misses handle 0, hits handle 1, sets selectedImg to 1 and returns true.
     */
    @Override
    public boolean isArrowTouched(float x, float y) {

        for (int i = 0; i < currentImgCount; i++) {
            // A handle whose rectF is still null is skipped and does not change arrowTouched.
            if (arrowList.get(i).rectF != null) {
                // Each tested handle overwrites the flag, so a miss writes false, and the loop can
                // only end with true through the break below.
                arrowTouched = arrowList.get(i).rectF.contains(x, y);
                if (arrowTouched) {
                    selectedImg = i;
                    // The coloured drawable marks the handle as grabbed until touchRemoved swaps
                    // the plain one back.
                    arrowList.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }
        return arrowTouched;
    }

    /**
     * Ends a drag by restoring the plain drawable on the handle picked last and clearing
     * arrowTouched. It uses selectedImg whether or not the latest hit test succeeded; before any
     * hit, that index is 0.
     */
    @Override
    public void touchRemoved() {
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * Moves the edge owned by the selected handle by the drag delta. The matching getPoint method
     * fills layoutIds and gravityIds and returns one new point array per affected shape. Each
     * array is applied to shape layoutIds[i] through updateRatio, and updateLayout then re-places
     * the handles on the new bounds. The getter must run before the loop because the loop reads
     * the layoutIds it sets.
     */
    @Override
    public void touchResize(float dx, float dy) {
        // Stays empty if selectedImg is outside 0 to 3, so no shape is updated.
        ArrayList<PointF[]> points = new ArrayList<>();
        switch (selectedImg) {
            case 0:
                points = getPoint1(dx, dy);
                break;
            case 1:
                points = getPoint2(dx, dy);
                break;
            case 2:
                points = getPoint3(dx, dy);
                break;
            case 3:
                points = getPoint4(dx, dy);
                break;
        }
        // The list is empty when setAllParam refused the drag or the layout has no case for this
        // handle; then only updateLayout runs.
        for (int i = 0; i < points.size(); i++) {
            // The size arguments add the delta to screenWidth and truncate: a width of 1080 with
            // dx 12.6 gives 1092, and with dy -3.4 gives 1076.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio(points.get(i), collageId, (int) (CollageView.screenWidth + dx), (int) (CollageView.screenWidth + dy));
        }
        updateLayout();
    }

    /**
     * Tables for handle 0. For each layout with such a handle, it names the shapes touching the
     * handle's edge and the side of each that moves. It then lets setAllParam move them, passing
     * the two shapes whose size can block the drag and whether the drag is horizontal. Layouts
     * without a case return the empty list.
     */
    ArrayList<PointF[]> getPoint1(float dx, float dy) {
        // Both arrays are reset first, so a layout without a case leaves nothing from an earlier
        // drag for touchResize to index.
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> pointFList = new ArrayList<>();
        switch (collageId) {
            case 0:
                // In layout 0, the line x = 0.2917 is shape 0's right edge and the left edge of
                // shapes 1 and 2. Shape 0 therefore gets RIGHT and shapes 1 and 2 get LEFT, with
                // shapes 0 and 2 guarding the size on either side.
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 0, 2, true);

            case 2:
                // Layout 2's handle 0 moves the line y = 0.5 between the two left-hand quarters,
                // so the drag is vertical.
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 0, 1, false);

            case 4:
            case 8:
            case 9:
            case 12:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
                // In each of these layouts, shapes 0 and 1 share a vertical line in the top row,
                // such as x 2/3 in layout 8 or x 5/12 in layout 12, and only that pair moves.
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 0, 1, true);

            case 10:
            case 11:
                // Layouts 10 and 11 have one full-height line at x 1/3. Shapes 0 and 1 lie to its
                // left and shapes 2 and 3 to its right, while shape 4, beyond shape 3, stays put.
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 0, 3, true);

            case 13:
                // Layout 13's line x = 1/3 separates shape 0 from shapes 1 and 3, the left column
                // of the right-hand grid.
                layoutIds = new int[]{0, 1, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 0, 3, true);

            case 15:
                // Layout 15's line x = 7/12 runs the full height, so shape 0 moves its right edge
                // and all four stacked shapes move their left edges. Only shapes 0 and 1 guard the
                // size.
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 0, 1, true);

            case 16:
                // Layout 16's handle 0 moves the horizontal line y = 1/3, which is shape 0's
                // bottom and the top of shapes 1 and 2.
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 0, 1, false);

        }
        return pointFList;
    }

    /**
     * Tables for handle 1, with the same form and empty-case rule as getPoint1.
     */
    ArrayList<PointF[]> getPoint2(float dx, float dy) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> pointFList = new ArrayList<>();
        switch (collageId) {
            case 0:
                // In layout 0, x = 0.7083 is the right edge of shapes 2 and 3 and the left edge of
                // shape 4.
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 2, 4, true);

            case 2:
                // Layout 2's line x = 0.5 runs the full height, so all five shapes move; shapes 0
                // and 2 guard the drag.
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 0, 2, true);

            case 12:
            case 17:
            case 18:
                // Layouts 12, 17 and 18 move y = 1/3, the bottom of the two top shapes and the top
                // of shapes 2 and 3. Shape 4 lies below y 2/3 and is untouched.
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 0, 3, false);

            case 4:
            case 14:
            case 16:
                // Layouts 4, 14 and 16 move the vertical line between shapes 1 and 2. It is x 2/3
                // in the top row of layouts 4 and 14, and x 0.5 in the middle row of layout 16.
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 1, 2, true);

            case 8:
            case 9:
            case 19:
            case 20:
                // Layouts 8, 9, 19 and 20 move y = 1/3, under the two top shapes and over the
                // full-width band, shape 2.
                layoutIds = new int[]{0, 1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 0, 2, false);

            case 10:
            case 11:
                // Layouts 10 and 11 move the split of the left third: y 0.5 in layout 10 and y 1/3
                // in layout 11.
                layoutIds = new int[]{0, 1};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 0, 1, false);

            case 13:
                // Layout 13 moves y = 0.5 between shapes 1 and 3 in the grid's left column; the
                // same line in the right column belongs to handle 3.
                layoutIds = new int[]{1, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 1, 3, false);

            case 15:
                // Layout 15 moves y = 0.25, between the first two stacked shapes.
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 1, 2, false);
        }
        return pointFList;
    }

    /**
     * Tables for handle 2, with the same form and empty-case rule as getPoint1.
     */
    ArrayList<PointF[]> getPoint3(float dx, float dy) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> pointFList = new ArrayList<>();
        switch (collageId) {
            case 0:
                // In layout 0, y = 0.2917 is shape 1's bottom and the top of shapes 2 and 4;
                // shapes 1 and 2 guard the drag.
                layoutIds = new int[]{1, 2, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 1, 2, false);

            case 2:
            case 15:
                // Layout 2 moves y = 1/3 and layout 15 moves y = 0.5, in each case between shapes
                // 2 and 3 of the right-hand stack.
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 2, 3, false);

            case 14:
            case 4:
                // Layouts 4 and 14 move the full-width line under the top row, y 0.5 or y 5/12, so
                // all five shapes move; shapes 0 and 3 guard the drag.
                layoutIds = new int[]{0, 1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 0, 3, false);

            case 8:
            case 16:
                // Layouts 8 and 16 move the vertical split of the bottom row: x 1/3 in layout 8
                // and x 0.5 in layout 16.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 3, 4, true);

            case 13:
                // Layout 13 moves x = 2/3 through both rows of the right-hand grid. Shapes 1 and 3
                // move their right edges and shapes 2 and 4 their left edges, with the top pair as
                // guards.
                layoutIds = new int[]{1, 2, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 1, 2, true);
            case 10:
            case 11:
            case 9:
            case 19:
            case 20:
                // These layouts move y = 2/3, the bottom of shape 2 and the top of the bottom
                // pair.
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 2, 3, false);

            case 12:
                layoutIds = new int[]{2, 3, 4};
                // Layout 12 moves x = 7/12, shape 2's right edge and the left edges of the
                // right-hand stack.
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 2, 3, true);

            case 17:
            case 18:
                layoutIds = new int[]{2, 3};
                // Layouts 17 and 18 move the middle row's vertical split: x 0.5 in layout 17 and x
                // 5/12 in layout 18.
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 2, 3, true);

        }
        return pointFList;
    }

    /**
     * Tables for handle 3, with the same form and empty-case rule as getPoint1.
     */
    ArrayList<PointF[]> getPoint4(float dx, float dy) {
        layoutIds = new int[0];
        gravityIds = new int[0];
        ArrayList<PointF[]> pointFList = new ArrayList<>();
        switch (collageId) {
            case 0:
                // In layout 0, y = 0.7083 is the bottom of shapes 0 and 2 and the top of shape 3;
                // shapes 2 and 3 guard the drag.
                layoutIds = new int[]{0, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 2, 3, false);

            case 2:
                // Layout 2 moves y = 2/3 between the last two shapes of the right-hand stack.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 3, 4, false);

            case 4:
                // Layout 4 moves x = 0.5 in the bottom row.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 3, 4, true);
            case 3:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 3, 4, false);

            case 8:
                // Layout 8 moves y = 2/3, under the middle band and over the bottom pair.
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 2, 3, false);
            case 9:
            case 10:
            case 11:
            case 19:
            case 20:
                // These layouts move the vertical split of the bottom row: x 2/3 in layouts 9, 10
                // and 11, 5/12 in layout 19 and 0.5 in layout 20.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 3, 4, true);

            case 12:

                // Layout 12 moves y = 2/3 inside the right-hand stack.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 3, 4, false);

            case 13:
                // Layout 13 moves y = 0.5 in the grid's right column, between shapes 2 and 4.
                layoutIds = new int[]{2, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 2, 4, false);

            case 14:
                // Layout 14 moves x = 2/3 in the bottom part.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                return setAllParam(pointFList, dx, dy, 3, 4, true);

            case 15:
                // Layout 15 moves y = 0.75 between the last two stacked shapes.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 3, 4, false);

            case 16:
                // Layout 16 moves y = 2/3 across both halves: shapes 1 and 2 move their bottoms
                // and shapes 3 and 4 their tops, with shapes 1 and 3 guarding.
                layoutIds = new int[]{1, 2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 1, 3, false);

            case 17:
            case 18:
                // Layouts 17 and 18 move y = 2/3, the bottom of the middle row and the top of the
                // full-width shape 4; shapes 2 and 4 guard the drag.
                layoutIds = new int[]{2, 3, 4};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                return setAllParam(pointFList, dx, dy, 2, 4, false);

        }
        return pointFList;
    }

    /**
     * Turns the drag into new outlines for every shape in layoutIds unless guard shapes a and b
     * are too small. A horizontal drag is refused when dx < 0 and shape a is narrower than 120, or
     * when dx > 0 and shape b is narrower than 120. A vertical drag applies the same test to
     * heights and dy. Otherwise each shape goes to Collage3.moveParam with its gravity and a
     * one-axis delta, and the returned arrays are appended in layoutIds order.
     */
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> pointFList, float dx, float dy, int a, int b, boolean isDx) {
        RectF rectFA = CollageView.shapeLayoutList.get(collageId).shapeArr[a].bounds;
        RectF rectFB = CollageView.shapeLayoutList.get(collageId).shapeArr[b].bounds;
        // Example: if shape a is 100 wide, dx = -5 makes the first clause false and nothing moves.
        // dx = 5 passes it and moves the edges unless shape b is also under 120 wide. dx = 0
        // always passes, since both clauses need a strict sign.
        if (isDx && ((!(rectFA.width() < 120) || !(dx < 0)) && (!(rectFB.width() < 120) || !(dx > 0)))) {
            // The parent rectangle is shape 0's bounds for every handle, including drags where
            // shape 0 is not in layoutIds.
            RectF parentRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF childRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                pointFList.add(Collage3.moveParam(gravityIds[i], dx, 0, childRectF, parentRectF));
            }
        } else if (!isDx && ((!(rectFA.height() < 120) || !(dy < 0)) && (!(rectFB.height() < 120) || !(dy > 0)))) {
            // This branch mirrors the horizontal one, using heights, dy and a zero x delta.
            RectF parentRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
            for (int i = 0; i < layoutIds.length; i++) {
                RectF childRectF = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                pointFList.add(Collage3.moveParam(gravityIds[i], 0, dy, childRectF, parentRectF));
            }
        }
        // An empty list here means the drag was refused, so touchResize updates no shape.
        return pointFList;
    }



    /**
     * Places each live handle on the edge it drags: setImage(i, s, side) puts handle i at the
     * midpoint of that side of shape s, using the current bounds. In every case, with the
     * constructor's geometry, the chosen shape side lies on the line that getPoint(i + 1) moves.
     * Layouts without handles fall through and change nothing.
     */
    public void updateLayout() {
        switch (collageId) {
            case 0:
                setImage(0, 1, Gravity.LEFT);
                setImage(1, 2, Gravity.RIGHT);
                setImage(2, 4, Gravity.TOP);
                setImage(3, 2, Gravity.BOTTOM);
                break;
            case 1:
                break;
            case 2:
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 2, Gravity.LEFT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.BOTTOM);
                break;

            case 3:
                break;
            case 4:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 0, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 3, Gravity.RIGHT);
                setImage(3, 4, Gravity.TOP);
                break;
            case 9:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 3, Gravity.TOP);
                setImage(3, 3, Gravity.RIGHT);
                break;

            case 10:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 3, Gravity.TOP);
                setImage(3, 3, Gravity.RIGHT);
                break;

            case 11:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 3, Gravity.TOP);
                setImage(3, 3, Gravity.RIGHT);
                break;
            case 12:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 3, Gravity.LEFT);
                setImage(3, 3, Gravity.BOTTOM);
                break;

            case 13:
                setImage(0, 1, Gravity.LEFT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 4, Gravity.LEFT);
                setImage(3, 4, Gravity.TOP);
                break;

            case 14:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 1, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                break;

            case 15:
                setImage(0, 1, Gravity.LEFT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.BOTTOM);
                break;
            case 16:
                setImage(0, 1, Gravity.TOP);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 4, Gravity.LEFT);
                setImage(3, 4, Gravity.TOP);
                break;
            case 17:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 3, Gravity.LEFT);
                setImage(3, 3, Gravity.BOTTOM);
                break;

            case 18:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 3, Gravity.LEFT);
                setImage(3, 3, Gravity.BOTTOM);
                break;

            case 19:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 4, Gravity.TOP);
                setImage(3, 4, Gravity.LEFT);
                break;

            case 20:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 0, Gravity.BOTTOM);
                setImage(2, 4, Gravity.TOP);
                setImage(3, 4, Gravity.LEFT);
                break;
        }
    }

    /**
     * Sets handle index's margins so its top-left corner sits commonDist left of and above the
     * midpoint of one side of shape bIndex. The cast applies to the sum before halving, so the
     * midpoint uses integer division. For example, left 0.0 and right 301.0 give 150, and with
     * commonDist 40 the left margin becomes 110. A gravity other than the four sides leaves the
     * margins as they were.
     */
    void setImage(int index, int bIndex, int gravity) {
        RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[bIndex].bounds;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowList.get(index).getLayoutParams();
        switch (gravity) {
            case Gravity.BOTTOM:
                params.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                params.topMargin = (int) rectF.bottom - commonDist;
                break;

            case Gravity.TOP:
                params.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                params.topMargin = (int) rectF.top - commonDist;
                break;

            case Gravity.LEFT:
                params.leftMargin = (int) rectF.left - commonDist;
                params.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;

            case Gravity.RIGHT:
                params.leftMargin = (int) rectF.right - commonDist;
                params.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;
        }
        // Setting the params back requests a new layout pass, so the changed margins take effect.
        arrowList.get(index).setLayoutParams(params);
    }

    /**
     * Returns this instance as the listener, so callers reach the touch methods above through the
     * CollageCommonListener interface.
     */
    public CollageCommonListener getListener() {
        return this;
    }

}
