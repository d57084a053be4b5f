/*
 * Hosts the app's bottom navigation by keeping one fragment per tab inside rl_main_content and by
 * recoloring five icon/label pairs to mark the active tab. Taps and EventBus events both go
 * through replaceFragment (hide everything, then show or add the tagged fragment) followed by
 * changeTab. The cart and vip tabs first read login flags from the "session" shared preferences.
 * The vip tab can open a popup that binds a referrer, either from a typed phone or from a QR scan
 * returned in onActivityResult. The cart badge is refreshed in onStart, and the back key needs two
 * presses within two seconds to exit.
 */
package com.example.administrator.qixing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CarBean;
import com.example.administrator.qixing.bean.LoginBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.CarFinishEvent;
import com.example.administrator.qixing.event.SetEvent;
import com.example.administrator.qixing.event.ShopEvent;
import com.example.administrator.qixing.event.TypeEvent;
import com.example.administrator.qixing.fragment.CarFragment;
import com.example.administrator.qixing.fragment.SetFragment;
import com.example.administrator.qixing.fragment.ShopFragment;
import com.example.administrator.qixing.fragment.TypeFragment;
import com.example.administrator.qixing.fragment.VipShopFragment;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActicvity {


    @BindView(R.id.iv_lecture)
    ImageView ivLecture;
    @BindView(R.id.tv_lecture)
    TextView tvLecture;
    @BindView(R.id.ll_lecture)
    AutoLinearLayout llLecture;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    AutoLinearLayout llShare;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_copy)
    AutoLinearLayout llCopy;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    AutoLinearLayout llMine;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    @BindView(R.id.rl_main_content)
    AutoFrameLayout rlmainContent;
    @BindView(R.id.iv_teach)
    ImageView ivTeach;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.ll_teach)
    AutoLinearLayout llTeach;

    /**
     * Holds the fragment currently shown. The initial ShopFragment is never added to the manager,
     * so the first replaceFragment("shop") does not find it by tag and creates a separate
     * ShopFragment.
     */
    Fragment currentFragment = new ShopFragment();
    @BindView(R.id.parent)
    AutoRelativeLayout mParent;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_vip)
    AutoLinearLayout llVip;
    /**
     * Badge over the cart tab, filled by setShopCar with the number of cart entries and hidden
     * when there are none.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Reassigned each time the vip tap shows the referrer popup, so the cancel button and a
     * successful bindPhone dismiss the most recently shown one.
     */
    PopupWindow popupWindow;
    /**
     * Last parsed cart response, replaced on every setShopCar reply.
     */
    private CarBean carBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }




    /**
     * 获取权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
    }
    @Override
    protected boolean needEventBus() {
        // Returns true; the @Subscribe methods below only receive events while the activity is
        // registered with EventBus.
        return true;
    }

    @Override
    protected void initView() {
        // Request code 123 is never checked, because onRequestPermissionsResult ignores every
        // result, so the tab setup below runs whatever the answer is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.INTERNET},
                    123);
        }
        // Startup state is the shop tab: only the first icon uses its "liang" drawable and only
        // the first label uses R.color.main.
        replaceFragment("shop");
        changeTab(R.mipmap.shouye_liang,R.mipmap.huiyuan_hui, R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.main, R.color.textnormal,R.color.textnormal, R.color.textnormal, R.color.textnormal);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the badge reflects changes made in other
        // screens, such as after returning from login or the cart.
        setShopCar();
    }

    /**
     * ll_share is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.ll_lecture, R.id.ll_copy, R.id.ll_share, R.id.ll_mine,R.id.ll_teach,R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lecture: //首页
                // Both branches of the isFastClick check do the same work, so click timing does
                // not change which tab is shown.
                if (ClickUtil.isFastClick()) {
                    replaceFragment("shop");
                    changeTab(R.mipmap.shouye_liang, R.mipmap.huiyuan_hui,R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.main, R.color.textnormal,R.color.textnormal, R.color.textnormal, R.color.textnormal);
                    break;
                }
                replaceFragment("shop");
                changeTab(R.mipmap.shouye_liang, R.mipmap.huiyuan_hui,R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.main, R.color.textnormal,R.color.textnormal, R.color.textnormal, R.color.textnormal);

                break;
            case R.id.ll_copy: //分类
                if (ClickUtil.isFastClick()) {
                    replaceFragment("type");
                    changeTab(R.mipmap.shouye_hui, R.mipmap.huiyuan_hui,R.mipmap.fenlei_liang, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.textnormal, R.color.textnormal,R.color.main, R.color.textnormal, R.color.textnormal);
                    break;
                }
                replaceFragment("type");
                changeTab(R.mipmap.shouye_hui, R.mipmap.huiyuan_hui,R.mipmap.fenlei_liang, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.textnormal, R.color.textnormal,R.color.main, R.color.textnormal, R.color.textnormal);

                break;

            case R.id.ll_mine:  //我的
                if (ClickUtil.isFastClick()) {
                    replaceFragment("set");
                    changeTab(R.mipmap.shouye_hui, R.mipmap.huiyuan_hui,R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_liang, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.textnormal, R.color.main);
                    break;
                }
                replaceFragment("set");
                changeTab(R.mipmap.shouye_hui, R.mipmap.huiyuan_hui,R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_liang, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.textnormal, R.color.main);
                break;

            case R.id.ll_teach:  //购物车
                if (ClickUtil.isFastClick()) {
                    // isLogin defaults to "0" when the key is missing, so a user who never logged
                    // in is sent to LoginActivity, and the return skips the tab switch.
                    if(getSharedPreferences("session",Context.MODE_PRIVATE).getString("isLogin","0").equals("0")){
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    replaceFragment("car");
                    changeTab(R.mipmap.shouye_hui,R.mipmap.huiyuan_hui, R.mipmap.fenlei_hui, R.mipmap.gouwuche_liang, R.mipmap.wode_hui, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.main, R.color.textnormal);
                    break;
                }
                if(getSharedPreferences("session",Context.MODE_PRIVATE).getString("isLogin","0").equals("0")){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                replaceFragment("car");
                changeTab(R.mipmap.shouye_hui,R.mipmap.huiyuan_hui, R.mipmap.fenlei_hui, R.mipmap.gouwuche_liang, R.mipmap.wode_hui, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.main, R.color.textnormal);
                break;

            case R.id.ll_vip:  //会员
                // Unlike the cart tab, a logged-out user only gets a toast here and does not open
                // LoginActivity.
                if(getSharedPreferences("session",Context.MODE_PRIVATE).getString("isLogin","0").equals("0")){
                    showToastShort("请先登录");
                    return;
                }
                // A missing or "0" referUserId means no referrer is bound yet. The popup is shown
                // centered over mParent and the method returns, so the vip tab only opens after
                // bindPhone has stored an id.
                if(getSharedPreferences("session",Context.MODE_PRIVATE).getString("referUserId","0").equals("0")){
                    View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_recommend, null, false);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(popupView)
                            .showLocation(this, mParent, Gravity.CENTER);
                    popupView.findViewById(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Either branch starts the scanner with request code 456, and its
                            // result comes back through onActivityResult.
                            if (ClickUtil.isFastClick()) {
                                Intent intent = new Intent(MainActivity.this,
                                        CaptureActivity.class);
                                startActivityForResult(intent, 456);
                            } else {
                                Intent intent = new Intent(MainActivity.this,
                                        CaptureActivity.class);
                                startActivityForResult(intent, 456);
                            }
                        }
                    });
                    // The listener reads the text only when the sure button is tapped, so it
                    // always uses what the user typed last.
                    TextView edPhone = popupView.findViewById(R.id.et_recommend_username);
                    popupView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the text as it is, even if empty. Server-side rejection shows
                            // up as the message toast in bindPhone.
                            bindPhone(edPhone.getText().toString());
                        }
                    });
                    popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    return;
                }
                // Reached only when logged in and a referrer is stored.
                if (ClickUtil.isFastClick()) {
                    replaceFragment("vip");
                    changeTab(R.mipmap.shouye_hui,R.mipmap.huiyuan_liang, R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.textnormal, R.color.main,R.color.textnormal, R.color.textnormal, R.color.textnormal);
                    break;
                }
                replaceFragment("vip");
                changeTab(R.mipmap.shouye_hui,R.mipmap.huiyuan_liang, R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.textnormal, R.color.main,R.color.textnormal, R.color.textnormal, R.color.textnormal);
                break;
        }
    }

    /**
     * Fetches the member cart with limit "-1" and the saved "headers" value as authorization,
     * sending an empty string if none is saved. The badge shows the number of entries in data, not
     * a sum of quantities. For example, three cart rows show "3", and zero rows hide the badge.
     */
    private void setShopCar() {
        OkHttpUtils.get().url(URL.MEMBERSCART)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                carBean = new Gson().fromJson(response, CarBean.class);
               if(carBean.getData().size()>0){
                   tvNumber.setText(carBean.getData().size()+"");
                   tvNumber.setVisibility(View.VISIBLE);
               }else {
                   tvNumber.setVisibility(View.GONE);
               }
            }
        });
    }
    /**
     * 绑定推荐人
     */
    private void bindPhone(String phone) {
        // Posts referPhone to URL.BINDPHONE and is called from the popup's sure button and from
        // scan results. A network error only toasts and leaves the popup open for another try.
        OkHttpUtils.post().addParams("referPhone", phone)
                .addHeader("authorization",getSharedPreferences("session",Context.MODE_PRIVATE).getString("headers",""))
                .url(URL.BINDPHONE)
                .build().execute(new MyCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showToastShort("绑定失败");
            }

            @Override
            public void onResponse(String response) throws IOException {
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                // Any code other than 200 shows the server's msg and keeps the popup open, and no
                // referUserId is saved.
                if(loginBean.getCode()!=200){
                    showToastShort(loginBean.getMsg());
                    return;
                }
                // commit writes synchronously, so a vip tap made right after this already passes
                // the referUserId check.
                getSharedPreferences("session",Context.MODE_PRIVATE).edit().putString("referUserId",loginBean.getData().getReferUserId()).commit();
                showToastShort("绑定成功");
                // Checked first because the user may have cancelled the popup while the request
                // was in flight.
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * Tags are the five strings "shop", "set", "type", "car" and "vip". Each tab fragment is
     * created once, then only hidden and shown, so it keeps its state between switches.
     */
    private void replaceFragment(String tag) {
        if (currentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // commitAllowingStateLoss lets the switch go through even when it is triggered after
            // the activity state was saved, for example by an event. Every added tab is hidden
            // too, since after a recreation the restored shown tab is not currentFragment.
            FragmentTransaction transaction = fragmentManager.beginTransaction().hide(currentFragment);
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }

        // The lookup by tag is what lets an existing tab fragment, including one restored by the
        // system, be reused instead of created again.
        currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            // Only the five listed tags produce a fragment, so callers must pass one of them.
            switch (tag) {
                case "shop":    //首页
                    currentFragment = new ShopFragment();
                    break;
                case "set":    //我的
                    currentFragment = new SetFragment();
                    break;
                case "type":     //分类
                    currentFragment = new TypeFragment();
                    break;
                case "car":     //购物车
                    currentFragment = new CarFragment();
                    break;
                case "vip":     //会员
                    currentFragment = new VipShopFragment();
                    break;
            }
            // The tag is stored with the add so that later findFragmentByTag calls return this
            // same instance.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_main_content, currentFragment, tag).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Takes five drawable ids and then five color ids, each group in the order lecture, vip, copy,
     * teach, mine. In the switch above these map to shop, vip, type, car and set. Callers pass the
     * "liang" drawable and R.color.main for the active tab, and "hui" and R.color.textnormal for
     * the rest.
     */
    private void changeTab(int ivLectureResId, int ivVipResId, int ivCopyResId,int ivTeachResId, int ivMineResId, int tvLectureColorResId, int tvVipColorResId, int tvCopyColorResId ,int tvTeachColorResId,int tvMineColorResId) {
        ivLecture.setBackgroundResource(ivLectureResId);
        ivCopy.setBackgroundResource(ivCopyResId);
        ivTeach.setBackgroundResource(ivTeachResId);
        ivMine.setBackgroundResource(ivMineResId);
        ivVip.setBackgroundResource(ivVipResId);
        tvLecture.setTextColor(getResources().getColor(tvLectureColorResId));
        tvCopy.setTextColor(getResources().getColor(tvCopyColorResId));
        tvVip.setTextColor(getResources().getColor(tvVipColorResId));
        tvTeach.setTextColor(getResources().getColor(tvTeachColorResId));
        tvMine.setTextColor(getResources().getColor(tvMineColorResId));
    }
    /**
     * 监听按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the default back behaviour never runs and
        // exit() decides what happens.
        if (keyCode == event.KEYCODE_BACK) {// 监听按键
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出操作
     */
    private static boolean isExit = false;// 定义一个变量，来标识是否退出

    // 用来计算返回键的点击间隔时间
    private void exit() {
        // Example: a press at 0 s sets the flag and schedules a reset at 2 s. A second press at
        // 1.5 s finishes and exits. A second press at 2.5 s finds the flag already cleared and
        // only shows the toast again.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(getApplicationContext(), "再按一退出程序",
                    Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(1, 2000); // 如果2秒钟内没有按下返回键，则取消退出
        } else {
            finish();
            // Ends the whole process after finish(), so other activities and services in the app
            // stop as well.
            System.exit(0);
        }
    }

    // 用handler来接收isExit的变化
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                isExit = false;
            }
        }
    };


    //首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopEvent event) {
        // The event handlers repeat the matching tap paths so other screens can switch tabs. They
        // skip the login and referrer checks that the taps perform.
        replaceFragment("shop");
        changeTab(R.mipmap.shouye_liang, R.mipmap.huiyuan_hui,R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.main, R.color.textnormal,R.color.textnormal, R.color.textnormal, R.color.textnormal);
    }

    //分类页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeEvent event) {
        replaceFragment("type");
        changeTab(R.mipmap.shouye_hui, R.mipmap.huiyuan_hui, R.mipmap.fenlei_liang, R.mipmap.gouwuche_hui, R.mipmap.wode_hui, R.color.textnormal, R.color.textnormal,R.color.main, R.color.textnormal, R.color.textnormal);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetEvent event) {
        replaceFragment("set");
        changeTab(R.mipmap.shouye_hui, R.mipmap.huiyuan_hui, R.mipmap.fenlei_hui, R.mipmap.gouwuche_hui, R.mipmap.wode_liang, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.textnormal,R.color.main);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarFinishEvent event) {
        // Opens the cart tab with no isLogin check, unlike a tap on ll_teach.
        replaceFragment("car");
        changeTab(R.mipmap.shouye_hui,R.mipmap.huiyuan_hui, R.mipmap.fenlei_hui, R.mipmap.gouwuche_liang, R.mipmap.wode_hui, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.main, R.color.textnormal);
    }




    /**
     * 处理二维码扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode 456 nor resultCode is checked, so any returned Intent that carries a
        // codedContent extra starts a referrer bind.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String content = data.getStringExtra("codedContent");
            if (content != null) {
                // For content "abc?phone=12345", the split on "phone=" yields "12345". Anything
                // after the number, such as more query parameters, stays in the value. Content
                // without "?phone=" is sent whole.
                if(content.contains("?phone=")){
                    bindPhone(content.split("phone=")[1]);
                }else {
                    bindPhone(content);
                }
            }
        }
        // Runs for every result so the share SDK receives the results of activities it started,
        // whether or not a scan was handled above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
