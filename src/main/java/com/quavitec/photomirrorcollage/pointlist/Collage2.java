/*
 * Builds sixteen two-piece collage layouts as pixel polygons and drives one arrow handle that lets
 * the user drag the divider between the two pieces of the selected layout. The constructor fills
 * collageLayoutList through getObj, which scales fractional vertices by the image size. initArrows
 * creates the arrow, adds it to CollageActivity.collageMainImage and calls onCollageSelected,
 * which places and rotates it and nudges the shapes with touchResize(1, 1). Each later drag goes
 * through isArrowTouched and then touchResize, which asks getPoint for the two new polygons,
 * passes them to updateRatio on the shapes in CollageView.shapeLayoutList and moves the arrow from
 * their new bounds. The shapes, sizes and host view are static fields of CollageView and
 * CollageActivity, not state of this object. initArrows must run before any other listener call
 * because it creates imageView.
 */
package com.quavitec.photomirrorcollage.pointlist;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavitec.photomirrorcollage.R;
import com.quavitec.photomirrorcollage.collagelib.CollageActivity;
import com.quavitec.photomirrorcollage.collagelib.CollageView;
import com.quavitec.photomirrorcollage.common_lib.CollageCommonListener;
import com.quavitec.photomirrorcollage.common_lib.ImageArrow;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout catalogue for two-piece collages, plus the CollageCommonListener that reacts to touches
 * on the divider arrow; the arrow is shown only for layouts 0, 1, 4, 8, 9, 10, 12, 13, 14 and 15.
 */
public class Collage2 extends Collage implements CollageCommonListener {

    /**
     * Pieces per layout; each of the 16 cases in getObj adds exactly two polygons.
     */
    public static int shapeCount = 2;
    /**
     * Number of layouts the constructor builds, one per getObj case from 0 to 15.
     */
    public static int maxSize = 16;
    /**
     * The draggable divider arrow; it is null until initArrows runs initImage, so every other
     * listener method depends on that call.
     */
    ImageArrow imageView;
    int collageId = 0;
    /**
     * Set by a hit in isArrowTouched and cleared by touchRemoved, which also restores the plain
     * arrow image.
     */
    boolean arrowTouched;
    /**
     * One LayoutParams object reused for every arrow placement; setLayoutPosition writes its
     * margins and the arrow is given it again after each change.
     */
    RelativeLayout.LayoutParams myParams;
    Matrix imgMatrix;
    /**
     * Pulls the arrow's top-left corner up and left of each computed divider point by four
     * paddings; it reads CollageView.padding once, when this object is constructed, so padding
     * must be set before then.
     */
    int commonDist = 4 * CollageView.padding;
    /**
     * Parallel arrays filled by getHorizontalList or getVerticalList and read by setAllParam:
     * entry i pairs a piece with the gravity that tells moveParam which two vertices to shift.
     * getPoint resets both to empty on every call.
     */
    int[] gravityIds, layoutIds;


    /**
     * Builds one layout per index from 0 to maxSize - 1 at the given pixel size, so list index i
     * holds getObj case i.
     */
    public Collage2(int imageWidth, int imageHeight) {
        collageLayoutList = new ArrayList<>();
        for (int i = 0; i < maxSize; i++) {
            collageLayoutList.add(Collage2.getObj(i, imageWidth, imageHeight));
        }
    }

    /**
     * Returns layout shapeType as a CollageLayout whose two polygons list vertices as fractions of
     * the frame scaled to pixels; with a 1000 by 800 frame, case 0 gives piece 0 the left half
     * from x 0 to 500 and piece 1 the right half from 500 to 1000. Some cases also add MaskPair
     * entries that pair a piece index with a drawable, and call setClearIndex(1). An id outside 0
     * to 15 returns the bare empty List, not a CollageLayout, so a caller that casts must stay in
     * that range.
     */
    public static Object getObj(int shapeType, int imageWidth, int imageHeight) {
        Object layoutObj;
        List<PointF[]> collage = new ArrayList<PointF[]>();
        switch (shapeType) {
            case 0:
                // Piece 0 lists bottom-left, bottom-right, top-right, top-left, so indices 1 and 2
                // lie on the divider; moveParam with RIGHT relies on that order.
                PointF[] shape0 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * (0.5f), imageHeight * 1),
                        new PointF(imageWidth * (0.5f), imageHeight * 0),
                        new PointF(imageWidth * 0, imageHeight * 0)
                };
                collage.add(shape0);
                // Piece 1 starts at the top of the divider, so indices 0 and 3 lie on it;
                // moveParam with LEFT shifts those.
                PointF[] shape1 = new PointF[]{
                        new PointF(imageWidth * (0.5f), imageHeight * 0),
                        new PointF(imageWidth * 1, imageHeight * 0),
                        new PointF(imageWidth * 1, imageHeight * 1),
                        new PointF(imageWidth * (0.5f), imageHeight * 1)
                };
                collage.add(shape1);
                layoutObj = new CollageLayout(collage);
                break;
            case 1:
                // Top half: indices 0 and 3 are the divider ends at half height, which moveParam
                // with BOTTOM shifts; in the bottom half, indices 1 and 2 are the same points for
                // TOP.
                PointF[] shape4 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (0.5f)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0.5f))
                };
                collage.add(shape4);
                PointF[] shape5 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0.5f)),
                        new PointF(imageWidth * (1), imageHeight * (0.5f)),
                        new PointF(imageWidth * (1), imageHeight * (1))
                };
                collage.add(shape5);
                layoutObj = new CollageLayout(collage);
                break;
            case 2:
                // The pieces overlap. Piece 0 spans 0 to 0.6 of the width and piece 1 spans 0.4 to
                // 1, so with a 1000-pixel width both cover x 400 to 600.
                PointF[] shape9 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * (0.6f), imageHeight * 1),
                        new PointF(imageWidth * (0.6f), imageHeight * 0),
                        new PointF(imageWidth * 0, imageHeight * 0)
                };
                collage.add(shape9);
                PointF[] shape10 = new PointF[]{
                        new PointF(imageWidth * (0.4f), imageHeight * 0),
                        new PointF(imageWidth * 1, imageHeight * 0),
                        new PointF(imageWidth * 1, imageHeight * 1),
                        new PointF(imageWidth * (0.4f), imageHeight * 1)
                };
                collage.add(shape10);
                layoutObj = new CollageLayout(collage);
                // Both pieces get the heart mask; this layout has no arrow, because
                // setLayoutPosition hides it for id 2.
                List<MaskPair> maskList = ((CollageLayout) layoutObj).maskPairList;
                maskList.add(new MaskPair(0, R.drawable.mask_heart));
                maskList.add(new MaskPair(1, R.drawable.mask_heart));
                ((CollageLayout) layoutObj).setClearIndex(1);
                break;
            case 3:
                // Piece 0 fills the whole frame.
                PointF[] shape12 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * 0, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 1)
                };
                collage.add(shape12);
                // Piece 1 is an inset square from 0.13 to 0.87 of each side, so a 1000 by 1000
                // frame gives a 740-pixel square from 130 to 870.
                PointF[] shape13 = new PointF[]{
                        new PointF(imageWidth * (0.13f), imageHeight * (0.13f)),
                        new PointF(imageWidth * (0.13f), imageHeight * (0.87f)),
                        new PointF(imageWidth * (0.87f), imageHeight * (0.87f)),
                        new PointF(imageWidth * (0.87f), imageHeight * (0.13f))
                };
                collage.add(shape13);
                layoutObj = new CollageLayout(collage);
                List<MaskPair> maskList2 = ((CollageLayout) layoutObj).maskPairList;
                maskList2.add(new MaskPair(1, R.drawable.mask_heart));
                ((CollageLayout) layoutObj).setClearIndex(1);
                break;
            case 4:
                // Same vertex order as case 1 with the divider at one third of the height, so
                // getVerticalList moves it the same way.
                PointF[] shape14 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (0.3333333f)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0.3333333f))
                };
                collage.add(shape14);
                PointF[] shape15 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0.3333333f)),
                        new PointF(imageWidth * (1), imageHeight * (0.3333333f)),
                        new PointF(imageWidth * (1), imageHeight * (1))
                };
                collage.add(shape15);
                layoutObj = new CollageLayout(collage);
                break;
            case 5:
                // Same frame and inset square as case 3; only the mask differs.
                PointF[] shape124 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * 0, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 1)
                };
                collage.add(shape124);
                PointF[] shape131 = new PointF[]{
                        new PointF(imageWidth * (0.13f), imageHeight * (0.13f)),
                        new PointF(imageWidth * (0.13f), imageHeight * (0.87f)),
                        new PointF(imageWidth * (0.87f), imageHeight * (0.87f)),
                        new PointF(imageWidth * (0.87f), imageHeight * (0.13f))

                };
                collage.add(shape131);
                layoutObj = new CollageLayout(collage);
                List<MaskPair> list = ((CollageLayout) layoutObj).maskPairList;
                list.add(new MaskPair(1, R.drawable.mask_cloud));
                ((CollageLayout) layoutObj).setClearIndex(1);
                break;
            case 6:
                // Piece 0 is the part below a zigzag edge of six segments whose points alternate
                // between 0.41667 and 0.5833 of the height, which is 500 and about 700 in a
                // 1200-pixel-high frame.
                PointF[] shape6 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * 0, imageHeight * (0.5833f)),
                        new PointF(imageWidth * (0.1667f), imageHeight * (0.41667f)),
                        new PointF(imageWidth * (0.333f), imageHeight * (0.5833f)),
                        new PointF(imageWidth * (0.5f), imageHeight * (0.41667f)),
                        new PointF(imageWidth * (0.6667f), imageHeight * (0.5833f)),
                        new PointF(imageWidth * (0.8333f), imageHeight * (0.41667f)),
                        new PointF(imageWidth * 1, imageHeight * (0.5833f)),
                        new PointF(imageWidth * 1, imageHeight * 1)
                };
                collage.add(shape6);
                // Piece 1 walks the same zigzag points in reverse order so the two polygons share
                // that edge exactly; no getPoint case moves this layout.
                PointF[] shape7 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * (0.5833f)),
                        new PointF(imageWidth * 0, imageHeight * 0),
                        new PointF(imageWidth * 1, imageHeight * 0),
                        new PointF(imageWidth * 1, imageHeight * (0.5833f)),
                        new PointF(imageWidth * (0.8333f), imageHeight * (0.41667f)),
                        new PointF(imageWidth * (0.6667f), imageHeight * (0.5833f)),
                        new PointF(imageWidth * (0.5f), imageHeight * (0.41667f)),
                        new PointF(imageWidth * (0.333f), imageHeight * (0.5833f)),
                        new PointF(imageWidth * (0.1667f), imageHeight * (0.41667f))
                };
                collage.add(shape7);
                layoutObj = new CollageLayout(collage);
                break;
            case 7:
                PointF[] shape1235 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * 0, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 1)
                };
                collage.add(shape1235);
                PointF[] shape1315 = new PointF[]{
                        new PointF(imageWidth * (0.13f), imageHeight * (0.13f)),
                        new PointF(imageWidth * (0.13f), imageHeight * (0.87f)),
                        new PointF(imageWidth * (0.87f), imageHeight * (0.87f)),
                        new PointF(imageWidth * (0.87f), imageHeight * (0.13f))

                };
                collage.add(shape1315);
                layoutObj = new CollageLayout(collage);
                List<MaskPair> list1 = ((CollageLayout) layoutObj).maskPairList;
                list1.add(new MaskPair(1, R.drawable.mask_hexagon));
                ((CollageLayout) layoutObj).setClearIndex(1);
                break;
            case 8:
                // Slanted divider from 0.75 of the height at the left edge to 0.25 at the right;
                // getPoint case 8 rebuilds both pieces around this line and reads its two ends
                // back from the bounds.
                PointF[] shape16 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (0.75f)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0.25f))
                };
                collage.add(shape16);
                PointF[] shape17 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0.75f)),
                        new PointF(imageWidth * (1), imageHeight * (0.25f)),
                        new PointF(imageWidth * (1), imageHeight * (1))
                };
                collage.add(shape17);
                layoutObj = new CollageLayout(collage);
                break;
            case 9:
                // Same vertex order as case 1 with the divider at two thirds of the height.
                PointF[] shape21 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (0.6666667f)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0.6666667f))
                };
                collage.add(shape21);
                PointF[] shape22 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0.6666667f)),
                        new PointF(imageWidth * (1), imageHeight * (0.6666667f)),
                        new PointF(imageWidth * (1), imageHeight * (1))
                };
                collage.add(shape22);
                layoutObj = new CollageLayout(collage);
                break;
            case 10:
                // Mirror of case 8: the divider runs from 0.25 of the height on the left to 0.75
                // on the right.
                PointF[] shape23 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (0.25f)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0.75f))
                };
                collage.add(shape23);
                PointF[] shape24 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0.25f)),
                        new PointF(imageWidth * (1), imageHeight * (0.75f)),
                        new PointF(imageWidth * (1), imageHeight * (1))
                };
                collage.add(shape24);
                layoutObj = new CollageLayout(collage);
                break;
            case 11:
                // Full-frame piece plus a small square in the lower right, from 0.6 to 0.9333 of
                // each side, a third of the frame across; no mask is attached and no arrow is
                // shown for this id.
                PointF[] shape31 = new PointF[]{
                        new PointF(imageWidth * 0, imageHeight * 1),
                        new PointF(imageWidth * 0, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 0),
                        new PointF(imageWidth * 1f, imageHeight * 1)
                };
                collage.add(shape31);
                PointF[] shape32 = new PointF[]{
                        new PointF(imageWidth * (0.6f), imageHeight * (0.6f)),
                        new PointF(imageWidth * (0.6f), imageHeight * (0.9333333f)),
                        new PointF(imageWidth * (0.9333333f), imageHeight * (0.9333333f)),
                        new PointF(imageWidth * (0.9333333f), imageHeight * (0.6f))

                };
                collage.add(shape32);
                layoutObj = new CollageLayout(collage);
                ((CollageLayout) layoutObj).setClearIndex(1);
                break;
            case 12:
                // Vertical divider at one third of the width, with vertices in the case 0 order so
                // getHorizontalList moves it.
                PointF[] shape40 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0.3333333f), imageHeight * (1)),
                        new PointF(imageWidth * (0.3333333f), imageHeight * (0)),
                        new PointF(imageWidth * (0), imageHeight * (0))
                };
                collage.add(shape40);
                PointF[] shape41 = new PointF[]{
                        new PointF(imageWidth * (0.3333333f), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (1)),
                        new PointF(imageWidth * (0.3333333f), imageHeight * (1))
                };
                collage.add(shape41);
                layoutObj = new CollageLayout(collage);
                break;
            case 13:
                // Slanted divider from 0.25 of the width at the top to 0.75 at the bottom;
                // getPoint case 13 rebuilds it from the pieces' widths.
                PointF[] shape42 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (0.25f), imageHeight * (0)),
                        new PointF(imageWidth * (0.75f), imageHeight * (1))
                };
                collage.add(shape42);
                PointF[] shape43 = new PointF[]{
                        new PointF(imageWidth * (0.25f), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (1)),
                        new PointF(imageWidth * (0.75f), imageHeight * (1))
                };
                collage.add(shape43);
                layoutObj = new CollageLayout(collage);
                break;
            case 14:
                // Vertical divider at two thirds of the width, in the case 0 vertex order.
                PointF[] shape44 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0.6666667f), imageHeight * (1)),
                        new PointF(imageWidth * (0.6666667f), imageHeight * (0)),
                        new PointF(imageWidth * (0), imageHeight * (0))
                };
                collage.add(shape44);
                PointF[] shape45 = new PointF[]{
                        new PointF(imageWidth * (0.6666667f), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (1)),
                        new PointF(imageWidth * (0.6666667f), imageHeight * (1))
                };
                collage.add(shape45);
                layoutObj = new CollageLayout(collage);
                break;
            case 15:
                // Mirror of case 13: the divider runs from 0.75 of the width at the top to 0.25 at
                // the bottom.
                PointF[] shape46 = new PointF[]{
                        new PointF(imageWidth * (0), imageHeight * (1)),
                        new PointF(imageWidth * (0), imageHeight * (0)),
                        new PointF(imageWidth * (0.75f), imageHeight * (0)),
                        new PointF(imageWidth * (0.25f), imageHeight * (1))
                };
                collage.add(shape46);
                PointF[] shape47 = new PointF[]{
                        new PointF(imageWidth * (0.75f), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (0)),
                        new PointF(imageWidth * (1), imageHeight * (1)),
                        new PointF(imageWidth * (0.25f), imageHeight * (1))
                };
                collage.add(shape47);
                layoutObj = new CollageLayout(collage);
                break;
            default:
                // unknown shape type: hand back the empty point list
                layoutObj = collage;
                break;
        }
        return layoutObj;
    }

    /**
     * Creates the arrow for layout type, adds it to the main collage view and hands off to
     * onCollageSelected, which clears that view, adds the arrow back, places it and rotates it.
     * collageId must be set before initImage because initImage reads the shapes of that layout.
     */
    @Override
    public void initArrows(int type) {
        collageId = type;
        initImage();
        imageView.bringToFront();
        imageView.setClickable(false);
        imageView.setPadding(CollageView.padding, CollageView.padding, CollageView.padding, CollageView.padding);
        CollageActivity
                .collageMainImage.addView(imageView);
        imgMatrix = imageView.getMatrix();
        onCollageSelected(collageId);
    }

    /**
     * Builds a new arrow view, iconSize square, and gives it the shapes of the current layout.
     * savedShapeArr holds the same array object as the entry in CollageView.shapeLayoutList, not a
     * copy. The new view has no layout params yet, so for layout 0 setLayoutPosition leaves
     * myParams without margins until onCollageSelected places the arrow.
     */
    void initImage() {
        imageView = new ImageArrow(CollageView.collageActivity);
        imageView.orientation = 0;
        myParams = new RelativeLayout.LayoutParams(CollageView.iconSize, CollageView.iconSize);
        imageView.setLayoutParams(setLayoutPosition(myParams));
        imageView.setImageResource(R.drawable.v_h_arrow);
        imageView.incArray = new int[]{0};
        imageView.decArray = new int[]{1};
        imageView.savedShapeArr = CollageView.shapeLayoutList.get(collageId).shapeArr;
    }

    /**
     * A null rectF counts as a miss. A hit swaps in the coloured arrow image and leaves
     * arrowTouched set for touchRemoved.
     */
    @Override
    public boolean isArrowTouched(float x, float y) {
        arrowTouched = imageView.rectF != null && imageView.rectF.contains(x, y);
        if (arrowTouched) {
            imageView.setImageResource(R.drawable.v_h_arrow_color);
        }
        return arrowTouched;
    }

    /**
     * Restores the plain arrow only when a hit was recorded, so calls without an earlier hit do
     * nothing.
     */
    @Override
    public void touchRemoved() {
        if (arrowTouched) {
            imageView.setImageResource(R.drawable.v_h_arrow);
            arrowTouched = false;
        }
    }

    /**
     * Applies a drag of xd, yd pixels. getPoint returns two new polygons in piece order, or an
     * empty list when the move is refused or the layout has no divider, and each polygon goes to
     * updateRatio on the matching shape. The arrow is then placed again from the shapes' bounds,
     * even when nothing moved.
     */
    @Override
    public void touchResize(float xd, float yd) {
        ArrayList<PointF[]> l = getPoint(collageId, xd, yd, CollageView.w, CollageView.h);
        for (int i = 0; i < l.size(); i++) {
            PointF[] list = l.get(i);
            // Index i of the returned list is the piece index. Both size arguments add the drag
            // delta to CollageView.screenWidth, so with a screenWidth of 1080 and an xd of 1 the
            // first is 1081.
            CollageView.shapeLayoutList.get(collageId).shapeArr[i].updateRatio(list, collageId, (int) (CollageView.screenWidth + xd), (int) (CollageView.screenWidth + yd));
        }
        imageView.setLayoutParams(setLayoutPosition(myParams));
        imageView.invalidate();
    }

    /**
     * Switches the arrow to layout selectedId. All children of the main collage view are removed
     * and the arrow is added back, so it is the only child, including after initArrows has already
     * added it once.
     */
    @Override
    public void onCollageSelected(int selectedId) {
        CollageActivity.collageMainImage.removeAllViews();
        collageId = selectedId;

        // Logs each piece's bounds; this reads every bounds, so all must be non-null here.
        for (int i = 0; i < CollageView.shapeLayoutList.get(selectedId).shapeArr.length; i++) {
            RectF rect = CollageView.shapeLayoutList.get(selectedId).shapeArr[i].bounds;
            Log.d("status", "  " + i + " : " + rect.left + " , " + rect.top + " , " + rect.right + " , " + rect.bottom);
        }

        // Visibility is reset before placement because setLayoutPosition hides the arrow for ids
        // without a divider; otherwise a switch from such a layout back to one with a divider
        // would leave the arrow gone.
        imageView.setVisibility(View.VISIBLE);
        imageView.setLayoutParams(setLayoutPosition(myParams));
        CollageActivity.collageMainImage.addView(imageView);
        // Rotation is 0 for the vertical dividers of 0, 12 and 14, 90 for the horizontal ones of
        // 1, 4 and 9, and a fixed angle for each slanted one. The ids not rotated here are exactly
        // the ones setLayoutPosition hides.
        if (collageId == 0 || collageId == 12 || collageId == 14) {
            imageView.setRotation(0);
        } else if (collageId == 1 || collageId == 4 || collageId == 9) {
            imageView.setRotation(90);
        } else if (collageId == 8) {
            imageView.setRotation(60);
        } else if (collageId == 10) {
            imageView.setRotation(-60);
        } else if (collageId == 13) {
            imageView.setRotation(-30);
        } else if (collageId == 15) {
            imageView.setRotation(30);
        }
        // A one-pixel resize pushes the current shapes of a layout with an arrow through
        // updateRatio and places the arrow from the resulting bounds. For layouts 8 and 10, a yd
        // of 1 passes the early-return test unless piece 0 already fills the height.
        touchResize(1, 1);

    }

    /**
     * Sets the arrow's top-left margins for the current layout from the bounds of its pieces, each
     * pulled back by commonDist, and returns the object passed in. Ids without a divider hide the
     * arrow instead and leave the margins as they were.
     */
    RelativeLayout.LayoutParams setLayoutPosition(RelativeLayout.LayoutParams myParams) {
        switch (collageId) {
            case 0:
                // Layout 0 writes into the arrow's current params through setImage, not into the
                // argument. Once the arrow has been given myParams these are the same object;
                // before that this does nothing.
                RelativeLayout.LayoutParams myParams1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                if (myParams1 != null) {
                    setImage(0, 1, true, myParams1);
                }
                break;
            case 12:
            case 14:
                // Arrow at the right edge of piece 0, at its vertical centre. With bounds 0 to 333
                // wide and 0 to 900 high and a commonDist of 40, leftMargin is 293 and topMargin
                // is 450, since y is not pulled back.
                RectF rectF11 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                if (rectF11 != null) {
                    float x = rectF11.right - commonDist;
                    float y = (rectF11.top + rectF11.bottom) / 2;
                    myParams.leftMargin = (int) x;
                    myParams.topMargin = (int) y;
                }
                break;
            case 1:
            case 4:
            case 9:
                // Arrow on the bottom edge of piece 0, centred across it, with both margins pulled
                // back by commonDist.
                RectF rectF3 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;

                if (rectF3 != null) {
                    myParams.topMargin = (int) rectF3.bottom - commonDist;
                    myParams.leftMargin = 0 + (int) rectF3.centerX() - commonDist;
                }
                break;
            case 8:
                // For the slanted dividers of 8 and 10, x is the centre of piece 0 and y is
                // halfway between piece 1's top and piece 0's bottom; case 10 uses the same
                // formulas.
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF2 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;


                if (rectF1 != null) {
                    float x = (rectF1.left + rectF1.right) / 2;
                    // With piece 1's top at 250 and piece 0's bottom at 750, y is 500, the height
                    // at which the divider crosses the middle of the width.
                    float y = (rectF2.top + rectF1.bottom) / 2;
                    myParams.leftMargin = (int) x - commonDist;
                    myParams.topMargin = (int) y - commonDist;
                }
                break;
            case 10:
                RectF rectF5 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF6 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;

                if (rectF5 != null) {
                    float x = (rectF5.left + rectF5.right) / 2;
                    float y = (rectF6.top + rectF5.bottom) / 2;
                    myParams.leftMargin = (int) x - commonDist;
                    myParams.topMargin = (int) y - commonDist;
                }
                break;
            case 13:
                // Layouts 13 and 15 take x halfway between piece 0's right edge and piece 1's left
                // edge, so 750 and 250 give 500, where the divider crosses mid-height; y is found
                // the same way. These midpoints are computed before the null test, so both bounds
                // must be set whenever these layouts are placed.
                RectF rectF7 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF8 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;

                float x1 = (rectF8.left + rectF7.right) / 2;
                float y1 = (rectF8.top + rectF7.bottom) / 2;
                if (rectF7 != null) {
                    myParams.leftMargin = (int) x1 - commonDist;
                    myParams.topMargin = (int) y1 - commonDist;
                }
                break;
            case 15:
                RectF rectF9 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF10 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                float x2 = (rectF10.left + rectF9.right) / 2;
                float y2 = (rectF10.top + rectF9.bottom) / 2;
                if (rectF9 != null) {
                    myParams.leftMargin = (int) x2 - commonDist;
                    myParams.topMargin = (int) y2 - commonDist;
                }
                break;
            // Layouts 2, 3, 5, 6, 7 and 11 have no divider arrow.
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
        return myParams;
    }

    /**
     * Returns the two replacement polygons for a drag of xd, yd on layout id, in piece order, or
     * an empty list when nothing should change. Shapes are looked up by the collageId field rather
     * than id; touchResize passes collageId, so the two agree. w and h give the fixed frame
     * corners.
     */
    ArrayList<PointF[]> getPoint(int id, float xd, float yd, int w, int h) {
        // Cleared here; only getHorizontalList and getVerticalList fill them again, so every other
        // branch leaves them empty.
        gravityIds = new int[]{};
        layoutIds = new int[]{};
        switch (id) {
            case 0:
            case 14:
            case 12:
                return getHorizontalList(xd);
            case 1:
            case 4:
            case 9:
                return getVerticalList(yd);
            case 11:
                // Layouts without an arrow (11, and 2, 3, 5, 6 and 7 below) have no divider to
                // move, so no shape changes.
                return new ArrayList<>();
            case 8: {
                ArrayList<PointF[]> list = new ArrayList<>();
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                // No change when yd is 0, or when the piece the drag would grow already fills the
                // frame height. A positive yd grows piece 0, so only piece 0's height matters; a
                // negative yd grows piece 1.
                if ((rectF1.height() >= h || yd >= 0) && (rectF.height() >= h || yd <= 0))
                    return list;
                // Both ends of the divider are offsets from piece 0's top: y is the right end,
                // taken from piece 1's top, and y2 is the left end, taken from piece 0's bottom.
                // If piece 0's top is 0, piece 1's top 250 and piece 0's bottom 750, then a yd of
                // 10 moves the ends to 260 and 760.
                float y = rectF1.top - rectF.top;
                float y2 = rectF.bottom - rectF.top;

                // Piece 0 keeps the top corners and piece 1 the bottom corners; both share the two
                // shifted divider points.
                list.add(new PointF[]{
                        new PointF(w * 0, y2 + yd),
                        new PointF(w * 0, h * 0),
                        new PointF(w * 1, h * 0),
                        new PointF(w * 1, y + yd)
                });
                list.add(new PointF[]{
                        new PointF(w * 0, h * 1),
                        new PointF(w * 0, y2 + yd),
                        new PointF(w * 1, y + yd),
                        new PointF(w * 1, h * 1)
                });
                return list;
            }
            case 10: {
                ArrayList<PointF[]> list = new ArrayList<>();
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;

                if ((rectF1.height() >= h || yd >= 0) && (rectF.height() >= h || yd <= 0))
                    return list;

                // Mirror of case 8: here the left end of the divider is the higher one, so y goes
                // to the left edge and y2 to the right.
                float y = rectF1.top - rectF.top;
                float y2 = rectF.bottom - rectF.top;

                list.add(new PointF[]{
                        new PointF(w * 0, y + yd),
                        new PointF(w * 0, h * 0),
                        new PointF(w * 1, h * 0),
                        new PointF(w * 1, y2 + yd)
                });
                list.add(new PointF[]{
                        new PointF(w * 0, h * 1),
                        new PointF(w * 0, y + yd),
                        new PointF(w * 1, y2 + yd),
                        new PointF(w * 1, h * 1)
                });
                return list;
            }
            case 13: {
                ArrayList<PointF[]> list = new ArrayList<>();
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                float w1 = rectF.width();


                // The drag is zeroed, not refused, when the piece it would grow is already wider
                // than w minus 60. With w of 1000, piece 0 950 wide and a positive xd, xd becomes
                // 0 and the current divider is rebuilt unchanged. Unlike cases 8 and 10, this
                // branch always returns two polygons.
                if ((w1 > w - 60 && xd > 0) || rectF1.width() > w - 60 && xd < 0) {
                    xd = 0;
                }

                // The divider's top end is w minus piece 1's width and its bottom end is piece 0's
                // width, which holds while piece 0 starts at x 0 and piece 1 ends at w. With both
                // widths at 750 on a 1000 frame, the ends are 250 and 750 before xd is added.
                list.add(new PointF[]{
                        new PointF(w * 0, h * 1),
                        new PointF(w * 0, h * 0),
                        new PointF(w - rectF1.width() + xd, h * 0),
                        new PointF(rectF.width() + xd, h * 1)
                });
                list.add(new PointF[]{
                        new PointF(w - rectF1.width() + xd, h * 0),
                        new PointF(w * 1, h * 0),
                        new PointF(w * 1, h * 1),
                        new PointF(rectF.width() + xd, h * 1)
                });
                return list;
            }
            case 15: {
                ArrayList<PointF[]> list = new ArrayList<>();
                RectF rectF = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
                RectF rectF1 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
                float w1 = rectF.width();

                // Same 60-pixel limit as case 13.
                if ((w1 > w - 60 && xd > 0) || rectF1.width() > w - 60 && xd < 0) {
                    xd = 0;
                }

                // Mirror of case 13: the top end is piece 0's width and the bottom end is w minus
                // piece 1's width, 750 and 250 for the initial shape on a 1000 frame.
                list.add(new PointF[]{
                        new PointF(w * 0, h * 1),
                        new PointF(w * 0, h * 0),
                        new PointF(rectF.width() + xd, h * 0),
                        new PointF(w - rectF1.width() + xd, h * 1)
                });
                list.add(new PointF[]{
                        new PointF(rectF.width() + xd, h * 0),
                        new PointF(w * 1, h * 0),
                        new PointF(w * 1, h * 1),
                        new PointF(w - rectF1.width() + xd, h * 1)
                });
                return list;

            }

            // Layouts 2, 3, 5, 6, 7 and any unknown id change nothing.
            default:
                return new ArrayList<>();

        }
    }

    /**
     * Vertical divider of layouts 0, 12 and 14: piece 0 shifts its right-hand divider vertices and
     * piece 1 its left-hand ones by xd, with y unchanged.
     */
    ArrayList<PointF[]> getHorizontalList(float xd) {
        ArrayList<PointF[]> list = new ArrayList<PointF[]>();
        layoutIds = new int[]{0, 1};
        gravityIds = new int[]{Gravity.RIGHT, Gravity.LEFT};
        return setAllParam(list, xd, 0, 0, 1, true);
    }

    /**
     * Horizontal divider of layouts 1, 4 and 9: piece 0 shifts its bottom divider vertices and
     * piece 1 its top ones by yd.
     */
    ArrayList<PointF[]> getVerticalList(float yd) {
        ArrayList<PointF[]> list = new ArrayList<PointF[]>();
        layoutIds = new int[]{0, 1};
        gravityIds = new int[]{Gravity.BOTTOM, Gravity.TOP};
        return setAllParam(list, 0, yd, 0, 1, false);
    }

    /**
     * Refuses a move that would shrink a piece already under 120 pixels along the drag axis and
     * returns list empty. Otherwise each piece's points go through moveParam and are added. The
     * arrays added are the shapes' own points fields, so the vertices change in place before
     * updateRatio is called. The loop index is the piece index; index1 and index2 only choose
     * which bounds are tested.
     */
    ArrayList<PointF[]> setAllParam(ArrayList<PointF[]> list, float dx, float dy, int index1, int index2, boolean isHorizontal) {
        RectF rect1 = CollageView.shapeLayoutList.get(collageId).shapeArr[index1].bounds;
        RectF rect2 = CollageView.shapeLayoutList.get(collageId).shapeArr[index2].bounds;
        // Because && binds tighter than ||, the second test of each branch is checked whatever
        // isHorizontal is, so callers must pass 0 for the unused delta, as getHorizontalList and
        // getVerticalList do. For example, piece 0 at 100 wide with a dx of -5 matches the first
        // branch and nothing moves.
        if (isHorizontal && (rect1.width() < 120 && dx < 0) || (rect2.width() < 120 && dx > 0)) {
        } else if (!isHorizontal && (rect1.height() < 120 && dy < 0) || (rect2.height() < 120 && dy > 0)) {
        } else
            for (int i = 0; i < layoutIds.length; i++) {
                PointF[] shapeArr = CollageView.shapeLayoutList.get(collageId).shapeArr[i].points;
                // A shape without points is skipped and leaves fewer than two polygons in the
                // result.
                if (shapeArr != null) {
                    list.add(moveParam(gravityIds[i], dx, dy, shapeArr));
                }
            }
        return list;
    }

    /**
     * Places the arrow for layout 0 at the midpoint of piece 0's right edge and piece 1's left
     * edge, and of piece 0's bottom and piece 1's top, reading pieces 0 and 1. With both pieces 0
     * to 800 high, meeting at x 500, and a commonDist of 40, the margins are 460 and 360.
     */
    RelativeLayout.LayoutParams setImage(int index1, int index2, boolean isHorizontal, RelativeLayout.LayoutParams myParams) {
        RectF rect1 = CollageView.shapeLayoutList.get(collageId).shapeArr[0].bounds;
        RectF rect2 = CollageView.shapeLayoutList.get(collageId).shapeArr[1].bounds;
        if (rect1 != null && rect2 != null && myParams != null) {
            float x = (rect1.right + rect2.left) / 2;
            float y = (rect1.bottom + rect2.top) / 2;
            myParams.leftMargin = (int) (x - commonDist);
            myParams.topMargin = (int) y - commonDist;

        }
        return myParams;
    }

    /**
     * Shifts two vertices of a polygon in place and returns the same array. RIGHT moves points 1
     * and 2 in x, LEFT moves points 0 and 3 in x, TOP moves points 1 and 2 in y, and BOTTOM moves
     * points 0 and 3 in y. Any other gravity leaves the array unchanged. In getObj layouts 0, 1, 4,
     * 9, 12 and 14 these indices are exactly the vertices on the shared edge, so both pieces move
     * together.
     */
    public static PointF[] moveParam(int gravity, float dx, float dy, PointF[] shapeArr) {
        switch (gravity) {
            case Gravity.RIGHT:
                shapeArr[1].x += dx;
                shapeArr[2].x += dx;
                break;
            case Gravity.LEFT:
                shapeArr[0].x += dx;
                shapeArr[3].x += dx;
                break;
            case Gravity.TOP:
                shapeArr[1].y += dy;
                shapeArr[2].y += dy;
                break;
            case Gravity.BOTTOM:
                shapeArr[0].y += dy;
                shapeArr[3].y += dy;
                break;
        }
        return shapeArr;
    }

    /**
     * Hands out this object itself, so the listener and the layout catalogue share the same arrow
     * and collageId.
     */
    public CollageCommonListener getListener() {
        return this;
    }
}
