package com.evdeto.ui.module.rank.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.evdeto.ui.module.personal.adapter.PagerFragmentAdapter;

import java.util.List;

/**
 * Pages of HotRankingFragment, one per fragment of the list.
 */
public class RankPagerAdapter extends PagerFragmentAdapter {

    public RankPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
