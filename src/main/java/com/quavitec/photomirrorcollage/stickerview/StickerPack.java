/*
 * Holds one sticker pack's name, icon name and sticker list through plain getters and setters.
 */
package com.quavitec.photomirrorcollage.stickerview;

import java.util.ArrayList;

/**
 * One folder of assets/sticker: its name, its icon and its stickers, names kept relative to
 * "sticker/".
 */
public class StickerPack {
    private String PackName;
    private String IconName;
    /**
     * Starts empty, so a new pack returns an empty list rather than null.
     */
    private ArrayList<StickerItemModel> StickerItemModelArrayList = new ArrayList<>();

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    /**
     * Returns the pack's own list, so changes made through it change the pack.
     */
    public ArrayList<StickerItemModel> getStickerItemModelArrayList() {
        return StickerItemModelArrayList;
    }

    public void setStickerItemModelArrayList(ArrayList<StickerItemModel> stickerItemModelArrayList) {
        StickerItemModelArrayList = stickerItemModelArrayList;
    }
}
