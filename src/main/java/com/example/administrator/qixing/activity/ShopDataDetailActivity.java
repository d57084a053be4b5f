/*
 * Shows one shop product, picked by the "productId" intent extra, and lets the user favourite it,
 * add it to the cart or start an order. onResume drives a chain of requests, each started from the
 * previous callback: user info (only when logged in), then product detail, reviews,
 * recommendations and last the product attributes. The cart badge loads alongside. The parsed
 * beans, the selection list and the single popupWindow field are shared by click handlers and
 * callbacks, so the purchase popups need the attribute request to have answered. Section tops
 * measured after layout drive both the tab headers and the scroll listener that highlights them.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ParameterAdapter;
import com.example.administrator.qixing.adapter.RecommendDataAdapter;
import com.example.administrator.qixing.adapter.ShopDetailSpecificationsAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.CarBean;
import com.example.administrator.qixing.bean.CollectionBean;
import com.example.administrator.qixing.bean.DisBean;
import com.example.administrator.qixing.bean.EvaluationBean;
import com.example.administrator.qixing.bean.GoodsDetailBean;
import com.example.administrator.qixing.bean.GoodsSpecofocatiomsBean;
import com.example.administrator.qixing.bean.OrderIntentBean;
import com.example.administrator.qixing.bean.RecommendBean;
import com.example.administrator.qixing.bean.SkuBean;
import com.example.administrator.qixing.bean.SpecificationCountBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.CarFinishEvent;
import com.example.administrator.qixing.event.FinishEvent;
import com.example.administrator.qixing.event.LoadingDissmiss;
import com.example.administrator.qixing.event.OrderEvent;
import com.example.administrator.qixing.util.AutoUiUtils;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.GlideImageLoader;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.MyScrollView;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.example.administrator.qixing.util.StarBarView;
import com.example.administrator.qixing.util.ToImg3;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclass of BaseActicvity. setContentViewRes supplies the layout and initTitle and initView stay
 * empty, so all setup here runs from onResume and from the request callbacks it starts.
 */
public class ShopDataDetailActivity extends BaseActicvity {
    /**
     * Image carousel filled in setGoodsDetail from the product's banner paths, skipping null
     * paths, and rendered through GlideImageLoader.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_menu_more)
    ImageView ivMenuMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * Cart badge; the field name differs from its view id. It is hidden when logged out or when
     * the cart list is null or empty, and otherwise shows the number of cart entries.
     */
    @BindView(R.id.tv_need_pay_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_user_name)
    TextView ivUserName;
    @BindView(R.id.iv_user_evaluation)
    TextView ivUserEvaluation;
    /* 评价*/
    @BindView(R.id.star_view)
    StarBarView starBarView;
    @BindView(R.id.star_view1)
    StarBarView starView1;
    @BindView(R.id.iv_user_icon1)
    CircleImageView ivUserIcon1;
    @BindView(R.id.iv_user_name1)
    TextView ivUserName1;
    @BindView(R.id.iv_user_evaluation1)
    TextView ivUserEvaluation1;
    @BindView(R.id.star_view2)
    StarBarView starView2;
    @BindView(R.id.iv_user_icon2)
    CircleImageView ivUserIcon2;
    @BindView(R.id.iv_user_name2)
    TextView ivUserName2;
    @BindView(R.id.iv_user_evaluation2)
    TextView ivUserEvaluation2;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.rl_goods)
    AutoRelativeLayout rlGoods;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.rl_detail)
    AutoRelativeLayout rlDetail;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.rl_evaluation)
    AutoRelativeLayout rlEvaluation;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_recommend)
    AutoRelativeLayout rlRecommend;
    @BindView(R.id.line_goods)
    View lineGoods;
    @BindView(R.id.line_details)
    View lineDetails;
    @BindView(R.id.line_evaluation)
    View lineEvaluation;
    @BindView(R.id.line_recommend)
    View lineRecommend;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_shop_buy)
    TextView tvShopBuy;
    @BindView(R.id.iv_shop_car)
    AutoRelativeLayout ivShopCar;
    /**
     * Discount label. It is shown only for a logged-in user whose agent id is non-zero, on a
     * product whose type is not 1, and then getDis fills it with the discount text.
     */
    @BindView(R.id.tv_fugou)
    TextView tvFugou;
    /**
     * Custom scroll view whose listener, installed in onResume, turns the vertical offset into the
     * highlighted tab. The tab clicks scroll it directly with scrollTo.
     */
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    /**
     * SKU id sent by the cart request. It is set to the first SKU when the product has no variants
     * and copied from skuBean when a variant is confirmed. The stock checks in the quantity popups
     * look up the SKU with this id.
     */
    private int skuId;
    /**
     * Favourite record id used in the delete URL. It comes from the product detail, and after an
     * add it comes from the setCollection response.
     */
    private int collectionId;
    @BindView(R.id.gv_recommend)
    GridView gvRecommend;
    /**
     * Row label for the variant choice. setGoodsSpecifications fills it with a prompt listing the
     * attribute names, and each confirmed or changed choice replaces it with the "name:value"
     * pairs.
     */
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;

    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.tv_evaluation_more)
    TextView tvEvaluationMore;
    @BindView(R.id.tv_ledt)
    TextView tvLedt;

    @BindView(R.id.ll_more)
    AutoLinearLayout llMore;
    @BindView(R.id.ll_vip)
    AutoLinearLayout llVip;
    /**
     * Review total in brackets, taken from the response's dataCount rather than from the number of
     * slots filled.
     */
    @BindView(R.id.tv_evaluatopn_num)
    TextView tvEvaluationNum;
    @BindView(R.id.tv_evaluation_time)
    TextView tvEvaluationTime;
    @BindView(R.id.tv_evaluation_time1)
    TextView tvEvaluationTime1;
    @BindView(R.id.tv_evaluation_time2)
    TextView tvEvaluationTime2;
    @BindView(R.id.ll_pingjia)
    AutoLinearLayout llPingjia;
    @BindView(R.id.ll_pingjiaer)
    AutoLinearLayout llPingjiaer;
    @BindView(R.id.ll_pingjiasan)
    AutoLinearLayout llPingjiasan;

    /**
     * Flipped on the tap itself, before the request answers. A second tap therefore runs the
     * opposite request even if the first one failed.
     */
    private boolean isCollection;//是否收藏
    /**
     * Product detail parsed in setGoodsDetail. addShopCar and buyShop do nothing while it or its
     * data is null, and setGoodsSpecifications reads it without a check, which is why it runs only
     * at the end of the chain.
     */
    private GoodsDetailBean goodsDetailBean;
    /**
     * Read in setGoodsDetail only when the session flag is "1". In that path getUserInfo has
     * already stored it before calling setGoodsDetail.
     */
    private UserInfoBean userInfoBean;
    private CarBean carBean;
    private RecommendBean recommendBean;
    /**
     * Raw attribute response. Every entry goes into canshuList, and entries with isSku 1 also go
     * into guigeList, so a spec attribute appears in both lists.
     */
    private GoodsSpecofocatiomsBean goodsSpecofocatiomsBean;//商品所有属性
    private ArrayList<GoodsSpecofocatiomsBean.DataBean> guigeList;//规格列表
    private ArrayList<GoodsSpecofocatiomsBean.DataBean> canshuList;//参数列表
    /**
     * Only one popup reference is kept. Each popup built here, the menu included, overwrites it,
     * and every cancel, confirm and cart callback dismisses whichever popup is stored at that
     * moment.
     */
    private PopupWindow popupWindow;
    /**
     * SKU matching the current attribute choice, replaced by each setSpecificationsPrice response.
     * The confirm buttons read its id, prices, image and name, so a response must have arrived
     * before they are pressed.
     */
    private SkuBean skuBean;
    /**
     * These popup views are reassigned each time a popup is inflated. A late price response
     * therefore writes into the most recently built popup.
     */
    private TextView tvSpecificationsMoney;
    private ImageView ivIcon;
    private TextView tvReduction;
    /**
     * Quantity shown in the current popup. It is reset to 1 for each new popup, and the minus
     * button never takes it below 1.
     */
    private int chooseNumber;
    private TextView tvNumber;
    private TextView tvAdd;
    /**
     * One entry per spec attribute. getPosition indexes guigeList and getI indexes that
     * attribute's value list. setGoodsSpecifications creates the entries as (i, 0) in index order,
     * and the value-change listeners swap whole entries rather than editing them.
     */
    private ArrayList<SpecificationCountBean> specificationCountBeans;
    /**
     * Both strings are built by appending. onResume clears them because setGoodsSpecifications
     * appends with += on every load and would otherwise repeat the names.
     */
    private String specificationsText = "";//规格proppertyStr
    private String parameterText = "";//参数proppertyStr
    /**
     * Scroll anchors written by the layout listeners in getHeightNum; all are zero until the first
     * layout pass. llGoodsHeight is the top of llEvaluation, llEvaluationHeight is the distance
     * from there to llDetail, and llDetailHeight is the distance from llDetail to llRecommend.
     */
    private int llGoodsHeight;
    private int llEvaluationHeight;
    private int llDetailHeight;
    @BindView(R.id.ll_goods)
    AutoLinearLayout llGoods;
    @BindView(R.id.ll_evaluation)
    AutoLinearLayout llEvaluation;
    @BindView(R.id.ll_detail)
    AutoLinearLayout llDetail;
    /**
     * Variant row that opens the spec popup. It is hidden when the product has no variants.
     */
    @BindView(R.id.rl_specifications)
    AutoRelativeLayout rlSpecifications;
    /**
     * Parameter row that opens the parameter popup. It is hidden when the attribute response is
     * empty.
     */
    @BindView(R.id.rl_parameter)
    AutoRelativeLayout rlParameter;
    /**
     * Anchor view for every purchase and parameter popup, which PopWindowUtil shows at
     * Gravity.BOTTOM.
     */
    @BindView(R.id.slidedetails)
    AutoRelativeLayout slidedetails;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    private ShopDetailSpecificationsAdapter shopDetailSpecificationsAdapter;
    /**
     * Scratch string for the skuAttrs request body, rebuilt from empty before each price request.
     */
    private String array;
    @BindView(R.id.ll_recommend)
    AutoLinearLayout llRecommend;
    /**
     * Container that receives one ImageView per downloaded content picture. onResume empties it so
     * that a reload does not stack a second set of pictures.
     */
    @BindView(R.id.tv_goods_detail)
    AutoLinearLayout tvGoodsDetail;
    @BindView(R.id.ll_collection)
    AutoLinearLayout llCollection;
    @BindView(R.id.ll_sku_name)
    AutoLinearLayout llSkuName;
    @BindView(R.id.ll_sku_name1)
    AutoLinearLayout llSkuName1;
    @BindView(R.id.ll_sku_name2)
    AutoLinearLayout llSkuName2;

    /**
     * Reference width that matches the 680 passed to autoHorizontalWidthPx when detail images are
     * sized. Scaling the height by dmWidth / bitmap width keeps each picture's aspect ratio.
     */
    private int dmWidth = 680;
    private int refreshPosition = -1;
    /**
     * Index read by the download Callable. The loop waits for each task before changing the index,
     * so each Callable reads the index it was submitted for.
     */
    private int threadPsition;



    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_data_detail;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The top rating bar only displays a value and takes no touch input.
        starBarView.setIsIndicator(true);
        // The appended label strings and the detail image container are cleared because the whole
        // load chain below runs again on every resume and would otherwise duplicate text and
        // images.
        specificationsText = "";
        refreshPosition = -1;
        parameterText = "";
        tvGoodsDetail.removeAllViews();
        //如果用户登录了,直接获取用户信息;否则获取不到用户信息;
        if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
            // Logged out, meaning isLogin is missing or "0": no user info or cart request is made,
            // the detail chain starts directly, and the cart badge is hidden.
            llVip.setVisibility(View.GONE);
            setGoodsDetail();
            tvCarNumber.setVisibility(View.GONE);
        } else {
            // Logged in: getUserInfo calls setGoodsDetail from its callback, so userInfoBean
            // exists before the detail response reads it. The cart badge request runs at the same
            // time.
            getUserInfo();
            setShopCar();
        }
        // The conditions are tested from the deepest section upward, so the first match wins. Each
        // threshold sits autoVerticalHeightNoStatusPx(100) pixels above a section top. Example:
        // llGoodsHeight 1200, llEvaluationHeight 800, llDetailHeight 1500 and an offset of 150
        // select details from 1050, evaluation from 1850 and recommend from 3350.
        scrollview.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView v, int x, int y, int ox, int oy) {
                // Only an exact top position selects the goods tab. Offsets between 1 and the
                // first threshold leave the previous highlight in place.
                if (y == 0) {
                    changeTitle(tvGoods, lineGoods);
                } else if (y >= llGoodsHeight + llDetailHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100)) {
                    changeTitle(tvRecommend, lineRecommend);
                } else if (y >= llGoodsHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100)) {
                    changeTitle(tvEvaluation, lineEvaluation);
                } else if (y >= llGoodsHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100)) {
                    changeTitle(tvDetails, lineDetails);
                }
            }
        });
    }

    /**
     * Registers one global-layout listener per section and never removes them, so the anchors are
     * recomputed on every layout pass, including after detail images are added. The second and
     * third values subtract earlier ones, so they are right once the earlier listener has run.
     * Example: tops 1200, 2000 and 3500 give 1200, 800 and 1500, and the running sums give back
     * each top.
     */
    private void getHeightNum() {
        ViewTreeObserver vto = llEvaluation.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llGoodsHeight = llEvaluation.getTop();
            }
        });
        ViewTreeObserver vto1 = llDetail.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llEvaluationHeight = llDetail.getTop() - llGoodsHeight;
            }
        });
        ViewTreeObserver vto2 = llRecommend.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llDetailHeight = llRecommend.getTop() - llGoodsHeight - llEvaluationHeight;
            }
        });
    }

    /**
     * 修改标题
     */
    private void changeTitle(TextView tv, View line) {
        // Resets all four tab labels to black and hides all four underlines before marking the
        // chosen pair, so only one tab is highlighted whatever was selected before.
        tvGoods.setTextColor(getResources().getColor(R.color.black));
        tvDetails.setTextColor(getResources().getColor(R.color.black));
        tvEvaluation.setTextColor(getResources().getColor(R.color.black));
        tvRecommend.setTextColor(getResources().getColor(R.color.black));
        tv.setTextColor(getResources().getColor(R.color.Lightmain));
        lineGoods.setVisibility(View.GONE);
        lineDetails.setVisibility(View.GONE);
        lineEvaluation.setVisibility(View.GONE);
        lineRecommend.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * One ButterKnife handler for the page's clickable views. For most cases both the isFastClick
     * branch and the other branch run the same code, so the check changes nothing. The add-to-cart
     * and buy cases do nothing when isFastClick() returns true. Each action that needs an account
     * first reads the session flag and opens LoginActivity when it is "0".
     */
    @OnClick({R.id.ll_back, R.id.iv_back_icon, R.id.iv_menu_more, R.id.rl_goods, R.id.rl_detail, R.id.rl_evaluation,
            R.id.rl_recommend, R.id.iv_shop_car, R.id.tv_add_shop_car, R.id.tv_shop_buy, R.id.rl_specifications,
            R.id.rl_parameter, R.id.ll_collection, R.id.ll_more, R.id.tv_evaluation_more, R.id.tv_recommend_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.iv_back_icon:
                this.finish();
                break;
            // Opens the message, home and search menu anchored at the title-bar icon. ll_more does
            // the same at the other icon.
            case R.id.iv_menu_more:
                if (ClickUtil.isFastClick()) {
                    menuMore(ivMenuMore);
                } else {
                    menuMore(ivMenuMore);
                }
                break;
            // A logged-out user is sent to login and the flag is left unchanged. Otherwise the
            // flag flips first, then the matching request runs: delete by collectionId or add by
            // productId.
            case R.id.ll_collection:
                if (ClickUtil.isFastClick()) {
                    if (isCollection) {
                        if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                        } else {
                            isCollection = false;
                            deleteCollection();
                        }
                    } else {
                        if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                        } else {
                            isCollection = true;
                            setCollection();
                        }
                    }
                } else {
                    if (isCollection) {
                        if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                        } else {
                            isCollection = false;
                            deleteCollection();
                        }
                    } else {
                        if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                        } else {
                            isCollection = true;
                            setCollection();
                        }
                    }
                }
                break;
            case R.id.ll_more:
                if (ClickUtil.isFastClick()) {
                    menuMore(ivMore);
                } else {
                    menuMore(ivMore);
                }
                break;
            // Jumps to the very top, which the scroll listener also maps to the goods tab.
            case R.id.rl_goods:
                if (ClickUtil.isFastClick()) {
                    scrollview.scrollTo(0, 0);
                    changeTitle(tvGoods, lineGoods);
                } else {
                    scrollview.scrollTo(0, 0);
                    changeTitle(tvGoods, lineGoods);
                }
                break;
            // Scrolls so that the top of llEvaluation sits one offset below the top edge. This is
            // the same threshold at which the scroll listener picks this tab.
            case R.id.rl_detail:
                if (ClickUtil.isFastClick()) {
                    scrollview.scrollTo(0, llGoodsHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                    changeTitle(tvDetails, lineDetails);
                } else {
                    scrollview.scrollTo(0, llGoodsHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                    changeTitle(tvDetails, lineDetails);
                }
                break;
            // The target is the top of llDetail minus the offset, which is the scroll listener's
            // threshold for the evaluation tab.
            case R.id.rl_evaluation:
                if (ClickUtil.isFastClick()) {
                    scrollview.scrollTo(0, llGoodsHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                    changeTitle(tvEvaluation, lineEvaluation);
                } else {
                    scrollview.scrollTo(0, llGoodsHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                    changeTitle(tvEvaluation, lineEvaluation);
                }
                break;
            // The target is the top of llRecommend minus the offset, which matches the listener's
            // recommend threshold.
            case R.id.rl_recommend:
                if (ClickUtil.isFastClick()) {
                    scrollview.scrollTo(0, llGoodsHeight + llDetailHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                    changeTitle(tvRecommend, lineRecommend);
                } else {
                    scrollview.scrollTo(0, llGoodsHeight + llDetailHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                    changeTitle(tvRecommend, lineRecommend);
                }
                break;
            // A logged-in user leaves this page after CarFinishEvent is posted. This page does not
            // open a cart screen itself.
            case R.id.iv_shop_car:
                if (ClickUtil.isFastClick()) {
                    if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        EventBus.getDefault().post(new CarFinishEvent());
                        finish();
                    }
                } else {
                    if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        EventBus.getDefault().post(new CarFinishEvent());
                        finish();
                    }
                }
                break;
            // Opens the quantity popup through addShopCar, but only when isFastClick() returns
            // false.
            case R.id.tv_add_shop_car:
                if (ClickUtil.isFastClick()) {
                } else {
                    //加购
                    if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        addShopCar();
                    }
                }
                break;
            // Opens the purchase popup through buyShop under the same login and fast-click rules
            // as the cart button.
            case R.id.tv_shop_buy:
                if (ClickUtil.isFastClick()) {
                } else {
                    if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        buyShop();
                    }
                }
                break;
            // Builds the spec popup, which has both an add-to-cart and a buy button. It reads
            // guigeList and specificationCountBeans, which exist only after
            // setGoodsSpecifications, the last request of the load chain, has answered.
            case R.id.rl_specifications:
                if (ClickUtil.isFastClick()) {
                    View view1 = LayoutInflater.from(this).inflate(R.layout.pop_specification, null, false);
                    ivIcon = view1.findViewById(R.id.iv_icon);
                    tvSpecificationsMoney = view1.findViewById(R.id.tv_specifications_money);
                    ListView lvSpecificationsList = view1.findViewById(R.id.lv_specifications_list);
                    Button btnAddCar = view1.findViewById(R.id.btn_add_car);
                    Button btnBuy = view1.findViewById(R.id.btn_buy);
                    tvReduction = view1.findViewById(R.id.tv_reduction);
                    tvNumber = view1.findViewById(R.id.tv_number);
                    tvAdd = view1.findViewById(R.id.tv_add);
                    // The close icon dismisses whatever popupWindow holds when it is tapped, which
                    // is this popup unless another was opened since.
                    view1.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    //默认数量是1；
                    chooseNumber = 1;
                    // The minus button stops at 1. The plus button in this popup raises the count
                    // with no stock check.
                    tvReduction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chooseNumber > 1) {
                                chooseNumber--;
                                tvNumber.setText("" + chooseNumber);
                            }
                        }
                    });
                    tvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chooseNumber++;
                            tvNumber.setText("" + chooseNumber);
                        }
                    });
                    // Confirm into the cart: takes skuId from the latest skuBean, rebuilds the
                    // selection label, then posts the quantity text.
                    btnAddCar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否登录
                            if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                                startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                            } else {
                                skuId = skuBean.getData().getId();
                                specificationsText = "";
                                // Joins "name:value" pairs with commas and no trailing comma.
                                // Example: Color with Red and Size with L give "Color:Red,Size:L".
                                for (int j = 0; j < specificationCountBeans.size(); j++) {
                                    if (j == specificationCountBeans.size() - 1) {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                    } else {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                    }
                                }
                                tvSpecifications.setText(specificationsText);
                                // An empty quantity shows a toast and keeps the popup open. Any
                                // other text is sent unchanged as the quantity string.
                                if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                    ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                                } else {
                                    setShopCar("" + tvNumber.getText().toString());
                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });
                    // Buy: passes a one-item OrderIntentBean list under "bean" and a "zhekou"
                    // ratio to ConfirmOrderActivity, then closes the popup.
                    btnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否登录
                            if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                                startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                            } else {
                                skuId = skuBean.getData().getId();
                                specificationsText = "";
                                for (int j = 0; j < specificationCountBeans.size(); j++) {
                                    if (j == specificationCountBeans.size() - 1) {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                    } else {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                    }
                                }
                                tvSpecifications.setText(specificationsText);
                                if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                    ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                                } else {
                                    Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                                    final ArrayList<OrderIntentBean> list = new ArrayList();
                                    // The order row takes SKU id, image, name and sale price from
                                    // skuBean, takes product name, id, type and is_big from
                                    // goodsDetailBean, and passes the quantity as text.
                                    list.add(new OrderIntentBean(skuBean.getData().getId(), skuBean.getData().getSkuImg(), skuBean.getData().getSkuName(), goodsDetailBean.getData().getProductName(), skuBean.getData().getSalePrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId(), goodsDetailBean.getData().getProductType(), goodsDetailBean.getData().getIs_big()));
                                    intent.putExtra("bean", list);
                                    //传递一个折扣，算法为会员价除以商品价
                                    String vipPrice = skuBean.getData().getVipPrice();
                                    // The ratio is VIP price over sale price, kept to two
                                    // decimals, half-up: 85.00 / 100.00 gives "0.85" and 66 / 99
                                    // gives "0.67". A zero sale price makes divide throw
                                    // ArithmeticException, and a price string that is not a number
                                    // makes the BigDecimal constructor throw
                                    // NumberFormatException.
                                    BigDecimal vip = new BigDecimal(vipPrice);
                                    String salePrice = skuBean.getData().getSalePrice();
                                    BigDecimal sale = new BigDecimal(salePrice);
                                    String zhe = vip.divide(sale, 2, BigDecimal.ROUND_HALF_UP).toString();
                                    intent.putExtra("zhekou", zhe);
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });
                    // The adapter receives the same list instance that the listener below replaces
                    // entries in, so notifyDataSetChanged redraws the new choice.
                    shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, ShopDataDetailActivity.this, specificationCountBeans);
                    lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
                    // Called with an attribute index and a value index when the user picks a
                    // value. skuId first takes the id of the SKU fetched for the previous choice,
                    // because the new SKU arrives only later from setSpecificationsPrice.
                    shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                        @Override
                        public void onSteeringWheelChanged(int positions, int value) {
                            //更改保存的属性位置
                            skuId = skuBean.getData().getId();
                            // Entry i is replaced by (i, value). Because entries were created as
                            // (i, 0) in index order, the attribute index is kept and only the
                            // value index changes.
                            for (int i = 0; i < specificationCountBeans.size(); i++) {
                                if (specificationCountBeans.get(i).getPosition() == positions) {
                                    specificationCountBeans.set(i, new SpecificationCountBean(i, value));
                                }
                            }
                            // The redraw happens before the price request, so the highlight moves
                            // at once while the price and image update when the response comes.
                            shopDetailSpecificationsAdapter.notifyDataSetChanged();
                            //刷新完成后，重新判断；
                            array = "";
                            // Builds the skuAttrs body: each pair becomes "[attributeId,valueId],"
                            // and the trailing comma is cut before wrapping. Example: (3,12) and
                            // (5,20) give "[3,12],[5,20]," and then "[[3,12],[5,20]]". With no
                            // spec attributes the string stays empty, no request is sent, and
                            // skuBean keeps its earlier value.
                            for (int index = 0; index < specificationCountBeans.size(); index++) {
                                array = array + "[" + guigeList.get(specificationCountBeans.get(index).getPosition()).getAttributeId() + "," +
                                        guigeList.get(specificationCountBeans.get(index).getPosition()).getValues().get(specificationCountBeans.get(index).getI()).getValueId() + "],";
                            }
                            if (array.contains(",")) {
                                String substring = array.substring(0, array.length() - 1);
                                setSpecificationsPrice("[" + substring + "]");
                            }
                            // The row label is rewritten on every pick, not only when the choice
                            // is confirmed.
                            specificationsText = "";
                            for (int j = 0; j < specificationCountBeans.size(); j++) {
                                if (j == specificationCountBeans.size() - 1) {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                } else {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                        }
                    });

                    // The initial request for the default combination is sent before the popup is
                    // shown, so the price and image of the first values fill in when it answers.
                    array = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        array = array + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," +
                                guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getI()).getValueId() + "],";
                    }
                    if (array.contains(",")) {
                        String substring = array.substring(0, array.length() - 1);
                        setSpecificationsPrice("[" + substring + "]");
                    }
                    // Shown at the bottom of slidedetails. The price request above may answer
                    // before or after this call and fills this popup's icon and price either way.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
                } else {
                    // Builds the same spec popup with the same handlers as the branch above.
                    View view1 = LayoutInflater.from(this).inflate(R.layout.pop_specification, null, false);
                    ivIcon = view1.findViewById(R.id.iv_icon);
                    tvSpecificationsMoney = view1.findViewById(R.id.tv_specifications_money);
                    ListView lvSpecificationsList = view1.findViewById(R.id.lv_specifications_list);
                    Button btnAddCar = view1.findViewById(R.id.btn_add_car);
                    Button btnBuy = view1.findViewById(R.id.btn_buy);
                    tvReduction = view1.findViewById(R.id.tv_reduction);
                    tvNumber = view1.findViewById(R.id.tv_number);
                    tvAdd = view1.findViewById(R.id.tv_add);
                    view1.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    //默认数量是1；
                    chooseNumber = 1;
                    tvReduction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chooseNumber > 1) {
                                chooseNumber--;
                                tvNumber.setText("" + chooseNumber);
                            }
                        }
                    });
                    tvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chooseNumber++;
                            tvNumber.setText("" + chooseNumber);
                        }
                    });
                    btnAddCar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否登录
                            if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                                startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                            } else {
                                skuId = skuBean.getData().getId();
                                specificationsText = "";
                                for (int j = 0; j < specificationCountBeans.size(); j++) {
                                    if (j == specificationCountBeans.size() - 1) {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                    } else {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                    }
                                }
                                tvSpecifications.setText(specificationsText);
                                if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                    ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                                } else {
                                    setShopCar("" + tvNumber.getText().toString());
                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });
                    btnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否登录
                            if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                                startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                            } else {
                                skuId = skuBean.getData().getId();
                                specificationsText = "";
                                for (int j = 0; j < specificationCountBeans.size(); j++) {
                                    if (j == specificationCountBeans.size() - 1) {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                    } else {
                                        specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                    }
                                }
                                tvSpecifications.setText(specificationsText);
                                if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString().equals(null)) {
                                    ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                                } else {
                                    Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                                    final ArrayList<OrderIntentBean> list = new ArrayList();
                                    list.add(new OrderIntentBean(skuBean.getData().getId(), skuBean.getData().getSkuImg(), skuBean.getData().getSkuName(), goodsDetailBean.getData().getProductName(), skuBean.getData().getSalePrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId(), goodsDetailBean.getData().getProductType(), goodsDetailBean.getData().getIs_big()));
                                    intent.putExtra("bean", list);
                                    //传递一个折扣，算法为会员价除以商品价
                                    String zhe = new BigDecimal(skuBean.getData().getVipPrice()).divide(new BigDecimal(skuBean.getData().getSalePrice()), 2, BigDecimal.ROUND_HALF_UP).toString();
                                    intent.putExtra("zhekou", zhe);
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });
                    shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, ShopDataDetailActivity.this, specificationCountBeans);
                    lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
                    shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                        @Override
                        public void onSteeringWheelChanged(int positions, int value) {
                            //更改保存的属性位置
                            skuId = skuBean.getData().getId();
                            for (int i = 0; i < specificationCountBeans.size(); i++) {
                                if (specificationCountBeans.get(i).getPosition() == positions) {
                                    specificationCountBeans.set(i, new SpecificationCountBean(i, value));
                                }
                            }
                            shopDetailSpecificationsAdapter.notifyDataSetChanged();
                            //刷新完成后，重新判断；
                            array = "";
                            for (int index = 0; index < specificationCountBeans.size(); index++) {
                                array = array + "[" + guigeList.get(specificationCountBeans.get(index).getPosition()).getAttributeId() + "," +
                                        guigeList.get(specificationCountBeans.get(index).getPosition()).getValues().get(specificationCountBeans.get(index).getI()).getValueId() + "],";
                            }
                            if (array.contains(",")) {
                                String substring = array.substring(0, array.length() - 1);
                                setSpecificationsPrice("[" + substring + "]");
                            }
                            specificationsText = "";
                            for (int j = 0; j < specificationCountBeans.size(); j++) {
                                if (j == specificationCountBeans.size() - 1) {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                } else {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                        }
                    });

                    array = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        array = array + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," +
                                guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getI()).getValueId() + "],";
                    }
                    if (array.contains(",")) {
                        String substring = array.substring(0, array.length() - 1);
                        setSpecificationsPrice("[" + substring + "]");
                    }
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
                }


                break;
            // Lists every attribute, spec or not, through ParameterAdapter; the confirm button
            // only closes the popup. canshuList must already have been loaded by
            // setGoodsSpecifications.
            case R.id.rl_parameter:
                if (ClickUtil.isFastClick()) {
                    View view1 = LayoutInflater.from(this).inflate(R.layout.pop_parameter, null, false);
                    ListView lvParameter = view1.findViewById(R.id.lv_parameter);
                    Button btnConfirm = view1.findViewById(R.id.btn_confirm);
                    ParameterAdapter parameterAdapter = new ParameterAdapter(canshuList, ShopDataDetailActivity.this);
                    lvParameter.setAdapter(parameterAdapter);
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
                } else {
                    View view1 = LayoutInflater.from(this).inflate(R.layout.pop_parameter, null, false);
                    ListView lvParameter = view1.findViewById(R.id.lv_parameter);
                    Button btnConfirm = view1.findViewById(R.id.btn_confirm);
                    ParameterAdapter parameterAdapter = new ParameterAdapter(canshuList, ShopDataDetailActivity.this);
                    lvParameter.setAdapter(parameterAdapter);
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
                }
                break;
            // Opens the full review list for the same productId extra this page was started with.
            case R.id.tv_evaluation_more:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ShopDataDetailActivity.this, EvaluationActivity.class);
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopDataDetailActivity.this, EvaluationActivity.class);
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addShopCar() {
        // Does nothing until the product detail has loaded. Otherwise it picks one of two popups
        // from the HasSKU flag, both built on the pop_specifications layout with the quantity row
        // visible.
        if (goodsDetailBean == null || goodsDetailBean.getData() == null) {
        } else {
            // Product without variants: the value list is hidden, and the popup shows the product
            // image and the VIP price. Confirm adds to the cart under the skuId stored by
            // setGoodsSpecifications.
            if (goodsDetailBean.getData().getHasSKU() == 0) {
                View view1 = LayoutInflater.from(ShopDataDetailActivity.this).inflate(R.layout.pop_specifications, null, false);
                ivIcon = view1.findViewById(R.id.iv_icon);
                // Glide shows the jiazai image when the product image fails to load.
                Glide.with(ShopDataDetailActivity.this).load(goodsDetailBean.getData().getImgPath()).apply(new RequestOptions()
                        .error(R.mipmap.jiazai)).into(ivIcon);
                tvSpecificationsMoney = view1.findViewById(R.id.tv_specifications_money);

                tvSpecificationsMoney.setText("¥ " + goodsDetailBean.getData().getVipPrice());

                view1.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);

                view1.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                ListView lvSpecificationsList = view1.findViewById(R.id.lv_specifications_list);
                lvSpecificationsList.setVisibility(View.GONE);

                Button btnAddCar = view1.findViewById(R.id.brn_confirm);
                tvReduction = view1.findViewById(R.id.tv_reduction);
                tvNumber = view1.findViewById(R.id.tv_number);
                tvAdd = view1.findViewById(R.id.tv_add);
                //默认数量是1；
                chooseNumber = 1;
                tvReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseNumber > 1) {
                            chooseNumber--;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the stock of the SKU whose id equals skuId. With no match the
                        // stock stays -1 and the count has no limit. Example: stock 3 and count 3
                        // shows the max-stock toast and keeps 3, while stock 3 and count 2 allows
                        // 3.
                        int stock = -1;
                        for (GoodsDetailBean.DataBean.SkusBean skusBean : goodsDetailBean.getData().getSkus()) {
                            if (skusBean.getId() == skuId) {
                                stock = skusBean.getStock();
                            }
                        }
                        if (stock != -1 && stock <= chooseNumber) {
                            showToastShort("已到最大库存");
                        } else {
                            chooseNumber++;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });

                // Sends the quantity text and closes the popup. The cart callback then refreshes
                // the badge and dismisses the stored popup again.
                btnAddCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShopCar("" + tvNumber.getText().toString());
                        popupWindow.dismiss();
                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
            } else {
                // Product with variants: the value list is shown, and each pick requests the
                // matching SKU as in the spec popup.
                View view1 = LayoutInflater.from(ShopDataDetailActivity.this).inflate(R.layout.pop_specifications, null, false);
                ivIcon = view1.findViewById(R.id.iv_icon);
                tvSpecificationsMoney = view1.findViewById(R.id.tv_specifications_money);
                view1.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);

                view1.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                ListView lvSpecificationsList = view1.findViewById(R.id.lv_specifications_list);
                Button btnAddCar = view1.findViewById(R.id.brn_confirm);
                tvReduction = view1.findViewById(R.id.tv_reduction);
                tvNumber = view1.findViewById(R.id.tv_number);
                tvAdd = view1.findViewById(R.id.tv_add);
                //默认数量是1；
                chooseNumber = 1;
                tvReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseNumber > 1) {
                            chooseNumber--;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int stock = -1;
                        for (GoodsDetailBean.DataBean.SkusBean skusBean : goodsDetailBean.getData().getSkus()) {
                            if (skusBean.getId() == skuId) {
                                stock = skusBean.getStock();
                            }
                        }
                        if (stock != -1 && stock <= chooseNumber) {
                            showToastShort("已到最大库存");
                        } else {
                            chooseNumber++;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });

                btnAddCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until the attributes have loaded the button does nothing.
                        if (specificationCountBeans == null) {

                        } else {
                            skuId = skuBean.getData().getId();
                            specificationsText = "";
                            for (int j = 0; j < specificationCountBeans.size(); j++) {
                                if (j == specificationCountBeans.size() - 1) {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                } else {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                            if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                            } else {
                                setShopCar("" + tvNumber.getText().toString());
                                popupWindow.dismiss();
                            }
                        }

                    }
                });
                // Same selection listener as the spec popup: it replaces the entry, redraws, asks
                // for the SKU of the new combination and rewrites the row label.
                shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, ShopDataDetailActivity.this, specificationCountBeans);
                lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
                shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                    @Override
                    public void onSteeringWheelChanged(int positions, int value) {
                        //更改保存的属性位置
                        skuId = skuBean.getData().getId();
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            if (specificationCountBeans.get(i).getPosition() == positions) {
                                specificationCountBeans.set(i, new SpecificationCountBean(i, value));
                            }
                        }
                        shopDetailSpecificationsAdapter.notifyDataSetChanged();

                        //刷新完成后，重新判断；
                        array = "";
                        for (int index = 0; index < specificationCountBeans.size(); index++) {
                            array = array + "[" + guigeList.get(specificationCountBeans.get(index).getPosition()).getAttributeId() + "," +
                                    guigeList.get(specificationCountBeans.get(index).getPosition()).getValues().get(specificationCountBeans.get(index).getI()).getValueId() + "],";
                        }
                        if (array.contains(",")) {
                            String substring = array.substring(0, array.length() - 1);
                            setSpecificationsPrice("[" + substring + "]");
                        }
                        specificationsText = "";
                        for (int j = 0; j < specificationCountBeans.size(); j++) {
                            if (j == specificationCountBeans.size() - 1) {
                                specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                            } else {
                                specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                            }
                        }
                        tvSpecifications.setText(specificationsText);
                    }
                });

                array = "";
                // When the attributes have not loaded yet, the method returns before the popup is
                // shown, so the tap has no visible effect.
                if (specificationCountBeans == null) {
                    return;
                }
                for (int i = 0; i < specificationCountBeans.size(); i++) {
                    array = array + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," +
                            guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getI()).getValueId() + "],";
                }
                if (array.contains(",")) {
                    String substring = array.substring(0, array.length() - 1);
                    setSpecificationsPrice("[" + substring + "]");
                }
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
            }
        }

    }

    /**
     * Mirrors addShopCar, but confirm opens ConfirmOrderActivity instead of sending the cart
     * request. Neither of its branches adds the "zhekou" extra that the spec popup sends.
     */
    private void buyShop() {
        if (goodsDetailBean == null || goodsDetailBean.getData() == null) {
        } else {
            if (goodsDetailBean.getData().getHasSKU() == 0) {
                View view1 = LayoutInflater.from(ShopDataDetailActivity.this).inflate(R.layout.pop_specifications, null, false);
                ivIcon = view1.findViewById(R.id.iv_icon);
                Glide.with(ShopDataDetailActivity.this).load(goodsDetailBean.getData().getImgPath()).apply(new RequestOptions()
                        .error(R.mipmap.jiazai)).into(ivIcon);
                tvSpecificationsMoney = view1.findViewById(R.id.tv_specifications_money);

                // This popup shows the product's sale price, while the matching cart popup shows
                // the VIP price.
                tvSpecificationsMoney.setText("¥ "+goodsDetailBean.getData().getSalePrice());

                view1.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);

                view1.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                ListView lvSpecificationsList = view1.findViewById(R.id.lv_specifications_list);
                lvSpecificationsList.setVisibility(View.GONE);

                Button btnAddCar = view1.findViewById(R.id.brn_confirm);
                tvReduction = view1.findViewById(R.id.tv_reduction);
                tvNumber = view1.findViewById(R.id.tv_number);
                tvAdd = view1.findViewById(R.id.tv_add);
                //默认数量是1；
                chooseNumber = 1;
                tvReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseNumber > 1) {
                            chooseNumber--;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int stock = -1;
                        // Same stock lookup as in the cart popup: stock -1 when no SKU matches
                        // skuId, otherwise the count stops at the stock.
                        for (GoodsDetailBean.DataBean.SkusBean skusBean : goodsDetailBean.getData().getSkus()) {
                            if (skusBean.getId() == skuId) {
                                stock = skusBean.getStock();
                            }
                        }
                        if (stock != -1 && stock <= chooseNumber) {
                            showToastShort("已到最大库存");
                        } else {
                            chooseNumber++;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });

                btnAddCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order row uses the first SKU's id, the product image, an empty SKU
                        // name and the product sale price, so getSkus() must hold at least one
                        // entry.
                        Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                        final ArrayList<OrderIntentBean> list = new ArrayList();
                        list.add(new OrderIntentBean(goodsDetailBean.getData().getSkus().get(0).getId(), goodsDetailBean.getData().getImgPath(), "", goodsDetailBean.getData().getProductName(),
                                goodsDetailBean.getData().getSalePrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId(), goodsDetailBean.getData().getProductType(), goodsDetailBean.getData().getIs_big()));
                        intent.putExtra("bean", list);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
            } else {
                View view1 = LayoutInflater.from(ShopDataDetailActivity.this).inflate(R.layout.pop_specifications, null, false);
                ivIcon = view1.findViewById(R.id.iv_icon);
                tvSpecificationsMoney = view1.findViewById(R.id.tv_specifications_money);
                view1.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);

                view1.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                ListView lvSpecificationsList = view1.findViewById(R.id.lv_specifications_list);
                Button btnAddCar = view1.findViewById(R.id.brn_confirm);
                tvReduction = view1.findViewById(R.id.tv_reduction);
                tvNumber = view1.findViewById(R.id.tv_number);
                tvAdd = view1.findViewById(R.id.tv_add);
                //默认数量是1；
                chooseNumber = 1;
                tvReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseNumber > 1) {
                            chooseNumber--;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int stock = -1;
                        for (GoodsDetailBean.DataBean.SkusBean skusBean : goodsDetailBean.getData().getSkus()) {
                            if (skusBean.getId() == skuId) {
                                stock = skusBean.getStock();
                            }
                        }
                        if (stock != -1 && stock <= chooseNumber) {
                            showToastShort("已到最大库存");
                        } else {
                            chooseNumber++;
                            tvNumber.setText("" + chooseNumber);
                        }
                    }
                });

                // Needs a skuBean from a price response for the current choice, since the order
                // row is built from it. The label is rebuilt from the selection first.
                btnAddCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (specificationCountBeans == null) {

                        } else {
                            skuId = skuBean.getData().getId();
                            specificationsText = "";
                            for (int j = 0; j < specificationCountBeans.size(); j++) {
                                if (j == specificationCountBeans.size() - 1) {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                                } else {
                                    specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                            if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                            } else {
                                Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                                final ArrayList<OrderIntentBean> list = new ArrayList();
                                list.add(new OrderIntentBean(skuBean.getData().getId(), skuBean.getData().getSkuImg(), skuBean.getData().getSkuName(), goodsDetailBean.getData().getProductName(), skuBean.getData().getSalePrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId(), goodsDetailBean.getData().getProductType(), goodsDetailBean.getData().getIs_big()));
                                intent.putExtra("bean", list);
                                startActivity(intent);
                                popupWindow.dismiss();
                            }
                        }

                    }
                });
                shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, ShopDataDetailActivity.this, specificationCountBeans);
                lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
                shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                    @Override
                    public void onSteeringWheelChanged(int positions, int value) {
                        //更改保存的属性位置
                        skuId = skuBean.getData().getId();
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            if (specificationCountBeans.get(i).getPosition() == positions) {
                                specificationCountBeans.set(i, new SpecificationCountBean(i, value));
                            }
                        }
                        shopDetailSpecificationsAdapter.notifyDataSetChanged();

                        //刷新完成后，重新判断；
                        array = "";
                        for (int index = 0; index < specificationCountBeans.size(); index++) {
                            array = array + "[" + guigeList.get(specificationCountBeans.get(index).getPosition()).getAttributeId() + "," +
                                    guigeList.get(specificationCountBeans.get(index).getPosition()).getValues().get(specificationCountBeans.get(index).getI()).getValueId() + "],";
                        }
                        if (array.contains(",")) {
                            String substring = array.substring(0, array.length() - 1);
                            setSpecificationsPrice("[" + substring + "]");
                        }
                        specificationsText = "";
                        for (int j = 0; j < specificationCountBeans.size(); j++) {
                            if (j == specificationCountBeans.size() - 1) {
                                specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr();
                            } else {
                                specificationsText += guigeList.get(specificationCountBeans.get(j).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(j).getPosition()).getValues().get(specificationCountBeans.get(j).getI()).getValueStr() + ",";
                            }
                        }
                        tvSpecifications.setText(specificationsText);
                    }
                });

                array = "";
                if (specificationCountBeans == null) {
                    return;
                }
                for (int i = 0; i < specificationCountBeans.size(); i++) {
                    array = array + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," +
                            guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getI()).getValueId() + "],";
                }
                if (array.contains(",")) {
                    String substring = array.substring(0, array.length() - 1);
                    setSpecificationsPrice("[" + substring + "]");
                }
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(view1).showLocation(this, slidedetails, Gravity.BOTTOM);
            }
        }
    }

    /**
     * 获取商品规格
     */
    private void setGoodsSpecifications() {
        // Last step of the load chain. It fills guigeList, canshuList and specificationCountBeans,
        // then hides the variant row or shows a prompt with the attribute names, and shows the
        // comma-joined parameter names. It reads goodsDetailBean, which setGoodsDetail set before
        // the chain reached this point.
        OkHttpUtils.get().url(URL.GOODSPRODUCTSATTRIBUTES)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("商品规格加载失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("", "" + response);
                        // A response without a data list makes getData().size() throw, leaving the
                        // lists from the previous load in place.
                        goodsSpecofocatiomsBean = new Gson().fromJson(response, GoodsSpecofocatiomsBean.class);
                        guigeList = new ArrayList<>();
                        canshuList = new ArrayList<>();
                        //第一步将规格与参数分开
                        for (int i = 0; i < goodsSpecofocatiomsBean.getData().size(); i++) {
                            if (goodsSpecofocatiomsBean.getData().get(i).getIsSku() == 1) {
                                guigeList.add(goodsSpecofocatiomsBean.getData().get(i));
                            }
                            // This add runs for every entry, so spec attributes also appear in the
                            // parameter popup.
                            canshuList.add(goodsSpecofocatiomsBean.getData().get(i));    //此处全部放到参数中
                        }
                        //构建保存选中属性位置的bean
                        specificationCountBeans = new ArrayList<>();
                        // One selection entry per spec attribute, each created as (i, 0).
                        for (int i = 0; i < guigeList.size(); i++) {
                            specificationCountBeans.add(new SpecificationCountBean(i, 0));
                        }
                        //根据是否有SKU决定是否显示规格
                        if (goodsDetailBean.getData().getHasSKU() == 0) {
                            rlSpecifications.setVisibility(View.GONE);
                            // A product without variants always uses its first SKU, so getSkus()
                            // must not be empty here.
                            skuId = goodsDetailBean.getData().getSkus().get(0).getId();
                        } else if (goodsDetailBean.getData().getHasSKU() == 1) {
                            // Names are joined with commas. With names Color and Size the row
                            // reads "选择Color,Size". A HasSKU value other than 0 or 1 leaves the
                            // row as it was.
                            for (int i = 0; i < guigeList.size(); i++) {
                                if (i == guigeList.size() - 1) {
                                    specificationsText += guigeList.get(i).getAttributeName();
                                } else {
                                    specificationsText += guigeList.get(i).getAttributeName() + ",";
                                }
                            }
                            tvSpecifications.setText("选择" + specificationsText);
                        }
                        // With no attributes at all the parameter row is hidden and tvParameter
                        // receives an empty string.
                        if (canshuList.size() == 0) {
                            rlParameter.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < canshuList.size(); i++) {
                            if (i == canshuList.size() - 1) {
                                parameterText += canshuList.get(i).getAttributeName();
                            } else {
                                parameterText += canshuList.get(i).getAttributeName() + ",";
                            }
                        }
                        tvParameter.setText(parameterText);
                    }
                });
    }

    /**
     * 根据当前属性组合获取价格
     */
    private void setSpecificationsPrice(String skuAttrs) {
        // Posts the attribute combination, replaces skuBean with the matching SKU, and shows that
        // SKU's image and sale price in the current popup. On failure skuBean keeps the SKU of the
        // previous combination.
        OkHttpUtils.post().url(URL.ATTRTOSKU)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("skuAttrs", skuAttrs)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("商品加载失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        skuBean = new Gson().fromJson(response, SkuBean.class);
                        Glide.with(ShopDataDetailActivity.this).load(skuBean.getData().getSkuImg()).apply(new RequestOptions()
                                .error(R.mipmap.jiazai)).into(ivIcon);
                        // The popup price comes from the SKU's sale price, while the cart popup
                        // for products without variants shows the VIP price.
                        tvSpecificationsMoney.setText("￥ " + skuBean.getData().getSalePrice());
                    }
                });
    }

    /**
     * Popup menu anchored at the tapped view. Message and search open their activities, and home
     * posts FinishEvent and closes this page. Like every other popup here, it is stored in
     * popupWindow.
     */
    private void menuMore(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_menu_more, null, false);
        AutoLinearLayout llMessage = view.findViewById(R.id.ll_message);
        AutoLinearLayout llHome = view.findViewById(R.id.ll_home);
        AutoLinearLayout llSearch = view.findViewById(R.id.ll_search);
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(ShopDataDetailActivity.this, MessageActivity.class));
                } else {
                    startActivity(new Intent(ShopDataDetailActivity.this, MessageActivity.class));
                }
            }
        });
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                } else {
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(ShopDataDetailActivity.this, SearchActivity.class));
                } else {
                    startActivity(new Intent(ShopDataDetailActivity.this, SearchActivity.class));
                }
            }
        });
        // Uses the wrap-content variant of PopWindowUtil with an animation and zero offsets from
        // the anchor.
        popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(view, this).showLocationWithAnimation(this, v, 0, 0);
    }

    /**
     * 获取商品详情
     */
    private void setGoodsDetail() {
        // Shows a progress dialog, loads the product, fills the header, favourite state, banner
        // and detail images, then continues the chain with setEvaluation. The dialog is closed on
        // both success and error.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.get().url(URL.URLBASEURL + "shop/goodsproducts/" + getIntent().getStringExtra("productId"))
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    // Created inside onResponse, so it posts to the looper of the thread running
                    // that callback. The worker thread sends the finished bitmap list through it.
                    private Handler handler;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed detail request ends the chain, so no reviews, recommendations
                        // or attributes are loaded for this resume.
                        super.onError(call, e, id);
                        showToastShort("商品加载失败");
                        LoadingCustom.dismissprogress();
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        goodsDetailBean = new Gson().fromJson(response, GoodsDetailBean.class);
                        // Product type 1 never shows the discount label. Other types show it only
                        // for logged-in agents, where userInfoBean is present because getUserInfo
                        // ran first.
                        if (goodsDetailBean.getData().getProductType() == 1) {
                            tvFugou.setVisibility(View.GONE);
                        } else {
                            if (getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("1")) {
                                if (userInfoBean.getData().getAgentId() == 0) {//非代理
                                    tvFugou.setVisibility(View.GONE);
                                } else {//代理
                                    tvFugou.setVisibility(View.VISIBLE);
                                    getDis();//设置折扣
                                }
                            } else {
                                tvFugou.setVisibility(View.GONE);//未登录
                            }
                        }
                        // The filled favourite icon is set only when the product is favourited.
                        // Otherwise the view keeps its current icon.
                        collectionId = goodsDetailBean.getData().getFarvirateId();
                        if (goodsDetailBean.getData().isFarvirate() == true) {
                            ivCollection.setBackgroundResource(R.mipmap.xiangqing_yishoucang);
                            isCollection = true;
                        } else {
                            isCollection = false;
                        }
                        // Only FreeShipping 0 writes the free-shipping text. Any other value
                        // leaves the text from the layout.
                        if (goodsDetailBean.getData().getFreeShipping() == 0) {
                            tvFreight.setText("快递：免运费");
                        }
                        tvDesc.setText(goodsDetailBean.getData().getShortDescription());
                        tvMoney.setText("￥ " + goodsDetailBean.getData().getSalePrice());
                        // The VIP line receives the sale price. llVip is hidden in every path of
                        // this page.
                        tvVipMoney.setText(goodsDetailBean.getData().getSalePrice());

                        tvContext.setText(goodsDetailBean.getData().getProductName());
                        // Null banner paths are skipped, so the banner may have fewer pages than
                        // getBanners() has entries.
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < goodsDetailBean.getData().getBanners().size(); i++) {
                            if (goodsDetailBean.getData().getBanners().get(i).getPath() == null) {
                                //如果图片为空则不添加
                            } else {
                                images.add(goodsDetailBean.getData().getBanners().get(i).getPath());
                            }
                        }
                        banner.setImages(images)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                        // When content is null, only the section offsets are measured.
                        if (goodsDetailBean.getData().getContent() == null) {
                            getHeightNum();
                        } else {
                            // A single-thread executor downloads the pictures while a separate
                            // plain thread waits on each result, so the waiting does not block the
                            // thread that runs this callback.
                            ExecutorService executorService = Executors.newSingleThreadExecutor();
                            final ArrayList<Bitmap> bitmap = new ArrayList<>();
                            handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    // Adds one ImageView per content entry whose bitmap came back,
                                    // in content order. The bitmap only supplies width and height;
                                    // Glide loads the displayed picture again from the same path
                                    // with full disk caching.
                                    if (msg.what == 1) {
                                        ArrayList<Bitmap> obj = (ArrayList<Bitmap>) msg.obj;
                                        for (int i = 0; i < obj.size(); i++) {
                                            // A picture whose download failed has no size to take.
                                            if (obj.get(i) == null) {
                                                continue;
                                            }
                                            ImageView imageView = new ImageView(ShopDataDetailActivity.this);
                                            int h = obj.get(i).getHeight();
                                            int w = obj.get(i).getWidth();
                                            // The scale is dmWidth / width, kept to two decimals,
                                            // half-up, and the height is multiplied and truncated.
                                            // Example: a 1080x1920 bitmap gives 680/1080 = 0.63
                                            // and 1920 × 0.63 = 1209.6, so 1209. Both sides then
                                            // pass through autoHorizontalWidthPx, so the ratio
                                            // survives screen scaling.
                                            BigDecimal bigDecimal = new BigDecimal(dmWidth).divide(new BigDecimal(w), 2, BigDecimal.ROUND_HALF_UP);
                                            // 取成比例后的高
                                            int h1 = (int) (h * bigDecimal.floatValue());
                                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) AutoUiUtils.autoHorizontalWidthPx(ShopDataDetailActivity.this, 680),
                                                    (int) AutoUiUtils.autoHorizontalWidthPx(ShopDataDetailActivity.this, h1));
                                            imageView.setLayoutParams(layoutParams);
                                            Glide.with(MyApplication.getInstance()).load(goodsDetailBean.getData().getContent().get(i).getPath()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                                                    .error(R.mipmap.jiazai)
                                                    .dontAnimate()).into(imageView);
                                            // FIT_XY stretches the picture into the computed box,
                                            // which already has the picture's own proportions.
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            tvGoodsDetail.addView(imageView);
                                        }
                                    }
                                }
                            };
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Tasks are submitted and awaited one by one, so downloads are
                                    // sequential and threadPsition does not change while a task
                                    // reads it.
                                    for (int i = 0; i < goodsDetailBean.getData().getContent().size(); i++) {
                                        threadPsition = i;
                                        Future submit = executorService.submit(new Callable<Bitmap>() {
                                            @Override
                                            public Bitmap call() throws Exception {
                                                return ToImg3.returnBitMap(
                                                        goodsDetailBean.getData().getContent().get(threadPsition).getPath());
                                            }
                                        });
                                        // A failed or interrupted download is logged and takes a
                                        // null place, so bitmap i stays paired with path i. The
                                        // loop goes on with the next path, and the message below
                                        // is still sent.
                                        try {
                                            Bitmap o = (Bitmap) submit.get();
                                            bitmap.add(o);
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                            bitmap.add(null);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            bitmap.add(null);
                                        }
                                    }
                                    // After the loop the executor is shut down and the whole list
                                    // is sent as message 1, so the pictures appear together once
                                    // every download has finished or failed.
                                    executorService.shutdown();
                                    Message message = handler.obtainMessage();
                                    message.what = 1;
                                    message.obj = bitmap;
                                    // sendMessage returns false when the handler's looper is no
                                    // longer running; the result is only logged.
                                    boolean isSend = handler.sendMessage(message);
                                    Log.e("ShopData", "isSend:" + isSend);
                                }
                            }).start();
                            // Registers the anchor listeners now. They fire again after the
                            // pictures are added and the sections shift down.
                            getHeightNum();
                        }
                        // The next step of the chain runs whether or not the product has content
                        // pictures.
                        setEvaluation();
                    }
                });
    }

    /**
     * Turns a discount fraction into the label: if getDiscount() yields "0.85", multiplying by 10
     * gives 8.50 and the label becomes "享8.50折". On error only MyCallBack's handling runs, and the
     * label keeps its earlier text.
     */
    private void getDis() {
        OkHttpUtils.get().url(URL.SETTINGORDER)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        DisBean disBean = new Gson().fromJson(response, DisBean.class);
                        BigDecimal multiply = new BigDecimal(disBean.getData().getDiscount()).multiply(new BigDecimal(10));
                        tvFugou.setText("享" + multiply.toString() + "折");
                    }
                });
    }


    /**
     * 添加收藏
     */
    private void setCollection() {
        // Creates a favourite for productId and keeps the returned id for a later delete. The
        // response id must parse as an int, or Integer.parseInt throws NumberFormatException.
        OkHttpUtils.post().url(URL.MEMBERSFARVIRATE)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("收藏失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        CollectionBean collectionBean = new Gson().fromJson(response, CollectionBean.class);
                        collectionId = Integer.parseInt(collectionBean.getData().getId());
                        ToastUtils.showLong(ShopDataDetailActivity.this, "收藏成功");
                        // The icon changes only on success. A failed add shows a toast, but
                        // isCollection, already set, stays true.
                        ivCollection.setBackgroundResource(R.mipmap.xiangqing_yishoucang);
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void deleteCollection() {
        // Deletes the favourite record by collectionId. On failure only a toast appears, the icon
        // is unchanged, and isCollection, already flipped, stays false.
        OkHttpUtils.delete().url(URL.URLBASEURL + "shop/membersfarvirate/" + collectionId)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("取消收藏失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "取消成功");
                        ivCollection.setBackgroundResource(R.mipmap.xiangqing_weishoucang);
                    }
                });
    }

    /**
     * 获取商品评价
     */
    private void setEvaluation() {
        // Shows the review total and fills up to three review slots from the start of the list,
        // hiding the slots that are not used, then continues with setRecommend.
        OkHttpUtils.get().url(URL.GOODSCOMMENTS)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("获取评价失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        EvaluationBean evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                        tvEvaluationNum.setText("(" + evaluationBean.getData().getDataCount() + ")");
                        // Three or more reviews fill all three slots with the first three entries,
                        // whatever the total.
                        if (evaluationBean.getData().getList().size() >= 3) {
                            llPingjia.setVisibility(View.VISIBLE);
                            llPingjiaer.setVisibility(View.VISIBLE);
                            llPingjiasan.setVisibility(View.VISIBLE);
                            starBarView.setVisibility(View.VISIBLE);
                            starView1.setVisibility(View.VISIBLE);
                            starView2.setVisibility(View.VISIBLE);

                            //加载评价信息
                            Glide.with(MyApplication.getInstance()).load(evaluationBean.getData().getList().get(0).getHeadImg()).apply(new RequestOptions()
                                    .error(R.mipmap.morentouxiang))
                                    .into(ivUserIcon);
                            ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                            ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                            starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                            // Only the text before the first space of the review date is shown,
                            // followed by the SKU name. With no space the whole date string is
                            // kept.
                            String[] s = evaluationBean.getData().getList().get(0).getReviewDate().split(" ");
                            tvEvaluationTime.setText(s[0] + " " + evaluationBean.getData().getList().get(0).getSkuName());

                            Glide.with(MyApplication.getInstance()).load(evaluationBean.getData().getList().get(1).getHeadImg()).apply(new RequestOptions()
                                    .error(R.mipmap.morentouxiang))
                                    .into(ivUserIcon1);
                            ivUserName1.setText(evaluationBean.getData().getList().get(1).getUsername());
                            ivUserEvaluation1.setText(evaluationBean.getData().getList().get(1).getReviewContent());
                            starView1.setStarRating(evaluationBean.getData().getList().get(1).getReviewMark());
                            String[] s1 = evaluationBean.getData().getList().get(1).getReviewDate().split(" ");
                            tvEvaluationTime1.setText(s1[0] + " " + evaluationBean.getData().getList().get(1).getSkuName());

                            Glide.with(MyApplication.getInstance()).load(evaluationBean.getData().getList().get(2).getHeadImg()).apply(new RequestOptions()
                                    .error(R.mipmap.morentouxiang))
                                    .into(ivUserIcon2);
                            ivUserName2.setText(evaluationBean.getData().getList().get(2).getUsername());
                            ivUserEvaluation2.setText(evaluationBean.getData().getList().get(2).getReviewContent());
                            starView2.setStarRating(evaluationBean.getData().getList().get(2).getReviewMark());
                            String[] s2 = evaluationBean.getData().getList().get(2).getReviewDate().split(" ");
                            tvEvaluationTime2.setText(s2[0] + " " + evaluationBean.getData().getList().get(2).getSkuName());
                        } else if (evaluationBean.getData().getList().size() >= 2) {
                            // Exactly two reviews: the third slot and its stars are hidden.
                            llPingjia.setVisibility(View.VISIBLE);
                            llPingjiaer.setVisibility(View.VISIBLE);
                            llPingjiasan.setVisibility(View.GONE);
                            starBarView.setVisibility(View.VISIBLE);
                            starView1.setVisibility(View.VISIBLE);
                            starView2.setVisibility(View.GONE);

                            Glide.with(MyApplication.getInstance()).load(evaluationBean.getData().getList().get(0).getHeadImg()).apply(new RequestOptions()
                                    .error(R.mipmap.morentouxiang))
                                    .into(ivUserIcon);
                            ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                            ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                            starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                            String[] s = evaluationBean.getData().getList().get(0).getReviewDate().split(" ");
                            tvEvaluationTime.setText(s[0] + " " + evaluationBean.getData().getList().get(0).getSkuName());

                            Glide.with(MyApplication.getInstance()).load(evaluationBean.getData().getList().get(1).getHeadImg()).apply(new RequestOptions()
                                    .error(R.mipmap.morentouxiang))
                                    .into(ivUserIcon1);
                            ivUserName1.setText(evaluationBean.getData().getList().get(1).getUsername());
                            ivUserEvaluation1.setText(evaluationBean.getData().getList().get(1).getReviewContent());
                            starView1.setStarRating(evaluationBean.getData().getList().get(1).getReviewMark());
                            String[] s1 = evaluationBean.getData().getList().get(1).getReviewDate().split(" ");
                            tvEvaluationTime1.setText(s1[0] + " " + evaluationBean.getData().getList().get(1).getSkuName());

                        } else if (evaluationBean.getData().getList().size() >= 1) {
                            // Exactly one review: only the first slot and its stars stay visible.
                            llPingjia.setVisibility(View.VISIBLE);
                            llPingjiaer.setVisibility(View.GONE);
                            llPingjiasan.setVisibility(View.GONE);
                            starBarView.setVisibility(View.VISIBLE);
                            starView1.setVisibility(View.GONE);
                            starView2.setVisibility(View.GONE);
                            //加载评价信息
                            Glide.with(MyApplication.getInstance()).load(evaluationBean.getData().getList().get(0).getHeadImg()).apply(new RequestOptions()
                                    .error(R.mipmap.morentouxiang))
                                    .into(ivUserIcon);
                            ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                            ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                            starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                            String[] s = evaluationBean.getData().getList().get(0).getReviewDate().split(" ");
                            tvEvaluationTime.setText(s[0] + " " + evaluationBean.getData().getList().get(0).getSkuName());
                        } else if (evaluationBean.getData().getList().size() == 0) {
                            // An empty list hides every slot. Together the branches cover every
                            // list size.
                            llPingjia.setVisibility(View.GONE);//设置一个都没有
                            llPingjiaer.setVisibility(View.GONE);
                            llPingjiasan.setVisibility(View.GONE);
                            starBarView.setVisibility(View.GONE);
                            starView1.setVisibility(View.GONE);
                            starView2.setVisibility(View.GONE);
                        }

                        // Called after every successful parse, whatever the review count. On error
                        // the chain stops here and the variant and parameter rows never receive
                        // data.
                        setRecommend();
                    }
                });

    }

    /**
     * 相关推荐
     */
    private void setRecommend() {
        // Shows related products in the grid. A tap opens a new detail page for that product id
        // and closes this one. When the response has been shown, the attribute request, the last
        // step of the chain, starts.
        OkHttpUtils.get().url(URL.GOODSPRODUCTSREFER)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the chain ends, setGoodsSpecifications is never called, and the
                        // spec and parameter popups have no data.
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("", "" + response);
                        recommendBean = new Gson().fromJson(response, RecommendBean.class);
                        RecommendDataAdapter recommendDataAdapter = new RecommendDataAdapter(recommendBean.getData(), ShopDataDetailActivity.this);
                        gvRecommend.setAdapter(recommendDataAdapter);
                        gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(ShopDataDetailActivity.this, ShopDataDetailActivity.class);
                                // The id is passed as a string because setGoodsDetail and the
                                // other requests read "productId" with getStringExtra.
                                intent.putExtra("productId", "" + recommendBean.getData().get(position).getId());
                                startActivity(intent);
                                ShopDataDetailActivity.this.finish();
                            }
                        });
                        setGoodsSpecifications();
                    }
                });
    }

    /**
     * 加入购物车
     */
    private void setShopCar(final String num) {
        // Posts skuId and the quantity string to the cart. On success it refreshes the badge with
        // the no-argument setShopCar and dismisses the stored popup. On failure the popup that was
        // already dismissed stays closed.
        OkHttpUtils.post().url(URL.MEMBERSCART)
                .addParams("skuId", "" + skuId)
                .addParams("quantity", num)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("加入购物车失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "加入购物车成功");
                        setShopCar();
                        popupWindow.dismiss();
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Loads the member profile and then starts the product chain. A failure here means
        // setGoodsDetail never runs for a logged-in user on this resume.
        OkHttpUtils.get().url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("获取个人信息失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        if (userInfoBean.getData().getAgentId() == 0) {
                            llVip.setVisibility(View.GONE);
                        } else {
                            llVip.setVisibility(View.GONE);
                        }
                        // Chaining from here guarantees userInfoBean is set before setGoodsDetail
                        // reads getAgentId from it.
                        setGoodsDetail();
                    }
                });
    }

    /**
     * 获取购物车信息
     */
    private void setShopCar() {
        // Loads the whole cart with limit -1 and updates the badge. It runs on resume for
        // logged-in users and again after each successful add.
        OkHttpUtils.get().url(URL.MEMBERSCART)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showToastShort("获取购物车数据失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        carBean = new Gson().fromJson(response, CarBean.class);
                        // A null or empty list hides the badge.
                        if (carBean.getData() == null || carBean.getData().size() <= 0) {
                            tvCarNumber.setVisibility(View.GONE);
                        } else {
                            tvCarNumber.setVisibility(View.VISIBLE);
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < carBean.getData().size(); i++) {
                                int quantity = carBean.getData().get(i).getQuantity();
                                sb.append(carBean.getData().get(i).getSkuId() + ",");
                            }
                            // The badge counts cart entries, not items: two entries with
                            // quantities 3 and 1 show "2".
                            tvCarNumber.setText("" + carBean.getData().size());
                        }

                    }
                });
    }

    /**
     * Closes the progress dialog when a LoadingDissmiss event is posted; it runs on the main
     * thread as the annotation asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(LoadingDissmiss event) {
        LoadingCustom.dismissprogress();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Closes this page on the main thread whenever an OrderEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        finish();
    }


}
