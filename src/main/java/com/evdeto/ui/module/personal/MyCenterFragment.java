/*
 * Shows the user's own profile screen: avatar, name, follow and fan counts and a wallet balance,
 * and routes taps to other screens through Navigator. init first fills the views from values
 * cached in UserCache, then getCustInfo fetches fresh data from PersonalAPI on an io thread and
 * updates the views on the main thread. The balance arrives encrypted and is decrypted with DES
 * for display, while the raw value and the avatar URL are written back to preferences and
 * UserCache for the next start. Refreshes in onResume are skipped until initData has run, because
 * custId, the receiver and the listeners are only set up there.
 */
package com.evdeto.ui.module.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.FollowListParser;
import com.evdeto.data.api.model.FollowerListParser;
import com.evdeto.data.api.model.PersonalParser.CustInfoParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.FansNum;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.DigistUtils;
import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的
 */

public class MyCenterFragment extends MyFragment implements View.OnClickListener{

    @Bind(R.id.find_friends)
    ImageButton findFriends;
    @Bind(R.id.headTitle)
    TextView headTitle;
    @Bind(R.id.config)
    ImageButton config;
    @Bind(R.id.headBar)
    RelativeLayout headBar;
    @Bind(R.id.user_img)
    SimpleDraweeView userImg;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.focus)
    TextView focus;
    @Bind(R.id.focus_num)
    TextView focusNum;
    @Bind(R.id.fans)
    TextView fans;
    @Bind(R.id.fans_num)
    TextView fansNum;
    @Bind(R.id.btn_edit)
    TextView btnEdit;
    @Bind(R.id.personL)
    RelativeLayout personL;
    @Bind(R.id.person_details)
    RelativeLayout personDetails;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.clock_icon)
    ImageView clockIcon;
    @Bind(R.id.run_team)
    TextView runTeam;
    @Bind(R.id.arrow_right)
    ImageView arrowRight;
    @Bind(R.id.see_more)
    TextView seeMore;
    @Bind(R.id.tab_L)
    RelativeLayout tabL;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.pack_icon)
    ImageView packIcon;
    @Bind(R.id.pack_txt)
    TextView packTxt;
    @Bind(R.id.yuan)
    TextView yuan;
    @Bind(R.id.money_num)
    TextView moneyNum;
    @Bind(R.id.money_pack)
    RelativeLayout moneyPack;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    private View rootView;
    /**
     * Hold the latest counts received from the server; they start at zero and are only overwritten
     * by responses.
     */
    private int fansCount;
    private int focusCount;
    private String money;
    private String name;
    private String headUrl;
    /**
     * Decrypted balance string; it is passed to DigistUtils.saveTwoDecimal before being shown.
     */
    private String extraMoney;
    private Context mContext;
    /**
     * Null until init reads it from UserCache.getId, so any request made before initData is sent
     * with a null id.
     */
    private String custId;
    private UpdateBroadcastReceiver receiver;
    private IntentFilter intentFilter;
    /**
     * Set once in initData and never reset; onResume uses it to avoid requests before the views
     * and custId exist.
     */
    private boolean isHasInit=false;

    @Inject
    Navigator navigator;
    @FansNum
    @Inject Preference<Integer> pref_fansNum;
    @FocusNum
    @Inject Preference<Integer> pref_focusNum;
    /**
     * Receives the server's balance string as it arrives, still encrypted, not the decrypted
     * display value.
     */
    @AvailableBalance
    @Inject Preference<String> avaiableBalance;
    @Avatar
    @Inject Preference<String> avatar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // personalAPI, rxCompenent, navigator and the preferences are injected here, so they are
        // only usable after onCreateView has run.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this,super.onCreateView(inflater, container,savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflating with a null parent means layout parameters declared on the layout root are not
        // applied.
        rootView = inflater.inflate(R.layout.fragment_mycenter, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        // The flag is set before the work so onResume refreshes from now on. Fresco must be
        // initialized before init calls setImageURI on the avatar view, and init must run before
        // setListener and any request that uses custId.
        isHasInit=true;
        Fresco.initialize(mContext);
        init();
        setListener();
    }

    @Override
    public void isOnPause() {

    }

    @Override
    public void isOnResume(){
        // Uses the custId stored by init; if called earlier, the request goes out with a null id.
        getCustInfo(custId);
    }
    /**
     * Registers the fragment as click listener for eleven views; onClick decides by view id which
     * screen opens.
     */
    private void setListener() {
        userImg.setOnClickListener(this);
        focus.setOnClickListener(this);
        focusNum.setOnClickListener(this);
        fans.setOnClickListener(this);
        fansNum.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        moneyPack.setOnClickListener(this);
        findFriends.setOnClickListener(this);
        config.setOnClickListener(this);
        seeMore.setOnClickListener(this);
        tabL.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            mContext = context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Cached values are shown at once, then getCustInfo replaces them with server data when it
     * arrives.
     */
    private void init() {
        receiver = new UpdateBroadcastReceiver();
        intentFilter = new IntentFilter();
        mContext.registerReceiver(receiver, intentFilter);
        // Only a non-null cached avatar is loaded, with the suffix "!120" appended to the URL as
        // stored.
        if (UserCache.getAvatar()!= null) {
            userImg.setImageURI(Uri.parse(UserCache.getAvatar()+"!120"));
        }
        extraMoney=UserCache.getAvailableBalance();
        name=UserCache.getCustName();
        // The cache holds the balance in its encrypted form, as written by getCustInfo, so it is
        // decrypted before display in the same way as fresh values.
        extraMoney= DESEncrypt.decrypt(extraMoney,"YOUR_DES_KEY");
        moneyNum.setText(DigistUtils.saveTwoDecimal(extraMoney));
        // custId must be assigned before the request on the next lines, which sends it as the
        // customer id.
        custId=UserCache.getId();
        desc.setText(name);
        getCustInfo(custId);
    }

    /**
     * onReceive has an empty body, so broadcasts delivered to this receiver do not change the
     * screen.
     */
    private class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.moneyL:
                navigator.toMyWalletActivity();
                break;
            case R.id.focus_num:
            case R.id.focus:
                navigator.toMyFocusListActivity();
                break;
            case R.id.fans_num:
            case R.id.fans:
                navigator.toMyFansListActivity();
                break;
            case R.id.find_friends:  //查找好友
                navigator.toFriendsFindActivity();
                break;
            case R.id.config:  //配置
                navigator.toConfigActivity();
                break;
            case R.id.user_img://头像
                // The extra is set on the navigator before the call that starts the details
                // screen, so the screen receives the user's own custId.
                navigator.putExtra("custId", custId);
                navigator.toPerDetailsActivity();
                break;
            case R.id.btn_edit:  //编辑资料
                navigator.toEditDetailsActivity();
                break;
            case R.id.tab_L:
            case R.id.see_more:
                navigator.toMyGroupActivity();
                break;
            case R.id.money_pack:
                navigator.toMyWalletActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the follower list with the arguments "1", "1" and "" and shows only its total
     * count. The call runs on an io thread, share lets several subscribers use one request, and
     * observeOn moves results to the main thread so setText is safe; the error and success
     * transforms from rxCompenent run before the subscriber. The subscription is added to the base
     * class's collection.
     */
    private void getFans(String custId) {
        getSubscriptions()
                .add(personalAPI.getFollowerList(custId, "1", "1", "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<FollowerListParser>applyErrProcess())
                        .compose(rxCompenent.<FollowerListParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<FollowerListParser>() {
                            @Override
                            public void onNext(FollowerListParser followerListParser) {
                                super.onNext(followerListParser);
                                // Only getTotalCount is read from the response; the list entries
                                // are ignored.
                                fansCount = followerListParser.getTotalCount();
                                fansNum.setText(fansCount + "");
                            }
                        }));
    }


    /**
     * Same pipeline as getFans, but for the follow list, and the total goes into focusCount and
     * focusNum.
     */
    private void getFocus(String custId) {
        getSubscriptions()
                .add(personalAPI.getFollowList(custId, "1", "1", "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<FollowListParser>applyErrProcess())
                        .compose(rxCompenent.<FollowListParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<FollowListParser>() {
                            @Override
                            public void onNext(FollowListParser followListParser) {
                                super.onNext(followListParser);
                                focusCount = followListParser.getTotalCount();
                                focusNum.setText(focusCount+"");
                            }
                        }));
    }

    /**
     * Fetches the profile and updates every displayed value from one response, then stores the
     * balance and avatar for the next start. Each call adds a new subscription, so each resume
     * issues a new request.
     */
    private void getCustInfo(String custId) {
        getSubscriptions()
                .add(personalAPI.getCustInfo(custId, "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<CustInfoParser>applyErrProcess())
                        .compose(rxCompenent.<CustInfoParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<CustInfoParser>() {
                            @Override
                            public void onNext(CustInfoParser custInfoParser) {
                                super.onNext(custInfoParser);
                                // The counts come from this response, so getFans and getFocus are
                                // not needed to fill the counters.
                                fansCount = custInfoParser.getFansCount();
                                focusCount = custInfoParser.getFollowCount();
                                money = custInfoParser.getMoney();
                                name = custInfoParser.getCustName();
                                headUrl = custInfoParser.getAvatar();
                                desc.setText(name);
                                fansNum.setText(fansCount + "");
                                focusNum.setText(focusCount + "");
                                // money stays encrypted in the field and storage; only extraMoney
                                // holds the decrypted text shown to the user.
                                extraMoney = DESEncrypt.decrypt(money, "YOUR_DES_KEY");
                                moneyNum.setText(DigistUtils.saveTwoDecimal(extraMoney));
                                // A null or empty avatar URL leaves the current image as it is;
                                // otherwise "!120" is appended before loading.
                                if(!TextUtils.isEmpty(headUrl)){
                                    userImg.setImageURI(Uri.parse(headUrl+"!120"));
                                }
                                // The raw values go to both the preferences and UserCache, so init
                                // finds them on the next start even when headUrl is empty.
                                avaiableBalance.set(money);
                                avatar.set(headUrl);
                                UserCache.setAvailableBalance(money);
                                UserCache.setAvatar(headUrl);
                            }
                        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before initData runs the flag is false and no request is made, since custId and the
        // views are not ready.
        if(isHasInit){
            getCustInfo(custId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered; the null check skips it when init never ran.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

}
