/*
 * Shows one user's profile page, chosen by a customer id passed in the starting intent. From it
 * the viewer can follow or unfollow that user, open a private chat, view the avatar, or open the
 * user's follow and fan lists. onCreate injects dependencies and binds the layout. init then reads
 * the id, hides the follow/chat bar when the id is the signed-in user's own, and starts two
 * independent requests, one for profile info and one for run records. Each response is handled on
 * the main thread and writes its own views. The profile response also fills the fields the click
 * handlers read later, and follow or unfollow updates the local fan count and follow state without
 * reloading the profile.
 */
package com.evdeto.ui.module.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.PersonalParser.CustInfoParser;
import com.evdeto.data.api.model.SportParser.RunRecordParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.ImUtil;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.FansNum;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DigistUtils;
import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.backends.pipeline.Fresco;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity itself is the click listener for the five views registered in setListener, and
 * onClick dispatches on the view id.
 */
public class PerDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.head_icon)
    ImageView headIcon;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.sex)
    TextView sexTxt;
    @Bind(R.id.name_sexL)
    RelativeLayout nameSexL;
    @Bind(R.id.focus_num)
    TextView focusNum;
    @Bind(R.id.focus_Txt)
    TextView focusTxt;
    @Bind(R.id.focusL)
    RelativeLayout focusL;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.fans_num)
    TextView fansNum;
    @Bind(R.id.fansTxt)
    TextView fansTxt;
    @Bind(R.id.fansL)
    RelativeLayout fansL;
    @Bind(R.id.focus_fansL)
    RelativeLayout focusFansL;
    @Bind(R.id.show_detailsL)
    RelativeLayout showDetailsL;
    @Bind(R.id.red_packtxt)
    TextView redPacktxt;
    @Bind(R.id.pack)
    RelativeLayout pack;
    @Bind(R.id.red_packL)
    RelativeLayout redPackL;
    @Bind(R.id.distance_txt)
    TextView distanceTxt;
    @Bind(R.id.distance)
    RelativeLayout distance;
    @Bind(R.id.distanceL)
    RelativeLayout distanceL;
    @Bind(R.id.run_bestTxt)
    TextView runBestTxt;
    @Bind(R.id.run_best)
    RelativeLayout runBest;
    @Bind(R.id.run_countTxt)
    TextView runCountTxt;
    @Bind(R.id.run_countL)
    RelativeLayout runCountL;
    @Bind(R.id.tag_layout)
    LinearLayout tagLayout;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.user_id)
    TextView userId;
    @Bind(R.id.user_code)
    TextView userCode;
    @Bind(R.id.userL)
    RelativeLayout userL;
    @Bind(R.id.line5)
    View line5;
    @Bind(R.id.city_id)
    TextView cityId;
    @Bind(R.id.city_code)
    TextView cityCode;
    @Bind(R.id.cityL)
    RelativeLayout cityL;
    @Bind(R.id.contentL)
    RelativeLayout contentL;
    @Bind(R.id.focus_other)
    ImageView focusOther;
    @Bind(R.id.chat)
    ImageView chat;
    @Bind(R.id.focus_chat)
    LinearLayout focusChat;
    @Bind(R.id.focus_add)
    RelativeLayout focusAdd;
    @Bind(R.id.chat_other)
    RelativeLayout chatOther;
    @Bind(R.id.focus_other_txt)
    TextView focusOtherTxt;


    /**
     * Intent extra key under which the caller passes the id of the user to show; init reads it.
     */
    public static final String CUSTID = "custId";
    @Inject
    RxCompenent rxCompenent;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    SportsAPI sportsAPI;
    @Inject
    Navigator navigator;
    @FocusNum
    @Inject
    Preference<Integer> pref_focusNum;
    @FansNum
    @Inject
    Preference<Integer> pref_fansNum;

    private Intent intent;
    /**
     * custId is the profile being shown and nowCustId the signed-in user. Comparing the two
     * decides own-versus-other behaviour in init and in the list navigation.
     */
    private String custId;
    private String headUrl;
    private String nowCustId;
    private String sex;
    private String address;
    /**
     * Follow state as reported by the profile request. 0 means not following, and the click
     * handler treats 1 or 2 as following. It keeps its default of 0 until the profile response
     * arrives, so a tap before then attempts a follow.
     */
    private int followRelation;
    /**
     * Local copy of the count, set from the profile and then adjusted by follow and unfollow
     * without a reload. For example, 10 fans becomes 11 after a follow and 10 again after an
     * unfollow.
     */
    private int fansCount;
    private int focusCount;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init, which uses the injected APIs and RxCompenent.
        getActivityGraph().inject(this);
        Fresco.initialize(this);

        setContentView(R.layout.activity_person_details);
        // Binding must follow setContentView because every field is looked up in the inflated
        // layout. init and setListener both dereference bound views, so they run last.
        ButterKnife.bind(this);

        init();
        setListener();

    }

    private void init() {
        intent = getIntent();
        custId = intent.getStringExtra(CUSTID);
        nowCustId = UserCache.getId();

        // Viewing one's own profile hides the follow and chat bar. TextUtils.equals also returns
        // true when both ids are null.
        if (TextUtils.equals(custId, nowCustId)) {
            focusChat.setVisibility(View.GONE);
        } else
            focusChat.setVisibility(View.VISIBLE);

        // The two requests are independent and can complete in either order; each writes only its
        // own views.
        getCustDetails(custId);
        getCustRecord(custId);
    }

    private void setListener() {
        headIcon.setOnClickListener(this);
        focusAdd.setOnClickListener(this);
        chatOther.setOnClickListener(this);
        fansL.setOnClickListener(this);
        focusL.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_icon:
                // Passes the stored avatar URL without the "!120" suffix that setCustInfo adds for
                // the thumbnail. headUrl is still null if the profile has not loaded.
                navigator.putExtra("imgUrl", headUrl);
                navigator.toImageShowActivity();
                break;
            case R.id.focusL:
                jumpToFocusActivity();
                break;
            case R.id.fansL:
                jumpToFansActivity();
                break;
            case R.id.focus_add:
                // A relation of 0 sends a follow request and 1 or 2 an unfollow; any other value
                // does nothing.
                if (followRelation == 0) {
                    addFocus(custId);
                } else if (followRelation == 1 || followRelation == 2) {
                    cancelFocus(custId);
                }
                break;
            case R.id.chat_other:
                // Chat starts only for a non-empty id. name and headUrl come from the profile
                // response and are still null if it has not arrived.
                if(!TextUtils.isEmpty(custId))
                    ImUtil.startPrivateChat(this, custId, name, headUrl);
                break;
        }
    }

    //去粉丝列表Activity
    private void jumpToFansActivity() {
        // The user's own profile goes to the signed-in user's list with no extras. Another user's
        // list gets name, avatar and id as extras, which are set before the navigation call.
        if (TextUtils.equals(custId, nowCustId))
            navigator.toMyFansListActivity();
        else {
            navigator.putExtra("name", name);
            navigator.putExtra("avatar", headUrl);
            navigator.putExtra("custId", custId);
            navigator.toOtherFansListActivity();
        }
    }

    //去关注列表Activity
    private void jumpToFocusActivity() {
        // Same own-versus-other split as jumpToFansActivity, applied to the follow list.
        if (TextUtils.equals(custId, nowCustId))
            navigator.toMyFocusListActivity();
        else {
            navigator.putExtra("name", name);
            navigator.putExtra("avatar", headUrl);
            navigator.putExtra("custId", custId);
            navigator.toOtherFocusListActivity();
        }
    }

    //获取跑步记录
    private void getCustRecord(String custId) {
        // Fetches on the io scheduler and delivers on the main thread, so setSportInfo may touch
        // views. RxCompenent's error and success steps run before the subscriber, and the
        // subscription is kept in the activity's subscription set.
        getSubscriptions().add(sportsAPI.getRunCords(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<RunRecordParser>applyErrProcess())
                .compose(rxCompenent.<RunRecordParser>applySuccessProcess())
                .subscribe(new RxSubscriber<RunRecordParser>() {
                    @Override
                    public void onNext(RunRecordParser runRecordParser) {
                        super.onNext(runRecordParser);
                        setSportInfo(runRecordParser);
                    }
                }));
    }

    private void setSportInfo(RunRecordParser runRecordParser) {
        // The envelope value is held as a float, so an amount of 5 appears as "5.0元".
        float money = runRecordParser.getEnvelope();

        // Distances are divided by 1000 and labelled km, so the source values are treated as
        // metres. For example, 12345 becomes 12.345, whose string form goes to saveTwoDecimal
        // before "km" is appended.
        float groupDistance = runRecordParser.getGroupDistance() / 1000f;
        float bestDistance = runRecordParser.getBestDistance() / 1000f;
        float totalDistance = runRecordParser.getTotalDistance() / 1000f;
        String myGroupDistance = DigistUtils.saveTwoDecimal(groupDistance + "");
        String myBestDistance = DigistUtils.saveTwoDecimal(bestDistance + "");
        String myTotalDistance = DigistUtils.saveTwoDecimal(totalDistance + "");

        redPacktxt.setText(money + "元");
        distanceTxt.setText(myGroupDistance + "km");
        runBestTxt.setText(myBestDistance + "km");
        runCountTxt.setText(myTotalDistance + "km");
    }

    //获取用户信息
    private void getCustDetails(final String custId) {
        getSubscriptions().add(personalAPI.getCustInfo(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<CustInfoParser>applyErrProcess())
                .compose(rxCompenent.<CustInfoParser>applySuccessProcess())
                .subscribe(new RxSubscriber<CustInfoParser>() {
                    @Override
                    public void onNext(CustInfoParser custInfoParser) {
                        super.onNext(custInfoParser);
                        setCustInfo(custInfoParser);
                    }
                }));
    }

    //添加关注
    private void addFocus(String custId) {
        // The callback given to the error step shows the follow-failed toast, and onError shows
        // the same toast for stream errors. On success the fan count rises by one and
        // followRelation becomes 1. The button then switches to the followed style, matching what
        // setCustInfo shows for a nonzero relation.
        getSubscriptions().add(personalAPI.addFocus(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        Toast.makeText(PerDetailsActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        fansCount++;
                        fansNum.setText(fansCount + "");
                        followRelation = 1;

                        focusOther.setBackgroundResource(R.mipmap.focus_action);
                        focusOtherTxt.setText("已关注");

                        Toast.makeText(PerDetailsActivity.this, "添加关注", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(PerDetailsActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    //取消关注
    private void cancelFocus(String custId) {
        // Mirrors addFocus: on success the fan count drops by one, followRelation becomes 0 and
        // the unfollowed style returns. Only the error step's callback shows a failure toast;
        // onError just defers to the base subscriber.
        getSubscriptions().add(personalAPI.deleteFocus(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        Toast.makeText(PerDetailsActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        fansCount--;
                        fansNum.setText(fansCount + "");
                        followRelation = 0;

                        focusOther.setBackgroundResource(R.mipmap.focus_unpress);
                        focusOtherTxt.setText("关注ta");
                        Toast.makeText(PerDetailsActivity.this, "取消关注", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void setCustInfo(CustInfoParser custInfoParser) {
        // Name, avatar URL, counts and relation are kept in fields because the click handlers and
        // list navigation read them after this returns.
        headUrl = custInfoParser.getAvatar();
        name = custInfoParser.getCustName();
        sex = custInfoParser.getSex();
        address = custInfoParser.getAddress();

        fansCount = custInfoParser.getFansCount();
        focusCount = custInfoParser.getFollowCount();
        followRelation = custInfoParser.getFollowRelation();

        // Any nonzero relation gets the followed look, not only 1 or 2.
        if (followRelation == 0) {
            focusOther.setBackgroundResource(R.mipmap.focus_unpress);
            focusOtherTxt.setText("关注ta");
        } else {
            focusOther.setBackgroundResource(R.mipmap.focus_action);
            focusOtherTxt.setText("已关注");
        }
        if (!TextUtils.isEmpty(headUrl))
            headIcon.setImageURI(Uri.parse(headUrl + "!120"));
        desc.setText(name);
        // "M" and "F" map to the male and female labels; any other value leaves the sex text
        // unchanged.
        if (TextUtils.equals(sex, "M")) {
            sexTxt.setText("男");
        } else if (TextUtils.equals(sex, "F")) {
            sexTxt.setText("女");
        }
        if (TextUtils.isEmpty(address)) {
            // A null or empty address is replaced by a placeholder, and the field keeps that
            // placeholder.
            address = "无详情";
        }
        cityCode.setText(address);
        // The id shown comes from the intent, not from the response.
        userCode.setText(custId);
        focusNum.setText("" + focusCount);
        fansNum.setText("" + fansCount);
        // The page title is set each time a profile response arrives.
        getContentTitle().setText("个人主页");
    }

}
