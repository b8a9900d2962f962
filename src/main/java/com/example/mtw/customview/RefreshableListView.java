package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * A paged ListView. Pulling down from the top (or startAutoRefresh) shows a "refreshing" header and
 * asks the listener for the first page; reaching the end while load-more is on shows a "loading"
 * footer and asks for the next page. The owner reports back with notifyRefreshSuccess,
 * notifyLoadMoreSuccess or notifyDataGetError, and turns load-more on or off as pages run out.
 */
public class RefreshableListView extends ListView implements AbsListView.OnScrollListener {
    private final View header;
    private final TextView tvRefresh;
    private final ProgressBar pbRefresh;
    private final int headerHeight;
    private final int headerTop;
    private final View loadMoreBar;
    private final TextView tvLoadMore;
    private final ProgressBar pbLoadMore;
    private OnLoadMoreListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean canLoadMore;
    private boolean pulling;
    private float pull;
    private float downY = -1;

    public RefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.refreshable_list_header, this, false);
        tvRefresh = (TextView) header.findViewById(R.id.tv_list_refresh);
        pbRefresh = (ProgressBar) header.findViewById(R.id.pb_list_refresh);
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        headerTop = header.getPaddingTop();
        showHeader(0);
        addHeaderView(header, null, false);
        View footer = inflater.inflate(R.layout.refreshable_list_footer, this, false);
        loadMoreBar = footer.findViewById(R.id.ll_list_load_more);
        tvLoadMore = (TextView) footer.findViewById(R.id.tv_list_load_more);
        pbLoadMore = (ProgressBar) footer.findViewById(R.id.pb_list_load_more);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    /** The owner's refresh and load-more calls. */
    public void setOnDataCallListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Shows the refreshing header and asks the listener for the first page. */
    public void startAutoRefresh() {
        refreshing = true;
        showHeader(headerHeight);
        tvRefresh.setText(R.string.list_refreshing);
        pbRefresh.setVisibility(View.VISIBLE);
        setSelection(0);
        if (listener != null) {
            listener.onRefreshCall();
        }
    }

    /** The first page has arrived: hides the header. */
    public void notifyRefreshSuccess() {
        refreshing = false;
        hideHeader();
    }

    /** The next page has arrived: the footer is ready for another page. */
    public void notifyLoadMoreSuccess() {
        loadingMore = false;
        updateFooter();
    }

    /** A refresh or a page failed: both header and footer go back to rest. */
    public void notifyDataGetError() {
        refreshing = false;
        loadingMore = false;
        hideHeader();
        updateFooter();
    }

    /** Turns loading the next page at the end of the list on or off. */
    public void setLoadMoreEnable(boolean enable) {
        canLoadMore = enable;
        if (!enable) {
            loadingMore = false;
        }
        updateFooter();
    }

    public boolean getCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Puts the given layout beside this list in its parent as the list's empty view, shown instead
     * of the list while the adapter has no rows.
     */
    public void addEmptyPager(int layoutId) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        View empty = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        parent.addView(empty, parent.indexOfChild(this) + 1);
        setEmptyView(empty);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    break;
                }
                boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
                if (!atTop && !pulling) {
                    downY = -1;
                    break;
                }
                if (downY < 0) {
                    downY = ev.getY();
                }
                pull = (ev.getY() - downY) / 2;
                if (pull > 0) {
                    pulling = true;
                    showHeader((int) pull);
                    tvRefresh.setText(pull >= headerHeight ? R.string.list_release_to_refresh : R.string.list_pull_to_refresh);
                    return true;
                } else if (pulling) {
                    pulling = false;
                    showHeader(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (pulling) {
                    pulling = false;
                    if (pull >= headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        startAutoRefresh();
                    } else {
                        hideHeader();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (canLoadMore && !loadingMore && !refreshing && listener != null && rows > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            updateFooter();
            listener.onGetMoreCall();
        }
    }

    private void hideHeader() {
        showHeader(0);
        tvRefresh.setText(R.string.list_pull_to_refresh);
        pbRefresh.setVisibility(View.GONE);
    }

    /** Shows the given height of the header: 0 hides it, headerHeight shows all of it. */
    private void showHeader(int visible) {
        header.setPadding(header.getPaddingLeft(), headerTop + visible - headerHeight, header.getPaddingRight(), header.getPaddingBottom());
    }

    private void updateFooter() {
        loadMoreBar.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
        tvLoadMore.setText(loadingMore ? R.string.list_loading_more : R.string.list_load_more);
        pbLoadMore.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
    }
}
