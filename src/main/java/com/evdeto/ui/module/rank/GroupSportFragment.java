/*
 * Hosts two child ranking fragments, a RedPackFragment and a DistanceFragment, in sport_container,
 * with two tab labels to switch between them. init creates both children, puts the first in the
 * container by replace, and registers the tab clicks. switchFragment then hides the current child
 * and adds or shows the target, so a child that has been added keeps its state while hidden.
 * nowFragment tracks the visible child, switchRank highlights the chosen tab, and isOnResume goes
 * back to the first tab.
 */
package com.evdeto.ui.module.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupSportFragment extends MyFragment implements View.OnClickListener {
    @Bind(R.id.tag_line1)
    View tagLine1;
    @Bind(R.id.red_pack_rank)
    TextView redPackRank;
    @Bind(R.id.miles_rank)
    TextView milesRank;
    @Bind(R.id.group_tag)
    LinearLayout groupTag;
    @Bind(R.id.tag_line2)
    View tagLine2;

    @Bind(R.id.chose_bar)
    RelativeLayout choseBar;

    @Inject
    RankAPI rankAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;
    @Inject
    RxErr rxErr;

    /**
     * The child now shown in sport_container; switchFragment compares against it to skip switching
     * to the tab already open.
     */
    private Fragment nowFragment;
    private FragmentTransaction transaction;
    /**
     * Index 0 is the red-pack child and index 1 the distance child; onClick and isOnResume depend
     * on this order.
     */
    private List<Fragment> fragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getFragmentGraph().inject(this);
        ButterKnife.bind(this,super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        Fresco.initialize(getContext());
        View view = inflater.inflate(R.layout.fragment_group_sport, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        init();
    }

    @Override
    public void isOnPause() {

    }

    @Override
    public void isOnResume() {
        // Returns to the first tab on every resume. If that tab is already showing, switchFragment
        // does nothing.
        switchRank(redPackRank);
        switchFragment(nowFragment, fragmentList.get(0));
        nowFragment = fragmentList.get(0);
    }

    private void init() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new RedPackFragment());
        fragmentList.add(new DistanceFragment());

        transaction = getChildFragmentManager().beginTransaction();
        // The first child goes in by replace; later switches use hide plus add or show, so
        // children that have been added are kept.
        transaction.replace(R.id.sport_container, fragmentList.get(0));
        transaction.commit();
        nowFragment = fragmentList.get(0);

        setListener();
    }

    private void switchFragment(Fragment fromFragment,Fragment toFragment) {
        // Picking the tab already showing starts no transaction.
        if (nowFragment != toFragment) {
            nowFragment = toFragment;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The first visit adds the child and later visits only show it; hiding the current
            // child first keeps exactly one child visible.
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment).add(R.id.sport_container, toFragment).commit();
            }else {
                transaction.hide(fromFragment).show(toFragment).commit();
            }
        }
    }

    private void setListener() {
        milesRank.setOnClickListener(this);
        redPackRank.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.miles_rank:
                switchRank(milesRank);
                switchFragment(nowFragment, fragmentList.get(1));
                nowFragment = fragmentList.get(1);
                break;
            case R.id.red_pack_rank:
                switchRank(redPackRank);
                switchFragment(nowFragment, fragmentList.get(0));
                nowFragment = fragmentList.get(0);
                break;
            default:
                break;
        }
    }

    private void switchRank(TextView rankTxt) {

        // Both tabs are reset first so that only the chosen tab keeps the highlight colors.
        milesRank.setTextColor(getResources().getColor(R.color.text_color_white));
        redPackRank.setTextColor(getResources().getColor(R.color.text_color_white));
        milesRank.setBackgroundColor(Color.parseColor("#00000000"));
        redPackRank.setBackgroundColor(Color.parseColor("#00000000"));

        rankTxt.setBackgroundColor(getResources().getColor(R.color.backgroud_white_20));
        rankTxt.setTextColor(getResources().getColor(R.color.text_color_green));
    }
}
