/*
 * Defines nine-cell collage layouts as four-corner shapes in screen pixels, and lets the user drag
 * the seams between cells with eight arrow handles. The constructor fills collageLayoutList with
 * nine layouts of nine shapes each. initArrows builds the arrow views and then calls
 * onCollageSelected, which stores the layout index in collageId and places and rotates the arrows
 * through updateLayout. During a drag, isArrowTouched records the hit arrow in selectedImg, and
 * touchResize asks the matching getPointN method for new corner points. That method writes the
 * shared layoutIds and gravityIds fields, which setAllParam or setAllParam2 and the update loop in
 * touchResize then read.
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
 * All state is per instance except shapeCount, while shape bounds are read from
 * CollageView.shapeLayoutList at index collageId. Every method that touches shapes therefore
 * depends on collageId having been set by onCollageSelected first.
 */
public class Collage9 extends Collage implements CollageCommonListener {


    /**
     * Built by initArrows and indexed by arrow number 0..7. onCollageSelected, isArrowTouched and
     * touchRemoved all index it directly, so initArrows must run before any of them.
     */
    private ArrayList<ImageArrow> arrowList;
    /**
     * Number of arrow views created. Every case in onCollageSelected shows all of them, because
     * each sets currentImgCount to this same value.
     */
    private int MAX_IMAGE_ARROW = 8;
    int collageId = 0; // max 8
    /**
     * Starts at 1 but is set to 8 by every case of onCollageSelected. It bounds both the
     * visibility loop and the hit-test loop.
     */
    int currentImgCount = 1;
    /**
     * Index of the arrow last hit in isArrowTouched. touchResize uses it to choose a getPointN
     * method, and touchRemoved uses it to restore that arrow's plain drawable.
     */
    int selectedImg;
    /**
     * Offset subtracted from both margins in setImage, taken from CollageView.padding when the
     * instance is created.
     */
    int commonDist = CollageView.padding * 4;
    /**
     * Shape indices that the current drag moves. Each getPointN method overwrites this field, and
     * the update loop in touchResize pairs entry i with list entry i.
     */
    int[] layoutIds;
    /**
     * Runs parallel to layoutIds: entry i is the edge of shape layoutIds[i] that is handed to
     * Collage3.moveParam. It must have at least as many entries as layoutIds.
     */
    int[] gravityIds;
    /**
     * Kept between calls. isArrowTouched may return it unchanged, and touchRemoved clears it.
     */
    boolean arrowTouched;
    /**
     * Matches the nine shapes that each layout in the constructor holds.
     */
    public static int shapeCount = 9;

    /**
     * Each layout lists its shapes in a fixed order, and the index of a shape in that order is the
     * shapeArr index used by getPointN, updateLayout and setImage. Reordering a layout's shapes
     * would break the index tables in those methods.
     */
    public Collage9(int screenWidth, int screenHeight) {
        collageLayoutList = new ArrayList<>();

        float width = screenWidth;
        float height = screenHeight;
        // Fractions of the screen size. For example, with a width of 1080 the values are x25 =
        // 270, x33 ≈ 360, x50 = 540 and x75 = 810. The 0.3333333 and 0.6666667 factors make
        // adjacent thirds meet at the same float value.
        float x0 = width * 0.0F;
        float y0 = 0.0F * height;
        float x25 = 0.25F * width;
        float y25 = height * 0.25F;
        float x75 = width * 0.75F;
        float y75 = height * 0.75F;
        float x100 = width * 1.0F;
        float y100 = height * 1.0F;
        float x33 = width * 0.3333333F;
        float y33 = height * 0.3333333F;
        float x67 = width * 0.6666667F;
        float y67 = height * 0.6666667F;
        float x50 = width * 0.5F;
        float y50 = height * 0.5F;
        float x375 = width * 0.375F;
        float y375 = height * 0.375F;
        float x625 = width * 0.625F;
        float y625 = height * 0.625F;
        float x20 = 0.2F * width;
        float x40 = 0.4F * width;
        float x60 = width * 0.6F;
        float x80 = width * 0.8F;

        // layout 0: 3x3 grid split at quarters
        List<PointF[]> listShapes = new ArrayList<PointF[]>();
        // The corner order differs from shape to shape: this shape starts at its bottom-left
        // corner, while the next starts at its bottom-left and runs right before going up. Only
        // the four corners together describe the cell.
        listShapes.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y25)});
        listShapes.add(new PointF[]{new PointF(x25, y25), new PointF(x75, y25), new PointF(x75, y0), new PointF(x25, y0)});
        listShapes.add(new PointF[]{new PointF(x75, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x75, y25)});
        listShapes.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y25), new PointF(x25, y25), new PointF(x25, y75)});
        // The centre cell spans x25..x75 and y25..y75, half the width and half the height, so it
        // is four times the area of a corner cell.
        listShapes.add(new PointF[]{new PointF(x75, y75), new PointF(x75, y25), new PointF(x25, y25), new PointF(x25, y75)});
        listShapes.add(new PointF[]{new PointF(x75, y75), new PointF(x75, y25), new PointF(x100, y25), new PointF(x100, y75)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x25, y75), new PointF(x25, y100)});
        listShapes.add(new PointF[]{new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y100), new PointF(x25, y100)});
        listShapes.add(new PointF[]{new PointF(x75, y75), new PointF(x100, y75), new PointF(x100, y100), new PointF(x75, y100)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 1: even 3x3 grid
        listShapes = new ArrayList<PointF[]>();
        listShapes.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        listShapes.add(new PointF[]{new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y0), new PointF(x33, y0)});
        listShapes.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33)});
        listShapes.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67)});
        listShapes.add(new PointF[]{new PointF(x67, y67), new PointF(x67, y33), new PointF(x33, y33), new PointF(x33, y67)});
        listShapes.add(new PointF[]{new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        listShapes.add(new PointF[]{new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100), new PointF(x33, y100)});
        listShapes.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100), new PointF(x67, y100)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 2: three rows of two, one row of three
        listShapes = new ArrayList<PointF[]>();
        listShapes.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25)});
        listShapes.add(new PointF[]{new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25)});
        listShapes.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50)});
        listShapes.add(new PointF[]{new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50)});
        listShapes.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75)});
        listShapes.add(new PointF[]{new PointF(x50, y75), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y75)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100)});
        listShapes.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y75), new PointF(x33, y75)});
        listShapes.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 3
        listShapes = new ArrayList<PointF[]>();
        // Layout 3 is a ring around a centre cell at x25..x75 and y25..y75. The outer seams are
        // staggered (y375, x625, y625, x375), so the outer cells meet the centre at different
        // points, and several arrows must move seams shared by three or four shapes.
        listShapes.add(new PointF[]{new PointF(x0, y375), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y375)});
        listShapes.add(new PointF[]{new PointF(x25, y25), new PointF(x625, y25), new PointF(x625, y0), new PointF(x25, y0)});
        listShapes.add(new PointF[]{new PointF(x625, y25), new PointF(x100, y25), new PointF(x100, y0), new PointF(x625, y0)});
        listShapes.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y375), new PointF(x25, y375), new PointF(x25, y75)});
        listShapes.add(new PointF[]{new PointF(x25, y75), new PointF(x25, y25), new PointF(x75, y25), new PointF(x75, y75)});
        listShapes.add(new PointF[]{new PointF(x100, y25), new PointF(x75, y25), new PointF(x75, y625), new PointF(x100, y625)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x375, y75), new PointF(x375, y100)});
        listShapes.add(new PointF[]{new PointF(x375, y75), new PointF(x75, y75), new PointF(x75, y100), new PointF(x375, y100)});
        listShapes.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y625), new PointF(x75, y625)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 4
        listShapes = new ArrayList<PointF[]>();
        // Layout 4 has a top row split at x33, a full-height left column from y33 down to the
        // bottom, and two rows of three quarter-width cells to its right.
        listShapes.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        listShapes.add(new PointF[]{new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x33, y0)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y33), new PointF(x25, y33), new PointF(x25, y100)});
        listShapes.add(new PointF[]{new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y67), new PointF(x25, y67)});
        listShapes.add(new PointF[]{new PointF(x50, y67), new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y67)});
        listShapes.add(new PointF[]{new PointF(x75, y67), new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y67)});
        listShapes.add(new PointF[]{new PointF(x25, y100), new PointF(x50, y100), new PointF(x50, y67), new PointF(x25, y67)});
        listShapes.add(new PointF[]{new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y67), new PointF(x50, y67)});
        listShapes.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x75, y67)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 5
        listShapes = new ArrayList<PointF[]>();
        // Layout 5 has two rows of three thirds at the top, a large lower-left cell from x0 to
        // x67, and two stacked cells on the lower right split at y75.
        listShapes.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25)});
        listShapes.add(new PointF[]{new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y25), new PointF(x33, y25)});
        listShapes.add(new PointF[]{new PointF(x67, y25), new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25)});
        listShapes.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50)});
        listShapes.add(new PointF[]{new PointF(x33, y50), new PointF(x67, y50), new PointF(x67, y25), new PointF(x33, y25)});
        listShapes.add(new PointF[]{new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y25), new PointF(x67, y25)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y100)});
        listShapes.add(new PointF[]{new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y75), new PointF(x100, y75)});
        listShapes.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 6: one full-height column, then two rows of four
        listShapes = new ArrayList<PointF[]>();
        listShapes.add(new PointF[]{new PointF(x0, y0), new PointF(x0, y100), new PointF(x20, y100), new PointF(x20, y0)});
        listShapes.add(new PointF[]{new PointF(x40, y0), new PointF(x20, y0), new PointF(x20, y50), new PointF(x40, y50)});
        listShapes.add(new PointF[]{new PointF(x60, y0), new PointF(x40, y0), new PointF(x40, y50), new PointF(x60, y50)});
        listShapes.add(new PointF[]{new PointF(x80, y0), new PointF(x60, y0), new PointF(x60, y50), new PointF(x80, y50)});
        listShapes.add(new PointF[]{new PointF(x80, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x80, y50)});
        listShapes.add(new PointF[]{new PointF(x20, y100), new PointF(x40, y100), new PointF(x40, y50), new PointF(x20, y50)});
        listShapes.add(new PointF[]{new PointF(x40, y100), new PointF(x60, y100), new PointF(x60, y50), new PointF(x40, y50)});
        listShapes.add(new PointF[]{new PointF(x60, y100), new PointF(x80, y100), new PointF(x80, y50), new PointF(x60, y50)});
        listShapes.add(new PointF[]{new PointF(x80, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x80, y50)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 7: rows of four, two and three
        listShapes = new ArrayList<PointF[]>();
        listShapes.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y33)});
        listShapes.add(new PointF[]{new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0)});
        listShapes.add(new PointF[]{new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y0), new PointF(x50, y0)});
        listShapes.add(new PointF[]{new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x75, y0)});
        listShapes.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67)});
        listShapes.add(new PointF[]{new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        listShapes.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67)});
        listShapes.add(new PointF[]{new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67)});
        collageLayoutList.add(new CollageLayout(listShapes));

        // layout 8: rows of four, three and two
        listShapes = new ArrayList<PointF[]>();
        listShapes.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y33)});
        listShapes.add(new PointF[]{new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0)});
        listShapes.add(new PointF[]{new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y0), new PointF(x50, y0)});
        listShapes.add(new PointF[]{new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x75, y0)});
        listShapes.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67)});
        listShapes.add(new PointF[]{new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y33), new PointF(x33, y33)});
        listShapes.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33)});
        listShapes.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100)});
        listShapes.add(new PointF[]{new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67)});
        collageLayoutList.add(new CollageLayout(listShapes));
    }


    @Override
    public void initArrows(int collagePosition) {
        // Rebuilds the arrow list from scratch on each call, so views from an earlier call are no
        // longer referenced here.
        arrowList = new ArrayList<>();
        // The typed array must hold at least MAX_IMAGE_ARROW entries, because arrowIds[i] is read
        // for i from 0 to 7 below. A missing entry reads as resource id 0 through the default
        // argument of getResourceId.
        TypedArray drawId = CollageView.collageActivity.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int arrowIds[] = new int[drawId.length()];
        for (int i = 0; i < drawId.length(); i++) {
            arrowIds[i] = drawId.getResourceId(i, 0);
        }
        // A TypedArray is recycled once its values are copied out, so the copy in arrowIds has to
        // be made first.
        drawId.recycle();

        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            ImageArrow imgArrow = new ImageArrow(CollageView.collageActivity);
            imgArrow.setId(arrowIds[i]);
            // Every arrow gets a square iconSize box. setImage later changes only the margins of
            // this same params object.
            RelativeLayout.LayoutParams rlImage = new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize);
            imgArrow.setLayoutParams(rlImage);
            arrowList.add(imgArrow);
        }
        // The container is cleared before onCollageSelected re-adds the arrows. Adding a view that
        // still has a parent throws IllegalStateException on Android.
        CollageActivity.collageMainImage.removeAllViews();
        // Lays out the starting layout only after arrowList is filled, because onCollageSelected
        // indexes it for each visible arrow.
        onCollageSelected(collagePosition);
    }

    /**
     * Adds one arrow to the shared container in its plain drawable. isArrowTouched later swaps the
     * drawable to the coloured one and touchRemoved swaps it back.
     */
    void addView(ImageView imgArrow) {
        imgArrow.setImageResource(R.drawable.v_h_arrow);
        CollageActivity.collageMainImage.addView(imgArrow);
        CollageActivity.collageMainImage.bringToFront();
        // The arrow is not clickable, so a touch on it is not consumed by the view. Instead, hits
        // are found by isArrowTouched comparing the touch point with each arrow's rectF.
        imgArrow.setClickable(false);
        // The same padding on all sides keeps the drawable centred inside the icon box.
        imgArrow.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
    }

    @Override
    public void onCollageSelected(int position) {
        // Set first, because updateLayout and the bounds loop below read shapes at this index.
        collageId = position;
        // rotation[i] belongs to arrow i. It must be 90 exactly where updateLayout puts that arrow
        // on a TOP or BOTTOM edge, and 0 for LEFT or RIGHT. The getPoint handler for that arrow
        // must also use isHorizontal false for TOP/BOTTOM and true for LEFT/RIGHT. For example, in
        // layout 3 arrow 0 is at BOTTOM, gets 90, and getPoint1 drags it vertically. The all-zero
        // default applies only to a position with no case below.
        int[] imgRotation = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        switch (position) {

            case 0:
                currentImgCount = 8;
                imgRotation = new int[]{0, 90, 0, 0, 0, 90, 0, 0};
                break;
            case 1:
                currentImgCount = 8;
                imgRotation = new int[]{0, 90, 0, 0, 0, 90, 0, 0};
                break;
            case 2:
                currentImgCount = 8;
                imgRotation = new int[]{0, 90, 0, 90, 0, 0, 0, 90};
                break;
            case 3:
                currentImgCount = 8;
                imgRotation = new int[]{90, 0, 0, 90, 0, 90, 90, 0};
                break;
            case 4:
                currentImgCount = 8;
                imgRotation = new int[]{0, 90, 0, 0, 0, 0, 0, 90};
                break;
            case 5:
                currentImgCount = 8;
                imgRotation = new int[]{0, 0, 90, 0, 90, 90, 0, 90};
                break;
            case 6:
                currentImgCount = 8;
                imgRotation = new int[]{0, 90, 90, 0, 90, 90, 0, 0};
                break;
            case 7:
                currentImgCount = 8;
                imgRotation = new int[]{0, 0, 0, 90, 0, 90, 0, 0};
                break;
            case 8:
                currentImgCount = 8;
                imgRotation = new int[]{0, 0, 0, 90, 0, 0, 90, 0};
                break;
        }

        // Only shape 0 is updated here. CollageView.screenWidth is passed as both size arguments.
        CollageView.shapeLayoutList.get(position).shapeArr[0].updateRatio(CollageView.shapeLayoutList.get(position).shapeArr[0].points, position, CollageView.screenWidth, CollageView.screenWidth);
        // Positions every arrow from the current shape bounds before the arrows are shown and
        // rotated below.
        updateLayout();
        // Writes the bounds of every shape to the debug log under the tag "status". It changes no
        // state.
        for (int i = 0; i < CollageView.shapeLayoutList.get(position).shapeArr.length; i++) {
            RectF rectF1 = CollageView.shapeLayoutList.get(position).shapeArr[i].bounds;
            Log.d("status", "  " + i + " : " + rectF1.left + " , " + rectF1.top + " , " + rectF1.right + " , " + rectF1.bottom);
        }

        // Arrows below currentImgCount are added to the container and rotated, and the others are
        // hidden. Because every case sets the count to 8, every arrow goes through addView, which
        // calls for an emptied container (as initArrows provides).
        for (int i = 0; i < MAX_IMAGE_ARROW; i++) {
            if (i < currentImgCount) {
                arrowList.get(i).setVisibility(View.VISIBLE);
                addView(arrowList.get(i));
                arrowList.get(i).setRotation(imgRotation[i]);
            } else
                arrowList.get(i).setVisibility(View.GONE);
        }
    }


    @Override
    public boolean isArrowTouched(float touchX, float touchY) {
        // Only visible arrows are tested, in index order, so where hit boxes overlap the lowest
        // index wins through the break. An arrow whose rectF is null is skipped.
        for (int i = 0; i < currentImgCount; i++) {
            if (arrowList.get(i).rectF != null) {
                // Reassigned for each arrow tested, so after a loop with no hit the flag is false,
                // as long as at least one rectF was set.
                arrowTouched = arrowList.get(i).rectF.contains(touchX, touchY);
                if (arrowTouched) {
                    selectedImg = i;
                    // Marks the grabbed arrow. The matching reset is in touchRemoved, which uses
                    // the same selectedImg.
                    arrowList.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }

        // If every rectF is null, arrowTouched is not assigned here and the value from the
        // previous call is returned. touchRemoved resets it to false.
        return arrowTouched;
    }

    @Override
    public void touchRemoved() {
        // Uses selectedImg from the last hit, so it restores the arrow that isArrowTouched
        // coloured.
        arrowList.get(selectedImg).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * dx and dy are used as signed offsets. The size guards compare them with zero to tell
     * the direction, so a negative value moves the seam left or up.
     */
    @Override
    public void touchResize(float dx, float dy) {
        // A selectedImg outside 0..7 matches no case, and this empty list then leaves every shape
        // unchanged.
        ArrayList<PointF[]> listPoints = new ArrayList<>();
        // Arrow i is handled by getPoint(i+1). Each of those methods also writes layoutIds and
        // gravityIds, which the loop below reads, so the call must come before the loop.
        switch (selectedImg) {
            case 0:
                listPoints = getPoint1(dx, dy);
                break;
            case 1:
                listPoints = getPoint2(dx, dy);
                break;
            case 2:
                listPoints = getPoint3(dx, dy);
                break;
            case 3:
                listPoints = getPoint4(dx, dy);

                break;
            case 4:
                listPoints = getPoint5(dx, dy);

                break;
            case 5:
                listPoints = getPoint6(dx, dy);

                break;
            case 6:
                listPoints = getPoint7(dx, dy);

                break;
            case 7:
                listPoints = getPoint8(dx, dy);

                break;
        }

        // listPoints is either empty, when a size guard refused the drag, or holds one array per
        // layoutIds entry in the same order. That order is what makes layoutIds[i] the right
        // target for entry i.
        for (int i = 0; i < listPoints.size(); i++) {
            PointF[] arr = listPoints.get(i);
            // The size arguments are CollageView.screenWidth plus the signed drag offset. For
            // example, a width of 1080 with dx = -12.6 passes (int) 1067.4 = 1067 and, for dy = 0,
            // 1080.
            CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].updateRatio(arr, collageId, (int) (CollageView.screenWidth + dx), (int) (CollageView.screenWidth + dy));
        }
        // Runs even when nothing moved, so the arrows are always re-placed from the current
        // bounds.
        updateLayout();


    }


    /**
     * Arrow 0 sits at the right edge of shape 0 in most layouts, at the bottom of shape 0 in
     * layout 3, and at the left of shape 1 in layout 6. Each branch lists the shapes on both sides
     * of that seam.
     */
    ArrayList<PointF[]> getPoint1(float dx, float dy) {

        // Reset first so that a collageId with no case leaves both arrays empty, and the update
        // loop in touchResize then does nothing.
        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
                // Only the seam between shapes 0 and 1 moves. In layout 0, shapes 3 and 6 also
                // touch x25, but they have their own arrows 3 and 6.
                layoutIds = new int[]{0,  1};
                gravityIds = new int[]{Gravity.RIGHT,  Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 0, 1, true);
                break;

            case 3:
                layoutIds = new int[]{0, 3};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 3, false);

                break;
            case 6:
                // In layout 6, shape 0 is the full-height left column. Its right edge moves
                // together with the left edges of top cell 1 and bottom cell 5, while the guard
                // checks only shapes 0 and 1.
                layoutIds = new int[]{0, 1, 5};
                gravityIds = new int[]{Gravity.RIGHT,  Gravity.LEFT,  Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 0, 1, true);

                break;
        }


        return listPoint;

    }

    ArrayList<PointF[]> getPoint2(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
                // Moves the whole horizontal seam at y25 (y33 in layout 1). The three top cells
                // move their bottoms and the three middle cells move their tops, while the guard
                // compares only shape 0 with shape 3.
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP,  Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 3, false);

                break;

            case 2:
                layoutIds = new int[]{0, 1, 2, 3};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM,  Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 2, false);

                break;

            // In layout 3 the seam at x25 has shape 0 on the left and both top cell 1 and centre
            // cell 4 on the right, so setAllParam2 checks the pairs (0,1) and (0,4). Shape 3 also
            // moves, but it is not size checked.
            case 3:
                layoutIds = new int[]{0, 1, 3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                int[] leftIds = new int[]{0, 0};
                int[] rightIds = new int[]{1, 4};
                listPoint = setAllParam2(listPoint, dx, dy, leftIds, rightIds, true);

                break;
            case 4:
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                // In layout 4, arrow 1 is at the top of shape 2 on y33. Shapes 0 and 1 move their
                // bottoms, and the left column 2 plus cells 3 to 5 move their tops.
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 3, false);

                break;

            case 5:
            case 7:
            case 8:
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 1, 2, true);

                break;
            case 6:
                // In layout 6 this is the horizontal seam at y50 under top cell 1, with bottom
                // cell 5 below it.
                layoutIds = new int[]{1, 5};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 1, 5, false);
                break;
        }


        return listPoint;
    }

    ArrayList<PointF[]> getPoint3(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
                // The seam at x67 (x75 in layout 0) between top cells 1 and 2.
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 1, 2, true);
                break;

            case 2:
            case 7:
            case 8:
                layoutIds = new int[]{2, 3};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 2, 3, true);
                break;

            case 3:
                // In layout 3 the vertical seam at x625 between top cells 1 and 2. It moves
                // separately from the x75 seam of the centre cell.
                layoutIds = new int[]{1, 2};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 1, 2, true);
                break;

            case 4:
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 3, 4, true);
                break;

            case 5:
                // In layout 5 the arrow is at the bottom of shape 2, so the whole y25 seam between
                // the first and second rows of thirds moves.
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 3, false);
                break;

            case 6:
                // In layout 6 the horizontal seam at y50 between top cell 2 and bottom cell 6.
                layoutIds = new int[]{2, 6};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 2, 6, false);
                break;
        }


        return listPoint;
    }


    ArrayList<PointF[]> getPoint4(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
            case 5:
                // The vertical seam between middle-row cells 3 and 4, at x25 or x33 depending on
                // the layout.
                layoutIds = new int[]{3, 4};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 3, 4, true);
                break;

            case 2:
                // In layout 2 the arrow is at the bottom of shape 2, so the whole y50 seam between
                // the second and third rows of halves moves.
                layoutIds = new int[]{2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 2, 4, false);
                break;

            case 3:
                layoutIds = new int[]{1, 2, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};


                // In layout 3, top cell 2 lies above both the centre cell 4 and the right cell 5
                // at y25, so both pairs are checked with shape 2 on top.
                int topIds[] = new int[]{2, 2};
                int bottomIds[] = new int[]{4, 5};
                listPoint = setAllParam2(listPoint, dx, dy, topIds, bottomIds, false);

                break;

            case 4:
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 4, 5, true);


                break;

            case 6:
                // In layout 6 one arrow moves the x60 seam in both rows at once: top cells 2 and 3
                // and bottom cells 6 and 7. Only the top pair is size checked.
                layoutIds = new int[]{2, 3, 6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 2, 3, true);

                break;

            case 7:
                // In layout 7 the y33 seam runs under all four top cells and over the two
                // half-width cells 4 and 5.
                layoutIds = new int[]{0, 1, 2, 3, 4, 5};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 4, false);
                break;

            case 8:
                // As in layout 7, but layout 8 has three middle cells (4 to 6) under the y33 seam.
                layoutIds = new int[]{0, 1, 2, 3, 4, 5, 6};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 0, 4, false);
                break;
        }


        return listPoint;
    }

    ArrayList<PointF[]> getPoint5(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
            case 2:
            case 7:
            case 8:
                // The seam between shapes 4 and 5, which is the right edge of the centre cell in
                // layouts 0 and 1.
                layoutIds = new int[]{4, 5};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 4, 5, true);

                break;

            case 3:
                // In layout 3 the x75 seam has centre cell 4 and bottom cell 7 on its left, and
                // right cell 5 and lower-right cell 8 on its right. The guard pairs (4,5) and
                // (7,5) leave shape 8 unchecked.
                layoutIds = new int[]{4, 7, 5, 8};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                int leftIds[] = new int[]{4, 7};
                int rightIds[] = new int[]{5, 5};
                listPoint = setAllParam2(listPoint, dx, dy, leftIds, rightIds, true);
                break;

            case 4:
                // In layout 4 the lower x25 seam: the left column 2 moves its right edge, and
                // cells 3 and 6 move their left edges.
                layoutIds = new int[]{2, 3, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 2, 3, true);

                break;

            case 5:
                // In layout 5 the y50 seam between shape 5 and the upper of the two stacked cells,
                // shape 7.
                layoutIds = new int[]{5, 7};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 5, 7, false);
                break;

            case 6:
                // In layout 6 the horizontal seam at y50 under top cell 3, with bottom cell 7
                // below it.
                layoutIds = new int[]{3, 7};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 3, 7, false);
                break;
        }


        return listPoint;
    }

    ArrayList<PointF[]> getPoint6(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
                // The whole horizontal seam at y75 (y67 in layout 1) between the middle row 3..5
                // and the bottom row 6..8.
                layoutIds = new int[]{3, 4, 5, 6, 7, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 3, 6, false);
                break;

            case 2:
            case 4:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 6, 7, true);
                break;

            case 3:
                layoutIds = new int[]{5, 8};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 5, 8, false);
                break;

            case 5:
                // In layout 5 the y50 seam: the middle row 3..5 moves its bottom, while the large
                // lower cell 6 and cell 7 move their tops.
                layoutIds = new int[]{3, 4, 5, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 3, 7, false);
                break;
            case 6:
                layoutIds = new int[]{4, 8};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 4, 8, false);
                break;
            case 7:
                // In layout 7 the y67 seam between the two halves 4 and 5 and the bottom thirds 6
                // to 8.
                layoutIds = new int[]{4, 5, 6, 7, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP,  Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 4, 6, false);
                break;

            case 8:
                layoutIds = new int[]{5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 5, 6, true);
                break;
        }


        return listPoint;
    }

    ArrayList<PointF[]> getPoint7(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
            case 7:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 6, 7, true);
                break;

            case 2:
            case 4:
                layoutIds = new int[]{7, 8};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 7, 8, true);
                break;

            case 3:
                layoutIds = new int[]{3, 4, 6, 7};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP,  Gravity.TOP};
                // In layout 3 the y75 seam has the left cell 3 and the centre cell 4 above it and
                // bottom cell 6 below. Both pairs are checked against shape 6.
                int topIds[] = new int[]{3, 4};
                int bottomIds[] = new int[]{6, 6};
                listPoint = setAllParam2(listPoint, dx, dy, topIds, bottomIds, false);

                break;

            case 5:
                // In layout 5 the x67 seam runs from y25 to the bottom. Cells 4 and 6 move their
                // right edges, and cells 5, 7 and 8 move their left edges.
                layoutIds = new int[]{4, 5, 6, 7, 8};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT,  Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 4, 5, true);
                break;

            case 6:
                // In layout 6 the x40 seam in both rows: top cells 1 and 2 and bottom cells 5 and
                // 6. The guard compares shape 1 on the left with shape 6 on the right.
                layoutIds = new int[]{1, 2, 5, 6};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 1, 6, true);
                break;

            case 8:
                // In layout 8 the y67 seam between the three middle cells and the two bottom
                // halves 7 and 8.
                layoutIds = new int[]{4, 5, 6, 7, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 4, 7, false);
                break;


        }


        return listPoint;
    }

    ArrayList<PointF[]> getPoint8(float dx, float dy) {

        layoutIds = new int[]{};
        gravityIds = new int[]{};
        ArrayList<PointF[]> listPoint = new ArrayList<>();
        switch (collageId) {
            case 0:
            case 1:
            case 7:
            case 8:
                layoutIds = new int[]{7, 8};
                // The vertical seam between bottom cells 7 and 8.
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 7, 8, true);

                break;

            case 2:
                // In layout 2 the y75 seam between the third row of halves and the bottom row of
                // thirds.
                layoutIds = new int[]{4, 5, 6, 7, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 4, 6, false);
                break;

            case 3:
                layoutIds = new int[]{6, 7};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 6, 7, true);
                break;

            case 4:
                // In layout 4 the y67 seam between the three upper-right cells and the three lower
                // cells 6 to 8. The left column 2 spans it and is left untouched.
                layoutIds = new int[]{3, 4, 5, 6, 7, 8};
                gravityIds = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP,  Gravity.TOP, Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 3, 6, false);
                break;

            case 5:
                layoutIds = new int[]{7, 8};
                gravityIds = new int[]{Gravity.BOTTOM,  Gravity.TOP};
                listPoint = setAllParam(listPoint, dx, dy, 7, 8, false);
                break;

            case 6:
                // In layout 6 the x80 seam in both rows. The guard compares top cell 3 with bottom
                // cell 8.
                layoutIds = new int[]{3, 4, 7, 8};
                gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                listPoint = setAllParam(listPoint, dx, dy, 3, 8, true);

                break;


        }


        return listPoint;
    }


    /**
     * Each call setImage(arrow, shape, edge) pins an arrow to the middle of one edge of one shape.
     * The edge chosen here must match the seam that the arrow's getPointN branch moves and the
     * rotation set in onCollageSelected. Layouts 0 and 1 use the same placements because their
     * cells differ only in size.
     */
    public void updateLayout() {
        switch (collageId) {

            case 0:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 4, Gravity.BOTTOM);
                setImage(6, 6, Gravity.RIGHT);
                setImage(7, 7, Gravity.RIGHT);
                break;

            case 1:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 4, Gravity.BOTTOM);
                setImage(6, 6, Gravity.RIGHT);
                setImage(7, 7, Gravity.RIGHT);
                break;

            case 2:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 2, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 6, Gravity.RIGHT);
                setImage(6, 7, Gravity.RIGHT);
                setImage(7, 8, Gravity.TOP);
                break;

            case 3:
                // In layout 3 the arrows follow the staggered ring, so the mix of edges differs
                // from the grid layouts.
                setImage(0, 0, Gravity.BOTTOM);
                setImage(1, 1, Gravity.LEFT);
                setImage(2, 1, Gravity.RIGHT);
                setImage(3, 2, Gravity.BOTTOM);
                setImage(4, 5, Gravity.LEFT);
                setImage(5, 5, Gravity.BOTTOM);
                setImage(6, 3, Gravity.BOTTOM);
                setImage(7, 6, Gravity.RIGHT);
                break;

            case 4:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 2, Gravity.TOP);
                setImage(2, 3, Gravity.RIGHT);
                setImage(3, 4, Gravity.RIGHT);
                setImage(4, 6, Gravity.LEFT);
                setImage(5, 6, Gravity.RIGHT);
                setImage(6, 7, Gravity.RIGHT);
                setImage(7, 8, Gravity.TOP);
                break;

            case 5:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 3, Gravity.RIGHT);
                setImage(4, 5, Gravity.BOTTOM);
                setImage(5, 3, Gravity.BOTTOM);
                setImage(6, 7, Gravity.LEFT);
                setImage(7, 7, Gravity.BOTTOM);
                break;

            case 6:
                setImage(0, 1, Gravity.LEFT);
                setImage(1, 1, Gravity.BOTTOM);
                setImage(2, 2, Gravity.BOTTOM);
                setImage(3, 2, Gravity.RIGHT);
                setImage(4, 3, Gravity.BOTTOM);
                setImage(5, 4, Gravity.BOTTOM);
                setImage(6, 5, Gravity.RIGHT);
                setImage(7, 7, Gravity.RIGHT);
                break;

            case 7:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 4, Gravity.BOTTOM);
                setImage(6, 6, Gravity.RIGHT);
                setImage(7, 7, Gravity.RIGHT);
                break;

            case 8:
                setImage(0, 0, Gravity.RIGHT);
                setImage(1, 1, Gravity.RIGHT);
                setImage(2, 2, Gravity.RIGHT);
                setImage(3, 3, Gravity.BOTTOM);
                setImage(4, 4, Gravity.RIGHT);
                setImage(5, 5, Gravity.RIGHT);
                setImage(6, 7, Gravity.TOP);
                setImage(7, 7, Gravity.RIGHT);
                break;

        }
    }

    // Moves all shapes in layoutIds unless one of the two neighbouring shapes would shrink below 120px.
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> listPoint, float dx, float dy, int i1, int i2, boolean isHorizontal) {
        // Only the axis of the seam is used: a horizontal drag passes dx with zero dy to
        // moveParam, and a vertical drag passes dy with zero dx.
        if (isHorizontal) {
            RectF rect1 = CollageView.shapeLayoutList.get(collageId).shapeArr[i1].bounds;
            RectF rect2 = CollageView.shapeLayoutList.get(collageId).shapeArr[i2].bounds;
            // Each drag is refused if it would shrink a shape that is already under 120 px. i1 is
            // the shape on the left or top of the seam and i2 the one on the right or bottom. For
            // example, with rect1 100 px wide, dx -5 is refused but dx +5 is allowed if
            // rect2 is at least 120 px wide. Only i1 and i2 are checked. Any other shape in
            // layoutIds moves without a size check.
            if (!((rect1.width() < 120 && dx < 0) || (rect2.width() < 120 && dx > 0))) {
                // The bounds of shape 0 go to Collage3.moveParam as the same reference rectangle
                // for every moved shape.
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF recB = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    // Appends one array per layoutIds entry in order. The caller relies on that
                    // order to match each array with its shape.
                    PointF[] pts2 = Collage3.moveParam(gravityIds[i], dx, 0.0F, recB, rectF1);
                    listPoint.add(pts2);
                }
            }
        } else {
            RectF rect1 = CollageView.shapeLayoutList.get(collageId).shapeArr[i1].bounds;
            RectF rect2 = CollageView.shapeLayoutList.get(collageId).shapeArr[i2].bounds;
            if (!((rect1.height() < 120 && dy < 0) || (rect2.height() < 120 && dy > 0))) {
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                for (int i = 0; i < layoutIds.length; i++) {
                    RectF recB = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                    PointF[] pts2 = Collage3.moveParam(gravityIds[i], 0.0F, dy, recB, rectF1);
                    listPoint.add(pts2);
                }
            }
        }
        // Returns the list it was given. When the guard refuses the drag, that list is still
        // empty.
        return listPoint;
    }

    // Same as setAllParam, but checks several pairs of neighbouring shapes before moving.
    ArrayList<PointF[]> setAllParam2(ArrayList<PointF[]> listPoint, float dx, float dy, int[] i1, int[] i2, boolean isHorizontal) {
        // Loops over i1.length, so i2 must be at least as long. The first pair that fails the 120
        // px check returns before any shape is moved, so either the whole seam moves or nothing
        // does.
        for (int i = 0; i < i1.length; i++) {
            RectF rect1 = CollageView.shapeLayoutList.get(collageId).shapeArr[i1[i]].bounds;
            RectF rect2 = CollageView.shapeLayoutList.get(collageId).shapeArr[i2[i]].bounds;
            if (isHorizontal) {
                if (((rect1.width() < 120 && dx < 0) || (rect2.width() < 120 && dx > 0))) {
                    return listPoint;
                }
            } else {
                if (((rect1.height() < 120 && dy < 0) || (rect2.height() < 120 && dy > 0))) {
                    return listPoint;
                }

            }
        }
        // From here on the body is the same as the moving part of setAllParam.
        if (isHorizontal) {
            RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

            for (int i = 0; i < layoutIds.length; i++) {
                RectF recB = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                PointF[] pts2 = Collage3.moveParam(gravityIds[i], dx, 0.0F, recB, rectF1);
                listPoint.add(pts2);
            }

        } else if (!isHorizontal) {
            RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

            for (int i = 0; i < layoutIds.length; i++) {
                RectF recB = CollageView.shapeLayoutList.get(collageId).shapeArr[layoutIds[i]].bounds;
                PointF[] pts2 = Collage3.moveParam(gravityIds[i], 0.0F, dy, recB, rectF1);
                listPoint.add(pts2);
            }
        }
        return listPoint;

    }

    /**
     * Sets the margins of arrow i so that its top-left corner lies commonDist left of and above
     * the middle of the given edge of shape j. A gravity outside LEFT, RIGHT, TOP and BOTTOM
     * leaves the margins unchanged.
     */
    void setImage(int i, int j, int gravity) {
        RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[j].bounds;
        RelativeLayout.LayoutParams rlImage = (RelativeLayout.LayoutParams) arrowList.get(i).getLayoutParams();

        switch (gravity) {
            case Gravity.LEFT:
                rlImage.leftMargin = (int) rectF.left - commonDist;
                // The cast applies to the sum before the integer division. For example, top 0 and
                // bottom 481.0 give (int) 481.0 / 2 = 240.
                rlImage.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;

            case Gravity.RIGHT:
                // Example: bounds (0, 0, 270, 480) with commonDist 40 give leftMargin 270 - 40 =
                // 230 and topMargin 240 - 40 = 200.
                rlImage.leftMargin = (int) rectF.right - commonDist;
                rlImage.topMargin = (int) (rectF.top + rectF.bottom) / 2 - commonDist;
                break;

            case Gravity.TOP:
                rlImage.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                rlImage.topMargin = (int) (rectF.top) - commonDist;
                break;

            case Gravity.BOTTOM:
                rlImage.leftMargin = (int) (rectF.left + rectF.right) / 2 - commonDist;
                rlImage.topMargin = (int) (rectF.bottom) - commonDist;
                break;
        }

        // Setting the params again, even though the same object was edited, is what makes the view
        // take up the new margins.
        arrowList.get(i).setLayoutParams(rlImage);
    }

    /**
     * Returns this instance, which serves as its own CollageCommonListener.
     */
    public CollageCommonListener getListener() {
        return this;
    }
}
