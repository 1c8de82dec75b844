/*
 * Hands a ViewPager ready-made views by position, attaching each one to the container on demand
 * and detaching it when the pager drops the page.
 */
package com.evdeto.ui.module.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per view of the list, in list order.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> viewList;

    public ViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view leaves it without a parent, so it can be added again when its page
        // comes back.
        container.removeView((View) object);
    }
}
