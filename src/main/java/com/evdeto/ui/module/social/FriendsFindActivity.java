/*
 * Shows a screen for finding friends: rows for search, nearby friends and three share targets,
 * plus a pull-to-refresh list of nearby users loaded from the server. onCreate injects
 * dependencies and binds views, then init starts a location client. For each valid position, its
 * listener stores the coordinates, rebuilds the request pipeline in getNearByFriends and emits
 * page 1 into a BehaviorSubject. The same subject goes to FriendsAdapter, which is the refresh
 * listener and receives the results. The activity is passed to the adapter as the AddInterface
 * whose addFocus(Map) follows or unfollows a user. A loading overlay and a retrying fail overlay
 * track only the first load.
 */
package com.evdeto.ui.module.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.UmengUtils;
import com.f2prateek.rx.preferences.Preference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import retrofit.Result;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class FriendsFindActivity extends BaseActivity implements View.OnClickListener, FriendsAdapter
        .AddInterface {
    @Inject
    Navigator navigator;
    @Inject
    SocialAPI socialAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    RxErr rxErr;
    @Inject
    PersonalAPI personalAPI;
    @FocusNum
    @Inject
    Preference<Integer> pref_focusNum;


    @Bind(R.id.refreshListView)
    PullToRefreshListView refreshListView;

    private View headView;

    private FriendsListParser friendsListParser;
    private FriendsAdapter friendsAdapter;
    //顶部搜索和附近红人
    @Bind(R.id.search_icon)
    ImageView searchIcon;
    @Bind(R.id.search_text)
    TextView searchText;
    @Bind(R.id.arrow_right)
    ImageView arrowRight;
    @Bind(R.id.searchL)
    RelativeLayout searchL;
    @Bind(R.id.friends_icon)
    ImageView friendsIcon;
    @Bind(R.id.friends_text)
    TextView friendsText;
    @Bind(R.id.arrow_right2)
    ImageView arrowRight2;
    @Bind(R.id.friendsL)
    RelativeLayout friendsL;
    @Bind(R.id.weixin_icon)
    ImageView weixinIcon;
    @Bind(R.id.weixin_text)
    TextView weixinText;
    @Bind(R.id.arrow_right3)
    ImageView arrowRight3;
    @Bind(R.id.weixin_friendsL)
    RelativeLayout weixinFriendsL;
    @Bind(R.id.qq_icon)
    ImageView qqIcon;
    @Bind(R.id.qq_text)
    TextView qqText;
    @Bind(R.id.arrow_right4)
    ImageView arrowRight4;
    @Bind(R.id.qq_friendsL)
    RelativeLayout qqFriendsL;
    @Bind(R.id.sina_icon)
    ImageView sinaIcon;
    @Bind(R.id.sina_text)
    TextView sinaText;
    @Bind(R.id.arrow_right5)
    ImageView arrowRight5;
    @Bind(R.id.sina_friendsL)
    RelativeLayout sinaFriendsL;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.fail_layout)
    RelativeLayout failLayout;

    /**
     * Carries page numbers: each value emitted makes the pipeline built in getNearByFriends send
     * one request for that page. The adapter holds the same subject.
     */
    private BehaviorSubject<Integer> subject;
    /**
     * Builds the share actions in onClick and holds the dialog that onResume dismisses.
     */
    private UmengUtils umengUtils;

    //baidu地图
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;

    /**
     * Last valid position received; both stay 0.0 until the first one arrives, and the
     * fail-overlay retry sends whatever they hold.
     */
    private double latitude;
    private double longitude;

    private MyLocationConfiguration.LocationMode tempMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * High-accuracy mode, applied to clientOption in init before the client starts.
     */
    private LocationClientOption.LocationMode curracyMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private LocationClientOption clientOption = new LocationClientOption();
    /**
     * Sent as a string with every request, so each page asks for 5 users; radius is likewise
     * passed as the string "2000".
     */
    private int pageSize = 5;
    private String radius = "2000";
    /**
     * States accepted by setLoadingLayout; any other int leaves both overlays unchanged.
     */
    public static final int LOADING = 1;
    public static final int COMPLETE = 2;
    public static final int FAIL = 3;


    /**
     * The order matters. Injection runs before anything uses navigator or the APIs. setContentView
     * must precede ButterKnife.bind so the ids exist, and bind must precede init, which touches
     * refreshListView. setListener runs last because it registers friendsAdapter, which init
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_friends_search);
        ButterKnife.bind(this);
        init();
        setListener();
    }


    private void init() {

        getContentTitle().setText("发现好友");

        // Created before the adapter that receives it and before the location client can deliver a
        // position that emits into it.
        subject = BehaviorSubject.create();
        umengUtils = new UmengUtils(this);
        umengUtils.setDialogMessage("加载中>>>");

        // The listener is registered and the options applied before start, so the first position
        // already uses these settings and reaches MyLocationListener.
        locationClient = new LocationClient(this);
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        clientOption.setLocationMode(curracyMode);
        clientOption.setCoorType("bd09ll");
        clientOption.setIsNeedAddress(true);
        clientOption.setOpenGps(true);
        clientOption.setLocationNotify(true);
        locationClient.setLocOption(clientOption);
        locationClient.start();

        //防止listview设置背景时有灰色效果
        refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        refreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        // The adapter gets the page subject, the list view and this activity as its AddInterface.
        friendsAdapter = new FriendsAdapter(this, subject, refreshListView, this);
        refreshListView.setAdapter(friendsAdapter);
        // BOTH enables pulling from the top and from the bottom; the resulting callbacks go to
        // friendsAdapter, set as refresh listener in setListener.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }


    private void setListener() {
        // The adapter, not this activity, is the OnRefreshListener, so pull gestures are handled
        // there.
        refreshListView.setOnRefreshListener(friendsAdapter);
        searchL.setOnClickListener(this);
        friendsL.setOnClickListener(this);
        weixinFriendsL.setOnClickListener(this);
        sinaFriendsL.setOnClickListener(this);
        qqFriendsL.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
        failLayout.setOnClickListener(this);
    }


    /**
     * Dispatches by view id. The share title, text and logo bitmap are prepared before the switch
     * on every click, whichever row was tapped. The SINA branch puts the link inside the text
     * instead of calling withTargetUrl.
     */
    @Override
    public void onClick(View v) {
        String targetURL = "http://www.app-home.example/";
        String title = getResources().getString(R.string.share_inivite_friends);
        String text = getResources().getString(R.string.share_content);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.welcome_logo);

        switch (v.getId()) {
            case R.id.searchL:
                navigator.toSearchActivity();
                break;
            case R.id.friendsL:
                navigator.toNearByFriendsActivity();
                break;
            case R.id.weixin_friendsL:
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN, bitmap)
                        .withTitle(title).withText(text).withTargetUrl(targetURL).share();
                break;
            case R.id.qq_friendsL:
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.QQ, bitmap)
                        .withTitle(title).withText(text).withTargetUrl(targetURL).share();
                break;
            case R.id.sina_friendsL:
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.SINA, bitmap)
                        .withTitle(title).withText(text + targetURL).share();
                break;
            // Retries with the last stored coordinates: getNearByFriends rebuilds the pipeline,
            // and onNext(1) asks for the first page again. Because isFirst is still true after a
            // failed first load, the loading overlay comes back.
            case R.id.fail_layout:
                getNearByFriends(latitude + "", longitude + "");
                subject.onNext(1);
                break;
        }
    }


    /**
     * Stays true until the first result reaches doOnNext. While it is true the overlays follow the
     * request; afterwards, errors no longer show the fail overlay.
     */
    private boolean isFirst = true;

    /**
     * Holds the current pipeline so that the next call can cancel it.
     */
    private Subscription nearBySubscription;

    /**
     * Builds the request pipeline but sends nothing by itself: a request goes out for each page
     * number the subject emits. The parameters shadow the fields and are passed to the API
     * longitude first. For example, latitude "39.9" and longitude "116.4" with page 1 give
     * socialAPI.getNearByFriends("116.4", "39.9", "2000", "", "1", "5", "").
     */
    private void getNearByFriends(String latitude, String longitude) {
        if (isFirst) {
            setLoadingLayout(LOADING);
        }
        // Cancels the earlier pipeline. Without this, every new position would add another
        // subscriber, and each page emission would send duplicate requests and results to the
        // adapter.
        if (nearBySubscription != null) {
            nearBySubscription.unsubscribe();
        }
        // Because subject is a BehaviorSubject, the new subscription immediately receives the last
        // page number emitted, if any, before the caller's onNext(1).
        nearBySubscription =
                subject.asObservable()
                        .compose(rxCompenent.<Integer, FriendsListParser>applyNetWorkProcess(pageNo -> socialAPI
                                        .getNearByFriends(longitude, latitude, radius, "", String.valueOf(pageNo),
                                                String.valueOf(pageSize), "")))
                        .compose(rxCompenent.<FriendsListParser>applyErrProcess(new ErrCallback() {
                            // The error callback only changes the overlay while the first load is
                            // pending.
                            @Override
                            public void call(SuperParser superParser) {
                                if (isFirst)
                                    setLoadingLayout(FAIL);
                            }
                        }))
                        .doOnNext(new Action1<Result<FriendsListParser>>() {
                            // This sees the wrapped Result before applySuccessProcess unwraps it.
                            // The first Result to reach this point switches the overlay to
                            // COMPLETE and clears isFirst.
                            @Override
                            public void call(Result<FriendsListParser> friendsListParserResult) {
                                if (isFirst) {
                                    setLoadingLayout(COMPLETE);
                                    isFirst = false;
                                }
                            }
                        })
                        .compose(rxCompenent.<FriendsListParser>applySuccessProcess())
                        .subscribe(friendsAdapter, new Action1<Throwable>() {
                            // A Throwable reaching the subscriber shows the fail overlay only
                            // during the first load; later failures leave the overlays as they
                            // are.
                            @Override
                            public void call(Throwable throwable) {
                                if (isFirst)
                                    setLoadingLayout(FAIL);
                            }
                        });
        // Registered with the activity's subscription collection; nearBySubscription keeps its own
        // reference so the next call can cancel it.
        getSubscriptions().add(nearBySubscription);
    }


    /**
     * Sends a follow request for custId on the io scheduler and moves results to the main thread,
     * so the toast can be shown there once the success step passes a result on.
     */
    private void addFocus(String custId) {
        getSubscriptions().add(
                personalAPI.addFocus(custId, "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<SuperParser>applyErrProcess())
                        .compose(rxCompenent.<SuperParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                Toast.makeText(FriendsFindActivity.this, "添加关注", Toast.LENGTH_SHORT).show();

                            }
                        })
        );
    }

    /**
     * Same pipeline as addFocus(String) but calling deleteFocus, with its own toast.
     */
    private void cancelFocus(String custId) {
        getSubscriptions().add(
                personalAPI.deleteFocus(custId, "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<SuperParser>applyErrProcess())
                        .compose(rxCompenent.<SuperParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                Toast.makeText(FriendsFindActivity.this, "取消关注", Toast.LENGTH_SHORT).show();
                            }
                        })
        );
    }

    /**
     * Chooses the action from the map's followRelation: "0" sends a follow and "1" or "2" an
     * unfollow for the same custId. Any other value does nothing, including a missing key, because
     * TextUtils.equals accepts null without throwing.
     */
    @Override
    public void addFocus(Map<String, String> map) {
        String followRelation = map.get("followRelation");
        String custId = map.get("custId");
        if (TextUtils.equals(followRelation, "0")) {
            addFocus(custId);
        } else if (TextUtils.equals(followRelation, "1") || TextUtils.equals(followRelation, "2")) {
            cancelFocus(custId);
        }
    }

    /**
     * LOADING shows only loadingLayout, COMPLETE hides both and FAIL shows only failLayout, so no
     * accepted state leaves both overlays visible.
     */
    private void setLoadingLayout(int state) {
        if (state == LOADING) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else if (state == COMPLETE) {
            failLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else if (state == FAIL) {
            failLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each position it accepts stores the coordinates, rebuilds the pipeline and requests page 1.
     */
    private class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                // A coordinate equal to Double.MIN_VALUE counts as no position: the stored
                // coordinates are kept and a toast reports the error. A null location is ignored
                // without any message.
                if (bdLocation.getLongitude() != Double.MIN_VALUE && bdLocation.getLatitude() != Double.MIN_VALUE) {
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    getNearByFriends(latitude + "", longitude + "");
                    subject.onNext(1);
                } else {
                    Toast.makeText(FriendsFindActivity.this, getResources().getString(R
                            .string.default_location_err_info), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Stops the location client when the screen leaves the foreground, so no further positions
     * rebuild the pipeline.
     */
    @Override
    protected void onStop() {
        locationClient.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dismisses the dialog umengUtils holds, if any, every time the activity resumes, such as
     * after coming back from a share screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (umengUtils.getDialog() != null) {
            umengUtils.getDialog().dismiss();
        }
    }

    /**
     * Forwards results to UMShareAPI so it can complete the share flows that onClick starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
