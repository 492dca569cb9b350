package com.quavitec.photomirrorcollage.collagelib;

import com.quavitec.photomirrorcollage.pointlist.CollageLayout;

/** A layout of the collage on screen: its CollageLayout and one Shape per piece. */
public class ShapeLayout {
    public CollageLayout collageLayout;
    public Shape[] shapeArr;

    public ShapeLayout(CollageLayout collageLayout) {
        this.collageLayout = collageLayout;
        shapeArr = new Shape[collageLayout.shapeList.size()];
        for (int i = 0; i < shapeArr.length; i++) {
            shapeArr[i] = new Shape(collageLayout.shapeList.get(i));
        }
    }
}
