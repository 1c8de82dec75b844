/*
 * Shows the details of one challenge group. onCreate injects dependencies, binds views and calls
 * init. init reads the group id from the intent and the customer id from the cache, then starts
 * the details request. While the request runs, only the loading layout is visible. On failure the
 * fail layout appears, and tapping it repeats the request. On success, setDatas stores the counts
 * and flags, hands the parsed details to one of two fragments and decides which bottom controls
 * show. The click handlers then use the stored detailsParser, entryCount and number to navigate or
 * to warn.
 */
package com.evdeto.ui.module.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 红包挑战详情界面
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance: opening a second details screen overwrites it.
     * The retry in onClick sets it again from this screen's own intent, since the fragments read
     * it when their views are created.
     */
    public static String groupId;

    /**
     * This is the intent extra key under which the group id arrives. Both init and the retry in
     * onClick read it.
     */
    public static final String GROUPID = "groupId";
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.question)
    TextView question;
    /**
     * Read once in init from UserCache and sent with every details request, including retries.
     */
    private String custId;
    //存碎片的集合
    private List<Fragment> fragmentList;
    /**
     * Kept from init so that the retry can read the group id again.
     */
    private Intent intent;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.enter_group_icon)
    ImageView enterGroupIcon;
    @Bind(R.id.enter_group_txt)
    TextView enterGroupTxt;
    @Bind(R.id.enter_groupL)
    RelativeLayout enterGroupL;
    @Bind(R.id.hotRun)
    TextView hotRun;
    @Bind(R.id.pack_details)
    TextView packDetails;
    @Bind(R.id.start_choseL)
    LinearLayout startChoseL;
    @Bind(R.id.bottom_chose)
    RelativeLayout bottomChose;
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;
    /**
     * A new transaction is begun for each commit in setDatas.
     */
    private FragmentTransaction transaction;
    /**
     * The fragment last shown by switchFragment. It is compared against the target so that a
     * switch to the fragment already showing does nothing.
     */
    private Fragment nowFragment;
    @Inject
    Navigator navigator;

    @Inject
    ChallengeAPI challengeAPI;
    /**
     * Set from the response in setDatas. The sign-up click proceeds only while entryCount is less
     * than number, so with the initial values of 0 and 0 the check fails.
     */
    private long entryCount = 0;
    private long number = 0;
    /**
     * isEntry and status are string codes compared with TextUtils.equals. A null value therefore
     * counts as unequal and does not throw.
     */
    private String isEntry;
    private String status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because init immediately uses challengeAPI and rxCompenent
        // through getGroupDetails.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_group_details);
        // Views must be bound before init and setListener touch them.
        ButterKnife.bind(this);
        ActivityUtils.addActivity(this);
        init();
        setListener();
    }

    private void init() {
        getMainActionbar().setVisibility(View.GONE);
        intent = getIntent();
        groupId = intent.getStringExtra(GROUPID);
        custId = UserCache.getId();
        // setDatas picks index 1 when status is "1" and index 0 otherwise, so the order of these
        // two adds matters.
        fragmentList = new ArrayList<>();
        fragmentList.add(new StartGroupDetailsFragment());
        fragmentList.add(new UnStartGroupDetailsFragMent());
        getGroupDetails(groupId, custId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        hotRun.setOnClickListener(this);
        enterGroupL.setOnClickListener(this);
        packDetails.setOnClickListener(this);
        back.setOnClickListener(this);
        question.setOnClickListener(this);
        failLayout.setOnClickListener(this);
    }

    /**
     * Hides from and shows to. to is added to the container only the first time, and later calls
     * just show it again.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (nowFragment != to) {
            nowFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                //先隐藏当前fragment，显示要跳转的fragment
                transaction.hide(from).add(R.id.container, to).commit();//隐藏当前的Fragment,添加下一个Fragment
            } else {
                //先隐藏当前fragment，显示要跳转的fragment
                transaction.hide(from).show(to).commit();
            }
        }

    }

    public GroupDetailsParser detailsParser;
    @Inject
    RxCompenent rxCompenent;

    /**
     * 获取分组详情
     */
    private void getGroupDetails(String challengeGroupId, String custId) {
        // Only the loading layout is shown. Each outcome below later leaves exactly one of the
        // three layouts visible.
        contentLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The request runs on Schedulers.io, and observeOn moves delivery to the main thread, so
        // every callback below may change views directly.
        getSubscriptions().add(challengeAPI.
                getDetails(challengeGroupId, custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess(new ErrCallback() {
                    // Runs when rxCompenent's error handling calls back with a response. It
                    // switches to the fail layout, which is clickable for a retry.
                    @Override
                    public void call(SuperParser superParser) {
                        contentLayout.setVisibility(View.GONE);
                        failLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);

                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<GroupDetailsParser>() {
                    @Override
                    public void onNext(GroupDetailsParser groupDetailsParser) {
                        super.onNext(groupDetailsParser);
                        // Kept in a field because the click handlers pass it on to the order and
                        // packet details screens.
                        detailsParser = groupDetailsParser;
                        setDatas(detailsParser);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error gets the same fail layout as an error response, so both
                        // paths lead to the same retry.
                        super.onError(t);
                        contentLayout.setVisibility(View.GONE);
                        failLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);

                    }
                }));
    }

    /**
     * Example: isEntry "0" with status "2" shows the enter control with its sign-up label and
     * hides the start choice. isEntry "1" with status "3" shows the same control with the details
     * label. An isEntry value other than "0" or "1" leaves the bottom views as they were.
     */
    private void setDatas(GroupDetailsParser detailsParser) {
        entryCount = detailsParser.getEntryCount();
        number = detailsParser.getNumber();
        isEntry = detailsParser.getIsEntry();
        status = detailsParser.getStatus();
        // Status "1" goes to the second fragment, and any other status, null included, goes to the
        // first. The details are handed over before the transaction is committed. replace removes
        // whatever the container held before.
        if(TextUtils.equals(status,"1")){
            ((GroupDetailsInterface) fragmentList.get(1)).getDetails(detailsParser);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragmentList.get(1));
            transaction.commit();
        }else{
            ((GroupDetailsInterface) fragmentList.get(0)).getDetails(detailsParser);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragmentList.get(0));
            transaction.commit();
        }

        if(TextUtils.equals(isEntry,"0") && !TextUtils.equals(status,"3")){
            enterGroupL.setVisibility(View.VISIBLE);
            startChoseL.setVisibility(View.GONE);
            enterGroupTxt.setText("报名跑团");
        }else if(TextUtils.equals(isEntry,"0") && TextUtils.equals(status,"3")){
            enterGroupL.setVisibility(View.GONE);
            bottomChose.setVisibility(View.GONE);
        }else if(TextUtils.equals(isEntry,"1") && !TextUtils.equals(status,"3")){
            enterGroupL.setVisibility(View.GONE);
            startChoseL.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(isEntry,"1") && TextUtils.equals(status,"3")){
            enterGroupL.setVisibility(View.VISIBLE);
            startChoseL.setVisibility(View.GONE);
            enterGroupTxt.setText("红包详情");
        }
        // Runs after whichever branch was taken, swapping the loading layout for the content.
        contentLayout.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.question:
                navigator.toAboutPackChallenge();
                break;
            case R.id.enter_groupL:
                // The label written in setDatas decides the action, so these literals must match
                // those in setDatas exactly. Any other text does nothing.
                String txt = enterGroupTxt.getText().toString();
                if (TextUtils.equals(txt, "报名跑团")) {
                    // Example: entryCount 9 and number 10 opens the order screen with the details
                    // attached. At 10 of 10, a toast shows instead.
                    if (entryCount < number) {
                        navigator.putExtra("GroupDetailsParser",detailsParser);
                        navigator.toGroupOrderActivity();
                    } else {
                        Toast.makeText(GroupDetailsActivity.this, "报名人数已满", Toast.LENGTH_SHORT).show();
                    }
                } else if (TextUtils.equals(txt, "红包详情")) {
                    navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
                    navigator.toRedPackDetailsActivity();

                }
                break;
            case R.id.hotRun:
                navigator.toGPSRunActivity();
                break;
            case R.id.pack_details:
                navigator.putExtra(RedPackDetailsActivity.GROUP_PARSER, detailsParser);
                navigator.toRedPackDetailsActivity();
                break;
            // The retry reuses this screen's intent groupId and the custId read in init().
            case R.id.fail_layout:
                groupId = intent.getStringExtra(GROUPID);
                getGroupDetails(groupId, custId);
                break;


        }

    }

    /**
     * Implemented by the fragments in fragmentList. setDatas casts the chosen fragment to this
     * type, so a fragment that does not implement it fails with a ClassCastException.
     */
    public interface GroupDetailsInterface {

        public void getDetails(GroupDetailsParser detailsParser);
    }
}
