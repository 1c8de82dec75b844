/*
 * Main screen: a four-page pager (sport, challenge, hot ranking, personal centre) that only a
 * bottom bar of four tabs can switch. onCreate injects dependencies, initialises Fresco, sets and
 * binds the layout, and builds the pager and its listeners. It then starts an update check on an
 * IO thread, connects to RongIM with the cached token, and requests storage-write permission. Tab
 * clicks and page changes both go through setBottomTag, which keeps the matching tab selected. The
 * back key exits only on a second press within one second while the window has focus, and activity
 * results are forwarded to UMShareAPI.
 */
package com.evdeto.ui.module.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.UpdateInfoParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.RongConnectCallback;
import com.evdeto.data.im.RongConversationBehaviorListener;
import com.evdeto.data.im.RongReceiveMessageListener;
import com.evdeto.data.im.RongReceivePushMessageListener;
import com.evdeto.data.rxjava.PermissionSubscriber;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.personal.adapter.PagerFragmentAdapter;
import com.evdeto.ui.widget.AppUpdateDialog;
import com.evdeto.ui.widget.ViewPagerNoScroll;
import com.evdeto.util.ActivityUtils;
import com.evdeto.util.SysUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class MyCenterActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.viewPager)
    ViewPagerNoScroll viewPager;
    @Bind(R.id.sport_icon)
    ImageView sportIcon;
    @Bind(R.id.challenge_icon)
    ImageView challengeIcon;
    @Bind(R.id.hot_rank_icon)
    ImageView hotRankIcon;
    @Bind(R.id.mycenter_icon)
    ImageView mycenterIcon;
    @Bind(R.id.bottom_bar)
    LinearLayout bottomBar;

    @Bind(R.id.sportL)
    RelativeLayout sportL;
    @Bind(R.id.challengeL)
    RelativeLayout challengeL;
    @Bind(R.id.rankL)
    RelativeLayout rankL;
    @Bind(R.id.mycenterL)
    RelativeLayout mycenterL;
    private PagerFragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * COUNT is the number of pages and serves as the offscreen limit; it must stay in step with
     * the size of fragmentList.
     */
    public static final int COUNT = 4;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;
    @Inject
    SocialAPI socialAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because checkUpdate uses personalAPI and rxCompenent.
        getActivityGraph().inject(this);
        Fresco.initialize(this);
        setContentView(R.layout.activity_center);
        // Binding searches the content view, so it has to follow setContentView.
        ButterKnife.bind(this);
        initDatas();
        initVar();
        setListener();
        checkUpdate();
        connect2RongYun();
        // Only the storage-write permission is requested; PermissionSubscriber handles the result,
        // and the anonymous subclass adds nothing.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionSubscriber() {
                });
    }

    private void initDatas() {

        // Registering here lets ActivityUtils.finishAll in onKeyUp close this activity along with
        // the others.
        ActivityUtils.addActivity(this);
        getMainActionbar().setVisibility(View.GONE);
    }

    private void initVar() {
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new SportFragment());
        fragmentList.add(new ChallengeFragment());
        fragmentList.add(new HotRankingFragment());
        fragmentList.add(new MyCenterFragment());
        fragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 4 covers the three pages next to any page, so no page is destroyed when tabs
        // switch.
        viewPager.setOffscreenPageLimit(COUNT);
        // Swiping is off, so the page changes only through setCurrentItem: from the tabs here, or
        // from HotRankingFragment's back button.
        viewPager.setPagingEnabled(false);
        // The pager starts at item 0, so the sport tab is selected at launch.
        setBottomTag(viewPager.getCurrentItem());
    }

    /**
     * All four tabs are cleared and then one is selected; a position outside 0 to 3 leaves none
     * selected.
     */
    private void setBottomTag(int posi) {
        sportL.setSelected(false);
        challengeL.setSelected(false);
        mycenterL.setSelected(false);
        rankL.setSelected(false);
        if (posi == 0) {
            sportL.setSelected(true);
        } else if (posi == 1) {
            challengeL.setSelected(true);
        } else if (posi == 2) {
            rankL.setSelected(true);
        } else if (posi == 3) {
            mycenterL.setSelected(true);
        }
    }

    private void setListener() {
        sportL.setOnClickListener(this);
        challengeL.setOnClickListener(this);
        mycenterL.setOnClickListener(this);
        rankL.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    private void checkUpdate() {
        // The arguments are the package name, the platform constant, the SDK level, the installed
        // version code and an empty string; the request runs on the IO scheduler.
        personalAPI.updateCheck(getPackageName(),
                BeileCST.ANDROID.toString(),
                String.valueOf(Build.VERSION.SDK_INT),
                SysUtils.getVersionCode(this).toString(), "").share()
                .subscribeOn(Schedulers.io())
                .compose(rxCompenent.<UpdateInfoParser>applyBackgrandErrProcess())
                .compose(rxCompenent.<UpdateInfoParser>applySuccessProcess())
                .subscribe(new RxSubscriber<UpdateInfoParser>() {
                    @Override
                    public void onNext(UpdateInfoParser updateInfoParser) {
                        super.onNext(updateInfoParser);
                        // The dialog appears only when the server build is strictly newer; for
                        // example, server 12 against installed 11 shows it, while 11 against 11
                        // does nothing.
                        if (updateInfoParser.getBuildVersion() > SysUtils.getVersionCode(getApplicationContext())) {
                            AppUpdateDialog.create(MyCenterActivity.this)
                                    .setTitle(updateInfoParser.getTitle())
                                    .setContent(updateInfoParser.getContent())
                                    .setAppName(updateInfoParser.getAppName() + updateInfoParser.getAppVersion())
                                    .setDownloadUrl(updateInfoParser.getDownloadUrl())
                                    .setForceUpdate(updateInfoParser.getForceUpdate().equals(BeileCST.TRUE))
                                    .show();
                        }
                        // Unsubscribing after the first item means each check shows at most one
                        // dialog.
                        unsubscribe();
                    }
                });
    }

    void connect2RongYun() {
        /**
         * 设置消息监听器。
         */
        RongIM.setOnReceiveMessageListener(new RongReceiveMessageListener(getApplicationContext()));
        /*
         * 添加消息推送监听器
         */
        RongIM.setOnReceivePushMessageListener(new RongReceivePushMessageListener());

        /**
         * 设置会话界面操作的监听器。
         */
        RongIM.setConversationBehaviorListener(new RongConversationBehaviorListener(this));

        // The token and user id come from UserCache; the callback gets this activity.
        RongIM.connect(UserCache.getImToken(), new RongConnectCallback(this,UserCache.getId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sportL:
                // The tab is set directly as well, because onPageSelected fires only when the page
                // actually changes.
                viewPager.setCurrentItem(0, false);
                setBottomTag(0);
                break;
            case R.id.challengeL:
                viewPager.setCurrentItem(1, false);
                setBottomTag(1);
                break;
            case R.id.rankL:
                viewPager.setCurrentItem(2, false);
                setBottomTag(2);
                break;
            case R.id.mycenterL:
                viewPager.setCurrentItem(3, false);
                setBottomTag(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This keeps the bottom tabs in step when the page is changed from elsewhere, for example
        // when HotRankingFragment sets item 0.
        setBottomTag(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Holds the time of the last back press that showed the hint; starting at 0 means the first
     * press always shows it.
     */
    private long firstTime = 0;
    /**
     * A copy of the focus state taken at key down, so key up acts only on presses that began while
     * the window had focus.
     */
    private boolean isEffective;
    private boolean isHasFocus;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Trace: a press at 5000 ms shows the toast and stores 5000; a press at 5800 ms gives 800,
        // which is not over 1000, so the app exits; a press at 6200 ms instead would give 1200 and
        // show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && isEffective) {
            //与上次点击返回键时刻作差
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1000) {
                //大于1000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                firstTime = secondTime;
                // Returning true consumes the event, so the default back handling does not run on
                // the first press.
                return true;
            } else {
                //不大于1000ms则认为是用户确实希望退出程序-调用System.exit()方法进行退出
                ActivityUtils.finishAll();
                // The registered activities are finished first, then the whole process ends.
                System.exit(0);
            }
        }
        // Other keys, and back presses that began without focus, fall through to the default
        // handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The focus state is captured at key down, because focus may change before the matching
        // key up.
        isEffective = isHasFocus;
        return super.onKeyDown(keyCode, event);
    }

    //记录窗口是否拥有焦点
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is recorded here and read only in onKeyDown.
        this.isHasFocus = hasFocus;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the UMeng share API so that share flows started from this
        // activity receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
