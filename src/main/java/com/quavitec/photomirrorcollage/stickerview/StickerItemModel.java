package com.quavitec.photomirrorcollage.stickerview;

import java.io.Serializable;

/**
 * One sticker, named relative to "sticker/" (for example "pack/1.png"), and whether the user
 * selected it. It travels in the "imgSticker" result extra.
 */
public class StickerItemModel implements Serializable {
    private String StickerName;
    private boolean selected;

    public String getStickerName() {
        return StickerName;
    }

    public void setStickerName(String stickerName) {
        StickerName = stickerName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
