/*
 * Lists reviews for the product id passed in the intent, under two tabs: all reviews and reviews
 * with images. A tab click restyles the tabs and then sends a GET to the comments endpoint with
 * the session header. The reply is parsed into an EvaluationBean and shown through a new
 * EvaluationListAdapter. Tapping a picture in a row opens a full-screen pager popup over the
 * parent layout, and an ImageDetailEvent dismisses it on the main thread. Both load paths and the
 * event handler share evaluationBean and popupWindow, and requestNum decides which reply is shown.
 */
package com.example.administrator.qixing.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.DetailsPagerAdapter;
import com.example.administrator.qixing.adapter.EvaluationListAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.EvaluationBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.ImageDetailEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价的界面
 */

public class EvaluationActivity extends BaseActicvity {

    @BindView(R.id.tv_type_all)
    TextView tvTypeAll;
    @BindView(R.id.tv_type_image)
    TextView tvTypeImage;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout parent;
    /**
     * Holds the most recent image popup so onEvent can dismiss it; it stays null until a picture
     * is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the last reply that was shown. The image listener reads it at tap time, so the
     * pictures come from whichever list was loaded last.
     */
    private EvaluationBean evaluationBean;
    /**
     * Counts list requests; a reply is shown only while its request is the latest, so a slower
     * reply for the tab left earlier does not replace the list.
     */
    private int requestNum = 0;

    @Override
    protected void initView() {

        // The all-reviews list is loaded when the screen opens, before any tab is clicked.
        setEvaluation();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("评价");
    }

    @OnClick({R.id.title_back_iv, R.id.tv_type_all, R.id.tv_type_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_type_all:
                if (ClickUtil.isFastClick()) {
                    // The tab is restyled before the request, so it changes at once; the list
                    // changes only when the reply arrives.
                    changeTitle(tvTypeAll);
                    setEvaluation();
                } else {
                    changeTitle(tvTypeAll);
                    setEvaluation();
                }
                break;
            case R.id.tv_type_image:
                if (ClickUtil.isFastClick()) {
                    changeTitle(tvTypeImage);
                    setEvaluationImage();
                } else {
                    changeTitle(tvTypeImage);
                    setEvaluationImage();
                }
                break;
        }
    }


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Resets both tabs to black text and the unselected background, then gives the chosen tab the
     * main colour and the selected background, so exactly one tab looks selected.
     */
    private void changeTitle(TextView type) {
        tvTypeAll.setTextColor(getResources().getColor(R.color.black));
        tvTypeImage.setTextColor(getResources().getColor(R.color.black));
        tvTypeAll.setBackgroundResource(R.mipmap.pingjia_weixuanzhong);
        tvTypeImage.setBackgroundResource(R.mipmap.pingjia_weixuanzhong);
        type.setTextColor(getResources().getColor(R.color.main));
        type.setBackgroundResource(R.mipmap.pingjia_xuanzhong);
    }


    /**
     * @functin:设置全部
     */
    private void setEvaluation() {
        // The pre-increment tags this request with a new number. For example, if all is sent as 1
        // and then images as 2, a late reply for 1 fails the check below and is dropped.
        final int current = ++requestNum;
        OkHttpUtils.get().url(URL.GOODSCOMMENTS)
                .addParams("limit", "-1")
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                if (current != requestNum) {
                    return;
                }
                // Only this path updates the all tab's count label; the image path leaves that
                // label unchanged.
                evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                tvTypeAll.setText("全部(" + evaluationBean.getData().getDataCount() + ")");
                // A new adapter is built for each reply, so the whole list is replaced instead of
                // updated.
                final EvaluationListAdapter adapter = new EvaluationListAdapter(evaluationBean.getData().getList(), EvaluationActivity.this);
                lvList.setAdapter(adapter);
                adapter.setChangeListener(new EvaluationListAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position, int index) {
                        View view = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager vp = (ViewPager) view.findViewById(R.id.viewpager);
                        vp.setAdapter(new DetailsPagerAdapter(evaluationBean.getData().getList().get(position).getImgs(), EvaluationActivity.this));
                        vp.setCurrentItem(index);
                        // The popup is sized to match the screen and centred over the parent
                        // layout; the reference is kept for onEvent.
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(view).showLocation(EvaluationActivity.this, parent, Gravity.CENTER);
                    }
                });
            }
        });

    }

    /**
     * @functin:晒图
     */
    private void setEvaluationImage() {
        // This shares the counter with setEvaluation, so switching tabs in either direction makes
        // the other tab's pending reply stale.
        final int current = ++requestNum;
        OkHttpUtils.get().url(URL.GOODSCOMMENTS)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("hasImg", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                if (current != requestNum) {
                    return;
                }
                evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                final EvaluationListAdapter adapter = new EvaluationListAdapter(evaluationBean.getData().getList(), EvaluationActivity.this);
                lvList.setAdapter(adapter);
                adapter.setChangeListener(new EvaluationListAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position, int index) {
                        View view = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager vp = (ViewPager) view.findViewById(R.id.viewpager);
                        vp.setAdapter(new DetailsPagerAdapter(evaluationBean.getData().getList().get(position).getImgs(), EvaluationActivity.this));
                        vp.setCurrentItem(index);
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(view).showLocation(EvaluationActivity.this, parent, Gravity.CENTER);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread because it touches the popup, and it dismisses only the most recent
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent event) {
        popupWindow.dismiss();
    }
}
