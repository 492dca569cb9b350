package com.quavitec.photomirrorcollage.collagelib;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/** One piece of a layout on screen: its polygon, the path drawn from it and its bounds. */
public class Shape {
    public PointF[] points;
    public RectF bounds;
    public Path path;

    public Shape(PointF[] points) {
        updateRatio(points, 0, CollageView.w, CollageView.h);
    }

    /**
     * Takes points as the piece's new polygon and recomputes its path and bounds. The points are
     * in collage coordinates already, so layoutIndex, w and h change nothing.
     */
    public void updateRatio(PointF[] points, int layoutIndex, int w, int h) {
        this.points = points;
        path = new Path();
        bounds = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
            bounds.union(points[i].x, points[i].y);
        }
        path.close();
    }
}
