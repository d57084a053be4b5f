/*
 * Writes a bitmap to the shared Pictures folder and asks the media scanner to index it, returning
 * whether it was written.
 */
package com.example.administrator.qixing.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class SaveBitmapToPhoto {

    /**
     * Saves the bitmap as a JPEG in the public Pictures folder and tells the gallery about it.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // An existing file of the same name is overwritten.
            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; the returned flag is compress's own result.
            boolean saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
