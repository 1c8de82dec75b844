package com.evdeto.ui.module.challenge.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.evdeto.ui.module.personal.adapter.PagerFragmentAdapter;

import java.util.List;

/**
 * Pages of ChallengeFragment, one per fragment of the list.
 */
public class ChallengePagerAdapter extends PagerFragmentAdapter {

    public ChallengePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
