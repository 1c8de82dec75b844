package com.evdeto.ui.module.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order. Pages are kept by the fragment manager, so a
 * page beyond the pager's offscreen limit loses only its view. ChallengePagerAdapter,
 * RankPagerAdapter and YMDFrgmentAdapter are this adapter under their own names.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
