package cn.sellazo.framework.widget.refreshLayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.sellazo.R;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LogUtils;

/**
 * @Desc:带底部上滚动加载
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private AbsListView listView;
    private LoadingListener loadingListener;
    private boolean loading = false;//是否正在加载
    private boolean loadEnable = true;
    //触摸最后一个点 DOWN跟MOVER
    private int lastY;
    private int downY;//按下的点
    private int touchSlop;//按下有效距离,认为滑动有效的像素
    private View footerView;
    private Context context;//上下文

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //填充进度条颜色
        setColorSchemeResources(R.color.enterprise_color);
        //ViewConfiguration 用于访问标准的界面和配置的功能
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //加载底部
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_order_list_footer, null, false);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lookup runs only until a list is found, because the children do not exist yet in the
        // constructor and onLayout runs many times.
        if (listView == null) {
            getListView();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //RawY是触摸时的绝对坐标，是相对于屏幕左上角的绝对坐标，有别于event.getX()和event.getY()
                downY = (int) ev.getRawY();
                lastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Checked on release as well as on scroll. The first call sets loading, so the
                // other path cannot start a second load.
                if (shouldLoadMore()) {
                    triggerLoading();//判断是否滚动到底部，并且是向上滚动,开始执行相应操作
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //判断是否滚动到底部，并且是向上滚动
        if (shouldLoadMore()) {
            triggerLoading();//判断是否滚动到底部，并且是向上滚动,开始执行相应操作
        }
    }

    /**
     * 获取ListView对象
     */
    private void getListView() {
        // 获取ListView对象
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            // A ListView or GridView as the first child is picked up. Otherwise listView stays
            // null, isAtListBottom is always false and loading never starts.
            if (childView instanceof AbsListView) {
                listView = (AbsListView) childView;
                listView.setOnScrollListener(this);//设置滚动监听器给ListView，使滚动的时候改变标志
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.addView(footerView);
                if (listView instanceof ListView) {
                    ((ListView) listView).addFooterView(linearLayout);
                }
            }
        }
    }

    /**
     * @return If is at the bottom of ListView and not loading and pull enough, return true.
     */
    //1.未在加载  2.向上滑动且滑动像素大于 touchSlop 3.滚动到底部4.可上拉加载=true
    private boolean shouldLoadMore() {
        return isAtListBottom() && !loading && isPullUpEnough() && loadEnable;
    }

    private boolean isAtListBottom() {
        // ListView.getAdapter() wraps the adapter once a footer is added, so the count includes
        // the footer row. "Bottom" means the footer itself is the last visible position.
        return listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1);
    }

    /**
     * @return If pull enough to trigger loading
     */
    //判断是否向上滑动了足够的距离
    private boolean isPullUpEnough() {
        LogUtils.log("mYDown - mYLast===" + (downY - lastY));//向上滚动 mYDown - mYLast来看大于0
        // Raw screen coordinates, so list scrolling does not shift them. For example, down at 800
        // and last at 760 gives 40, which passes when touchSlop is 40 or less.
        return downY - lastY >= touchSlop;
    }

    private void triggerLoading() {
        //不在刷新中
        if (loadingListener != null && !isRefreshing()) {
            setLoading(true);
            loadingListener.onLoading();
        }
    }

    /**
     * @param loading - If the value is true the footer view is shown
     *                - If the value is false the footer view is hidden and the touch positions are reset
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (this.loading) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
            // Zeroing both makes the pull distance 0, so no new load starts until the next
            // ACTION_DOWN records fresh points.
            downY = 0;//重置下拉开始Y位置
            lastY = 0;//重置滑动结束Y位置
        }
    }

    /**
     * @param refreshEnable - Determines that you are not able to continue loading more.
     */
    public void setLoadEnable(boolean refreshEnable) {
        this.loadEnable = refreshEnable;
    }

    /**
     * 使用进度圈固定在顶部，比如加载更多的时候
     */
    public void showRefreshing() {
        // Fixes the refresh circle to move from 0 to 24dp from the top instead of the default pull
        // offsets.
        setProgressViewOffset(false, 0, DensityUtils.dpToPx(getContext(), 24));
        setRefreshing(true);
    }

    /**
     * 外部设置加载监听
     */
    public void setOnLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public interface LoadingListener {
        void onLoading();
    }
}
