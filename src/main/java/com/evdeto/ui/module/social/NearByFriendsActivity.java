/*
 * Shows nearby people as markers on a Baidu map centred on the device's position and lets the user
 * filter them by sex. onCreate sets up the map and a location client that reports every second.
 * The first non-null location places the user's own marker, zooms in and requests one page of
 * nearby people from socialAPI. The response fills parserList and listParser, and initImg draws
 * one marker per entry, tagging it with the entry id so a tap can open FriendsDialogActivity. The
 * male, female and all buttons clear the map, re-add the own marker and redraw a filtered part of
 * parserList.
 */
package com.evdeto.ui.module.social;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.evdeto.R;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.api.model.socialparser.FriendsParser;
import com.evdeto.data.rxjava.Funcs;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.LocationBmpUtils;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.executor.ThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Result;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @Desc: 描述:附近的人列表
 */
public class NearByFriendsActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {
  /**
   * These four fields are filled by NearByFriendsActivity_MembersInjector when onCreate calls
   * inject.
   */
  @Inject Navigator navigator;
  @Inject SocialAPI socialAPI;
  @Inject RxCompenent rxCompenent;
  @Inject ThreadExecutor threadExecutor;
  /**
   * The view fields are filled by the generated view binder and are null after unbind.
   */
  @Bind(R.id.mapView) MapView mapView;
  @Bind(R.id.male) ImageView male;
  @Bind(R.id.female) ImageView female;
  @Bind(R.id.all) ImageView all;
  @Bind(R.id.slide_btn) RelativeLayout slideBtn;
  /**
   * Taken from the first location only and passed to getFriendLists as the search centre.
   */
  private double latitude;
  private double longitude;
  private BaiduMap baiduMap ;
  private MyLocationData locData;
  private MapStatusUpdate update;
  private LatLng latLng;
  private LocationClient locationClient;
  private MyLocationConfiguration.LocationMode tempMode = MyLocationConfiguration.LocationMode.NORMAL;
  private MyLocationConfiguration.LocationMode mCurrentMode;
  private LocationClientOption.LocationMode curracyMode = LocationClientOption.LocationMode.Hight_Accuracy;
  /**
   * Cleared by the first non-null location whether or not its coordinates pass the check, so
   * centring and the friend request happen at most once per instance.
   */
  private boolean isFirstLoc = true;
  private LocationClientOption clientOption = new LocationClientOption();
  /**
   * Empty until the response arrives, so pressing a filter before then redraws only the own
   * marker.
   */
  private List<FriendsParser> parserList ;
  /**
   * Only the first page is requested; neither paging value is changed in this class.
   */
  private int pageNo = 1;
  private int pageSize = 10;
  /**
   * Stays null until a usable first location; each filter re-adds it after clearing the map.
   */
  private MarkerOptions myselfLocation;
  private int posi = 0;
  /**
   * The whole last response, handed to the dialog activity together with the tapped entry's id.
   */
  private FriendsListParser listParser;
  private LocationBmpUtils locationBmpUtils;
  /**
   * Bundle key under which each friend marker stores its entry id; the click listener reads the
   * same "info" key.
   */
  public final static String KEY = "info";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityGraph().inject(this);
    // Fresco has to be initialized before setContentView inflates any of its views.
    Fresco.initialize(this);
    setContentView(R.layout.activity_nearby);
    initBaiduMap();
    setListener();
  }
  private void initBaiduMap() {
    getContentTitle().setText("发现好友");
    mapView.showScaleControl(false);
    mapView.showZoomControls(false);
    mapView.removeViewAt(1);
    parserList = new ArrayList<FriendsParser>();
    baiduMap = mapView.getMap();
    mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    // Normal mode with direction shown and a null icon, so the SDK's default location marker is
    // used.
    baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode,true,null));
    baiduMap.setMyLocationEnabled(true);
    locationClient = new LocationClient(this);
    locationClient.registerLocationListener(this);
    clientOption.setLocationMode(curracyMode);
    /**
     * bd09ll坐标
     */
    clientOption.setCoorType("bd09ll");
    //设置自动获取定位数据时间间隔
    int span = 1000;
    // With a 1000 ms span every later update only moves the location dot; isFirstLoc keeps the
    // camera and request to the first one.
    clientOption.setScanSpan(span);
    clientOption.setOpenGps(true);                                      
    locationClient.setLocOption(clientOption);
    locationClient.start();
    // The own marker is added without extra info, so it returns early; friend markers carry their
    // id.
    baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        // 自己的位置标记没有附加信息
        if (marker.getExtraInfo() == null) {
          return false;
        }
        String  custId = marker.getExtraInfo().get("info").toString();
        navigator.putExtra(FriendsDialogActivity.CUSTID,custId);
        // listParser is set before any friend marker is drawn, so it is non-null whenever this
        // line runs.
        navigator.putExtra(FriendsDialogActivity.PARSER,listParser);
        navigator.toFriendsDialogActivity();
        return false;
      }
    });

  }

  private void setListener() {
    male.setOnClickListener(this);
    female.setOnClickListener(this);
    all.setOnClickListener(this);
  }
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.male://查看男性

        baiduMap.clear();
        if (myselfLocation != null) {
          baiduMap.addOverlay(myselfLocation);
        }

        // Observable.from walks parserList synchronously and initImg adds each kept entry's
        // marker.
        getSubscriptions().add(Observable.from(parserList)
            .filter(friendsParser -> {return isMale(friendsParser);})
            .subscribe(new RxSubscriber<FriendsParser>() {
              @Override public void onNext(FriendsParser friendsParser) {
                super.onNext(friendsParser);
                initImg(friendsParser);
              }
            }));
        break;
      case R.id.all://查看所有
        baiduMap.clear();
        if (myselfLocation != null) {
          baiduMap.addOverlay(myselfLocation);
        }

        getSubscriptions()
          .add(Observable.from(parserList).subscribe(new RxSubscriber<FriendsParser>() {
            @Override public void onNext(FriendsParser friendsParser) {
              super.onNext(friendsParser);
              initImg(friendsParser);
            }
          }));

        break;
      case R.id.female://查看女性

        baiduMap.clear();
        if (myselfLocation != null) {
          baiduMap.addOverlay(myselfLocation);
        }

        getSubscriptions().add(Observable.from(parserList)
          .filter(Funcs.not(friendsParser -> {
            return isMale(friendsParser);
          }))
          .subscribe(new RxSubscriber<FriendsParser>() {
            @Override public void onNext(FriendsParser friendsParser) {
              super.onNext(friendsParser);
              initImg(friendsParser);
            }
          }));

        break;
    }
  }
  public static Boolean isMale(FriendsParser friendsParser){
    // Only "F" counts as not male: "M", an empty string or any other value yields true, so such
    // entries appear under the male filter.
    return friendsParser.getSex().equals("M") ? true : (friendsParser.getSex().equals("F") ? false : true) ;
  }
  @Override public void onReceiveLocation(BDLocation bdLocation) {
    if (bdLocation != null) {
      float accury = bdLocation.getRadius();
      locData = new MyLocationData.Builder()
        .accuracy(accury)
        .direction(100).latitude(bdLocation.getLatitude())
        .longitude(bdLocation.getLongitude()).build();
      baiduMap.setMyLocationData(locData);
      if (isFirstLoc) {
        isFirstLoc = false;
        longitude = bdLocation.getLongitude();
        latitude = bdLocation.getLatitude();

        // Coordinates equal to Double.MIN_VALUE are not used; only a toast is shown, and no later
        // location retries because isFirstLoc is already false.
        if (longitude != Double.MIN_VALUE && latitude != Double.MIN_VALUE) {
          latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
          BitmapDescriptor otherLocationBmp =  null;
          // locationBmpUtils is created in onResume, so this relies on the activity having resumed
          // before the first location arrives.
          otherLocationBmp = BitmapDescriptorFactory.fromBitmap(locationBmpUtils.getMyselfTab()) ;
          myselfLocation = new MarkerOptions().icon(otherLocationBmp).position(latLng);
          baiduMap.addOverlay(myselfLocation);
          // Zooms to one level below the map's maximum, centred on the fix.
          update =  MapStatusUpdateFactory.newLatLngZoom(latLng,baiduMap.getMaxZoomLevel()-1);
          baiduMap.animateMapStatus(update);
          getFriendLists(longitude,latitude,pageNo,pageSize);

        } else {
          Toast.makeText(this,getResources().getString(R.string.default_location_err_info),Toast.LENGTH_SHORT).show();

        }
      }
    }
  }
  private void getFriendLists(Double longitude,Double latitude,int pageNo,int pageSize){
    // The other request parameters are sent as empty strings; the coordinates and paging values go
    // as their String.valueOf text.
    Observable<Result<FriendsListParser>> getFriendsList = socialAPI.getNearByFriends(String.valueOf(longitude),String.valueOf(latitude),
      "","",String.valueOf(pageNo), String.valueOf(pageSize),"");
    // Errors and the success check are handled by rxCompenent's transformers, and onNext is
    // delivered on the main thread because it changes the map.
    getSubscriptions().add(getFriendsList
      .share()
      .compose(rxCompenent.applyErrProcess())
      .compose(rxCompenent.applySuccessProcess())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new RxSubscriber<FriendsListParser>() {
        @Override public void onNext(FriendsListParser friendsListParser) {
          super.onNext(friendsListParser);
          // Replaces the list the filters read; earlier markers are not removed here.
          parserList = friendsListParser.getNearbyPersonList();
          listParser = friendsListParser;
          for (FriendsParser parser : parserList) {
              initImg(parser);


          }
        }
      })
    );





  }

  /**
   * Adds the entry's marker: without an avatar the default icon at once (the filters redraw
   * through here too); with one, once the image is built on threadExecutor. On failure no marker
   * is added.
   */
  private void initImg(final FriendsParser friendsParser) {
    if(TextUtils.isEmpty(friendsParser.getAvatar())) {
      // Sex "M" gets the default man icon and every other value the woman icon; the marker is
      // placed at the entry's latitude and longitude.
      BitmapDescriptor otherLocationBmp = BitmapDescriptorFactory.fromBitmap(friendsParser.getSex().equals("M")
        ? locationBmpUtils.getManTabDefault() : locationBmpUtils.getWomanTabDefault());
      Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().icon(otherLocationBmp)
        .position(new LatLng(friendsParser.getLatitude(),friendsParser.getLongitude())));
      Bundle bundle = new Bundle();
      bundle.putString(KEY, friendsParser.getId());
      marker.setExtraInfo(bundle);
    } else {
      // The bitmap is built on threadExecutor and the marker is only added in onSubscribe, so
      // these markers can appear after the synchronous ones.
      locationBmpUtils.drawOthertTab(this, friendsParser.getAvatar(),new LocationBmpUtils.BitmapSubscriber() {
        @Override public void onSubscribe(Bitmap locationBmp) {
          BitmapDescriptor otherLocationBmp = BitmapDescriptorFactory.fromBitmap(locationBmp) ;
          LatLng latLng = new LatLng(friendsParser.getLatitude(),friendsParser.getLongitude());
          Marker marker = (Marker) baiduMap.addOverlay(
            new MarkerOptions().icon(otherLocationBmp).position(latLng));
          Bundle bundle = new Bundle();
          bundle.putString(KEY,friendsParser.getId());
          marker.setExtraInfo(bundle);

        }





        @Override public void onFailure() {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
          });
          runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
          });
        }
      },threadExecutor);
    }
  }

  @Override protected void onResume() {
    mapView.onResume();
    // A new helper is built on each resume and released in onPause, so it exists only while the
    // activity is resumed.
    locationBmpUtils = new LocationBmpUtils(this);
    super.onResume();
  }

  @Override protected void onPause() {
    mapView.onPause();
    locationBmpUtils.releaceResource();
    super.onPause();
  }
  @Override protected void onStart() {
    super.onStart();
    // onCreate has already started the client, so this only restarts it after onStop; later fixes
    // then only update the location dot.
    if (!locationClient.isStarted()) {
      locationClient.start();
    }
  }

  @Override protected void onStop() {
    locationClient.stop();
    super.onStop();
  }

  @Override protected void onDestroy() {
    mapView.onDestroy();
    super.onDestroy();
  }
}
