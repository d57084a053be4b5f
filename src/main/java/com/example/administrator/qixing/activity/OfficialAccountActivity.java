/*
 * Shows a card with a QR code image for an official account. When the view is set up, a fixed
 * account name is copied to the clipboard, and a toast reports whether the copy worked. A long
 * press on the image saves the bundled QR drawable to the gallery. The open button starts the
 * launcher activity of the com.tencent.mm package, and the back image closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.SaveBitmapToPhoto;
import com.example.administrator.qixing.util.Utils;

public class OfficialAccountActivity extends BaseActicvity {

    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.title)
    View titleBar;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.act_official_account_code;
    }

    @Override
    protected void initView() {
        // The boolean from the copy picks which of the two toasts is shown.
        if (Utils.copy(this, "示例科技"))
            showToastShort("公众号复制成功");
        else {
            showToastShort("公众号复制失败");
        }

        imgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bitmap is decoded fresh from resources on each long press, with default
                // decoding options.
                Bitmap qrcode = BitmapFactory.decodeResource(getResources(), R.drawable.ic_official_code, null);
                // The file name carries the current time in milliseconds, so each save gets a new
                // name such as "qx_123.jpg" at time 123.
                boolean save = SaveBitmapToPhoto.saveImageToGallery(OfficialAccountActivity.this, qrcode, "qx_" + System.currentTimeMillis() + ".jpg");
                if (save) {
                    showToastShort("保存成功");
                } else {
                    showToastShort("保存失败");
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("公众号名片");
        // Context.getColor(int) needs API level 23 or later.
        titleBar.setBackgroundColor(getColor(R.color.translate));
    }

    @OnClick({R.id.title_back_iv, R.id.btn_open_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.btn_open_wx:
                // If the target package is not installed, startActivity throws, and the catch
                // shows the "not installed" toast instead of crashing.
                try {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK opens the other app in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastShort("您还未安装微信");
                }
                break;
        }
    }
}
