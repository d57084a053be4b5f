/*
 * Shows products that match a search text, in a grid or a list, and lets the user re-sort or
 * filter them. Every query goes through setListData or setScreenListData. Each sends the search
 * text, any price bounds and the chosen category to the product endpoint, then gives both views
 * new adapters built from the answer. setListData also calls setTypeList, which fetches the
 * categories with pid 0 and rebuilds the selection flags that the filter popup needs before it can
 * open. The sort bar, the sort popup and the filter popup share minMoney, maxMoney, categoryId and
 * three position counters, and they recolour the bar labels so that only the active choice is
 * highlighted.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ShopDataGridAdapter;
import com.example.administrator.qixing.adapter.ShopDataListAdapter;
import com.example.administrator.qixing.adapter.ShopDataListTypeAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.HomeTypeBean;
import com.example.administrator.qixing.bean.ShopDataListBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.FinishEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.KeyboardUtils;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模糊查询商品列表页
 */
public class SearchDataListActivity extends BaseActicvity {
    @BindView(R.id.iv_change_xml)
    TextView ivChangeXml;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_comprehensive_icon)
    ImageView ivComprehensiveIcon;
    @BindView(R.id.ll_comprehensive)
    AutoLinearLayout llComprehensive;
    @BindView(R.id.ll_number)
    AutoLinearLayout llNumber;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;
    @BindView(R.id.iv_price_icon)
    ImageView ivPriceIcon;
    @BindView(R.id.ll_price)
    AutoLinearLayout llPrice;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.iv_screen_icon)
    ImageView ivScreenIcon;
    @BindView(R.id.ll_screen)
    AutoLinearLayout llScreen;
    /**
     * The grid and the list below show the same data from shopDataListBean. Only one is visible at
     * a time, chosen by gridViewNumPosition.
     */
    @BindView(R.id.gv_shop_data_list)
    GridView gvShopDataList;
    @BindView(R.id.lv_shop_list)
    ListView lvShopDataList;
    @BindView(R.id.tv_screen_text)
    TextView tvScreenText;
    @BindView(R.id.tv_comprehensive_text)
    TextView tvComprehensiveText;
    /**
     * llParent is the anchor the filter popup is shown against. llOrderType below is the anchor
     * for the sort popup.
     */
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    @BindView(R.id.ll_order_type)
    AutoLinearLayout llOrderType;
    /**
     * These views belong to the sort popup. They are looked up again each time that popup is
     * inflated, so they always refer to the copy currently on screen.
     */
    private AutoRelativeLayout rlComprehensiveSequencing;
    private ImageView ivComprehensiveSequencing;
    private AutoRelativeLayout rlNewTime;
    private ImageView ivNewTime;
    /**
     * Holds whichever popup was shown last, sort or filter. The popups' listeners dismiss
     * themselves through this field, so showing a new popup re-points it.
     */
    private PopupWindow popupWindow;
    /**
     * Sort choice in the sort popup: 0 is 综合 with no orderStr, 1 is 新品 with addedDate.desc. It
     * decides which checkmark shows when the popup opens again.
     */
    private int comprehensivePosition = 0;
    /**
     * Direction of the next price tap: 0 sends salePrice.asc and moves to 1, 1 sends
     * salePrice.desc and moves to 0. Other sort buttons leave it unchanged.
     */
    private int pricePosition = 0;
    /**
     * Which product view is shown: 0 means the grid is visible, 1 means the list is visible.
     */
    private int gridViewNumPosition = 0;
    /**
     * Views of the filter popup. They are re-assigned from a freshly inflated pop_screen on every
     * opening.
     */
    private EditText etMinMoney;
    private EditText etMaxMoney;
    private ImageView ivTypeIcon;
    private AutoRelativeLayout rlAllType;
    private ImageView ivBrandIcon;
    private AutoRelativeLayout rlAllBrand;
    private GridView gvType;
    private GridView gvBrand;
    /**
     * Latest product answer. Item clicks index into its data by position, which works because both
     * adapters were built from this same list.
     */
    private ShopDataListBean shopDataListBean;
    /**
     * Category answer from setTypeList. It stays null until the first response arrives, and the
     * filter button does nothing while it is null.
     */
    private HomeTypeBean homeTypeBean;
    private ShopDataListTypeAdapter shopDataListTypeAdapter;
    private Button btnReset;
    private Button btnConfirm;
    /**
     * One flag per category, in the same order as homeTypeBean's data. At most one is true after a
     * grid tap. setTypeList replaces the list with all-false flags on every response, and it is
     * null before the first one.
     */
    private ArrayList<Boolean> typeClickList;
    /**
     * Price bounds as typed text. An empty string means no bound, and the value is kept between
     * popup openings so the fields can be refilled.
     */
    private String minMoney = "";
    private String maxMoney = "";
    /**
     * Selected category id as a string. "-1" means no category, and the queries then send no
     * categoryId parameter.
     */
    private String categoryId = "-1";

    /**
     * Pre-fills the search box with the "searchText" extra and runs the first query with no
     * orderStr, which also starts the first category fetch.
     */
    @Override
    protected void initView() {
        etSearch.setText(getIntent().getStringExtra("searchText"));
        setListData("");
        // The keyboard's search action hides the keyboard and queries again with the current text
        // and filters, but with no sort order.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearch);
                    setListData("");
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
        // Opens the detail screen for the tapped product, passing its id as the string extra
        // "productId". Both branches do the same thing, so the result does not depend on
        // ClickUtil.isFastClick.
        gvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", shopDataListBean.getData().get(position).getId() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", shopDataListBean.getData().get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });
        // Same as the grid handler, for the list layout. Position indexes shopDataListBean's data
        // because the list adapter was built from that list.
        lvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", shopDataListBean.getData().get(position).getId() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", shopDataListBean.getData().get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        // titleTV is inherited from BaseActicvity.
        titleTV.setText("商品分类");
    }

    @Override
    protected int setContentViewRes() {
        // Layout that the @BindView ids above are resolved from.
        return R.layout.activity_search_data_list;
    }

    /**
     * Butter Knife routes clicks on these seven ids here. The cases either change local view state
     * or start a new query that replaces both adapters.
     */
    @OnClick({R.id.title_back_iv, R.id.iv_search, R.id.ll_comprehensive, R.id.ll_number, R.id.ll_price, R.id.ll_screen, R.id.iv_change_xml})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches between grid and list. From 0, the list is shown, the grid is hidden and
            // the icon becomes the vertical one. From 1, it goes back the other way. Both branches
            // are identical.
            case R.id.iv_change_xml:
                if (ClickUtil.isFastClick()) {
                    if (gridViewNumPosition == 0) {
                        gridViewNumPosition = 1;
                        ivChangeXml.setBackgroundResource(R.mipmap.shangpinsousuo_shu);
                        lvShopDataList.setVisibility(View.VISIBLE);
                        gvShopDataList.setVisibility(View.GONE);
                    } else if (gridViewNumPosition == 1) {
                        gridViewNumPosition = 0;
                        ivChangeXml.setBackgroundResource(R.mipmap.shangpinsousuo_heng);
                        lvShopDataList.setVisibility(View.GONE);
                        gvShopDataList.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gridViewNumPosition == 0) {
                        gridViewNumPosition = 1;
                        ivChangeXml.setBackgroundResource(R.mipmap.shangpinsousuo_shu);
                        lvShopDataList.setVisibility(View.VISIBLE);
                        gvShopDataList.setVisibility(View.GONE);
                    } else if (gridViewNumPosition == 1) {
                        gridViewNumPosition = 0;
                        ivChangeXml.setBackgroundResource(R.mipmap.shangpinsousuo_heng);
                        lvShopDataList.setVisibility(View.GONE);
                        gvShopDataList.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_screen:
                // The popup opens only once setTypeList has answered with the categories.
                if (homeTypeBean == null) {
                    break;
                }
                // A fresh pop_screen is inflated on every opening, so all filter-popup fields and
                // listeners are rebound to the new views. The price fields are refilled from
                // minMoney and maxMoney.
                if (ClickUtil.isFastClick()) {
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_screen, null, false);
                    etMinMoney = (EditText) popView.findViewById(R.id.et_min_money);
                    etMaxMoney = (EditText) popView.findViewById(R.id.et_max_money);
                    ivTypeIcon = (ImageView) popView.findViewById(R.id.iv_type_icon);
                    rlAllType = (AutoRelativeLayout) popView.findViewById(R.id.rl_all_type);
                    ivBrandIcon = (ImageView) popView.findViewById(R.id.iv_brand_icon);
                    rlAllBrand = (AutoRelativeLayout) popView.findViewById(R.id.rl_all_brand);
                    btnReset = (Button) popView.findViewById(R.id.btn_reset);
                    btnConfirm = (Button) popView.findViewById(R.id.btn_confirm);
                    gvType = (GridView) popView.findViewById(R.id.gv_type);
                    gvBrand = (GridView) popView.findViewById(R.id.gv_brand);
                    etMinMoney.setText(minMoney);
                    etMaxMoney.setText(maxMoney);
                    // Tapping the type header expands or collapses the category grid and flips its
                    // arrow icon to match.
                    rlAllType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gvType.getVisibility() == View.GONE) {
                                gvType.setVisibility(View.VISIBLE);
                                ivTypeIcon.setBackgroundResource(R.mipmap.index_shangjiantou);
                            } else {
                                gvType.setVisibility(View.GONE);
                                ivTypeIcon.setBackgroundResource(R.mipmap.index_xiajiantou);
                            }
                        }
                    });
                    // The brand header only expands or collapses gvBrand and flips its arrow.
                    rlAllBrand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gvBrand.getVisibility() == View.GONE) {
                                gvBrand.setVisibility(View.VISIBLE);
                                ivBrandIcon.setBackgroundResource(R.mipmap.index_shangjiantou);
                            } else {
                                gvBrand.setVisibility(View.GONE);
                                ivBrandIcon.setBackgroundResource(R.mipmap.index_xiajiantou);
                            }
                        }
                    });
                    // Clears every category flag, sets categoryId back to "-1", empties both price
                    // fields and their stored values, then queries again with no sort. The popup
                    // stays open.
                    btnReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                typeClickList.set(i, false);
                            }
                            categoryId = "-1";
                            shopDataListTypeAdapter.notifyDataSetChanged();
                            etMinMoney.setText("");
                            etMaxMoney.setText("");
                            minMoney = "";
                            maxMoney = "";
                            // setListData calls setTypeList on success, which replaces
                            // typeClickList with new all-false flags.
                            setListData("");
                        }
                    });
                    // Applies the filter. It derives categoryId from the flags, stores the price
                    // text, queries, closes the popup and highlights only the filter label.
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If more than one flag were true, the last one would win; for
                            // example, flags [T,F,T] give the id of item 2. If no flag is true,
                            // categoryId keeps the value set earlier by a grid tap or a reset.
                            for (int i = 0; i < typeClickList.size(); i++) {
                                if (typeClickList.get(i)) {
                                    categoryId = homeTypeBean.getData().get(i).getId() + "";
                                }
                            }
                            // Empty text is stored as "" so that no salePrice bound is sent. Any
                            // other text is sent exactly as typed.
                            if (etMinMoney.getText().toString() != null && !etMinMoney.getText().toString().equals("")) {
                                minMoney = etMinMoney.getText().toString();
                            } else {
                                minMoney = "";
                            }
                            if (etMaxMoney.getText().toString() != null && !etMaxMoney.getText().toString().equals("")) {
                                maxMoney = etMaxMoney.getText().toString();
                            } else {
                                maxMoney = "";
                            }
                            // No orderStr is sent, so any earlier sort is dropped. The labels
                            // below are reset to match: 综合 in black, the price arrow back to
                            // jiantou3, and only the filter label in the main colour.
                            setScreenListData("");
                            popupWindow.dismiss();
                            tvComprehensiveText.setText("综合");
                            tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                            tvNumberText.setTextColor(getResources().getColor(R.color.black));
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                            tvScreenText.setTextColor(getResources().getColor(R.color.main));
                        }
                    });
                    // The adapter gets the current typeClickList, and the grid tap below changes
                    // those same flags before calling notifyDataSetChanged.
                    shopDataListTypeAdapter = new ShopDataListTypeAdapter(homeTypeBean.getData(), this, typeClickList);
                    gvType.setAdapter(shopDataListTypeAdapter);
                    // Single-choice toggle. Tapping a selected item clears it and sets categoryId
                    // to "-1". Tapping any other item selects only that item and stores its id.
                    // For example, flags [F,T,F] and a tap at 1 give all false; a tap at 2 gives
                    // [F,F,T] with item 2's id.
                    gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Boolean cleared = false;
                            for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                if (position == i) {
                                    if (typeClickList.get(position)) {
                                        typeClickList.set(position, cleared);
                                        categoryId = "-1";
                                    } else {
                                        typeClickList.set(position, true);
                                        categoryId = homeTypeBean.getData().get(i).getId() + "";
                                    }
                                } else {
                                    typeClickList.set(i, cleared);
                                }
                            }
                            shopDataListTypeAdapter.notifyDataSetChanged();
                        }
                    });
                    // Shown against llParent with Gravity.RIGHT. The returned window is kept so
                    // that Confirm can dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowWrap(popView).showLocation(this, llParent, Gravity.RIGHT);
                } else {
                    // Same steps as the branch above.
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_screen, null, false);
                    etMinMoney = (EditText) popView.findViewById(R.id.et_min_money);
                    etMaxMoney = (EditText) popView.findViewById(R.id.et_max_money);
                    ivTypeIcon = (ImageView) popView.findViewById(R.id.iv_type_icon);
                    rlAllType = (AutoRelativeLayout) popView.findViewById(R.id.rl_all_type);
                    ivBrandIcon = (ImageView) popView.findViewById(R.id.iv_brand_icon);
                    rlAllBrand = (AutoRelativeLayout) popView.findViewById(R.id.rl_all_brand);
                    btnReset = (Button) popView.findViewById(R.id.btn_reset);
                    btnConfirm = (Button) popView.findViewById(R.id.btn_confirm);
                    gvType = (GridView) popView.findViewById(R.id.gv_type);
                    gvBrand = (GridView) popView.findViewById(R.id.gv_brand);
                    etMinMoney.setText(minMoney);
                    etMaxMoney.setText(maxMoney);
                    rlAllType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gvType.getVisibility() == View.GONE) {
                                gvType.setVisibility(View.VISIBLE);
                                ivTypeIcon.setBackgroundResource(R.mipmap.index_shangjiantou);
                            } else {
                                gvType.setVisibility(View.GONE);
                                ivTypeIcon.setBackgroundResource(R.mipmap.index_xiajiantou);
                            }
                        }
                    });
                    rlAllBrand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gvBrand.getVisibility() == View.GONE) {
                                gvBrand.setVisibility(View.VISIBLE);
                                ivBrandIcon.setBackgroundResource(R.mipmap.index_shangjiantou);
                            } else {
                                gvBrand.setVisibility(View.GONE);
                                ivBrandIcon.setBackgroundResource(R.mipmap.index_xiajiantou);
                            }
                        }
                    });
                    btnReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                typeClickList.set(i, false);
                            }
                            categoryId = "-1";
                            shopDataListTypeAdapter.notifyDataSetChanged();
                            etMinMoney.setText("");
                            etMaxMoney.setText("");
                            minMoney = "";
                            maxMoney = "";
                            setListData("");
                        }
                    });
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < typeClickList.size(); i++) {
                                if (typeClickList.get(i)) {
                                    categoryId = homeTypeBean.getData().get(i).getId() + "";
                                }
                            }
                            if (etMinMoney.getText().toString() != null && !etMinMoney.getText().toString().equals("")) {
                                minMoney = etMinMoney.getText().toString();
                            } else {
                                minMoney = "";
                            }
                            if (etMaxMoney.getText().toString() != null && !etMaxMoney.getText().toString().equals("")) {
                                maxMoney = etMaxMoney.getText().toString();
                            } else {
                                maxMoney = "";
                            }
                            setScreenListData("");
                            popupWindow.dismiss();
                            tvComprehensiveText.setText("综合");
                            tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                            tvNumberText.setTextColor(getResources().getColor(R.color.black));
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                            tvScreenText.setTextColor(getResources().getColor(R.color.main));
                        }
                    });
                    shopDataListTypeAdapter = new ShopDataListTypeAdapter(homeTypeBean.getData(), this, typeClickList);
                    gvType.setAdapter(shopDataListTypeAdapter);
                    gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Boolean cleared = false;
                            for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                if (position == i) {
                                    if (typeClickList.get(position)) {
                                        typeClickList.set(position, cleared);
                                        categoryId = "-1";
                                    } else {
                                        typeClickList.set(position, true);
                                        categoryId = homeTypeBean.getData().get(i).getId() + "";
                                    }
                                } else {
                                    typeClickList.set(i, cleared);
                                }
                            }
                            shopDataListTypeAdapter.notifyDataSetChanged();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowWrap(popView).showLocation(this, llParent, Gravity.RIGHT);
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
            // Hides the keyboard and queries with the current text and filters, but with no sort
            // order. Both branches are identical.
            case R.id.iv_search:
                if (ClickUtil.isFastClick()) {
                    KeyboardUtils.hideKeyboard(etSearch);
                    setListData("");
                } else {
                    KeyboardUtils.hideKeyboard(etSearch);
                    setListData("");
                }
                break;
            // Opens the sort popup with two choices, each of which closes the popup and runs a new
            // query.
            case R.id.ll_comprehensive:
                if (ClickUtil.isFastClick()) {
                    ivComprehensiveIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou1);
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_shop_data_list, null, false);
                    rlComprehensiveSequencing = (AutoRelativeLayout) popView.findViewById(R.id.rl_comprehensive_sequencing);
                    ivComprehensiveSequencing = (ImageView) popView.findViewById(R.id.iv_comprehensive_sequencing);
                    rlNewTime = (AutoRelativeLayout) popView.findViewById(R.id.rl_new_time);
                    ivNewTime = (ImageView) popView.findViewById(R.id.iv_new_time);
                    // Shows the checkmark for the sort chosen last. The popup is inflated fresh
                    // each time, so its previous state is not kept.
                    if (comprehensivePosition == 0) {
                        ivComprehensiveSequencing.setVisibility(View.VISIBLE);
                    } else if (comprehensivePosition == 1) {
                        ivNewTime.setVisibility(View.VISIBLE);
                    }
                    // The sort popup is anchored to llOrderType. Its listeners are attached after
                    // it is shown and dismiss it through popupWindow.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(popView).showLocationWithAnimation(this, llOrderType);
                    // Chooses 综合: highlights that label, queries with no orderStr, records
                    // position 0 and turns the number, price and filter labels black.
                    // pricePosition is not reset.
                    rlComprehensiveSequencing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ivComprehensiveSequencing.setVisibility(View.VISIBLE);
                            ivNewTime.setVisibility(View.GONE);
                            tvComprehensiveText.setText("综合");
                            tvComprehensiveText.setTextColor(getResources().getColor(R.color.main));
                            popupWindow.dismiss();
                            setListData("");
                            comprehensivePosition = 0;
                            tvNumberText.setTextColor(getResources().getColor(R.color.black));
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            tvScreenText.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    // Chooses 新品: shows that text on the first label and sorts by addedDate.desc.
                    // It records position 1 so the checkmark moves there on the next opening.
                    rlNewTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ivNewTime.setVisibility(View.VISIBLE);
                            ivComprehensiveSequencing.setVisibility(View.GONE);
                            tvComprehensiveText.setText("新品");
                            tvComprehensiveText.setTextColor(getResources().getColor(R.color.main));
                            popupWindow.dismiss();
                            setListData("addedDate.desc");
                            comprehensivePosition = 1;
                            tvNumberText.setTextColor(getResources().getColor(R.color.black));
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            tvScreenText.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    // Any dismissal, including a tap outside, puts the arrow icon back to
                    // jiantou1.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                            ivComprehensiveIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou1);
                        }
                    });
                } else {
                    // Same steps as the branch above.
                    ivComprehensiveIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou1);
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_shop_data_list, null, false);
                    rlComprehensiveSequencing = (AutoRelativeLayout) popView.findViewById(R.id.rl_comprehensive_sequencing);
                    ivComprehensiveSequencing = (ImageView) popView.findViewById(R.id.iv_comprehensive_sequencing);
                    rlNewTime = (AutoRelativeLayout) popView.findViewById(R.id.rl_new_time);
                    ivNewTime = (ImageView) popView.findViewById(R.id.iv_new_time);
                    if (comprehensivePosition == 0) {
                        ivComprehensiveSequencing.setVisibility(View.VISIBLE);
                    } else if (comprehensivePosition == 1) {
                        ivNewTime.setVisibility(View.VISIBLE);
                    }
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(popView).showLocationWithAnimation(this, llOrderType);
                    rlComprehensiveSequencing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ivComprehensiveSequencing.setVisibility(View.VISIBLE);
                            ivNewTime.setVisibility(View.GONE);
                            tvComprehensiveText.setText("综合");
                            tvComprehensiveText.setTextColor(getResources().getColor(R.color.main));
                            popupWindow.dismiss();
                            setListData("");
                            comprehensivePosition = 0;
                            tvNumberText.setTextColor(getResources().getColor(R.color.black));
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            tvScreenText.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    rlNewTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ivNewTime.setVisibility(View.VISIBLE);
                            ivComprehensiveSequencing.setVisibility(View.GONE);
                            tvComprehensiveText.setText("新品");
                            tvComprehensiveText.setTextColor(getResources().getColor(R.color.main));
                            popupWindow.dismiss();
                            setListData("addedDate.desc");
                            comprehensivePosition = 1;
                            tvNumberText.setTextColor(getResources().getColor(R.color.black));
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                            tvPriceText.setTextColor(getResources().getColor(R.color.black));
                            tvScreenText.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                            ivComprehensiveIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou1);
                        }
                    });
                }
                break;
            // Alternates the price sort on each tap. Starting from 0, the first tap sends
            // salePrice.asc with icon jiantou2 and sets 1, and the next sends salePrice.desc with
            // jiantou5 and sets 0. Because other buttons do not reset pricePosition, the next
            // price tap continues from where the toggle stopped.
            case R.id.ll_price:
                if (ClickUtil.isFastClick()) {
                    tvPriceText.setTextColor(getResources().getColor(R.color.main));
                    if (pricePosition == 0) {
                        pricePosition = 1;
                        ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou2);
                        setListData("salePrice.asc");
                    } else if (pricePosition == 1) {
                        pricePosition = 0;
                        ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou5);
                        setListData("salePrice.desc");
                    }
                    // Only the price label keeps the main colour. The first label goes back to 综合
                    // in black.
                    tvComprehensiveText.setText("综合");
                    tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                    tvNumberText.setTextColor(getResources().getColor(R.color.black));
                    tvPriceText.setTextColor(getResources().getColor(R.color.main));
                    tvScreenText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvPriceText.setTextColor(getResources().getColor(R.color.main));
                    if (pricePosition == 0) {
                        pricePosition = 1;
                        ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou2);
                        setListData("salePrice.asc");
                    } else if (pricePosition == 1) {
                        pricePosition = 0;
                        ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou5);
                        setListData("salePrice.desc");
                    }
                    tvComprehensiveText.setText("综合");
                    tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                    tvNumberText.setTextColor(getResources().getColor(R.color.black));
                    tvPriceText.setTextColor(getResources().getColor(R.color.main));
                    tvScreenText.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            // Sorts by saleCounts.desc, highlights the number label and resets the other labels
            // and the price arrow to jiantou3.
            case R.id.ll_number:
                if (ClickUtil.isFastClick()) {
                    tvNumberText.setTextColor(getResources().getColor(R.color.main));
                    setListData("saleCounts.desc");
                    tvComprehensiveText.setText("综合");
                    tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                    ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                    tvPriceText.setTextColor(getResources().getColor(R.color.black));
                    tvScreenText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvNumberText.setTextColor(getResources().getColor(R.color.main));
                    setListData("saleCounts.desc");
                    tvComprehensiveText.setText("综合");
                    tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                    ivPriceIcon.setBackgroundResource(R.mipmap.shangpinsousuo_jiantou3);
                    tvPriceText.setTextColor(getResources().getColor(R.color.black));
                    tvScreenText.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a GET on the product endpoint from the current state. orderStr is added only when it
     * is non-empty, salePrice[0] and salePrice[1] only when their bounds are non-empty, and
     * categoryId only when it is not "-1". productName and limit are always sent.
     */
    private void setListData(final String orderStr) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        getBuilder.addParams("limit", "-1");
        if (!orderStr.equals("")) {
            getBuilder.addParams("orderStr", orderStr);
        }
        getBuilder.addParams("productName", etSearch.getText().toString());
        if (!minMoney.equals("")) {
            getBuilder.addParams("salePrice[0]", minMoney);
        }
        if (!maxMoney.equals("")) {
            getBuilder.addParams("salePrice[1]", maxMoney);
        }
        if (!categoryId.equals("-1")) {
            getBuilder.addParams("categoryId", categoryId);
        }
        // The authorization header is the "headers" string stored in the "session" preferences, or
        // "" if none is stored.
        getBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Both adapters are rebuilt from the parsed data, so the hidden view is also
                // current when the layout is switched.
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                ShopDataGridAdapter shopDataGridAdapter = new ShopDataGridAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                gvShopDataList.setAdapter(shopDataGridAdapter);
                ShopDataListAdapter shopDataListAdapter = new ShopDataListAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                lvShopDataList.setAdapter(shopDataListAdapter);
                // Fetches the categories after each successful product query. That allows the
                // filter popup to open and resets the category flags.
                setTypeList();
            }
        });
    }

    /**
     * Sends the same parameters as setListData, but its response handler does not call
     * setTypeList. The category flags chosen in the popup therefore survive a confirmed filter.
     */
    private void setScreenListData(final String orderStr) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        if (!minMoney.equals("")) {
            getBuilder.addParams("salePrice[0]", minMoney);
        }
        if (!maxMoney.equals("")) {
            getBuilder.addParams("salePrice[1]", maxMoney);
        }
        if (!categoryId.equals("-1")) {
            getBuilder.addParams("categoryId", categoryId);
        }
        getBuilder.addParams("limit", "-1");
        getBuilder.addParams("productName", etSearch.getText().toString());
        if (!orderStr.equals("")) {
            getBuilder.addParams("orderStr", orderStr);
        }
        getBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                ShopDataGridAdapter shopDataGridAdapter = new ShopDataGridAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                gvShopDataList.setAdapter(shopDataGridAdapter);
                ShopDataListAdapter shopDataListAdapter = new ShopDataListAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                lvShopDataList.setAdapter(shopDataListAdapter);
            }
        });
    }

    /**
     * Fetches the categories with pid 0. homeTypeBean, and with it the filter popup, only becomes
     * available once this answer arrives.
     */
    private void setTypeList() {
        OkHttpUtils.get().url(URL.GOODSCATEGORIES)
                .addParams("limit", "-1").addParams("pid", "0")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                homeTypeBean = new Gson().fromJson(response, HomeTypeBean.class);
                // A new list is built with one false flag per category, so its indices line up
                // with homeTypeBean's data. Any earlier selection flags are lost.
                typeClickList = new ArrayList<>();
                for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                    typeClickList.add(false);
                }
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        // Returns true; onEvent below is annotated to receive FinishEvent through EventBus.
        return true;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and closes this screen whenever a
     * FinishEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }
}
