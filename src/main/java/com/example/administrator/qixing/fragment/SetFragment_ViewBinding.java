/*
 * Connects a SetFragment to the views of its inflated layout and sends their taps back to it. The
 * constructor looks up each view by resource ID under the given root. It casts each view to the
 * type the fragment's field expects and stores it on the fragment. Views that react to taps get a
 * debouncing listener that forwards to the fragment's single onViewClicked method, and each of
 * those views is also kept in a private field. unbind must run once, after the constructor: it
 * clears the fragment's view fields, detaches every listener and rejects a second call.
 */
package com.example.administrator.qixing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; that null value is what makes a
   * second unbind call fail.
   */
  private SetFragment target;

  /**
   * One field per view that received a click listener, 22 in all, kept only so unbind can remove
   * each listener. The last three of these views are not stored on the fragment at all.
   */
  private View userLevelClick;
  private View allOrderClick;
  private View needPayClick;
  private View needSendClick;
  private View needReceiveClick;
  private View alerdyFinishClick;
  private View shequnClick;
  private View tequanClick;
  private View xueyuanClick;
  private View shoucangClick;
  private View yinhangkaClick;
  private View mmaClick;
  private View dizhiClick;
  private View huancuClick;
  private View bangzhuClick;
  private View tuichuClick;
  private View userClick;
  private View myZhanghuClick;
  private View imgPhoneClick;
  private View integralClick;
  private View yinsiClick;
  private View useragressmentClick;

  /**
   * source is the root to search. Each lookup goes through the library's Utils, which throws
   * IllegalStateException naming the quoted field or method when an ID is missing under source or
   * the view is not of the requested class. A layout change that drops or retypes any of these
   * views therefore fails here rather than later with a null field.
   */
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once as a plain View, then cast for
    // the fragment field and given a listener, so the same instance serves both.
    View view;
    // Fields without a listener use findRequiredViewAsType, which finds and casts in one step;
    // they only hold the view for the fragment to read or update.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The cast checks against TextView, so the element with ID iv_user_level must be a TextView or
    // a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_user_level, "field 'ivUserLevel' and method 'onViewClicked'");
    target.ivUserLevel = Utils.castView(view, R.id.iv_user_level, "field 'ivUserLevel'", TextView.class);
    userLevelClick = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run. Its enabled flag is shared by every instance, so a quick double tap across two of
    // these views still reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here forwards to the same method with the tapped view, so onViewClicked
        // has to tell the views apart by the argument it receives.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views: stored on the fragment but given no listener.
    target.ivUserPhone = Utils.findRequiredViewAsType(source, R.id.iv_user_phone, "field 'ivUserPhone'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'");
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", AutoRelativeLayout.class);
    allOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of the four rows that follow is preceded by a number TextView bound without a listener;
    // only the row container forwards clicks.
    target.tvNeedPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_number, "field 'tvNeedPayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_need_pay, "field 'llNeedPay' and method 'onViewClicked'");
    target.llNeedPay = Utils.castView(view, R.id.ll_need_pay, "field 'llNeedPay'", AutoLinearLayout.class);
    needPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNeedSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_send_number, "field 'tvNeedSendNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_need_send, "field 'llNeedSend' and method 'onViewClicked'");
    target.llNeedSend = Utils.castView(view, R.id.ll_need_send, "field 'llNeedSend'", AutoLinearLayout.class);
    needSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNeedReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_receive_number, "field 'tvNeedReceiveNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_need_receive, "field 'llNeedReceive' and method 'onViewClicked'");
    target.llNeedReceive = Utils.castView(view, R.id.ll_need_receive, "field 'llNeedReceive'", AutoLinearLayout.class);
    needReceiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAlerdyFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_alerdy_finish_number, "field 'tvAlerdyFinishNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alerdy_finish, "field 'llAlerdyFinish' and method 'onViewClicked'");
    target.llAlerdyFinish = Utils.castView(view, R.id.ll_alerdy_finish, "field 'llAlerdyFinish'", AutoLinearLayout.class);
    alerdyFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here through ll_tuichu the rows follow one pattern: a required AutoLinearLayout that is
    // stored on the fragment and also forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_shequn, "field 'llShequn' and method 'onViewClicked'");
    target.llShequn = Utils.castView(view, R.id.ll_shequn, "field 'llShequn'", AutoLinearLayout.class);
    shequnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tequan, "field 'llTequan' and method 'onViewClicked'");
    target.llTequan = Utils.castView(view, R.id.ll_tequan, "field 'llTequan'", AutoLinearLayout.class);
    tequanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueyuan, "field 'llXueyuan' and method 'onViewClicked'");
    target.llXueyuan = Utils.castView(view, R.id.ll_xueyuan, "field 'llXueyuan'", AutoLinearLayout.class);
    xueyuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", AutoLinearLayout.class);
    shoucangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinhangka, "field 'llYinhangka' and method 'onViewClicked'");
    target.llYinhangka = Utils.castView(view, R.id.ll_yinhangka, "field 'llYinhangka'", AutoLinearLayout.class);
    yinhangkaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mma, "field 'llMma' and method 'onViewClicked'");
    target.llMma = Utils.castView(view, R.id.ll_mma, "field 'llMma'", AutoLinearLayout.class);
    mmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dizhi, "field 'llDizhi' and method 'onViewClicked'");
    target.llDizhi = Utils.castView(view, R.id.ll_dizhi, "field 'llDizhi'", AutoLinearLayout.class);
    dizhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huancu, "field 'llHuancu' and method 'onViewClicked'");
    target.llHuancu = Utils.castView(view, R.id.ll_huancu, "field 'llHuancu'", AutoLinearLayout.class);
    huancuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bangzhu, "field 'llBangzhu' and method 'onViewClicked'");
    target.llBangzhu = Utils.castView(view, R.id.ll_bangzhu, "field 'llBangzhu'", AutoLinearLayout.class);
    bangzhuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuichu, "field 'llTuichu' and method 'onViewClicked'");
    target.llTuichu = Utils.castView(view, R.id.ll_tuichu, "field 'llTuichu'", AutoLinearLayout.class);
    tuichuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llParent is an AutoRelativeLayout bound without a listener, while rl_user, the next view, is
    // both stored and clickable.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", AutoRelativeLayout.class);
    userClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four are display-only; llMyZhanghu below is clickable, but llMyYongjin after it is
    // not, even though both use the same container type.
    target.tvZhanghu = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu, "field 'tvZhanghu'", TextView.class);
    target.tvYongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
    target.llZhanghu = Utils.findRequiredViewAsType(source, R.id.ll_zhanghu, "field 'llZhanghu'", AutoLinearLayout.class);
    target.llDaiJinQuan = Utils.findRequiredViewAsType(source, R.id.ll_daijinquan, "field 'llDaiJinQuan'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_zhanghu, "field 'llMyZhanghu' and method 'onViewClicked'");
    target.llMyZhanghu = Utils.castView(view, R.id.ll_my_zhanghu, "field 'llMyZhanghu'", AutoLinearLayout.class);
    myZhanghuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyYongjin = Utils.findRequiredViewAsType(source, R.id.ll_my_yongjin, "field 'llMyYongjin'", AutoLinearLayout.class);
    // tvOption comes from ID iv_share_option. rlOption is kept as a plain View with no cast, so
    // any view type under rl_option is accepted.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.iv_share_option, "field 'tvOption'", TextView.class);
    target.rlOption = Utils.findRequiredView(source, R.id.rl_option, "field 'rlOption'");
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The last three views are required and clickable but have no field on the fragment. Their
    // messages name only the method, and the local field here is their sole reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    integralClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    yinsiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_useragressment, "method 'onViewClicked'");
    useragressmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reads target into a local, then nulls the field before clearing anything. A repeated call
   * therefore hits the null check and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected even while the
    // fragment object stays alive. Fragment code that reads these fields after unbind will get
    // null.
    target.titleTv = null;
    target.ivUserImage = null;
    target.tvUserName = null;
    target.ivUserLevel = null;
    target.ivUserPhone = null;
    target.ivRight = null;
    target.llAllOrder = null;
    target.tvNeedPayNumber = null;
    target.llNeedPay = null;
    target.tvNeedSendNumber = null;
    target.llNeedSend = null;
    target.tvNeedReceiveNumber = null;
    target.llNeedReceive = null;
    target.tvAlerdyFinishNumber = null;
    target.llAlerdyFinish = null;
    target.llShequn = null;
    target.llTequan = null;
    target.llXueyuan = null;
    target.llShoucang = null;
    target.llYinhangka = null;
    target.llMma = null;
    target.llDizhi = null;
    target.llHuancu = null;
    target.llBangzhu = null;
    target.llTuichu = null;
    target.llParent = null;
    target.rlUser = null;
    target.tvZhanghu = null;
    target.tvYongjin = null;
    target.llZhanghu = null;
    target.llDaiJinQuan = null;
    target.llMyZhanghu = null;
    target.llMyYongjin = null;
    target.tvOption = null;
    target.rlOption = null;
    target.imgPhone = null;
    target.tvLevel = null;

    // Each anonymous listener captured the fragment, so detaching it removes the view's reference
    // back to the fragment. The click field is then nulled so this binding holds no views either.
    // The constructor set all 22 of these fields, so none is null on the first call.
    userLevelClick.setOnClickListener(null);
    userLevelClick = null;
    allOrderClick.setOnClickListener(null);
    allOrderClick = null;
    needPayClick.setOnClickListener(null);
    needPayClick = null;
    needSendClick.setOnClickListener(null);
    needSendClick = null;
    needReceiveClick.setOnClickListener(null);
    needReceiveClick = null;
    alerdyFinishClick.setOnClickListener(null);
    alerdyFinishClick = null;
    shequnClick.setOnClickListener(null);
    shequnClick = null;
    tequanClick.setOnClickListener(null);
    tequanClick = null;
    xueyuanClick.setOnClickListener(null);
    xueyuanClick = null;
    shoucangClick.setOnClickListener(null);
    shoucangClick = null;
    yinhangkaClick.setOnClickListener(null);
    yinhangkaClick = null;
    mmaClick.setOnClickListener(null);
    mmaClick = null;
    dizhiClick.setOnClickListener(null);
    dizhiClick = null;
    huancuClick.setOnClickListener(null);
    huancuClick = null;
    bangzhuClick.setOnClickListener(null);
    bangzhuClick = null;
    tuichuClick.setOnClickListener(null);
    tuichuClick = null;
    userClick.setOnClickListener(null);
    userClick = null;
    myZhanghuClick.setOnClickListener(null);
    myZhanghuClick = null;
    imgPhoneClick.setOnClickListener(null);
    imgPhoneClick = null;
    // The three views with no fragment field are released only here, since nothing above refers to
    // them.
    integralClick.setOnClickListener(null);
    integralClick = null;
    yinsiClick.setOnClickListener(null);
    yinsiClick = null;
    useragressmentClick.setOnClickListener(null);
    useragressmentClick = null;
  }
}
