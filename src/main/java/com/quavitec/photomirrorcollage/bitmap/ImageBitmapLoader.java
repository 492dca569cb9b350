package com.quavitec.photomirrorcollage.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image, given as a file path or a URI string, subsampled by a power of two so that it
 * is no larger than needed to fill a target size of {width, height}.
 */
public class ImageBitmapLoader {

    public Bitmap load(Context context, int[] size, String path) throws IOException {
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(path));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size[0]
                && options.outHeight / (options.inSampleSize * 2) >= size[1]) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
