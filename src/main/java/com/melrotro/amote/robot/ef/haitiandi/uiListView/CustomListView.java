/*
 * ListView that lets the user drag an extra header down from the top to start a refresh, and drag
 * the footer up from the bottom to start loading more. onTouchEvent turns finger movement into
 * header height or footer bottom margin. On release it decides whether to call
 * ListViewListener.onRefresh or onLoadMore, then animates the view back through a Scroller that
 * computeScroll advances. Callers end the work with stopRefresh or the stopLoad family, which
 * clear the refreshing and loadingMore flags. The list registers itself as its own scroll listener
 * and forwards both callbacks to the listener set through setOnScrollListener.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

public class CustomListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * -1 means no touch is being tracked; onTouchEvent sets it back to -1 on release, so the next
     * gesture starts from its own first event.
     */
    private float lastTouchY = -1;//上次触摸的Y坐标
    private ListViewListener refreshListener;//刷新和加载更多监听
    private boolean pullRefreshEnabled = true;//是否允许下拉刷新
    private boolean pullLoadEnabled;//是否允许上拉加载

    private boolean refreshing = false;//是否正在刷新
    public boolean loadingMore;//是否正在加载更多

    private CustomListViewHeader header;//头
    /**
     * Refresh threshold, filled in by HeaderHeightListener after the first layout; it is 0 before
     * then, so any visible header height counts as past it.
     */
    int headerContentHeight;//头部内容高度
    public CustomListViewFooter footer;//脚布局
    private boolean footerAttached = false;//是否已添加footer
    RelativeLayout refreshContainer;//刷新容器
    private TextView refreshTimeText;//刷新时间
    private Scroller scroller;//滚动事件
    private OnScrollListener scrollListener;//监听滑动事件
    /**
     * Set just before each startScroll because header and footer share one Scroller; computeScroll
     * reads it to decide which view gets the current offset.
     */
    private int scrollTarget;//回弹目标：0 头部，1 底部
    /**
     * Cached from onScroll; onTouchEvent compares getLastVisiblePosition with totalItemCount - 1
     * to tell whether the last row is on screen.
     */
    private int totalItemCount;//item的数量

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 更新头部高度
     */
    private void updateHeaderHeight(float delta) {
        // The drag is added to the current height, and header.setVisiableHeight clamps the sum at
        // 0. States change only while refresh is enabled and idle: above headerContentHeight a
        // release would refresh (READY), otherwise NORMAL.
        header.setVisiableHeight((int) delta + header.getVisiableHeight());
        if (pullRefreshEnabled && !refreshing) {
            if (header.getVisiableHeight() > headerContentHeight) {
                header.setState(CustomListViewHeader.STATE_READY);
            } else {
                header.setState(CustomListViewHeader.STATE_NORMAL);
            }
        }
        // Keeps the list on its first row so the growing header stays on screen instead of the
        // drag scrolling the items.
        setSelection(0);
    }

    private void initView(Context context) {
        // 初始化
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registered with the superclass directly because the overridden setOnScrollListener only
        // stores the caller's listener for forwarding.
        super.setOnScrollListener(this);
        // 头布局
        header = new CustomListViewHeader(context);
        refreshContainer = (RelativeLayout) header.findViewById(R.id.htd_video_list_item_type_icon);
        refreshTimeText = (TextView) header.findViewById(R.id.htd_video_list_item_duration);
        // The footer is created below but is added to the list only in setAdapter.
        addHeaderView(header);
        // 脚布局
        footer = new CustomListViewFooter(context);
        // 布局完成后获取头部内容高度
        header.getViewTreeObserver().addOnGlobalLayoutListener(
                new HeaderHeightListener(this));
    }

    /**
     * 开始加载更多
     */
    final void startLoadMore() {
        // Called from the release branch of onTouchEvent, which first requires loadingMore to be
        // false, and from LoadMoreClickListener on a footer click; the flag stays set until
        // stopLoadMore or stopLoadMoreWithState.
        loadingMore = true;
        footer.setState(CustomListViewFooter.STATE_LOADING);//显示加载更多
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * 底部布局距离
     */
    private void updateFooterMargin(float delta) {
        // Pull distance is kept as the footer's bottom margin, and setBottomMargin ignores a
        // negative sum, leaving the old margin. Example: margin 40 plus a drag of 15 gives 55,
        // which is over 50 and shows READY.
        int bottom = footer.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            if (bottom > 50) {
                footer.setState(CustomListViewFooter.STATE_READY);
            } else {
                footer.setState(CustomListViewFooter.STATE_NORMAL);
            }
        }
        footer.setBottomMargin(bottom);
    }

    private void notifyScrollUpdate() {
        // Only listeners that also implement ScrollUpdateListener hear about header or footer size
        // changes; plain OnScrollListeners are skipped.
        if (scrollListener instanceof ScrollUpdateListener) {
            ((ScrollUpdateListener) scrollListener).onScrollUpdate(this);
        }
    }

    private void resetHeader() {
        int height = header.getVisiableHeight();
        // When not refreshing, the header always springs back to 0. When refreshing, it moves only
        // if pulled past headerContentHeight, and then settles at that height so the refreshing
        // row stays visible. Example: refreshing at height 300 with content 200 animates 300 to
        // 200 over 400 ms; refreshing at 150 does nothing; idle at 150 animates to 0.
        if (height != 0 && (!refreshing || height > headerContentHeight)) {
            int finalHeight = refreshing && height > headerContentHeight ? headerContentHeight
                    : 0;
            scrollTarget = 0;
            scroller.startScroll(0, height, 0, finalHeight - height, 400);
            // The redraw calls computeScroll, which steps the animation.
            invalidate();
        }
    }

    private void resetFooter() {
        int height = footer.getBottomMargin();
        // The footer always springs back to margin 0; for example, margin 60 scrolls by -60 over
        // 400 ms.
        if (height > 0) {
            scrollTarget = 1;
            scroller.startScroll(0, height, 0, -height, 400);
            invalidate();
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // With refreshing now false, resetHeader collapses the header to 0.
            resetHeader();
        }
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(CustomListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Like stopLoadMore, but the caller picks the footer state, such as STATE_NO_MORE; if no load
     * is running the state passed is dropped.
     */
    public void stopLoadMoreWithState(int state) {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(state);
        }
    }

    /**
     * These aliases all end the current load.
     */
    public void stopLoad() { stopLoadMore(); }
    public void stopLoading() { stopLoadMore(); }
    public void setLoadState(int state) { stopLoadMoreWithState(state); }
    public void setFooterState(int state) { stopLoadMoreWithState(state); }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs. Each frame writes the current Y as
        // header height or footer margin, and postInvalidate asks for the next frame until it
        // ends.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollUpdate();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int s) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(v, s);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose ACTION_DOWN never reached this method, so the first delta is
        // measured from this event rather than from -1.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            // 手指按下
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            // 手指滑动
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // The top branch wins when the first row is visible and the header is open or the
                // finger moves down; dividing by 1.8 damps the pull, so an 18 px move grows the
                // header by 10 px. Otherwise, at the last row with the footer open or the finger
                // moving up, the sign is flipped so pushing up grows the footer margin.
                if (getFirstVisiblePosition() == 0
                        && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / 1.8f);
                    notifyScrollUpdate();
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterMargin(-deltaY / 1.8f);
                }
                break;
            // 手指抬起或取消
            default:
                // Any other action, such as up or cancel, ends the gesture.
                lastTouchY = -1;
                if (getFirstVisiblePosition() == 0) {
                    Log.e("TutuPhoneApp", "invoke refresh");
                    // A release past headerContentHeight starts a refresh; resetHeader then
                    // settles the header at the content height or collapses it.
                    if (pullRefreshEnabled
                            && header.getVisiableHeight() > headerContentHeight) {
                        refreshing = true;
                        header.setState(CustomListViewHeader.STATE_REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeader();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Load more needs loading enabled, a margin over 50 px and no load running;
                    // the footer springs back either way.
                    if (pullLoadEnabled && footer.getBottomMargin() > 50
                            && !loadingMore) {
                        Log.e("TutuPhoneApp", "invoke load more");
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        // There is no early return, so every event also reaches ListView for normal scrolling and
        // item clicks.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footer只添加一次
        if (!footerAttached) {
            footerAttached = true;
            // Added before super.setAdapter so the footer is included when the list wraps the
            // adapter.
            addFooterView(footer);
        }
        // A null adapter is not passed on, though the footer is already attached.
        if (adapter != null)
            super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored for forwarding from onScroll and onScrollStateChanged instead of replacing this
        // list as the real listener.
        scrollListener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // Both branches clear loadingMore. Disabled: the footer shows STATE_NO_MORE and ignores
        // clicks. Enabled: footer height is reset, the state is NORMAL, and a click starts a load.
        // pullLoadEnabled starts false, so the footer has no click action until this is called
        // with true.
        if (!pullLoadEnabled) {
            loadingMore = false;
            footer.setState(CustomListViewFooter.STATE_NO_MORE);
            footer.setOnClickListener(null);
            Logger.error("全部加载完毕");
        } else {
            loadingMore = false;
            footer.resetHeight();
            footer.setState(CustomListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new LoadMoreClickListener(this));
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps the container's space in the header layout.
            refreshContainer.setVisibility(View.INVISIBLE);
        } else {
            refreshContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setRefreshTime(String time) {
        refreshTimeText.setText(time);
    }

    public void setXListViewListener(ListViewListener l) {
        refreshListener = l;
    }
}
