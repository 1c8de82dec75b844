/*
 * Shows sport data for day, week and month in a three-page ViewPager, under a header of text tabs
 * and a row of three indicator images. Tapping a tab text or its image, or swiping to another
 * page, ends in chooseTab, which paints the chosen tab green with the active image and the other
 * two white with the inactive image. The back button closes the screen, and the share icon opens a
 * ShareDialog. The all-data area navigates through Navigator, and activity results are passed on
 * to UMShareAPI.
 */
package com.evdeto.ui.module.sports;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.sports.adapter.YMDFrgmentAdapter;
import com.evdeto.ui.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YMDSportActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.dayText)
    TextView dayText;
    @Bind(R.id.weekText)
    TextView weekText;
    @Bind(R.id.monthText)
    TextView monthText;
    @Bind(R.id.share_icon)
    ImageView shareIcon;
    @Bind(R.id.head_bar)
    RelativeLayout headBar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.text_datas)
    TextView textDatas;
    @Bind(R.id.next1)
    ImageView next1;
    @Bind(R.id.next2)
    ImageView next2;
    @Bind(R.id.all_datas)
    RelativeLayout allDatas;
    @Bind(R.id.btn1)
    ImageView btn1;
    @Bind(R.id.btn2)
    ImageView btn2;
    @Bind(R.id.btn3)
    ImageView btn3;
    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    SportsAPI sportsAPI;
    private List<Fragment> fragmentList;
    private YMDFrgmentAdapter ymdFrgmentAdapter;
    private ShareDialog shareDialog;
    /**
     * Reset to -1 on every click, then set to 0, 1 or 2 for the day, week or month tab; chooseTab
     * uses its own parameter, not this field.
     */
    private int posi = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and binding, so navigator is set before any click
        // listener can fire.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_sport_datas);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // init must come first: it creates fragmentList, which initDatas fills, and shareDialog,
        // which onResume reads.
        init();
        initDatas();
        setListener();
    }

    private void init() {
        shareDialog = new ShareDialog(this, R.style.dialog_no_bg);
        getMainActionbar().setVisibility(View.GONE);
        fragmentList = new ArrayList<>();
    }

    private void initDatas() {
        fragmentList.add(new DayFragment());
        fragmentList.add(new WeekFragment());
        fragmentList.add(new MonthFragment());
        // Page index follows list order: 0 is DayFragment, 1 WeekFragment and 2 MonthFragment, the
        // same indexes onClick and chooseTab use.
        ymdFrgmentAdapter = new YMDFrgmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(ymdFrgmentAdapter);
        // With only three pages, a limit of 3 keeps every page alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);//定义缓存页数
    }

    private void setListener() {
        viewPager.addOnPageChangeListener(this);
        dayText.setOnClickListener(this);
        weekText.setOnClickListener(this);
        monthText.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        allDatas.setOnClickListener(this);
        back.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on a view that is not a tab leaves posi at -1.
        posi = -1;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_icon:
                shareDialog.show();
                break;
            case R.id.btn1:
            case R.id.dayText:
                posi = 0;
                // The page switches without smooth scrolling. chooseTab is also called directly
                // because onPageSelected fires only when the page changes, so tapping the current
                // tab still repaints.
                viewPager.setCurrentItem(posi, false);
                chooseTab(posi);
                break;
            case R.id.btn2:
            case R.id.weekText:
                posi = 1;
                viewPager.setCurrentItem(posi, false);
                chooseTab(posi);
                break;
            case R.id.btn3:
            case R.id.monthText:
                posi = 2;
                viewPager.setCurrentItem(posi, false);
                chooseTab(posi);
                break;
            case R.id.all_datas:
                navigator.toAllSportDatasActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Any value other than 0 or 1 falls to the month branch. For example, posi 1 makes weekText
     * green and gives btn2 the now_state image, while the other two tabs get white text and the
     * unnow_state image.
     */
    private void chooseTab(int posi) {
        if (posi == 0) {
            dayText.setTextColor(getResources().getColor(R.color.text_color_green));
            weekText.setTextColor(getResources().getColor(R.color.text_color_white));
            monthText.setTextColor(getResources().getColor(R.color.text_color_white));
            btn1.setBackgroundResource(R.mipmap.now_state_img);
            btn2.setBackgroundResource(R.mipmap.unnow_state_img);
            btn3.setBackgroundResource(R.mipmap.unnow_state_img);
        } else if (posi == 1) {
            dayText.setTextColor(getResources().getColor(R.color.text_color_white));
            weekText.setTextColor(getResources().getColor(R.color.text_color_green));
            monthText.setTextColor(getResources().getColor(R.color.text_color_white));
            btn1.setBackgroundResource(R.mipmap.unnow_state_img);
            btn2.setBackgroundResource(R.mipmap.now_state_img);
            btn3.setBackgroundResource(R.mipmap.unnow_state_img);
        } else {
            dayText.setTextColor(getResources().getColor(R.color.text_color_white));
            weekText.setTextColor(getResources().getColor(R.color.text_color_white));
            monthText.setTextColor(getResources().getColor(R.color.text_color_green));
            btn1.setBackgroundResource(R.mipmap.unnow_state_img);
            btn2.setBackgroundResource(R.mipmap.unnow_state_img);
            btn3.setBackgroundResource(R.mipmap.now_state_img);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Called for swipes and for setCurrentItem calls that change the page, so the tab colours
     * follow the visible page.
     */
    @Override
    public void onPageSelected(int position) {
        chooseTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shareDialog is created in init, so it exists here; a loading dialog it left showing is
        // dismissed when the activity returns to the foreground.
        if (shareDialog.getLoadingDialog().isShowing()) {
            shareDialog.getLoadingDialog().dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the share library receives the outcome of activities started
        // during a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
