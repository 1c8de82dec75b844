/* Stand-in for Android-PullToRefresh's PullToRefreshBase: a LinearLayout holding the refreshable view, without the pull gesture. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A refresh is started by setRefreshing() (from the start, as a pull down) or
 * setRefreshingFromEnd() (from the end, as a pull up), each only when the mode allows that end
 * and no refresh is running; subclasses may start them from their own view (the list view
 * starts one from the end when a scroll stops on its last item). The listener is called at once:
 * OnRefreshListener.onRefresh for either end, OnRefreshListener2.onPullDownToRefresh or
 * onPullUpToRefresh. While refreshing a label with the refreshing text is shown until
 * onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView loadingLabel;
    private CharSequence pullLabel = "Pull to refresh…";
    private CharSequence refreshingLabel = "Loading…";
    private CharSequence releaseLabel = "Release to refresh…";
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private final ILoadingLayout loadingLayoutProxy = new ILoadingLayout() {
        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
            loadingLabel.setText(label);
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }
    };

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingLabel = new TextView(context);
        loadingLabel.setGravity(Gravity.CENTER);
        loadingLabel.setVisibility(GONE);
        addLoadingLabel(loadingLabel);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Places the refreshing label; by default above the refreshable view. */
    protected void addLoadingLabel(TextView label) {
        addView(label, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh from the start (a pull down). */
    public final void setRefreshing() {
        startRefresh(true);
    }

    /** Starts a refresh from the end (a pull up). */
    public final void setRefreshingFromEnd() {
        startRefresh(false);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        loadingLabel.setVisibility(GONE);
    }

    private void startRefresh(boolean fromStart) {
        if (refreshing || !(fromStart ? mode.permitsPullFromStart() : mode.permitsPullFromEnd())) {
            return;
        }
        refreshing = true;
        loadingLabel.setText(refreshingLabel);
        loadingLabel.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
