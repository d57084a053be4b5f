/*
 * Binds the views of the shop item detail screen to fields of ShopDataDetailActivity and routes
 * their clicks to it. The two-argument constructor first lets the base binding do its own lookups.
 * It then looks up each view by resource id under a root view, checks its type and stores it in a
 * field of the target activity. Sixteen of those views also get a listener that forwards every
 * click to the activity's single onViewClicked(View). unbind() reverses this: it clears the
 * activity's fields, removes the sixteen listeners and then hands over to the base class, and it
 * can run only once per binding.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.example.administrator.qixing.util.MyScrollView;
import com.example.administrator.qixing.util.StarBarView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Extends the base binding so that the fields the base activity declares are bound by the
 * superclass and this class handles only the ones added by ShopDataDetailActivity; both layers
 * must see the same root view.
 */
public class ShopDataDetailActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * Holds the bound activity until unbind() sets it to null; that null also marks the binding as
   * already cleared.
   */
  private ShopDataDetailActivity target;

  /**
   * One reference per clickable view, kept only so unbind() can detach the listener later; these
   * stay set for the whole life of the binding.
   */
  private View rlGoodsClickView;
  private View rlDetailClickView;
  private View rlEvaluationClickView;
  private View rlRecommendClickView;
  private View llCollectionClickView;
  private View rlSpecificationsClickView;
  private View rlParameterClickView;
  private View tvEvaluationMoreClickView;
  private View tvRecommendMoreClickView;
  private View ivBackIconClickView;
  private View ivMenuMoreClickView;
  private View ivShopCarClickView;
  private View tvAddShopCarClickView;
  private View tvShopBuyClickView;
  private View llMoreClickView;
  /**
   * ll_back has no matching activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View llBackClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found; the lookups throw if the layout is not yet in the window, so this must run after the
   * content view is set.
   */
  public ShopDataDetailActivity_ViewBinding(ShopDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is "required": a missing id or a view of the wrong class throws
   * IllegalStateException at that point. Fields assigned before the failure stay set, and later
   * ones stay unset.
   */
  public ShopDataDetailActivity_ViewBinding(final ShopDataDetailActivity target, View source) {
    // The superclass runs first so the base fields are bound before any of this class's lookups
    // can fail.
    super(target, source);

    this.target = target;

    // Reused scratch variable for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.lineGoods = Utils.findRequiredView(source, R.id.line_goods, "field 'lineGoods'");
    // Every clickable view follows the same four steps: an untyped lookup, a checked cast into the
    // field, saving the view for unbind(), and attaching the listener. The description string
    // names both the field and the handler, so an error message points to the right one.
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    // castView fails with IllegalStateException if the view is not an AutoRelativeLayout, which
    // keeps a layout change from surfacing later as a ClassCastException in activity code.
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", AutoRelativeLayout.class);
    rlGoodsClickView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap on a tab or button
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onViewClicked, so the activity must tell the sources
        // apart by p0.getId(). A new clickable id added here needs a matching branch there.
        target.onViewClicked(p0);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.lineDetails = Utils.findRequiredView(source, R.id.line_details, "field 'lineDetails'");
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", AutoRelativeLayout.class);
    rlDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.lineEvaluation = Utils.findRequiredView(source, R.id.line_evaluation, "field 'lineEvaluation'");
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation' and method 'onViewClicked'");
    target.rlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'rlEvaluation'", AutoRelativeLayout.class);
    rlEvaluationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.lineRecommend = Utils.findRequiredView(source, R.id.line_recommend, "field 'lineRecommend'");
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", AutoRelativeLayout.class);
    rlRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain fields from here on are checked for type as they are bound, and they get no click
    // handling.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", AutoLinearLayout.class);
    llCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_specifications, "field 'rlSpecifications' and method 'onViewClicked'");
    target.rlSpecifications = Utils.castView(view, R.id.rl_specifications, "field 'rlSpecifications'", AutoRelativeLayout.class);
    rlSpecificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parameter, "field 'rlParameter' and method 'onViewClicked'");
    target.rlParameter = Utils.castView(view, R.id.rl_parameter, "field 'rlParameter'", AutoRelativeLayout.class);
    rlParameterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", AutoLinearLayout.class);
    // The id decides the type, not the prefix: tvGoodsDetail is checked as an AutoLinearLayout, so
    // the activity field has to be declared as a type that accepts that view.
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", AutoLinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluation_more, "field 'tvEvaluationMore' and method 'onViewClicked'");
    target.tvEvaluationMore = Utils.castView(view, R.id.tv_evaluation_more, "field 'tvEvaluationMore'", TextView.class);
    tvEvaluationMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first review slot's icon is checked as a plain ImageView, while the icons of the second
    // and third slots below are checked as CircleImageView.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivUserEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation, "field 'ivUserEvaluation'", TextView.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", AutoLinearLayout.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore' and method 'onViewClicked'");
    target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    tvRecommendMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvRecommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'gvRecommend'", GridView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", AutoLinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.slidedetails = Utils.findRequiredViewAsType(source, R.id.slidedetails, "field 'slidedetails'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onViewClicked'");
    target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
    ivBackIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_more, "field 'ivMenuMore' and method 'onViewClicked'");
    target.ivMenuMore = Utils.castView(view, R.id.iv_menu_more, "field 'ivMenuMore'", ImageView.class);
    ivMenuMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    // ivShopCar is cast to AutoRelativeLayout, not ImageView, so the clickable area is the whole
    // layout at that id.
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", AutoRelativeLayout.class);
    ivShopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id spelling has to match the layout resource exactly; renaming either side alone breaks
    // the lookup at startup.
    target.tvEvaluationNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluatopn_num, "field 'tvEvaluationNum'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'tvShopBuy' and method 'onViewClicked'");
    target.tvShopBuy = Utils.castView(view, R.id.tv_shop_buy, "field 'tvShopBuy'", TextView.class);
    tvShopBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The star bar and the time, sku and text fields that follow fill the first review slot; the
    // "1" and "2" ids after them fill two more slots of the same shape.
    target.starBarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starBarView'", StarBarView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLedt = Utils.findRequiredViewAsType(source, R.id.tv_ledt, "field 'tvLedt'", TextView.class);
    target.tvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
    target.llSkuName = Utils.findRequiredViewAsType(source, R.id.ll_sku_name, "field 'llSkuName'", AutoLinearLayout.class);
    target.ivUserIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_user_icon1, "field 'ivUserIcon1'", CircleImageView.class);
    target.ivUserName1 = Utils.findRequiredViewAsType(source, R.id.iv_user_name1, "field 'ivUserName1'", TextView.class);
    target.starView1 = Utils.findRequiredViewAsType(source, R.id.star_view1, "field 'starView1'", StarBarView.class);
    target.tvEvaluationTime1 = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time1, "field 'tvEvaluationTime1'", TextView.class);
    target.llSkuName1 = Utils.findRequiredViewAsType(source, R.id.ll_sku_name1, "field 'llSkuName1'", AutoLinearLayout.class);
    target.ivUserEvaluation1 = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation1, "field 'ivUserEvaluation1'", TextView.class);
    target.llPingjiaer = Utils.findRequiredViewAsType(source, R.id.ll_pingjiaer, "field 'llPingjiaer'", AutoLinearLayout.class);
    target.ivUserIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_user_icon2, "field 'ivUserIcon2'", CircleImageView.class);
    target.ivUserName2 = Utils.findRequiredViewAsType(source, R.id.iv_user_name2, "field 'ivUserName2'", TextView.class);
    target.starView2 = Utils.findRequiredViewAsType(source, R.id.star_view2, "field 'starView2'", StarBarView.class);
    target.tvEvaluationTime2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time2, "field 'tvEvaluationTime2'", TextView.class);
    target.llSkuName2 = Utils.findRequiredViewAsType(source, R.id.ll_sku_name2, "field 'llSkuName2'", AutoLinearLayout.class);
    target.ivUserEvaluation2 = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation2, "field 'ivUserEvaluation2'", TextView.class);
    target.llPingjiasan = Utils.findRequiredViewAsType(source, R.id.ll_pingjiasan, "field 'llPingjiasan'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", AutoLinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ: tvCarNumber is read from tv_need_pay_number.
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_number, "field 'tvCarNumber'", TextView.class);
    target.tvFugou = Utils.findRequiredViewAsType(source, R.id.tv_fugou, "field 'tvFugou'", TextView.class);
    // The description names only the method, because this view is bound to no field; it is
    // clickable but not reachable from the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the others, this back area forwards to onViewClicked, so that method also receives
        // the ll_back id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before any other work. A second unbind()
    // then fails at the null check instead of clearing fields a second time.
    ShopDataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read null, so activity code that runs after
    // unbind() must check them before touching any view.
    target.ivBack = null;
    target.tvGoods = null;
    target.lineGoods = null;
    target.rlGoods = null;
    target.tvDetails = null;
    target.lineDetails = null;
    target.rlDetail = null;
    target.tvEvaluation = null;
    target.lineEvaluation = null;
    target.rlEvaluation = null;
    target.tvRecommend = null;
    target.lineRecommend = null;
    target.rlRecommend = null;
    target.ivMore = null;
    target.banner = null;
    target.tvMoney = null;
    target.tvVipMoney = null;
    target.tvContext = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.tvSpecifications = null;
    target.rlSpecifications = null;
    target.tvParameter = null;
    target.rlParameter = null;
    target.llGoods = null;
    target.tvGoodsDetail = null;
    target.llDetail = null;
    target.tvEvaluationMore = null;
    target.ivUserIcon = null;
    target.ivUserName = null;
    target.tvFreight = null;
    target.ivUserEvaluation = null;
    target.llEvaluation = null;
    target.llPingjia = null;
    target.tvRecommendMore = null;
    target.gvRecommend = null;
    target.llRecommend = null;
    target.scrollview = null;
    target.slidedetails = null;
    target.ivBackIcon = null;
    target.ivMenuMore = null;
    target.ivShopCar = null;
    target.tvAddShopCar = null;
    target.tvEvaluationNum = null;
    target.llVip = null;
    target.tvShopBuy = null;
    target.starBarView = null;
    target.tvDesc = null;
    target.tvLedt = null;
    target.tvEvaluationTime = null;
    target.llSkuName = null;
    target.ivUserIcon1 = null;
    target.ivUserName1 = null;
    target.starView1 = null;
    target.tvEvaluationTime1 = null;
    target.llSkuName1 = null;
    target.ivUserEvaluation1 = null;
    target.llPingjiaer = null;
    target.ivUserIcon2 = null;
    target.ivUserName2 = null;
    target.starView2 = null;
    target.tvEvaluationTime2 = null;
    target.llSkuName2 = null;
    target.ivUserEvaluation2 = null;
    target.llPingjiasan = null;
    target.llMore = null;
    target.tvCarNumber = null;
    target.tvFugou = null;

    // Each listener is removed before its reference is dropped. Reversing the two lines would
    // throw NullPointerException, and skipping the removal would leave the view holding a listener
    // that still captures the activity.
    rlGoodsClickView.setOnClickListener(null);
    rlGoodsClickView = null;
    rlDetailClickView.setOnClickListener(null);
    rlDetailClickView = null;
    rlEvaluationClickView.setOnClickListener(null);
    rlEvaluationClickView = null;
    rlRecommendClickView.setOnClickListener(null);
    rlRecommendClickView = null;
    llCollectionClickView.setOnClickListener(null);
    llCollectionClickView = null;
    rlSpecificationsClickView.setOnClickListener(null);
    rlSpecificationsClickView = null;
    rlParameterClickView.setOnClickListener(null);
    rlParameterClickView = null;
    tvEvaluationMoreClickView.setOnClickListener(null);
    tvEvaluationMoreClickView = null;
    tvRecommendMoreClickView.setOnClickListener(null);
    tvRecommendMoreClickView = null;
    ivBackIconClickView.setOnClickListener(null);
    ivBackIconClickView = null;
    ivMenuMoreClickView.setOnClickListener(null);
    ivMenuMoreClickView = null;
    ivShopCarClickView.setOnClickListener(null);
    ivShopCarClickView = null;
    tvAddShopCarClickView.setOnClickListener(null);
    tvAddShopCarClickView = null;
    tvShopBuyClickView.setOnClickListener(null);
    tvShopBuyClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    // ll_back is detached here too, even though it never had an activity field.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;

    // The superclass is unbound last, after this class has cleared its own fields and listeners,
    // mirroring the constructor, where the superclass bound first.
    super.unbind();
  }
}
