package com.evdeto.ui.module.sports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.evdeto.ui.module.personal.adapter.PagerFragmentAdapter;

import java.util.List;

/**
 * Pages of YMDSportActivity, one per fragment of the list.
 */
public class YMDFrgmentAdapter extends PagerFragmentAdapter {

    public YMDFrgmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
