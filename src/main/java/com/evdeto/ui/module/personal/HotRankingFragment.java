/*
 * A ranking page that shows two child pages, group sport and run sport, in a swipeable pager, with
 * two text tabs whose colours follow the current page. The MyFragment lifecycle hooks drive it:
 * initView inflates the layout, binds the widgets and registers listeners, and initData then
 * builds the share dialog and the pager adapter. Tab clicks move the pager, and onPageSelected
 * recolours the tabs, so clicks and swipes end in the same state. The back button reaches into the
 * hosting MyCenterActivity and switches that activity's pager, so this fragment assumes that host.
 */
package com.evdeto.ui.module.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.rank.GroupSportFragment;
import com.evdeto.ui.module.rank.RunSportFragment;
import com.evdeto.ui.module.rank.adapter.RankPagerAdapter;
import com.evdeto.ui.widget.MyFragment;
import com.evdeto.ui.widget.ShareDialog;
import com.evdeto.ui.widget.ViewPagerNoScroll;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotRankingFragment extends MyFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context mContext;
    @Inject
    Navigator navigator;
    //标题
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.sport_group)
    TextView sportGroup;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.sport_run)
    TextView sportRun;
    @Bind(R.id.shareIcon)
    ImageButton shareIcon;

    @Bind(R.id.chose_tag)
    RelativeLayout choseTag;
    @Bind(R.id.head_title)
    RelativeLayout headTitle;
    @Bind(R.id.viewPager)
    ViewPagerNoScroll viewPager;


    /**
     * Last page shown by switchFragment; a call whose target equals this is skipped.
     */
    private Fragment nowFragment;
    private FragmentTransaction transaction;
    private View rootView;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    RankAPI rankAPI;
    @Bind(R.id.rotateLoading)
    RotateLoading rotateLoading;
    private View headView;
    private ShareDialog shareDialog;
    /**
     * Index 0 is the group page and index 1 is the run page; onClick and onPageSelected rely on
     * this order for their positions.
     */
    private List<Fragment> fragmentList;
    private RankPagerAdapter viewPageAdapter;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection runs only after the base class has built the view, so navigator, rxCompenent
        // and rankAPI are still null until super.onCreateView returns.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {

        // Inflating with a null parent returns a detached root, so the root's own layout
        // parameters are not resolved against any container.
        rootView = inflater.inflate(R.layout.fragment_ranking, null);
        ButterKnife.bind(this, rootView);
        // Listeners can only be set once the widgets are bound, so this must follow
        // ButterKnife.bind.
        setListener();
        return rootView;
    }

    private void init() {
        // The dialog is created once here; the share icon opens it, and onResume closes its
        // loading dialog.
        shareDialog = new ShareDialog(getActivity(), R.style.dialog_no_bg);
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new GroupSportFragment());
        fragmentList.add(new RunSportFragment());
        // The child fragment manager makes both pages owned by this fragment rather than by the
        // activity.
        viewPageAdapter = new RankPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPageAdapter);
            // With only two pages, a limit of 2 keeps both alive, so switching tabs never
            // recreates them.
            viewPager.setOffscreenPageLimit(2);
        // Unlike the host activity's pager, this one allows swiping between the two pages.
        viewPager.setPagingEnabled(true);
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        sportGroup.setOnClickListener(this);
        sportRun.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initData() {
        // init uses viewPager, so this needs the widgets already bound by initView.
        init();
    }

    @Override
    public void isOnPause() {

    }

    @Override
    public void isOnResume() {
        // Every resume returns to the group page without animation; if the run page was showing,
        // onPageSelected then recolours the tabs.
        viewPager.setCurrentItem(0,false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext != null) {
            mContext = context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The first switch to a fragment hides from and adds to into R.id.frameLayout; later switches
     * only hide and show. Each call commits its own transaction.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (nowFragment != to) {
            nowFragment = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.frameLayout, to).commit(); // 隐藏当前的fragment，add下一个
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ((MyCenterActivity) getActivity()).viewPager.setCurrentItem(0,false);
                break;
            case R.id.sport_group:
                // Colours are set directly because setCurrentItem fires onPageSelected only when
                // the page actually changes.
                sportGroup.setTextColor(getResources().getColor(R.color.text_color_green));
                sportRun.setTextColor(getResources().getColor(R.color.text_color_white));
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.sport_run:
                sportGroup.setTextColor(getResources().getColor(R.color.text_color_white));
                sportRun.setTextColor(getResources().getColor(R.color.text_color_green));
                viewPager.setCurrentItem(1,false);

                break;
            case R.id.shareIcon:
                // shareDialog exists only after initData, so this click depends on init having
                // run.
                shareDialog.show();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions match the fragmentList order; any other position leaves the colours unchanged.
        if (position == 0) {
            sportGroup.setTextColor(getResources().getColor(R.color.text_color_green));
            sportRun.setTextColor(getResources().getColor(R.color.text_color_white));
        } else if (position == 1) {
            sportGroup.setTextColor(getResources().getColor(R.color.text_color_white));
            sportRun.setTextColor(getResources().getColor(R.color.text_color_green));

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A loading dialog still showing when the fragment resumes is closed. The null checks
        // cover the case where init has not yet run and the case where the dialog has no loading
        // dialog.
        if (shareDialog != null && shareDialog.getLoadingDialog() != null && shareDialog.getLoadingDialog().isShowing()) {
            shareDialog.getLoadingDialog().dismiss();
        }
    }
}
