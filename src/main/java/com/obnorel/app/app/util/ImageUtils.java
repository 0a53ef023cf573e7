package com.obnorel.app.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes picked pictures at a smaller size and saves compressed copies into the app's cache
 * folder for upload.
 */
public class ImageUtils {
    private static File folder;

    /**
     * Sets the folder the compressed copies go to, under the app's cache.
     */
    public static void init(Context context) {
        folder = new File(context.getCacheDir(), "upload");
        folder.mkdirs();
    }

    /**
     * Decodes every sampleSize-th pixel in each direction: 2 gives a quarter of the pixels.
     */
    public static Bitmap decodeSampledBitmap(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG named by the time and returns its path, or null when it cannot
     * be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (folder == null) {
            init(context);
        }
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
