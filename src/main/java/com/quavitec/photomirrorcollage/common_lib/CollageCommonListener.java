package com.quavitec.photomirrorcollage.common_lib;

/**
 * What the collage screen asks of the collage on it: show a layout with its arrows, and resize
 * its pieces while an arrow is dragged. Coordinates are those of CollageActivity.collageMainImage.
 */
public interface CollageCommonListener {
    /** Creates the arrows, empties collageMainImage and shows layout. */
    void initArrows(int layout);

    void onCollageSelected(int selectedId);

    /** Whether (x, y) is on an arrow, which is then the one being dragged. */
    boolean isArrowTouched(float x, float y);

    /** One drag step of the arrow being dragged. */
    void touchResize(float dx, float dy);

    void touchRemoved();
}
