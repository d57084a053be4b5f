/*
 * Gives every screen that extends it a shared start and teardown. onCreate locks portrait,
 * inflates the subclass layout, binds the title bar views, runs the subclass title and view setup,
 * records the activity in ActivityCollector, and joins the default EventBus when the subclass
 * asks. onDestroy leaves the bus and the collector again. While registered, a LoadingDissmiss
 * event posted on the bus closes the LoadingCustom progress dialog on the main thread.
 */
package com.example.administrator.qixing.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.event.LoadingDissmiss;
import com.example.administrator.qixing.util.ActivityCollector;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActicvity extends AppCompatActivity {

    @BindView(R.id.title_back_iv)
    public ImageView backIV;
    @BindView(R.id.title_right_tv)
    public TextView rightTV;
    @BindView(R.id.title_tv)
    public TextView titleTV;
    @BindView(R.id.title_v)
    public View titleV;
    @BindView(R.id.title_right_iv)
    public ImageView rightIv;


    protected abstract int setContentViewRes();

    protected abstract void initTitle();

    protected abstract void initView();


    protected abstract boolean needEventBus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(setContentViewRes());
        // Binding has to come after setContentView so the title bar views exist, and before
        // initTitle and initView so those hooks already see the bound fields.
        ButterKnife.bind(this);
        initTitle();
        initView();
        ActivityCollector.addActivity(this);
        try {
            // Only screens that ask for the bus through needEventBus() are registered.
            if (needEventBus()) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            Log.e("EventBus", "该类中没有注册eventbus");
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // This runs even when needEventBus() returned false, so any failure here is caught and
            // only logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类没有销毁eventbus");
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    protected void showToastShort(String str) {
        ToastUtils.showShort(this, str);
    }

    protected void showToastLong(String str) {
        ToastUtils.showLong(this, str);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingDissmiss loadingDissmiss) {
        LoadingCustom.dismissprogress();
    }


}
