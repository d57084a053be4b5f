/*
 * Builds the account screen and keeps it in step with the login state stored in the "session"
 * preferences. On each onResume it reads "isLogin". When the value is "0" it resets the header to
 * a logged-out look; otherwise it calls getUserInfo, which fills in the profile, balances and
 * level and then calls getOrder to count orders per status for the badge views. onViewClicked
 * handles every bound tap. Most entries ignore rapid repeats, send a logged-out user to
 * LoginActivity, and otherwise open a screen, sometimes passing data from the last loaded
 * userInfoBean. The "session" preferences are shared across the app: "headers" supplies the
 * authorization header for every request here, "isLogin" gates navigation, and "service_tel"
 * caches the number that getServicePhone fetches.
 */
package com.example.administrator.qixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.AddressManagerActivity;
import com.example.administrator.qixing.activity.BalanceDetailActivity;
import com.example.administrator.qixing.activity.BindBankActivity;
import com.example.administrator.qixing.activity.CollectionActivity;
import com.example.administrator.qixing.activity.CommissionActivity;
import com.example.administrator.qixing.activity.JieyujifenActivity;
import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.activity.MyTeamActivity;
import com.example.administrator.qixing.activity.OrderActivity;
import com.example.administrator.qixing.activity.PasswordManagerActivity;
import com.example.administrator.qixing.activity.PeitaojifenActivity;
import com.example.administrator.qixing.activity.ShopContentActivity;
import com.example.administrator.qixing.activity.UserAgreementActivity;
import com.example.administrator.qixing.activity.UserInfoActivity;
import com.example.administrator.qixing.activity.YinsiActivity;
import com.example.administrator.qixing.base.BaseFragment;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.ShopContentBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.ShopEvent;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.DataCleanManager;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.ToastUtils;
import com.example.administrator.qixing.util.Utils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment behind the account tab; every view below is injected by ButterKnife from fragment_set,
 * so each id must exist in that layout.
 */
public class SetFragment extends BaseFragment {
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.iv_user_level)
    TextView ivUserLevel;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_phone)
    TextView ivUserPhone;
    @BindView(R.id.rl_user)
    AutoRelativeLayout rlUser;
    @BindView(R.id.ll_zhanghu)
    AutoLinearLayout llZhanghu;
    @BindView(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @BindView(R.id.ll_my_yongjin)
    AutoLinearLayout llMyYongjin;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;
    @BindView(R.id.ll_need_pay)
    AutoLinearLayout llNeedPay;
    @BindView(R.id.ll_need_send)
    AutoLinearLayout llNeedSend;
    @BindView(R.id.ll_need_receive)
    AutoLinearLayout llNeedReceive;
    @BindView(R.id.ll_tequan)
    AutoLinearLayout llTequan;
    @BindView(R.id.ll_xueyuan)
    AutoLinearLayout llXueyuan;
    @BindView(R.id.ll_yinhangka)
    AutoLinearLayout llYinhangka;
    @BindView(R.id.ll_daijinquan)
    AutoLinearLayout llDaiJinQuan;
    @BindView(R.id.ll_dizhi)
    AutoLinearLayout llDizhi;
    @BindView(R.id.ll_shoucang)
    AutoLinearLayout llShoucang;
    @BindView(R.id.ll_tuichu)
    AutoLinearLayout llTuichu;
    @BindView(R.id.tv_need_pay_number)
    TextView tvNeedPayNumber;
    @BindView(R.id.tv_need_send_number)
    TextView tvNeedSendNumber;
    @BindView(R.id.tv_need_receive_number)
    TextView tvNeedReceiveNumber;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Shows the stock_right value from the profile, but sits inside rlOption, which onResume hides
     * in both login states.
     */
    @BindView(R.id.iv_share_option)
    TextView tvOption;
    @BindView(R.id.ll_all_order)
    AutoRelativeLayout llAllOrder;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_alerdy_finish)
    AutoLinearLayout llAlerdyFinish;
    @BindView(R.id.tv_alerdy_finish_number)
    TextView tvAlerdyFinishNumber;
    /**
     * Hidden in both branches of onResume and never shown again by this class.
     */
    @BindView(R.id.rl_option)
    View rlOption;
    @BindView(R.id.ll_bangzhu)
    AutoLinearLayout llBangzhu;
    @BindView(R.id.ll_huancu)
    AutoLinearLayout llHuancu;
    @BindView(R.id.ll_shequn)
    AutoLinearLayout llShequn;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.ll_mma)
    AutoLinearLayout llMma;
    @BindView(R.id.ll_my_zhanghu)
    AutoLinearLayout llMyZhanghu;

    /**
     * Set only by getUserInfo's response, so it stays null until the first profile load finishes;
     * the entries that read it (ll_shequn, ll_mma, ll_my_zhanghu, ll_integral) return without
     * doing anything until then.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the dialog being shown so the anonymous button listeners can dismiss it; each logout
     * or cache-clear tap builds a new dialog and replaces the old reference.
     */
    private AlertDialog myDialog;
    /**
     * Cached copy of the "isLogin" preference, refreshed on every onResume; the click handlers
     * compare against this copy, so a login change made elsewhere only takes effect here after the
     * fragment resumes.
     */
    String isLogin = "0";

    /**
     * Layout inflated for this fragment; it must contain every id bound above and listed in
     * onViewClicked.
     */
    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_set;
    }

    /**
     * Left empty on purpose: all view state is applied in onResume, so it is rebuilt every time
     * the fragment becomes visible again, including after returning from LoginActivity.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing key defaults to "0", so a fresh install is treated as logged out.
        isLogin = MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0");

        // Reads the same preference again rather than the field, giving the same result; "0"
        // selects the logged-out layout.
        if (MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
            // Logged-out layout: the name, masked phone, level and all four order badges are
            // hidden, and ivUserLevel is shown instead, since tapping it opens LoginActivity.
            tvUserName.setVisibility(View.GONE);
            ivUserLevel.setVisibility(View.VISIBLE);
            ivUserPhone.setVisibility(View.GONE);
            tvNeedPayNumber.setVisibility(View.GONE);
            tvNeedSendNumber.setVisibility(View.GONE);
            tvNeedReceiveNumber.setVisibility(View.GONE);
            tvAlerdyFinishNumber.setVisibility(View.GONE);
            rlOption.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
            // Loads with the default avatar set as the error image, replacing any avatar left over
            // from a previous logged-in session.
            Glide.with(MyApplication.getInstance())
                    .load("")
                    .apply(new RequestOptions()
                            .error(R.mipmap.morentouxiang))
                    .into(ivUserImage);
        } else {
            // Logged-in layout: the level label and order badges keep their previous state until
            // getUserInfo and then getOrder update them.
            tvUserName.setVisibility(View.VISIBLE);
            ivUserLevel.setVisibility(View.GONE);
            ivUserPhone.setVisibility(View.VISIBLE);
            rlOption.setVisibility(View.GONE);

            // Each resume triggers a fresh network load, so balances and order counts reflect
            // changes made on other screens.
            getUserInfo();
        }
    }

    /**
     * 获取客服电话
     */
    private void getServicePhone() {
        // Requests the config entry whose name is the customer-service key and caches its value
        // locally, so taps on img_phone can dial without another request.
        OkHttpUtils.get().url(URL.CONFIG)
                .addParams("name", "客服电话")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ShopContentBean shopContentBean = new Gson().fromJson(response, ShopContentBean.class);

                        // Any code other than 200 leaves "service_tel" untouched, so the next
                        // phone tap sees it empty and asks again.
                        if (shopContentBean.getCode() != 200) {
                            return;
                        }

                        // Assumes the data list holds at least one entry and uses only the first
                        // one's value.
                        String phone = shopContentBean.getData().get(0).getValue();
                        // commit() writes synchronously, so the number is stored before this
                        // callback returns and the next phone tap can read it.
                        MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("service_tel", phone).commit();
                    }
                });
    }

    @OnClick({R.id.img_phone, R.id.iv_user_level, R.id.ll_all_order, R.id.ll_need_pay, R.id.ll_need_send, R.id.ll_need_receive, R.id.ll_alerdy_finish, R.id.ll_dizhi,
            R.id.ll_bangzhu, R.id.ll_tequan, R.id.ll_shoucang, R.id.ll_xueyuan, R.id.ll_shequn, R.id.ll_huancu, R.id.ll_useragressment, R.id.ll_yinsi, R.id.ll_mma, R.id.rl_user, R.id.ll_yinhangka, R.id.ll_my_zhanghu, R.id.ll_integral, R.id.ll_tuichu})
    public void onViewClicked(View view) {
        // Shared by the cases that call setClass; the login redirects and the two agreement
        // entries build their own intents instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_phone:
                // Dials only when a number is already cached. When none is cached, it shows a
                // toast and starts a fetch, so a later tap can succeed; this tap itself never
                // dials.
                String phone = MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("service_tel", "");
                if (TextUtils.isEmpty(phone)) {
                    showToastShort("暂无客服电话");
                    getServicePhone();
                    return;
                }
                Utils.setCall(getContext(), phone);
                break;
            // ivUserLevel is visible only while logged out, so this entry only leads to login;
            // when the cached flag is not "0" the tap does nothing.
            case R.id.iv_user_level:
                // A tap that ClickUtil.isFastClick reports as a fast repeat is ignored, so double
                // taps don't open a screen twice; the same guard opens most cases below.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_all_order:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // The "type" extra picks the order list to open; this entry passes "all", and the
                // pay, send, receive and finish entries below pass their own values.
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "all");
                startActivity(intent);
                break;
            case R.id.ll_tuichu:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Logout asks for confirmation first; any exception while building or showing the
                // dialog is caught and printed, and then no dialog appears.
                myDialog = new AlertDialog(getContext()).builder();
                try {
                    myDialog.setGone().setTitle("提示").setMsg("确定要退出？")
                            .setNegativeButton("否", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            }).setPositiveButton("是", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the stored authorization header and sets the flag back to
                            // "0", each with its own synchronous commit. Later requests then send
                            // an empty header, and the next onResume shows the logged-out layout.
                            MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("headers", "").commit();
                            MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                            ToastUtils.showLong(getContext(), "退出成功！");
                            // Posts a ShopEvent so EventBus subscribers can react to the logout
                            // before LoginActivity opens.
                            EventBus.getDefault().post(new ShopEvent());
                            Intent intent = new Intent();
                            intent.setClass(getContext(), LoginActivity.class);
                            startActivity(intent);
                            myDialog.dismiss();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_need_pay:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "pay");
                startActivity(intent);
                break;
            case R.id.ll_shequn:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Balance details need the loaded profile; before it arrives the tap is dropped
                // silently.
                if (userInfoBean == null) {
                    return;
                }
                intent.setClass(MyApplication.getInstance(), BalanceDetailActivity.class);
                // Passes the balance as read from the profile at load time, so it can be stale
                // until the next onResume reloads it.
                intent.putExtra("money", userInfoBean.getData().getBalance());
                startActivity(intent);
                break;
            case R.id.ll_need_send:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "send");
                startActivity(intent);
                break;
            case R.id.ll_need_receive:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "receive");
                startActivity(intent);
                break;
            case R.id.ll_mma:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (userInfoBean == null) {
                    return;
                }
                intent.setClass(MyApplication.getInstance(), PasswordManagerActivity.class);
                // PasswordManagerActivity receives the unmasked phone from the profile, not the
                // starred text shown in the header.
                intent.putExtra("phone", userInfoBean.getData().getPhone());
                startActivity(intent);
                break;
            case R.id.ll_alerdy_finish:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "finish");
                startActivity(intent);
                break;
            case R.id.ll_dizhi:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), AddressManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bangzhu:
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // This entry also requires login before ShopContentActivity opens, like the other
                // account entries.
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                intent.setClass(MyApplication.getInstance(), ShopContentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tequan:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), CommissionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shoucang:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_xueyuan:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), MyTeamActivity.class);
                startActivity(intent);
                break;
            // Clearing the cache needs no login, only the fast-click guard.
            case R.id.ll_huancu:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                myDialog = new AlertDialog(getContext()).builder();
                try {
                    // The releasable size is computed once, when the dialog is built, and placed
                    // in the message; it is not refreshed while the dialog is open.
                    myDialog.setGone().setTitle("提示")
                            .setMsg("可释放" + DataCleanManager.getTotalCacheSize(getContext()) + "缓存，是否清除？")
                            .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            }).setPositiveButton("清除", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only on the positive button; cancelling just dismisses the
                            // dialog.
                            DataCleanManager.clearAllCache(getContext());
                            ToastUtils.showLong(MyApplication.getInstance(), "已清除");
                            myDialog.dismiss();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_yinhangka:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), BindBankActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_user:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                intent.setClass(MyApplication.getInstance(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_zhanghu:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (userInfoBean == null) {
                    return;
                }
                // Gift is passed under the "money" key, the same value that tvZhanghu displays.
                intent.setClass(getContext(), PeitaojifenActivity.class);
                intent.putExtra("money", userInfoBean.getData().getGift());
                startActivity(intent);
                break;
            case R.id.ll_integral:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (isLogin.equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (userInfoBean == null) {
                    return;
                }
                intent.setClass(getContext(), JieyujifenActivity.class);
                // Points are passed under the same "money" key, matching the figure shown in
                // tvYongjin.
                intent.putExtra("money", userInfoBean.getData().getPoints());
                startActivity(intent);
                break;
            // The agreement and the entry below open without the fast-click guard or a login
            // check, so they work while logged out.
            case R.id.ll_useragressment:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(getActivity(), YinsiActivity.class));
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Shows a progress indicator that the response callback dismisses; getOrder dismisses it
        // again when its own response arrives.
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils.get().url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // Overwrites the cached profile that the click handlers read; the code
                        // field is not checked before the data is used.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        Glide.with(MyApplication.getInstance())
                                .load(userInfoBean.getData().getHeadImg())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.morentouxiang))
                                .into(ivUserImage);
                        // A null or empty nickname shows a fixed placeholder, so the name view is
                        // never left blank while logged in.
                        if (userInfoBean.getData().getNickname() == null || userInfoBean.getData().getNickname().equals("")) {
                            tvUserName.setText("未设置昵称");
                        } else {
                            tvUserName.setText(userInfoBean.getData().getNickname());
                        }
                        // The phone is expected to have at least 11 characters; a shorter value
                        // makes these substring calls throw, and the rest of this callback,
                        // including getOrder, is skipped.
                        String phonePrefix = userInfoBean.getData().getPhone().substring(0, 3);
                        String phoneSuffix = userInfoBean.getData().getPhone().substring(7, 11);
                        // Only the masked form from Utils.replacePhoneWithStars reaches the
                        // screen.
                        ivUserPhone.setText(Utils.replacePhoneWithStars(userInfoBean.getData().getPhone()));
                        // Gift goes to tvZhanghu and points to tvYongjin, each as the raw value
                        // followed by the "元" suffix; for example a gift of 12.5 displays as
                        // "12.5元".
                        tvZhanghu.setText(userInfoBean.getData().getGift() + "元");
                        tvYongjin.setText(userInfoBean.getData().getPoints() + "元");
                        tvOption.setText(userInfoBean.getData().getStock_right());

                        String myLevel = "";

                        // Levels 1 through 6 map to fixed titles in rising order, and any other
                        // value, such as 0 or 7, falls through to the default title; for example
                        // level 3 displays the third title.
                        if (userInfoBean.getData().getLevel() == 1) {
                            myLevel = "消费会员";
                        } else if (userInfoBean.getData().getLevel() == 2) {
                            myLevel = "销售会员";
                        } else if (userInfoBean.getData().getLevel() == 3) {
                            myLevel = "销售主任";
                        } else if (userInfoBean.getData().getLevel() == 4) {
                            myLevel = "销售经理";
                        } else if (userInfoBean.getData().getLevel() == 5) {
                            myLevel = "销售总监";
                        } else if (userInfoBean.getData().getLevel() == 6) {
                            myLevel = "销售总裁";
                        } else {
                            myLevel = "普通会员";
                        }

                        // The level label becomes visible only here, after a successful load,
                        // because onResume hides it while logged out.
                        tvLevel.setText(myLevel);
                        tvLevel.setVisibility(View.VISIBLE);

                        // Order counts are requested only after the profile response has been
                        // handled, so a failure before this point leaves the badges as they were.
                        getOrder();
                    }
                });
    }

    /**
     * 获取订单
     */
    private void getOrder() {
        // Fetches the user's orders in one request, sending limit as "-1" exactly as given, and
        // sorts them by status to fill the four badges.
        OkHttpUtils.get().url(URL.ORDER)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Dismisses the loading indicator shown in getUserInfo, which stays up
                        // through this chained request.
                        LoadingCustom.dismissprogress();
                        OrderBean orderBean = new Gson().fromJson(response, OrderBean.class);
                        List<OrderBean.DataBean> pay = new ArrayList<>();
                        List<OrderBean.DataBean> send = new ArrayList<>();
                        List<OrderBean.DataBean> receive = new ArrayList<>();
                        List<OrderBean.DataBean> finish = new ArrayList<>();
                        List<OrderBean.DataBean> cancel = new ArrayList<>();

                        // Groups orders by status: 0 or 1 go to pay, 2 to send, 3 to receive, 4 to
                        // finish and 6 to cancel, while 5 and any other status are ignored. For
                        // example, statuses [0, 1, 2, 4, 5] give pay 2, send 1, receive 0 and
                        // finish 1.
                        for (int i = 0; i < orderBean.getData().size(); i++) {
                            if (orderBean.getData().get(i).getStatus() == 0 || orderBean.getData().get(i).getStatus() == 1) {
                                pay.add(orderBean.getData().get(i));
                            } else if (orderBean.getData().get(i).getStatus() == 2) {
                                send.add(orderBean.getData().get(i));
                            } else if (orderBean.getData().get(i).getStatus() == 3) {
                                receive.add(orderBean.getData().get(i));
                            } else if (orderBean.getData().get(i).getStatus() == 4) {
                                finish.add(orderBean.getData().get(i));
                            } else if (orderBean.getData().get(i).getStatus() == 6) {
                                cancel.add(orderBean.getData().get(i));
                            }
                        }

                        // Each badge is shown with its count only when the count is nonzero and
                        // hidden otherwise, so a zero never appears; the cancel group has no badge
                        // here.
                        if (pay.size() == 0) {
                            tvNeedPayNumber.setVisibility(View.GONE);
                        } else {
                            tvNeedPayNumber.setVisibility(View.VISIBLE);
                            tvNeedPayNumber.setText(pay.size() + "");
                        }

                        if (send.size() == 0) {
                            tvNeedSendNumber.setVisibility(View.GONE);
                        } else {
                            tvNeedSendNumber.setVisibility(View.VISIBLE);
                            tvNeedSendNumber.setText(send.size() + "");
                        }

                        if (receive.size() == 0) {
                            tvNeedReceiveNumber.setVisibility(View.GONE);
                        } else {
                            tvNeedReceiveNumber.setVisibility(View.VISIBLE);
                            tvNeedReceiveNumber.setText(receive.size() + "");
                        }

                        // The finish badge follows the same rule; for example one order with
                        // status 4 shows "1" on tvAlerdyFinishNumber.
                        if (finish.size() == 0) {
                            tvAlerdyFinishNumber.setVisibility(View.GONE);
                        } else {
                            tvAlerdyFinishNumber.setVisibility(View.VISIBLE);
                            tvAlerdyFinishNumber.setText(finish.size() + "");
                        }
                    }
                });
    }
}
