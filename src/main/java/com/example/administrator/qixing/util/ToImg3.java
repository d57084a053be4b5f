/*
 * Fetches an image over HTTP with 10-second connect and read timeouts and decodes it to a Bitmap,
 * turning every failure into an IOException.
 */
package com.example.administrator.qixing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ToImg3 {

    /**
     * Downloads and decodes an image; blocks, so call it off the main thread. Throws when the image
     * cannot be had.
     */
    public static Bitmap returnBitMap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // An HTTP error status makes getInputStream throw; the finally block still
            // disconnects.
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            // decodeStream gives null for bytes it cannot decode.
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        } finally {
            conn.disconnect();
        }
    }
}
