/*
 * Lets the user confirm a picture as a square crop. initView decodes the image named by the
 * intent's data Uri at reduced size and shows it, and the title's right-hand button calls clip.
 * clip cuts the largest centred square from the decoded bitmap, writes it as a JPEG into the cache
 * directory and returns that file's Uri with RESULT_OK. If the image cannot be read, the activity
 * ends at once with a toast and no result.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片裁剪 for the avatar (caller's "type" 1): shows the picture of the intent's data Uri in a square
 * frame; 确定 saves that square as a JPEG file and returns its file Uri.
 */
public class ClipImageActivity extends BaseActicvity {
    @BindView(R.id.iv_clip)
    ImageView ivClip;
    /**
     * Set once in initView and read by clip, so a crop is only possible after a successful decode.
     */
    private Bitmap bitmap;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("图片裁剪");
        rightTV.setText("确定");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    @Override
    protected void initView() {
        try {
            bitmap = decode(getIntent().getData());
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            ToastUtils.showLong(this, "图片加载失败！");
            finish();
            return;
        }
        ivClip.setImageBitmap(bitmap);
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Decodes at most about 1024 px on the longer side, which is plenty for an avatar.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        // The first pass used up the stream, so a fresh one is opened for the real decode.
        in.close();
        // Example: a 4000×3000 photo gives 4000/1024 = 3. An image under 1024 px on its longer
        // side gives 0, which max raises to 1, so it decodes at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        in = getContentResolver().openInputStream(uri);
        Bitmap result = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return result;
    }

    private void clip() {
        // The centre square, which is what the square frame (centerCrop) shows.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: an 800×600 bitmap gives size 600, an x offset of (800−600)/2 = 100 and a y
        // offset of 0.
        Bitmap clipped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // The current time in milliseconds gives each save its own file name, so repeated crops do
        // not overwrite one another.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100. try-with-resources closes the stream whether or not writing
            // fails.
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showLong(this, "图片保存失败！");
            return;
        }
        // The caller receives a file: Uri that points into this app's cache directory.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
