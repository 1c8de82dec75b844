package com.evdeto.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdeto.ui.components.BaseFragment;

/**
 * Base of the tab fragments. initView makes the view once per view lifetime. initData runs the
 * first time the fragment is shown to the user, so a pager page that starts hidden loads when it
 * is first selected. After that, isOnResume and isOnPause follow the fragment becoming visible or
 * hidden: its page becoming current or not (setUserVisibleHint), or the fragment resuming or
 * pausing while its page is current.
 */
public abstract class MyFragment extends BaseFragment {

    private View rootView;
    private boolean isDataInitialized;

    protected abstract View initView(LayoutInflater inflater);

    public abstract void initData();

    public abstract void isOnResume();

    public abstract void isOnPause();

    /**
     * Subclasses call this twice while their view is created (for the view they return and for
     * ButterKnife), so the view is made on the first call and the same view is returned until
     * onDestroyView. initData is not called here: subclasses inject and bind after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = initView(inflater);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    private void onVisible() {
        if (!isDataInitialized) {
            isDataInitialized = true;
            initData();
        }
        isOnResume();
    }

    private void onInvisible() {
        if (isDataInitialized) {
            isOnPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets initView and initData again.
        rootView = null;
        isDataInitialized = false;
    }
}
