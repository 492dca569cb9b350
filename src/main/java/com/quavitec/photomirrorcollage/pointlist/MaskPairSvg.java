package com.quavitec.photomirrorcollage.pointlist;

/** Piece index of a layout drawn through the svg mask number svgIndex of CollageView.SVG_MASKS. */
public class MaskPairSvg {
    public int index;
    public int svgIndex;

    public MaskPairSvg(int index, int svgIndex) {
        this.index = index;
        this.svgIndex = svgIndex;
    }
}
