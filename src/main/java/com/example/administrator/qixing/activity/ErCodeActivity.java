/*
 * Builds the QR business card screen. initView first starts getUserInfo, which fetches the two
 * card images in the background. Meanwhile it fills the avatar, nickname and level from intent
 * extras, falling back to fixed text, and draws a 500x500 QR bitmap locally. The QR encodes the
 * "share/reg.html" address with the phone extra. The share button creates a RewritePopwindow and
 * stores it in popwindow. itemsOnClick dismisses that stored popup and shares the
 * "register/index.html" address with the phone extra to WeChat moments or to a WeChat friend.
 */
package com.example.administrator.qixing.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ErcodeBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.RewritePopwindow;
import com.example.administrator.qixing.util.ShareUtil;
import com.example.administrator.qixing.util.ZXingUtils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

/**
 * Shows the user's QR business card. Avatar, nickname, level and phone come from intent extras
 * ("icon", "nickName", "gradeName", "phone"). The two card images come from the server.
 */
public class ErCodeActivity extends BaseActicvity {
    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    @BindView(R.id.iv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.iv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_back_img)
    ImageView ivBackImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_ercode;
    }

    @Override
    protected void initView() {
        // Runs before the intent fields are filled. It shows a non-cancelable progress dialog that
        // is closed only in the response callback.
        getUserInfo();
        // If the avatar cannot be loaded, Glide shows the default avatar drawable.
        Glide.with(this).load(getIntent().getStringExtra("icon")).apply(new RequestOptions().error(R.mipmap.morentouxiang)).into(ivUserImage);
        // Both a missing extra and an empty string fall back to the fixed text "未设置".
        if (getIntent().getStringExtra("nickName") != null && !getIntent().getStringExtra("nickName").equals("")) {
            tvUserNickname.setText(getIntent().getStringExtra("nickName"));
        } else {
            tvUserNickname.setText("未设置");
        }

        // The level passed as "gradeName"; a missing or empty one shows "普通会员" instead.
        if (getIntent().getStringExtra("gradeName") != null && !getIntent().getStringExtra("gradeName").equals("")) {
            tvUserLevel.setText(getIntent().getStringExtra("gradeName"));
        } else {
            tvUserLevel.setText("普通会员");
        }
        // The phone extra is concatenated directly into the URL. If the extra is missing, string
        // concatenation inserts the literal text "null".
        ivErcode.setImageBitmap(ZXingUtils.createQRImage(URL.URLBASEURL + "share/reg.html?phone=" + getIntent().getStringExtra("phone"), 500, 500));
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap and replaces the field, so itemsOnClick always
                // dismisses the most recently shown one.
                popwindow = new RewritePopwindow(ErCodeActivity.this, itemsOnClick);
                popwindow.showAtLocation(ErCodeActivity.this.llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Set by the share button listener and read by itemsOnClick. It is null until the first tap.
     */
    private RewritePopwindow popwindow;
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is closed and backgroundAlpha is called with 1f for every item, including
            // ids that match no case, before any share starts.
            popwindow.dismiss();
            popwindow.backgroundAlpha(ErCodeActivity.this, 1f);
            switch (v.getId()) {
                // Both share cases send the same link, title, description and icon. They differ
                // only in the SHARE_MEDIA target.
                case R.id.pengyouquan:
                    ShareUtil share = new ShareUtil(ErCodeActivity.this, ErCodeActivity.this);
                    share.setShare(URL.URLBASEURL + "register/index.html?phone=" + getIntent().getStringExtra("phone"), "示例店铺", "种植绿色有机食品的生物菌肥专卖商城", R.mipmap.iconcio, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.weixinghaoyou:
                    ShareUtil share1 = new ShareUtil(ErCodeActivity.this, ErCodeActivity.this);
                    share1.setShare(URL.URLBASEURL + "register/index.html?phone=" + getIntent().getStringExtra("phone"), "示例店铺", "种植绿色有机食品的生物菌肥专卖商城", R.mipmap.iconcio, SHARE_MEDIA.WEIXIN);

                    break;



                // Any other item id only closes the popup.
                default:
                    break;
            }

        }

    };

    @Override
    protected void initTitle() {
        titleTV.setText("二维码名片");

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Bound to the title bar back icon. It finishes the activity without extra state handling.
     */
    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * 加载二维码名片的背景图片
     */
    private void getUserInfo() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The authorization header is the "headers" value from the "session" preferences, or an
        // empty string if none is stored.
        OkHttpUtils.get().url(URL.QRCODE)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The dialog is closed before parsing, so it is gone even if the JSON then fails
                // to parse.
                LoadingCustom.dismissprogress();
                ErcodeBean bean = new Gson().fromJson(response, ErcodeBean.class);
                // The "back" template path goes to ivBackImg and the other path goes to ivImg.
                // Either falls back to the loading drawable if it cannot be loaded.
                Glide.with(ErCodeActivity.this).load(bean.getData().getTpl_path_back()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivBackImg);
                Glide.with(ErCodeActivity.this).load(bean.getData().getTpl_path()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivImg);

            }
        });
    }
}
