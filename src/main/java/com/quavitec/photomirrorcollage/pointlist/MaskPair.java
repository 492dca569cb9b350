package com.quavitec.photomirrorcollage.pointlist;

/** Piece index of a layout drawn through the drawable maskId as a mask. */
public class MaskPair {
    public int index;
    public int maskId;

    public MaskPair(int index, int maskId) {
        this.index = index;
        this.maskId = maskId;
    }
}
