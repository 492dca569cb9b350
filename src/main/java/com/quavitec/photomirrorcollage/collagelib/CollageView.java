package com.quavitec.photomirrorcollage.collagelib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.quavitec.photomirrorcollage.pointlist.CollageLayout;
import com.quavitec.photomirrorcollage.pointlist.MaskPair;
import com.quavitec.photomirrorcollage.pointlist.MaskPairSvg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the photos of the collage, photo i in piece i of the layout on screen: scaled to cover the
 * piece's bounds, clipped to its polygon and, where the layout names a mask for the piece, drawn
 * through it, else framed by the divider lines if the layout uses them. The clear piece is drawn
 * last, over the others. The statics describe the collage on screen to the collage classes.
 */
public class CollageView extends View {
    /** Svg masks in a 100 x 100 box, picked by MaskPairSvg.svgIndex: 0 is a diamond. */
    public static final String[] SVG_MASKS = {"M50,0 L100,50 L50,100 L0,50 Z"};
    private static final Path[] SVG_PATHS = new Path[SVG_MASKS.length];

    static {
        for (int i = 0; i < SVG_MASKS.length; i++) {
            SVG_PATHS[i] = PathParser.createPathFromPathData(SVG_MASKS[i]);
        }
    }

    public static CollageActivity collageActivity;
    /** Size of the collage area, width of the screen, arrow padding and arrow size, in pixels. */
    public static int w, h, screenWidth, padding, iconSize;
    /** One entry per layout of the collage on screen, in collageLayoutList order. */
    public static List<ShapeLayout> shapeLayoutList;

    List<Bitmap> bitmaps;
    int layoutIndex;
    private final Map<Integer, Bitmap> masks = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode keepInside = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private final PorterDuffXfermode cutOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
    }

    /** The collage is a square, as wide as the space it is given allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeLayoutList == null || bitmaps == null) {
            return;
        }
        ShapeLayout layout = shapeLayoutList.get(layoutIndex);
        int clearIndex = layout.collageLayout.clearIndex;
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < layout.shapeArr.length; i++) {
            if (i != clearIndex) {
                drawPiece(canvas, layout, i);
            }
        }
        if (clearIndex >= 0) {
            // the clear piece is cut out of the pieces under it, then drawn over them
            Shape shape = layout.shapeArr[clearIndex];
            Bitmap mask = maskOf(layout.collageLayout, clearIndex);
            Path svgPath = svgPathOf(layout, clearIndex);
            maskPaint.setXfermode(cutOut);
            if (mask != null) {
                canvas.drawBitmap(mask, null, shape.bounds, maskPaint);
            } else {
                canvas.drawPath(svgPath != null ? svgPath : shape.path, maskPaint);
            }
            drawPiece(canvas, layout, clearIndex);
        }
        canvas.restore();
    }

    /** Draws photo i scaled to cover piece i's bounds, clipped to its polygon and its mask. */
    private void drawPiece(Canvas canvas, ShapeLayout layout, int i) {
        Shape shape = layout.shapeArr[i];
        Bitmap photo = bitmaps.get(i);
        if (photo == null) {
            return;
        }
        canvas.saveLayer(shape.bounds, null);
        canvas.clipPath(shape.path);
        Path svgPath = svgPathOf(layout, i);
        if (svgPath != null) {
            canvas.clipPath(svgPath);
        }
        float scale = Math.max(shape.bounds.width() / photo.getWidth(), shape.bounds.height() / photo.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(shape.bounds.centerX() - photo.getWidth() * scale / 2,
                shape.bounds.centerY() - photo.getHeight() * scale / 2);
        canvas.drawBitmap(photo, matrix, paint);
        Bitmap mask = maskOf(layout.collageLayout, i);
        if (mask != null) {
            maskPaint.setXfermode(keepInside);
            canvas.drawBitmap(mask, null, shape.bounds, maskPaint);
        } else if (svgPath == null && layout.collageLayout.useLine) {
            // the divider line: each piece draws the half of it inside its clip
            linePaint.setStrokeWidth(padding);
            canvas.drawPath(shape.path, linePaint);
        }
        canvas.restore();
    }

    /** The drawable that a MaskPair names for piece i, or null. */
    private Bitmap maskOf(CollageLayout layout, int i) {
        for (MaskPair maskPair : layout.maskPairList) {
            if (maskPair.index == i) {
                Bitmap mask = masks.get(maskPair.maskId);
                if (mask == null) {
                    mask = BitmapFactory.decodeResource(getResources(), maskPair.maskId);
                    masks.put(maskPair.maskId, mask);
                }
                return mask;
            }
        }
        return null;
    }

    /** The svg mask that a MaskPairSvg names for piece i, scaled to its bounds, or null. */
    private static Path svgPathOf(ShapeLayout layout, int i) {
        for (MaskPairSvg maskPair : layout.collageLayout.maskPairListSvg) {
            if (maskPair.index == i) {
                Matrix matrix = new Matrix();
                matrix.setRectToRect(new RectF(0, 0, 100, 100), layout.shapeArr[i].bounds, Matrix.ScaleToFit.FILL);
                Path path = new Path();
                SVG_PATHS[maskPair.svgIndex].transform(matrix, path);
                return path;
            }
        }
        return null;
    }
}
