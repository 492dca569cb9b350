package com.quavitec.photomirrorcollage.pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout of a collage: a polygon per piece in collage coordinates, the pieces drawn through
 * a mask, the piece drawn over the others (clearIndex, -1 for none) and whether divider lines are
 * drawn.
 */
public class CollageLayout {
    public List<PointF[]> shapeList;
    public List<MaskPair> maskPairList = new ArrayList<>();
    public List<MaskPairSvg> maskPairListSvg = new ArrayList<>();
    public int clearIndex = -1;
    public boolean useLine = true;

    public CollageLayout(List<PointF[]> shapeList) {
        this.shapeList = shapeList;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }
}
