/*
 * Image getter for Html.fromHtml. Each call returns an empty wrapper drawable right away and
 * starts a Glide bitmap load. When the bitmap arrives it is wrapped, both drawables get the scaled
 * bounds, and the text is set again so the layout makes room. Every <img> gets its own wrapper and
 * load.
 */
package com.example.administrator.qixing.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of Html.fromHtml text into the TextView: each <img> starts empty and is
 * filled in, scaled to the TextView's width, once downloaded.
 */
public class URLImageParser implements Html.ImageGetter {
    private TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable(textView.getResources());
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Content width of the TextView; before layout it is 0 or less, and then the
                // bitmap's own width is used, so the image shows unscaled.
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = resource.getWidth();
                }
                // Keeps the aspect ratio: an 800x600 bitmap in a 400px-wide view becomes 400x300.
                int height = resource.getHeight() * width / resource.getWidth();
                urlDrawable.drawable = new BitmapDrawable(textView.getResources(), resource);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // The outer bounds size the span in the layout; the inner ones tell the wrapped
                // drawable where to paint.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again lays it out with the image's new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        UrlDrawable(Resources res) {
            super(res, (Bitmap) null);
        }

        /**
         * Paints nothing until onResourceReady sets drawable.
         */
        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
