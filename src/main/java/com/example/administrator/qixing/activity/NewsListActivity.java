/*
 * Shows every news item in a list that is fetched again each time the screen resumes. initView
 * makes one list and gives it to the adapter. Each reply changes that same list in place and then
 * notifies the adapter. The request carries the session header kept in the "session" preferences,
 * and a loading dialog covers the wait. The back image closes the screen.
 */
package com.example.administrator.qixing.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.NewsAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.NewsBean;
import com.example.administrator.qixing.bean.NewsIndexBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.LoadingCustom;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * The adapter holds this same list object, so news must be changed in place and never
     * replaced.
     */
    NewsAdapter newsAdapter;
    List<NewsBean> news;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        news = new ArrayList<>();
        newsAdapter = new NewsAdapter(news, this);
        lvList.setAdapter(newsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, coming back from another screen reloads the
        // list.
        getNews();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("时事新闻");
    }

    private void getNews() {
        // The dialog is dismissed only in onResponse below.
        LoadingCustom.showprogress(NewsListActivity.this, "正在加载", false);
        SharedPreferences sp = getSharedPreferences("session", MODE_PRIVATE);
        // If no session has been stored, the header is sent as an empty string.
        String headers = sp.getString("headers", "");

        OkHttpUtils.get()
                .url(URL.INDEX_NEWS)
                .addParams("limit","-1")
                .addHeader("authorization", headers)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        NewsIndexBean bean = new Gson().fromJson(response, NewsIndexBean.class);
                        // Old items are dropped before the null checks, and the adapter is told
                        // at once, so a reply without data leaves the list empty.
                        news.clear();
                        newsAdapter.notifyDataSetChanged();
                        if(bean==null){
                            return;
                        }
                        if(bean.getData()==null){
                            return;
                        }
                        // The items are appended to the list that was just cleared, so the list
                        // shows only this reply.
                        news.addAll(bean.getData());
                        newsAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

}
