/*
 * Hosts a two-page challenge list: a StartFragment page and an UnStartFragment page, two tab
 * labels that switch between them, and a drop-down popup of five sort options. initView inflates
 * and binds the layout, builds the popup, sets the first highlight and wires the click listeners.
 * init, reached through initData, creates the pages, the adapter and the two ChallengeInterface
 * references. All clicks go to onClick: tabs switch the page and restyle themselves, the sort row
 * opens the popup, and each popup row marks its check icon, renames the sort label and sends a
 * sort code to the current page. The chosen icon is remembered per page, so switching pages
 * restores that page's choice.
 */
package com.evdeto.ui.module.personal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.StartFragment;
import com.evdeto.ui.module.challenge.UnStartFragment;
import com.evdeto.ui.module.challenge.adapter.ChallengePagerAdapter;
import com.evdeto.ui.widget.MyFragment;
import com.evdeto.ui.widget.ViewPagerNoScroll;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as its own click listener for every tab and popup row, and as the pager's page-change
 * listener.
 */
public class ChallengeFragment extends MyFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.sort)
    TextView sort;
    @Bind(R.id.expand)
    ImageView expand;
    @Bind(R.id.hotRun)
    TextView hotRun;
    @Bind(R.id.waitRun)
    TextView waitRun;
    @Bind(R.id.chose_bar)
    LinearLayout choseBar;
    @Bind(R.id.sortL)
    RelativeLayout sortL;
    private PopupWindow popWindow;
    /**
     * Rows inside the popup; each is mapped to one sort option in onClick.
     */
    private RelativeLayout hotRankL, daysRankL, packRankL, milesRankL, sportsRankL;

    /**
     * Check icons inside the popup rows; hideChoseIcon leaves only the one passed to it visible.
     */
    private ImageView hotChose, daysChose, packChose, milesChose, sportsChose;
    @Bind(R.id.viewPager)
    ViewPagerNoScroll viewPager;


    // Selected sort icon remembered per page (running / waiting)
    private ImageView startCache, unStartCache;

    private View sortView;
    private View rootView;
    private Context mContext;
    private List<Fragment> frameList;
    private ChallengePagerAdapter pagerAdapter;
    /**
     * Sort codes sent to the running page, indexed by popup row in the order hot, days, pack,
     * miles, sports. waitTab holds the waiting page's codes, so the same row sends a value five
     * higher there. For example, days sends 1 on page 0 and 6 on page 1.
     */
    private int[] runTag = new int[]{0, 1, 2, 3, 4};
    private int[] waitTab = new int[]{5, 6, 7, 8, 9};


    /**
     * Both point at the page fragments created in init, and onClick passes sort codes through
     * them. init must therefore run before any popup row is clicked.
     */
    private ChallengeInterface startInterface, unStartInterface;

    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    RxErr rxErr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills navigator, rxCompenent, challengeAPI and rxErr from the fragment graph.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_challenge, null);
        // Binding comes first because initDatas and setListener use the bound tabs. initPop must
        // then run before both, since they use the popup's rows and icons.
        ButterKnife.bind(this, rootView);
        initPop();
        initDatas();
        setListener();
        return rootView;
    }

    private void initPop() {
        sortView = LayoutInflater.from(getContext()).inflate(R.layout.challenge_popwindow, null);
        hotRankL = (RelativeLayout) sortView.findViewById(R.id.hot_rankL);
        daysRankL = (RelativeLayout) sortView.findViewById(R.id.days_rankL);
        packRankL = (RelativeLayout) sortView.findViewById(R.id.pack_rankL);
        milesRankL = (RelativeLayout) sortView.findViewById(R.id.miles_rankL);
        sportsRankL = (RelativeLayout) sortView.findViewById(R.id.sports_rankL);

        hotChose = (ImageView) sortView.findViewById(R.id.hot_chose);
        daysChose = (ImageView) sortView.findViewById(R.id.days_chose);
        packChose = (ImageView) sortView.findViewById(R.id.pack_chose);
        milesChose = (ImageView) sortView.findViewById(R.id.miles_chose);
        sportsChose = (ImageView) sortView.findViewById(R.id.sports_chose);

        // Full width, height wrapped to the five rows.
        popWindow = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Nearly opaque black (alpha ee) behind the rows. Setting a background drawable together
        // with outside-touchable lets a touch outside the popup dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee000000")));
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(false);
        popWindow.setTouchable(true);
    }

    private void initDatas() {
        // Starts with the running tab highlighted. Both pages' remembered choice is set to the hot
        // option, which matches the label init gives sort.
        setChoseTxtColor(hotRun);
        startCache = hotChose;
        unStartCache = hotChose;
    }

    private void init() {
        sort.setText("人气跑团");
        frameList = new ArrayList<>();
        // Page order matters: index 0 is the running page and index 1 the waiting page, and every
        // page check in onClick relies on it.
        frameList.add(new StartFragment());
        frameList.add(new UnStartFragment());
        pagerAdapter = new ChallengePagerAdapter(getChildFragmentManager(), frameList);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both loaded while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(true);

        // These casts throw ClassCastException unless both page classes implement
        // ChallengeInterface.
        startInterface = (ChallengeInterface) frameList.get(0);
        unStartInterface = (ChallengeInterface) frameList.get(1);
    }

    private void setListener() {
        sort.setOnClickListener(this);
        hotRun.setOnClickListener(this);
        waitRun.setOnClickListener(this);
        sortL.setOnClickListener(this);

        hotRankL.setOnClickListener(this);
        daysRankL.setOnClickListener(this);
        milesRankL.setOnClickListener(this);
        packRankL.setOnClickListener(this);
        sportsRankL.setOnClickListener(this);

        viewPager.addOnPageChangeListener(this);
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

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null context leaves any previously stored one in place.
        if (context != null) {
            this.mContext = context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a still-showing popup before the view goes away, then clears the bindings. The
        // null check covers a view destroyed before initPop ran.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Hides all five check icons, shows only view, then sets sort's text for that option. If view
     * is none of the five, the label stays unchanged; a null view throws. onClick also uses this
     * to show a page's remembered choice when the popup opens.
     */
    private void hideChoseIcon(ImageView view) {
        hotChose.setVisibility(View.INVISIBLE);
        daysChose.setVisibility(View.INVISIBLE);
        milesChose.setVisibility(View.INVISIBLE);
        packChose.setVisibility(View.INVISIBLE);
        sportsChose.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);

        if (daysChose == view) {
            sort.setText("任务天数");
        } else if (milesChose == view) {
            sort.setText("任务里程");
        } else if (packChose == view) {
            sort.setText("任务红包");
        } else if (sportsChose == view) {
            sort.setText("跑团人数");
        } else if (hotChose == view) {
            sort.setText("人气跑团");
        }
    }

    /**
     * Resets both tabs to white text on the dark background, then gives the passed tab green text
     * and the bg_add_white background. view is expected to be hotRun or waitRun.
     */
    private void setChoseTxtColor(TextView view) {
        waitRun.setTextColor(getResources().getColor(R.color.text_color_white));
        hotRun.setTextColor(getResources().getColor(R.color.text_color_white));
        waitRun.setBackgroundColor(Color.parseColor("#041109"));
        hotRun.setBackgroundColor(Color.parseColor("#041109"));
        view.setTextColor(getResources().getColor(R.color.text_color_green));
        view.setBackgroundColor(getResources().getColor(R.color.bg_add_white));
    }

    @Override
    public void onClick(View v) {
        // For popup rows, the current page index picks which remembered icon and which code array
        // apply: 0 uses startCache and runTag, 1 uses unStartCache and waitTab.
        switch (v.getId()) {
            case R.id.hotRun:
                // Dismissing a popup that is not showing has no effect, so this runs whether or
                // not it is open.
                popWindow.dismiss();
                setChoseTxtColor(hotRun);
                // false switches without the scroll animation. The page change also reaches
                // onPageSelected, which restyles the tab again.
                viewPager.setCurrentItem(0, false);
                hideChoseIcon(startCache);
                break;
            case R.id.sort:
            case R.id.sortL:
                // Drops the popup just below sortL, one pixel down, then shows the icon remembered
                // for the page in view.
                popWindow.showAsDropDown(sortL, 0, 1);
                if (viewPager.getCurrentItem() == 0) {
                    hideChoseIcon(startCache);
                } else if (viewPager.getCurrentItem() == 1) {
                    hideChoseIcon(unStartCache);
                }
                break;
            case R.id.hot_rankL:
                hideChoseIcon(hotChose);
                popWindow.dismiss();
                // Worked case: on page 1 this row stores hotChose as the waiting page's choice and
                // sends waitTab[0], which is 5.
                if (viewPager.getCurrentItem() == 0) {
                    startCache = hotChose;
                    startInterface.chooseWhich(runTag[0]);
                } else if (viewPager.getCurrentItem() == 1) {
                    unStartCache = hotChose;
                    unStartInterface.chooseWhich(waitTab[0]);
                }
                break;
            case R.id.days_rankL:
                hideChoseIcon(daysChose);
                popWindow.dismiss();
                if (viewPager.getCurrentItem() == 0) {
                    startCache = daysChose;
                    startInterface.chooseWhich(runTag[1]);
                } else if (viewPager.getCurrentItem() == 1) {
                    unStartCache = daysChose;
                    unStartInterface.chooseWhich(waitTab[1]);
                }
                break;
            case R.id.pack_rankL:
                hideChoseIcon(packChose);
                popWindow.dismiss();
                if (viewPager.getCurrentItem() == 0) {
                    startCache = packChose;
                    startInterface.chooseWhich(runTag[2]);

                } else if (viewPager.getCurrentItem() == 1) {
                    unStartCache = packChose;
                    unStartInterface.chooseWhich(waitTab[2]);

                }
                break;
            case R.id.miles_rankL:
                hideChoseIcon(milesChose);
                popWindow.dismiss();
                if (viewPager.getCurrentItem() == 0) {
                    startCache = milesChose;
                    // Same pattern as the other rows. Miles is index 3, so page 0 sends 3 and page
                    // 1 sends 8.
                    startInterface.chooseWhich(runTag[3]);

                } else if (viewPager.getCurrentItem() == 1) {
                    unStartCache = milesChose;
                    unStartInterface.chooseWhich(waitTab[3]);

                }
                break;
            case R.id.sports_rankL:
                hideChoseIcon(sportsChose);
                popWindow.dismiss();
                if (viewPager.getCurrentItem() == 0) {
                    startCache = sportsChose;
                    startInterface.chooseWhich(runTag[4]);
                } else if (viewPager.getCurrentItem() == 1) {
                    unStartCache = sportsChose;
                    unStartInterface.chooseWhich(waitTab[4]);

                }
                break;
            case R.id.waitRun:
                popWindow.dismiss();
                setChoseTxtColor(waitRun);
                viewPager.setCurrentItem(1, false);

                // After the switch to page 1, this restores the waiting page's remembered icon and
                // label.
                hideChoseIcon(unStartCache);
                break;

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tab styling in step when the page changes by swipe, since paging is enabled. It
        // leaves the sort icon and label as they are.
        if (position == 0) {
            setChoseTxtColor(hotRun);
        } else if (position == 1) {
            setChoseTxtColor(waitRun);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Implemented by each page fragment to receive a sort code from runTag or waitTab when a popup
     * row is chosen.
     */
    public interface ChallengeInterface {
        void chooseWhich(int which);
    }
}
