/*
 * Base fragment that builds its own dependency graph each time its view is created, reports page
 * start and end to the analytics agent on resume and pause, and holds two subscription groups with
 * different lifetimes. When the host activity is a BaseActivity, its activity and Rx modules are
 * reused. Otherwise fresh ones are made from the activity and from this fragment's pause-scoped
 * group. getFragmentGraph returns null until onCreateView has run.
 */
package com.evdeto.ui.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdeto.AndroidApplication;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.di.components.DaggerFragmentComponent;
import com.evdeto.di.components.FragmentComponent;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.FragmentModule;
import com.evdeto.di.modules.RxModule;
import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    /**
     * Cleared on every onPause. clear() keeps the group usable, so work added after the next
     * resume is still accepted.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Work tied to the view rather than to resume and pause: released in onDestroyView, so a
     * request still on its way arrives when the user comes back.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
    private FragmentComponent fragmentGraph;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initializeInjector();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initializeInjector() {
        fragmentGraph = DaggerFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .fragmentModule(new FragmentModule())
                .rxModule(getRxModule())
                .build();
    }

    public FragmentComponent getFragmentGraph() {
        return fragmentGraph;
    }

    protected ApplicationComponent getApplicationComponent() {
        // Needs the fragment to be attached, since getActivity() is null otherwise, and the
        // application to be an AndroidApplication, or the cast throws.
        return ((AndroidApplication) getActivity().getApplication()).getApplicationComponent();
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    protected CompositeSubscription getViewSubscriptions() {
        return viewSubscriptions;
    }

    protected ActivityModule getActivityModule() {
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getActivityModule() : new ActivityModule(getActivity());
    }

    protected RxModule getRxModule() {
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getRxModule() : new RxModule(getSubscriptions());
    }


    @Override
    public void onResume() {
        super.onResume();

        // The runtime class's simple name is the page key, so each subclass is reported as its own
        // page, and onPause ends the same key.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getClass().getSimpleName());

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewSubscriptions.clear();
    }

}
