/*
 * Shows the user's saved favourites in a list, with an edit mode for deleting several at once.
 * Each onResume downloads the favourites and builds checkPositionList with one false flag per
 * item. It then creates a MyCollectionAdapter over the data, those flags and the current
 * checkIsShow. The title's right label toggles checkIsShow and the bottom editor bar, and the
 * select-all box and each row's checkbox both write into checkPositionList. Delete joins the ids
 * of flagged rows, posts them, and on success leaves edit mode and reloads, which clears every
 * flag. Tapping a row opens its product detail.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.MyCollectionAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.MyCollectionBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CollectionActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_editor)
    AutoRelativeLayout rlEditor;


    /**
     * True while edit mode is on. It is passed to the adapter on each reload and toggled by the
     * title's right label.
     */
    private boolean checkIsShow;
    private MyCollectionBean myCollectionBean;
    /**
     * Holds one flag per entry of myCollectionBean.getData(), in the same order, so index i in
     * both refers to the same item. It is rebuilt on every load.
     */
    private ArrayList<Boolean> checkPositionList;
    private MyCollectionAdapter myCollectionAdapter;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        /**
         * checkbox全选
         */
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Sets every flag to the box's new state. This also runs when code calls
                // setChecked on the box and the state changes (see onSteeringWheelChanged).
                if (isChecked) {
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        checkPositionList.set(i, true);
                    }
                } else {
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        checkPositionList.set(i, false);
                    }
                }
                myCollectionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyCollection();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的收藏");
        rightTV.setText("编辑");
        rightTV.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // Before the first response there is no adapter, so the edit toggle is ignored
                // until the list has loaded.
                if (myCollectionAdapter == null) break;
                if (ClickUtil.isFastClick()) {
                    // The label's current text holds the mode: "编辑" switches into edit mode and
                    // any other text switches back. Both isFastClick branches perform the same
                    // toggle.
                    if (rightTV.getText().equals("编辑")) {
                        rightTV.setText("完成");
                        rlEditor.setVisibility(View.VISIBLE);
                        checkIsShow = true;
                    } else {
                        rightTV.setText("编辑");
                        rlEditor.setVisibility(View.GONE);
                        checkIsShow = false;
                    }
                    myCollectionAdapter.setIsShow(checkIsShow);
                    myCollectionAdapter.notifyDataSetChanged();
                } else {
                    if (rightTV.getText().equals("编辑")) {
                        rightTV.setText("完成");
                        rlEditor.setVisibility(View.VISIBLE);
                        checkIsShow = true;
                    } else {
                        rightTV.setText("编辑");
                        rlEditor.setVisibility(View.GONE);
                        checkIsShow = false;
                    }
                    myCollectionAdapter.setIsShow(checkIsShow);
                    myCollectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                if (ClickUtil.isFastClick()) {
                    // Example: with flags [true, false, true] and item ids 5, 7, 9, the loop
                    // builds "5,9,". A comma therefore means at least one item was flagged, and
                    // cutting the trailing comma sends "5,9". When nothing is flagged the string
                    // stays empty and a toast asks the user to pick items.
                    String listItem = "";
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        if (checkPositionList.get(i)) {
                            listItem = listItem + myCollectionBean.getData().get(i).getId() + ",";
                        }
                    }
                    if (!listItem.contains(",")) {
                        ToastUtils.showLong(CollectionActivity.this, "请选择需要删除的商品！");
                        return;
                    } else {
                        deleteMyCollection(listItem.substring(0, listItem.length() - 1));
                    }
                } else {
                    String listItem = "";
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        if (checkPositionList.get(i)) {
                            listItem = listItem + myCollectionBean.getData().get(i).getId() + ",";
                        }
                    }
                    if (!listItem.contains(",")) {
                        ToastUtils.showLong(CollectionActivity.this, "请选择需要删除的商品！");
                        return;
                    } else {
                        deleteMyCollection(listItem.substring(0, listItem.length() - 1));
                    }
                }
                break;
        }
    }

    /**
     * 获取我的收藏信息
     */
    private void getMyCollection() {
        // The session token from preferences is sent as the authorization header.
        String token = getSharedPreferences("session", MODE_PRIVATE).getString("headers", "");

        OkHttpUtils.get().url(URL.MEMBERSFARVIRATE)
                .addParams("limit", "-1")
                .addHeader("authorization", token)
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                Gson gson = new Gson();
                myCollectionBean = gson.fromJson(response, MyCollectionBean.class);
                // New all-false flags, sized to the fresh data, so a reload after a delete or on
                // resume clears every selection.
                checkPositionList = new ArrayList<>();
                for (int i = 0; i < myCollectionBean.getData().size(); i++) {
                    checkPositionList.add(i, false);
                }
                myCollectionAdapter = new MyCollectionAdapter(myCollectionBean.getData(), CollectionActivity.this, checkPositionList, checkIsShow);
                lvList.setAdapter(myCollectionAdapter);
                /**
                 * 条目监听Adapter
                 */
                myCollectionAdapter.setSingleRudderListener(new MyCollectionAdapter.SingleRudderListener() {

                    @Override
                    public void onSteeringWheelChanged(int position, boolean checkState) {
                        // Records the row's new state, then tests whether every flag is now true
                        // to drive the select-all box.
                        checkPositionList.set(position, checkState);
                        boolean totalChecked = true;
                        for (int i = 0; i < checkPositionList.size(); i++) {
                            if (!checkPositionList.get(i)) {
                                totalChecked = false;
                            }
                        }
                        // The copy is taken before the select-all box is touched. If
                        // setChecked(false) turns the box off, its listener sets every flag false;
                        // swapping in this copy restores the per-row states, which are then handed
                        // to the adapter and redrawn. If the box was already unchecked, no
                        // listener fires and the copy matches the list.
                        ArrayList<Boolean> checkPositionListCopy = new ArrayList<Boolean>();
                        checkPositionListCopy.addAll(checkPositionList);
                        /**
                         * 判断条目checkbox是否全选
                         */
                        if (totalChecked) {
                            // Checking the box fires its listener, which sets all flags true. They
                            // already are, so the only effect is a redraw.
                            cbAllCheck.setChecked(true);
                        } else {
                            cbAllCheck.setChecked(false);
                            checkPositionList = checkPositionListCopy;
                            myCollectionAdapter.setClickPositionList(checkPositionList);
                            myCollectionAdapter.notifyDataSetChanged();
                        }
                    }

                });

                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (ClickUtil.isFastClick()) {
                            Intent intent = new Intent(CollectionActivity.this, ShopDataDetailActivity.class);
                            // The numeric product id is turned into a String extra for
                            // ShopDataDetailActivity.
                            intent.putExtra("productId", "" + myCollectionBean.getData().get(i).getProductId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CollectionActivity.this, ShopDataDetailActivity.class);
                            intent.putExtra("productId", "" + myCollectionBean.getData().get(i).getProductId());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消我的收藏
     */
    private void deleteMyCollection(String listItem) {
        String token = getSharedPreferences("session", MODE_PRIVATE).getString("headers", "");

        OkHttpUtils.post().url(URL.MEMBERSFARVIRATEDELETES)
                .addParams("ids", listItem)
                .addHeader("authorization", token)
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The response body is not inspected. Edit mode is reset before the reload so the
                // new adapter starts with its checkboxes hidden.
                ToastUtils.showLong(CollectionActivity.this, "删除成功！");
                rightTV.setText("编辑");
                rlEditor.setVisibility(View.GONE);
                checkIsShow = false;
                getMyCollection();
            }
        });
    }
}
