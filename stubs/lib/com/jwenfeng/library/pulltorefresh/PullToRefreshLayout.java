// Stand-in for PullToRefresh's PullToRefreshLayout (com.jwenfeng.library.pulltorefresh): pull its content down past the
// tip to refresh, or up at the end to load more; the content stays pulled with a tip showing until finishRefresh/finishLoadMore.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The tip view is added in the constructor, so the content is the last child. A vertical move past
 * touch slop is intercepted when the content can't scroll further that way, and upward only if
 * canLoadMore. The drag is halved and clamped to twice 60dp. Releasing at 60dp or more holds the
 * content there and calls refresh or loadMore until finishRefresh or finishLoadMore resets it to
 * 0.
 */
public class PullToRefreshLayout extends FrameLayout {
    private final TextView tip;
    private final int slop;
    private final int distance;
    private BaseRefreshListener listener;
    private boolean canLoadMore = true;
    private float downY;
    private float offset;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        distance = (int) (60 * getResources().getDisplayMetrics().density);
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setVisibility(GONE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, distance));
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        pull(0);
    }

    public void finishLoadMore() {
        pull(0);
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > slop && !content().canScrollVertically(-1)
                || dy < -slop && canLoadMore && !content().canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                pull(Math.max(-2 * distance, Math.min(2 * distance, dy > 0 || canLoadMore ? dy : 0)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= distance) {
                    pull(distance);
                    tip.setText("正在刷新...");
                    if (listener != null) listener.refresh();
                } else if (offset <= -distance) {
                    pull(-distance);
                    tip.setText("正在加载...");
                    if (listener != null) listener.loadMore();
                } else {
                    pull(0);
                }
                break;
        }
        return true;
    }

    private void pull(float to) {
        offset = to;
        content().setTranslationY(to);
        tip.setVisibility(to == 0 ? GONE : VISIBLE);
        ((LayoutParams) tip.getLayoutParams()).gravity = to > 0 ? Gravity.TOP : Gravity.BOTTOM;
        tip.requestLayout();
        if (to > 0) {
            tip.setText(to >= distance ? "释放刷新" : "下拉刷新");
        } else if (to < 0) {
            tip.setText(to <= -distance ? "释放加载" : "上拉加载");
        }
    }
}
