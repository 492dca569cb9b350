package com.quavitec.photomirrorcollage.common_lib;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import com.quavitec.photomirrorcollage.collagelib.Shape;

/**
 * An arrow on a divider of the collage. rectF is its box in the coordinates of its parent,
 * CollageActivity.collageMainImage, kept up to date on each layout; it is null until then.
 */
public class ImageArrow extends ImageView {
    public RectF rectF;
    public int orientation;
    public int[] incArray, decArray;
    public Shape[] savedShapeArr;

    public ImageArrow(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rectF = new RectF(left, top, right, bottom);
    }
}
