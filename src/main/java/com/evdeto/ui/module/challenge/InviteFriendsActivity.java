/*
 * Screen for inviting friends: four icons share an invite link through UmengUtils, a search row
 * opens the search screen, and a pull-to-refresh list shows recommended friends for the user's
 * city. onCreate injects the activity, inflates and binds the layout, and then init builds a
 * BehaviorSubject of page numbers shared with RecommendFriendsAdapter and starts a Baidu location
 * client. The first location fix subscribes the request chain in getRecommendList and pushes page
 * 1. From then on, every page number emitted on the subject becomes a getRecommendList call for
 * the latest known city, and its results or failures go to the adapter. onDestroy stops the
 * location client.
 */
package com.evdeto.ui.module.challenge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evdeto.R;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.socialparser.RecommendParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.RecommendFriendsAdapter;
import com.evdeto.util.UmengUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Also implements RecommendFriendsAdapter.RecommendInterface, so the adapter can report back
 * through getRecomendParser.
 */
public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener, RecommendFriendsAdapter.RecommendInterface {

    @Bind(R.id.find_icon)
    ImageView findIcon;
    @Bind(R.id.find_input)
    TextView findInput;
    @Bind(R.id.find_layout)
    RelativeLayout findLayout;
    @Bind(R.id.input_L)
    RelativeLayout inputL;
    @Bind(R.id.tips_txt)
    LinearLayout tipsTxt;
    @Bind(R.id.weixin_icon)
    ImageView weixinIcon;
    @Bind(R.id.weixin_circle)
    ImageView weixinCircle;
    @Bind(R.id.sina_icon)
    ImageView sinaIcon;
    @Bind(R.id.qq_icon)
    ImageView qqIcon;
    @Bind(R.id.icon_chose)
    LinearLayout iconChose;
    @Bind(R.id.tips_txt2)
    LinearLayout tipsTxt2;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.near_friends)
    PullToRefreshListView nearFriendsListView;
    @Inject
    Navigator navigator;
    @Inject
    SocialAPI socialAPI;
    @Inject
    RxCompenent rxCompenent;
    private LocationClientOption clientOption;
    @Inject
    RxErr rxErr;
    private UmengUtils umengUtils;
    private RecommendFriendsAdapter adapter;
    /**
     * Carries page numbers; the activity emits 1 on the first location fix, and the adapter
     * receives this same subject in its constructor.
     */
    private BehaviorSubject<Integer> subject;
    private int pageNo = 1;
    /**
     * Sent as the page-size text on every recommend request, so each page asks for 20 rows.
     */
    private int pageSize = 20;
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    /**
     * Read when each request is built rather than when the chain is subscribed, so a later
     * location fix changes the city for following pages.
     */
    private String recommendCity;
    /**
     * Guards against subscribing the request chain more than once, since location updates keep
     * arriving.
     */
    private boolean recommendSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede init because the location callback started there leads into
        // getRecommendList, which uses socialAPI, rxCompenent and rxErr.
        getActivityGraph().inject(this);
        setContentView(R.layout.ask_friend_join);
        // Views must be bound before init, which hands nearFriendsListView to the adapter.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        getContentTitle().setText("邀请好友");
        umengUtils = new UmengUtils(this);
        // Created before the adapter, which takes it as a constructor argument.
        subject = BehaviorSubject.create();
        adapter = new RecommendFriendsAdapter(this, subject, nearFriendsListView, this);
        // Mode.BOTH enables both pull-down and pull-up gestures; the adapter is registered as the
        // refresh listener in setListener.
        nearFriendsListView.setMode(PullToRefreshBase.Mode.BOTH);
        nearFriendsListView.setAdapter(adapter);
        locationClient = new LocationClient(this);
        myLocationListener = new MyLocationListener();
        clientOption = new LocationClientOption();
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        clientOption.setCoorType("bd09ll");
        // The address is requested so each fix carries a city name, which the listener passes on
        // as recommendCity.
        clientOption.setIsNeedAddress(true);
        clientOption.setOpenGps(true);
        clientOption.setLocationNotify(true);
        locationClient.setLocOption(clientOption);
        locationClient.registerLocationListener(myLocationListener);
        // Starts fixes that arrive in MyLocationListener; the client runs until onDestroy stops
        // it.
        locationClient.start();

    }

    private void setListener() {
        weixinIcon.setOnClickListener(this);
        weixinCircle.setOnClickListener(this);
        sinaIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        findLayout.setOnClickListener(this);
        nearFriendsListView.setOnRefreshListener(adapter);
    }

    @Override
    public void onClick(View v) {
        String targetURL = "http://www.invite-app.example/";
        String shareTitle = getResources().getString(R.string.share_red_pack);
        String shareContent = getResources().getString(R.string.share_content);
        // The text, link and logo bitmap are prepared on every click, including the search row,
        // which does not use them.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.welcome_logo);
        switch (v.getId()) {
            case R.id.weixin_icon:
                // Each share target uses the same picture-type share with title, text and link;
                // only the SHARE_MEDIA value differs.
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN, bmp).withTitle(shareTitle).withText(shareContent)
                        .withTargetUrl(targetURL).share();
                break;
            case R.id.weixin_circle:
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN_CIRCLE, bmp).withTitle(shareTitle).withText(shareContent)
                        .withTargetUrl(targetURL).share();
                break;
            // For Sina the link travels inside the text (shareTitle + targetURL) and no target URL
            // is set. The other targets pass the link separately.
            case R.id.sina_icon:
                // use on sina weibo
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.SINA, bmp).withTitle(shareContent).withText(shareTitle+targetURL)
                        .share();
                break;
            case R.id.qq_icon:
                umengUtils.share(this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.QQ, bmp).withTitle(shareTitle).withText(shareContent)
                        .withTargetUrl(targetURL).share();
                break;
            case R.id.find_layout:
                navigator.toSearchActivity();
                break;
        }
    }

    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                String city = bdLocation.getCity();
                bdLocation.getCityCode();
                // Each non-null fix updates the city that later pages and refreshes ask for. Only
                // the first fix subscribes the request chain and pushes page 1 through the subject.
                recommendCity = city;
                if (!recommendSubscribed) {
                    recommendSubscribed = true;
                    getRecommendList(city);
                    subject.onNext(1);
                }
            }
        }

    }

    /**
     * The city argument is not read; the request uses the recommendCity field. Each page number
     * from the subject goes through the network step, then error handling with the default error
     * text, which also calls adapter.pageFailed, then the success step. The result reaches adapter
     * as the subscriber, and rxErr.networkErr receives stream errors. The subscription is stored
     * in getSubscriptions.
     */
    private void getRecommendList(final String city) {
        getSubscriptions().add(subject.asObservable()
                .compose(rxCompenent.applyNetWorkProcess(new Func1() {
                    @Override
                    public Object call(Object pageNo) {
                        // Both page number and page size are sent as strings, for example page 2
                        // becomes "2" and size 20 becomes "20".
                        return socialAPI.getRecommendList(recommendCity, String.valueOf(pageNo), String.valueOf(pageSize), "");
                    }
                }))
                .compose(rxCompenent.applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        adapter.pageFailed();
                    }
                }))
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(adapter, rxErr.networkErr));
    }

    @Override
    public void getRecomendParser(RecommendParser recommendParser) {
        // Called through RecommendInterface once the adapter has a RecommendParser, and shows a
        // short toast confirming that the invitation was sent.
        Toast.makeText(this, "发送了好友邀请", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped and the listener removed so no location callback reaches a
        // destroyed activity.
        locationClient.stop();
        locationClient.unRegisterLocationListener(myLocationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A share dialog that is still open when the user comes back to this screen is closed
        // here.
        if (umengUtils.getDialog().isShowing()) {
            umengUtils.dimissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so the share SDK can finish handling the
        // result of a share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
