/*
 * Binds MainActivity's bottom-bar views and content containers with ButterKnife. Each field is
 * looked up by id in the source view and assigned straight into the activity. Six tab containers
 * (lecture, share, copy, mine, teach, vip) get a debounced click listener that forwards the
 * clicked view to target.onViewClicked. The containers are also kept in private fields here,
 * because unbind needs them after the activity's own fields are cleared. unbind reverses the
 * constructor: it drops the target, nulls every bound field, detaches the six listeners, and then
 * lets the superclass release its own bindings.
 */
package com.example.administrator.qixing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.qixing.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainActivity_ViewBinding extends BaseActicvity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks the binding as
   * already released.
   */
  private MainActivity target;

  /**
   * Holds the lecture container so unbind can detach its listener; each of the other View fields
   * below does the same for its own tab.
   */
  private View llLectureView;

  private View llShareView;

  private View llCopyView;

  private View llMineView;

  private View llTeachView;

  private View llVipView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The superclass binds first, before any MainActivity field here is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description only appears in that error message.
    target.ivLecture = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'ivLecture'", ImageView.class);
    target.tvLecture = Utils.findRequiredViewAsType(source, R.id.tv_lecture, "field 'tvLecture'", TextView.class);
    // The container is looked up once as a plain View so the same object can be cast into the
    // field, stored for unbind and given the listener; the variable view is reused for each
    // clickable tab.
    view = Utils.findRequiredView(source, R.id.ll_lecture, "field 'llLecture' and method 'onViewClicked'");
    target.llLecture = Utils.castView(view, R.id.ll_lecture, "field 'llLecture'", AutoLinearLayout.class);
    llLectureView = view;
    // All six tab listeners call the same onViewClicked with the clicked container, so that one
    // handler gets the specific view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", AutoLinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", AutoLinearLayout.class);
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", AutoLinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom, rlmainContent, mParent and tvNumber are bound without listeners, so they need no
    // entry among the kept View fields.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
    target.rlmainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlmainContent'", AutoFrameLayout.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teach, "field 'llTeach' and method 'onViewClicked'");
    target.llTeach = Utils.castView(view, R.id.ll_teach, "field 'llTeach'", AutoLinearLayout.class);
    llTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", AutoRelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", AutoLinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the field is
    // cleared.
    this.target = null;

    target.ivLecture = null;
    target.tvLecture = null;
    target.llLecture = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivCopy = null;
    target.tvCopy = null;
    target.llCopy = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.llBottom = null;
    target.rlmainContent = null;
    target.ivTeach = null;
    target.tvTeach = null;
    target.llTeach = null;
    target.mParent = null;
    target.ivVip = null;
    target.tvVip = null;
    target.llVip = null;
    target.tvNumber = null;

    // Listeners are removed from the stored views rather than from target.llLecture, which was
    // already nulled above.
    llLectureView.setOnClickListener(null);
    llLectureView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llTeachView.setOnClickListener(null);
    llTeachView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;

    // Called last, after this class has released everything it set.
    super.unbind();
  }
}
