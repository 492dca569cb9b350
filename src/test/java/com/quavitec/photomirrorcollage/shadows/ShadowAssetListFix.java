package com.quavitec.photomirrorcollage.shadows;

import android.content.res.AssetManager;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.TreeSet;

/**
 * Robolectric lists every file below an asset folder ("pack/1.png") where Android lists its
 * direct children ("pack"); this restores Android's behaviour for AssetManager.list.
 */
@Implements(value = AssetManager.class, minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
public class ShadowAssetListFix extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        if (entries == null) return null;
        TreeSet<String> children = new TreeSet<>();
        for (String e : entries) {
            int s = e.indexOf('/');
            children.add(s < 0 ? e : e.substring(0, s));
        }
        return children.toArray(new String[0]);
    }
}
