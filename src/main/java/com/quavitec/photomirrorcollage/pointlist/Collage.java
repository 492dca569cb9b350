package com.quavitec.photomirrorcollage.pointlist;

import com.quavitec.photomirrorcollage.common_lib.CollageCommonListener;

import java.util.List;

/**
 * Base of the collage classes Collage2 to Collage10, one for each number of photos. Each fills
 * collageLayoutList with its layouts, as CollageLayout objects in index order, and handles the
 * arrows of the layout on screen through its listener.
 */
public abstract class Collage {
    public List collageLayoutList;

    public abstract CollageCommonListener getListener();
}
