/*
 * Holds three child ranking fragments for day, week and month inside run_container and switches
 * between them from a row of three tabs. init creates the three children once, puts the day child
 * in the container with replace, and records it in nowFragment. Each tab click restyles the tabs,
 * hides the current child and then either adds or shows the chosen one. Children are hidden rather
 * than replaced, so their views stay alive.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RunSportFragment extends MyFragment implements View.OnClickListener {
    @Bind(R.id.tag_line1)
    View tagLine1;
    @Bind(R.id.day)
    TextView day;
    @Bind(R.id.week)
    TextView week;
    @Bind(R.id.month)
    TextView month;
    @Bind(R.id.date_tag)
    LinearLayout dateTag;
    @Bind(R.id.tag_line2)
    View tagLine2;
    @Bind(R.id.chose_bar)
    RelativeLayout choseBar;
    @Bind(R.id.run_container)
    FrameLayout runContainer;
    // 创建fragment列表
    private List<Fragment> fragmentList;
    // 当前显示的是哪个fragment
    private Fragment nowFragment;
    /**
     * Holds only the transaction from init. switchFragment opens a fresh one each time, because a
     * committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    /**
     * Set by getFragmentGraph().inject in onCreateView and used only from onClick.
     */
    @Inject
    Navigator navigator;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        Fresco.initialize(getContext());
        View view = inflater.inflate(R.layout.fragment_run_sport, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // All setup goes through init, which needs the bound tab views.
        init();
    }


    @Override
    public void isOnPause() {

    }

    @Override
    public void isOnResume() {

    }

    private void init() {
        // 初始化fragment列表
        fragmentList = new ArrayList<>();
        fragmentList.add(new DayDisFragment());
        fragmentList.add(new WeekDisFragment());
        fragmentList.add(new MonthDisFragment());

        // 开启事务
        transaction = getChildFragmentManager().beginTransaction();

        // 添加fragment
        transaction.replace(R.id.run_container, fragmentList.get(0));

        // 事务提交
        transaction.commit();
        // switchFragment later hides the day child through this reference.
        nowFragment = fragmentList.get(0);
        // Listeners are attached only after fragmentList is filled, because onClick indexes into
        // it.
        setListener();
    }

    // 切换fragment
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {

        // Tapping the tab that is already shown changes no fragments.
        if (nowFragment != toFragment) {
            nowFragment = toFragment;

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // The first visit adds the child to the container and later visits only show it, so
            // each child is added at most once.
            if (!toFragment.isAdded()) { // 先判断是否被add过
                // 隐藏当前的fragment，add下一个到容器中
                transaction.hide(fromFragment)
                        .add(R.id.run_container, toFragment)
                        .commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(fromFragment)
                        .show(toFragment)
                        .commit();
            }
        }
    }

    private void setListener() {
        day.setOnClickListener(this);
        week.setOnClickListener(this);
        month.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Indices 0, 1 and 2 follow the order in which init filled fragmentList: day, week, month.
        switch (v.getId()) {
            case R.id.day:
                switchTab(day);
                switchFragment(nowFragment, fragmentList.get(0));
                nowFragment = fragmentList.get(0);
                break;
            case R.id.week:
                switchTab(week);
                switchFragment(nowFragment, fragmentList.get(1));
                nowFragment = fragmentList.get(1);
                break;
            case R.id.month:
                switchTab(month);
                switchFragment(nowFragment, fragmentList.get(2));
                nowFragment = fragmentList.get(2);
                break;
            case R.id.myImg:
                navigator.putExtra("custId", UserCache.getId());
                navigator.toPerDetailsActivity();
                break;
        }
    }

    /**
     * Sets all three tabs to text_color_white text on a transparent background, then gives only
     * the chosen tab text_color_green text and a backgroud_white_20 background, so exactly one tab
     * looks selected.
     */
    private void switchTab(TextView tab) {
        day.setTextColor(getResources().getColor(R.color.text_color_white));
        week.setTextColor(getResources().getColor(R.color.text_color_white));
        month.setTextColor(getResources().getColor(R.color.text_color_white));

        day.setBackgroundColor(Color.parseColor("#00000000"));
        week.setBackgroundColor(Color.parseColor("#00000000"));
        month.setBackgroundColor(Color.parseColor("#00000000"));

        tab.setTextColor(getResources().getColor(R.color.text_color_green));
        tab.setBackgroundColor(getResources().getColor(R.color.backgroud_white_20));
    }

}
