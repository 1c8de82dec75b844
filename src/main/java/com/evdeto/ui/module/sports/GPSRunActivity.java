/*
 * Runs one GPS run session on a Baidu map. Once location and storage permission are granted, it
 * plays a three-second countdown and asks the server to start a run. With the returned run id it
 * starts and binds SportService, whose messages update speed, distance, calories, signal strength
 * and the drawn track. Elapsed time comes from a one-second timer split between seconds (finished
 * segments) and time (the current segment), so sliding to pause and pressing start continues the
 * same total. Stopping checks the distance: 0.1 km or more shows a shareable summary and ends the
 * run on the server, while less opens a dialog to keep going or give up.
 */
package com.evdeto.ui.module.sports;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SportParser.StartRunParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.PermissionSubscriber;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.data.sensors.LocationEntity;
import com.evdeto.services.BoundContext;
import com.evdeto.services.SportService;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.ScreenShot;
import com.evdeto.ui.widget.SlideEndRelative;
import com.evdeto.util.BaiduUtils;
import com.evdeto.util.DigistUtils;
import com.evdeto.util.GpsUtils;
import com.evdeto.util.SoundUtils;
import com.evdeto.util.TimeUtils;
import com.evdeto.util.UmengUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GPSRunActivity extends BaseActivity implements View.OnClickListener, SlideEndRelative.SlideInterface {

    @Inject Navigator navigator;
    @Inject RxCompenent rxCompenent;
    @Inject SportsAPI sportsAPI;
    /**
     * Created once, on the first successful start, and kept for the activity's life. Every use
     * checks it for null, and onDestroy stops the bound service through it.
     */
    BoundContext mSportService;

    @Bind(R.id.distance) TextView distance;
    @Bind(R.id.distanceTxt) TextView distanceTxt;
    @Bind(R.id.distanceL) RelativeLayout distanceL;
    @Bind(R.id.speed) TextView speed;
    @Bind(R.id.speedTxt) TextView speedTxt;
    @Bind(R.id.time_long) TextView timeLong;
    @Bind(R.id.time_txt) TextView timeTxt;
    @Bind(R.id.hot) TextView hot;
    @Bind(R.id.hot_txt) TextView hotTxt;
    @Bind(R.id.dataL) LinearLayout dataL;
    @Bind(R.id.headL) RelativeLayout headL;
    @Bind(R.id.mapView) MapView mapView;
    @Bind(R.id.location_btn) ImageView locationBtn;
    @Bind(R.id.signal_btn) ImageView signalBtn;
    @Bind(R.id.contentL) RelativeLayout contentL;
    @Bind(R.id.slide_btn_img) ImageView slideBtnImg;
    @Bind(R.id.slide_end_relative) SlideEndRelative slideEndRelative;
    @Bind(R.id.start_btn) ImageView startBtn;
    @Bind(R.id.stop_btn) ImageView stopBtn;
    @Bind(R.id.slide_layout) RelativeLayout slideLayout;
    @Bind(R.id.runContentL) RelativeLayout runContentL;
    @Bind(R.id.run) ImageView run;
    @Bind(R.id.computeTxt) TextView computeTxt;
    @Bind(R.id.pauseBtn) ImageView pauseBtn;
    @Bind(R.id.runBtn) RelativeLayout runBtn;
    @Bind(R.id.runTopL) RelativeLayout runTopL;
    @Bind(R.id.chose_tag) RelativeLayout choseTag;

    @Bind(R.id.speed_over) TextView speedOver;
    @Bind(R.id.speedTxt_over) TextView speedTxtOver;
    @Bind(R.id.time_over) TextView timeOver;
    @Bind(R.id.timeTxt_over) TextView timeTxtOver;
    @Bind(R.id.hot_over) TextView hotOver;
    @Bind(R.id.hotTxt_over) TextView hotTxtOver;
    @Bind(R.id.dataL_over) LinearLayout dataLOver;
    @Bind(R.id.line_over) View lineOver;
    @Bind(R.id.shareTxt) TextView shareTxt;
    @Bind(R.id.weixin) ImageView weixin;
    @Bind(R.id.friends_circle) ImageView friendsCircle;
    @Bind(R.id.weibo) ImageView weibo;
    @Bind(R.id.qq) ImageView qq;
    @Bind(R.id.data_details_over) RelativeLayout dataDetailsOver;

    private static final int REFRESH_SPAN = 4;          //刷新频率（分割采点）
    private static final int GPS_SCAN_SPAN = 8;         //扫描GPS时间
    /**
     * Countdown value, decremented from 3 once per second by computeTime's timer; the countdown
     * overlay hides when it reaches 0.
     */
    private int num = 3;
    /**
     * Seconds from finished segments, added by unbindTimer at each pause; the clock shows time
     * plus seconds.
     */
    private long seconds = 0;
    private UmengUtils umengUtils;
    private Dialog dialog = null;
    private ViewHolder viewHolder = null;
    private File shareFile = null;
    /**
     * Latest signal level reported by the service; its start value only borrows REFRESH_SPAN's
     * number.
     */
    private int stateNum = REFRESH_SPAN;
    private Bitmap map;
    private LocationClientOption clientOption;
    /**
     * These descriptors are static, so they are built once when the class loads and shared by
     * every instance. They are the icons for the current point, the track start and the run end.
     */
    public static BitmapDescriptor nowBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.now_location);
    public static BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
    public static BitmapDescriptor stopBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
    private BaiduMap baiduMap;
    private BaiduMapOptions mapOptions;
    private MyLocationListener myLocationListener;
    private LocationClient locationClient;
    /**
     * Created only by MyLocationListener; notifyLine moves it only after it exists.
     */
    private Marker marker = null;
    private Marker startMarker = null;
    private Marker stopMarker = null;
    /**
     * Chooses the icon notifyLine gives the current marker: the end icon while true, the moving
     * icon otherwise.
     */
    private boolean isStop = false;
    /**
     * Seconds ticked since the last resume; reset to 0 by unbindTimer.
     */
    private long time = 0;
    /**
     * timer drives only the start countdown and is cancelled for good when it ends. computeTimer
     * drives the elapsed clock and is replaced on each resume.
     */
    private Timer timer,computeTimer;
    private SoundUtils soundUtil;
    /**
     * Gates the weak-signal sound so it plays at most once until setTimer re-arms it every 300
     * ticks.
     */
    private boolean isOn = true;

    private String dayRecordId;

    private LocationManager locationManager;
    private GpsUtils gpsUtils;
    /**
     * Track points in the order the service sends them; notifyLine draws from its last two
     * entries.
     */
    private List<LocationEntity> trackList;
    private String runningId;

    /**
     * Order matters here. SDKInitializer runs before setContentView because the layout inflates a
     * Baidu MapView. ButterKnife.bind must come before initMap, which uses mapView. initDialog
     * must come before setListener, which wires the dialog's buttons. The run itself starts only
     * in the permission callback, so a denial finishes the activity before any server call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_run);
        initView();
        ButterKnife.bind(this);
        initMap();
        init();
        initDialog();
        setListener();
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(new PermissionSubscriber() {
                    @Override
                    public void onPermissionGrant() {
                        super.onPermissionGrant();
                        // The countdown and the start request run side by side; the service starts
                        // whenever the response arrives, regardless of the countdown.
                        computeTime();
                        startRun("0");
                    }

                    @Override public void onPermissionDenied() {
                        super.onPermissionDenied();
                        finish();
                    }
                });
    }

    private void initView() {
        choseTag = (RelativeLayout) findViewById(R.id.chose_tag);
        slideEndRelative = (SlideEndRelative) findViewById(R.id.slide_end_relative);
    }

    /**
     * Hides the scale and zoom controls, removes the map view's child at index 1, and starts a
     * single location request. The request uses high-accuracy mode with GPS enabled and bd09ll
     * coordinates, the coordinate type handed to the map below. The listener is registered before
     * start so the first fix reaches it.
     */
    private void initMap() {
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        locationClient = new LocationClient(this);
        myLocationListener = new MyLocationListener();

        clientOption = new LocationClientOption();
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        clientOption.setCoorType("bd09ll");
        clientOption.setIsNeedAddress(true);
        clientOption.setOpenGps(true);
        clientOption.setLocationNotify(true);
        locationClient.setLocOption(clientOption);

        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();
    }

    /**
     * The action bar is hidden for the run and made visible again by judeDatasValid when the
     * summary is shown. trackList must exist before any service message arrives, since message 10
     * appends to it.
     */
    private void init() {
        soundUtil = new SoundUtils(this);
        umengUtils = UmengUtils.create(this);
        timer = new Timer();
        getContentTitle().setText("跑步结束");
        getMainActionbar().setVisibility(View.GONE);
        runTopL.setFocusable(false);
        trackList = new ArrayList<>();
    }

    /**
     * The dialog's keep_on and give_up buttons share this onClick, so their ids are handled in the
     * same switch as the activity's own views.
     */
    private void setListener() {
        runBtn.setOnClickListener(this);
        slideEndRelative.setSlideEnd(this);
        runTopL.setOnClickListener(this);

        startBtn.setOnClickListener(this);
        stopBtn.setOnClickListener(this);
        locationBtn.setOnClickListener(this);
        signalBtn.setOnClickListener(this);
        qq.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
        friendsCircle.setOnClickListener(this);

        viewHolder.keepOn.setOnClickListener(this);
        viewHolder.giveUp.setOnClickListener(this);
    }

    private void initGps() {
        gpsUtils = new GpsUtils(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!gpsUtils.isOpen()) Toast.makeText(GPSRunActivity.this, "请开启GPS", Toast.LENGTH_SHORT).show();
        else Toast.makeText(GPSRunActivity.this, "开启GPS", Toast.LENGTH_SHORT).show();
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            gpsUtils.setGpsListener();
        }
    }

    /**
     * Builds one bottom-anchored, full-width dialog that back presses and outside touches cannot
     * dismiss. It serves both the signal button and the too-short-run prompt, and it closes only
     * through keep_on or give_up.
     */
    private void initDialog() {
        viewHolder = new ViewHolder(this);
        dialog = new Dialog(this, R.style.dialog_no_bg);
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(3, 0, 3, 0);
        win.setWindowAnimations(R.style.AnimBottom);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(viewHolder.rootView);
    }

    /**
     * Asks the server to open a run. The request runs on the io scheduler, and the result comes
     * back on the main thread after rxCompenent's shared error and success handling. isIn is
     * passed straight through; onCreate sends "0".
     */
    private void startRun(String isIn) {
        sportsAPI.startRun(isIn,"").subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.<StartRunParser>applySuccessProcess()).subscribe(new RxSubscriber<StartRunParser>() {
            @Override public void onNext(StartRunParser startRunParser) {
                super.onNext(startRunParser);
                // Unsubscribing after the first item means only that one response is handled.
                unsubscribe();
                runningId = startRunParser.getRunningId();
                dayRecordId = startRunParser.getDayRecordId();
                // An empty or null run id leaves the service unstarted, so speed, distance, signal
                // and track are never updated by it.
                if (!TextUtils.isEmpty(runningId))
                    startSportService(runningId);
            }
        });
    }

    /**
     * Tells the server the run is over. Both callbacks only unsubscribe, so nothing in the
     * response is used and a failure does not change the screen.
     */
    private void endRun(String runningId) {
        sportsAPI.endRun(runningId,"").subscribeOn(Schedulers.io()).share()
                .compose(rxCompenent.applyErrProcess()).compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        unsubscribe();
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        unsubscribe();
                    }
                });
    }

    /**
     * The four share icons all go through getFile with their platform. location_btn restarts the
     * one-shot location client to recentre on a fresh fix. signal_btn opens the same
     * keep-on/give-up dialog used for a short run.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq:
                getFile(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin:
                getFile(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.weibo:
                getFile(SHARE_MEDIA.SINA);
                break;
            case R.id.friends_circle:
                getFile(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.location_btn:
                locationClient.start();
                break;
            case R.id.signal_btn:
                dialog.show();
                break;
            // start_btn and keep_on both resume the run. mSportService exists only after startRun
            // succeeded.
            case R.id.start_btn:
                soundUtil.playSound(3);
                // Clearing isStop before notifyLine makes the redrawn current marker use the
                // moving icon. setTimer then ticks from time 0, because unbindTimer already folded
                // the earlier segment into seconds.
                isStop = false;
                if (mSportService != null) mSportService.resumeWork();
                setTimer();
                notifyLine(trackList);
                slideLayout.setVisibility(View.VISIBLE);
                slideEndRelative.setVisibility(View.VISIBLE);
                choseTag.setVisibility(View.GONE);
                break;
            case R.id.stop_btn:
                // isStop is set before notifyLine so the latest point is redrawn with the end
                // icon; judeDatasValid then chooses between the summary and the dialog.
                isStop = true;
                notifyLine(trackList);
                judeDatasValid();
                Toast.makeText(this, "结束跑步", Toast.LENGTH_SHORT).show();
                break;
            case R.id.keep_on:
                soundUtil.playSound(3);
                dialog.dismiss();
                isStop = false;
                if (mSportService != null) mSportService.resumeWork();
                setTimer();
                slideLayout.setVisibility(View.VISIBLE);
                slideEndRelative.setVisibility(View.VISIBLE);
                choseTag.setVisibility(View.GONE);
                notifyLine(trackList);
                break;
            case R.id.give_up:
                // Giving up stops the service and, if a run id was received, closes the run on the
                // server before the activity finishes.
                if (mSportService != null) mSportService.stopWork();
                dialog.dismiss();
                if (!TextUtils.isEmpty(runningId))
                    endRun(runningId);
                finish();
                break;
        }
    }

    /**
     * The text starts at "3". After a one-second delay the timer decrements num each second on the
     * UI thread: 3, 2, 1, 0. At 0 it cancels itself and hides runTopL. setTimer is called straight
     * away, so the elapsed clock starts together with the countdown.
     */
    private void computeTime() {
        computeTxt.setText("3");
        soundUtil.playSound(1);
        timer.schedule(new TimerTask() {
            @Override public void run() {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        num--;
                        computeTxt.setText(num + "");
                        if (num <= 0) {
                            // A cancelled Timer accepts no new tasks, so this countdown can run
                            // only once per activity.
                            timer.cancel();
                            timer.purge();
                            runTopL.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 1000, 1000);
        setTimer();
    }

    /**
     * Cancelling any previous computeTimer first keeps at most one clock ticking. Each tick adds a
     * second to time and shows the total in milliseconds as a string: with seconds = 120 and time
     * reaching 30, TimeUtils.getTime receives "150000".
     */
    private void setTimer() {
        if (computeTimer != null) computeTimer.cancel();
        computeTimer = new Timer();
        computeTimer.schedule(new TimerTask() {
            @Override public void run() {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        time++;
                        timeLong.setText(TimeUtils.getTime((time + seconds) * 1000 + ""));
                        // Every 300 ticks of the current segment re-arms the weak-signal sound;
                        // because time resets at each pause, the count restarts with each segment.
                        if (time % 300 == 0) isOn = true;
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Stops the clock and folds the segment into seconds. For example, pausing after 45 s leaves
     * seconds = 45 and time = 0, so the first tick after resuming shows (1 + 45) * 1000 ms.
     */
    private void unbindTimer() {
        if (computeTimer != null) {
            computeTimer.cancel();
            computeTimer.purge();
            computeTimer = null;
        }
        seconds += time;
        time = 0;
    }

    private void judeDatasValid() {
        // The distance is read back from its TextView, in km with two decimals as written by
        // message 7.
        String distanceStr = distance.getText().toString();
        double myDistance = 0;
        slideLayout.setVisibility(View.GONE);
        // An empty distance text counts as 0 and leads to the dialog. Non-numeric text would make
        // Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(distanceStr)) {
            myDistance = Double.valueOf(distanceStr);
        }
        // 0.1 km (100 m) is the minimum for a run to be kept: "0.08" goes to the dialog, "0.10" to
        // the summary.
        if (myDistance >= 0.1) {
            soundUtil.playSound(7);
            getMainActionbar().setVisibility(View.VISIBLE);
            headL.setVisibility(View.GONE);
            dataDetailsOver.setVisibility(View.VISIBLE);
            String speedStr = speed.getText().toString();
            String mileStr = distance.getText().toString();
            String timeStr = timeLong.getText().toString();
            String hotStr = hot.getText().toString();
            // The displayed run values are copied into the summary views as text, without
            // recalculation.
            speedOver.setText(mileStr);
            timeOver.setText(timeStr);
            hotOver.setText(hotStr);
            // Only this path tells the server the run ended; the short-run path leaves that to
            // give_up.
            if (!TextUtils.isEmpty(runningId)) endRun(runningId);
        } else {
            soundUtil.playSound(4);
            dialog.show();
        }
    }

    /**
     * The map snapshot is delivered asynchronously. The callback composes it with a screenshot of
     * the activity, offset by the action bar height.
     */
    public void getFile(final SHARE_MEDIA share_media) {
        // The Umeng dialog appears at once, while the sharing itself waits for the map bitmap.
        umengUtils.showDialog();
        baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                int actionBarHeight = BaiduUtils.getViewHeight(getMainActionbar());
                map = ScreenShot.getComposeBitMap(ScreenShot.takeScreenShot(GPSRunActivity.this), bitmap, actionBarHeight);
                // The composed bitmap is kept in map and handed to ScreenShot.shoot before
                // sharing; umengShare may then replace map with a resized copy.
                ScreenShot.shoot(map);
                umengShare(share_media, map);
            }
        });
    }

    /**
     * WeChat and Moments get the image resized through revitionImageSize with 2000. When called
     * from getFile and that throws IOException, map still holds the composed bitmap, so the
     * unresized image is shared. Weibo gets an added text prefix, QQ the image as it is, and any
     * other platform nothing.
     */
    public void umengShare(SHARE_MEDIA share_media, Bitmap bitmap) {
        if (share_media == SHARE_MEDIA.WEIXIN) {
            try {
                map = ScreenShot.revitionImageSize(bitmap,2000);
            } catch (IOException e) {
                e.printStackTrace();
            }

            umengUtils.share(GPSRunActivity.this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN, map).share();
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            try {
                map = ScreenShot.revitionImageSize(bitmap,2000);
            } catch (IOException e) {
                e.printStackTrace();
            }

            umengUtils.share(GPSRunActivity.this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.WEIXIN_CIRCLE, map).share();
        } else if (share_media == SHARE_MEDIA.SINA) {
            umengUtils.share(GPSRunActivity.this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.SINA, bitmap).withText("乐炼:").share();
        } else if (share_media == SHARE_MEDIA.QQ) {
            umengUtils.share(GPSRunActivity.this, UmengUtils.TYPE_PICTURE_MAP, SHARE_MEDIA.QQ, bitmap).share();
        }
    }

    /**
     * The BoundContext is built only on the first call, so its listener keeps the run id from that
     * call; later calls only repeat startAndBind. Once the service connects, startWork receives
     * REFRESH_SPAN, GPS_SCAN_SPAN and that run id.
     */
    private void startSportService(final String runningId) {
        if (mSportService == null) {
            mSportService = new BoundContext(new BoundContext.BoundContextListener() {
                @Override public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    mSportService.startWork(REFRESH_SPAN, GPS_SCAN_SPAN, runningId);
                }

                @Override public Class<?> getServiceClass() {
                    return SportService.class;
                }

                @Override public void onServiceDisconnected(ComponentName componentName) {

                }

                // Messages arrive on the main looper returned by getListenerLooper, so views are
                // updated directly; codes not listed are ignored.
                @Override public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 6:
                            speed.setText(DigistUtils.saveTwoDecimal(msg.obj.toString()));
                            break;

                        // A level of 3 or less shows the weak icon and plays a warning once while
                        // isOn is set. Levels 4 and 5 select the low and medium icons, and levels
                        // above 6 the high icon.
                        case 11:
                            stateNum = Integer.parseInt(String.valueOf(msg.obj));
                            if (stateNum <= 3) {
                                signalBtn.setBackgroundResource(R.mipmap.signal);
                                if (isOn) {
                                    soundUtil.playSound(6);
                                    isOn = false;
                                }
                            } else if (stateNum == 4) {
                                signalBtn.setBackgroundResource(R.mipmap.signal_l);
                            } else if (stateNum == 5) {
                                signalBtn.setBackgroundResource(R.mipmap.signal_m);
                            } else if (stateNum > 6) {
                                signalBtn.setBackgroundResource(R.mipmap.signal_h);
                            }
                            break;

                        case 7:
                            // The service reports metres: "1534" becomes 1.534 km, shown as 1.53.
                            // Calories are computed from that km value and the default weight.
                            float disNum = Float.parseFloat(msg.obj.toString()) / 1000;
                            distance.setText(DigistUtils.saveTwoDecimal(disNum + ""));
                            String kcalStr = DigistUtils.getKmToKcal(disNum, DigistUtils.getDefaultWeight());
                            hot.setText(DigistUtils.saveTwoDecimal(kcalStr));
                            break;
                        case 10:
                            // Each new point is appended, and only the newest segment is drawn.
                            LocationEntity locationEntity = (LocationEntity) msg.obj;
                            trackList.add(locationEntity);
                            notifyLine(trackList);
                            break;
                    }
                }

                @Override public Looper getListenerLooper() {
                    return getMainLooper();
                }

                @Override public Context getContext() {
                    return GPSRunActivity.this;
                }
            });
        }
        mSportService.startAndBind();
    }

    /**
     * Draws only the segment between the last two points, because earlier segments remain on the
     * map as overlays; with fewer than two points it does nothing. It also recentres the camera on
     * the newest point at zoom 18. When called without a new point, as start, stop and keep_on do,
     * it draws the same last segment again.
     */
    private void notifyLine(List<LocationEntity> trackList) {
        int i = trackList.size();
        if (i >= 2) {
            List<LatLng> pointList = new ArrayList<>();
            LocationEntity locationFore = trackList.get(i - 2);
            double latFore = locationFore.getLatitude();
            double lngFore = locationFore.getLongitude();
            LatLng latLngFore = new LatLng(latFore, lngFore);
            pointList.add(latLngFore);

            LocationEntity locationNow = trackList.get(i - 1);
            double latNow = locationNow.getLatitude();
            double lngNow = locationNow.getLongitude();
            boolean isNow = locationNow.isEnable();
            LatLng latLngNow = new LatLng(latNow, lngNow);
            pointList.add(latLngNow);

            // The start marker is placed once, at the first segment's first point, and is never
            // moved.
            if (startMarker == null) {
                LatLng latLng = new LatLng(latFore, lngFore);
                OverlayOptions overlay = new MarkerOptions().position(latLng).icon(startBitmap).zIndex(9).draggable(true);
                if (overlay != null) {
                    startMarker = (Marker) baiduMap.addOverlay(overlay);
                }
            }

            // The current marker is replaced only after MyLocationListener has created it. It is
            // removed and added again with the moving or the end icon.
            if (marker != null) {
                marker.remove();
                LatLng latLng = new LatLng(latNow, lngNow);
                OverlayOptions overlay;
                if (!isStop) overlay = new MarkerOptions().position(latLng).icon(nowBitmap).zIndex(9).draggable(true);
                else overlay = new MarkerOptions().position(latLng).icon(stopBitmap).zIndex(9).draggable(true);
                if (overlay != null) {
                    marker = (Marker) baiduMap.addOverlay(overlay);
                }
            }

            MapStatus mMapStatus = new MapStatus.Builder().target(latLngNow).zoom(18f).build();
            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            PolylineOptions polyline;
            // The segment is green when the newer point is flagged enabled and grey otherwise; the
            // older point's flag is not consulted.
            if (isNow)
                polyline = new PolylineOptions().width(12).color(0xFF00ff00).points(pointList);
            else
                polyline = new PolylineOptions().width(12).color(0xFF888888).points(pointList);
            if (msUpdate != null) {
                baiduMap.setMapStatus(msUpdate);
            }
            if (polyline != null) {
                baiduMap.addOverlay(polyline);
            }
        }
    }

    /**
     * The activity's resume and pause are forwarded to the Baidu MapView, which needs both calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Called by SlideEndRelative when the slide completes, and pauses the run. It hides the slider
     * and shows choseTag, which start_btn and keep_on hide again. It then pauses the service and
     * folds the current segment into seconds.
     */
    @Override
    public void stopSlide() {
        slideEndRelative.setVisibility(View.GONE);
        choseTag.setVisibility(View.VISIBLE);
        soundUtil.playSound(2);
        if (mSportService != null) mSportService.pauseWork();
        unbindTimer();
    }

    /**
     * Releases the sound pool, stops the clock, the bound service and the location client, then
     * destroys the map. mapView is set to null even if its onDestroy throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundUtil.releaseSoundPool();
        if (computeTimer != null) computeTimer.cancel();
        if (mSportService != null) mSportService.stopBoundService();
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
        mapView.getMap().setMyLocationEnabled(false);
        try {
            mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mapView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it cannot close this screen; in this class only give_up and
        // a permission denial call finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share flow returns through activity results, so they are forwarded to
        // UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates the dialog layout and keeps its give-up and keep-on buttons along with the root
     * view the dialog shows. setListener wires these buttons, so initDialog must run first.
     */
    private class ViewHolder {
        TextView sportTips;
        TextView giveUp;
        TextView keepOn;
        RelativeLayout sportPop;
        View rootView;

        public ViewHolder(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.sport_popu, null);
            giveUp = (TextView) view.findViewById(R.id.give_up);
            keepOn = (TextView) view.findViewById(R.id.keep_on);
            sportPop = (RelativeLayout) view.findViewById(R.id.sport_pop);
            rootView = view;
        }
    }

    /**
     * Handles one fix per start. The client is stopped on every callback, and a valid position
     * recentres the map at zoom 18 and replaces the current marker.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                locationClient.stop();

                double lat = bdLocation.getLatitude();
                double lng = bdLocation.getLongitude();
                // Double.MIN_VALUE in either coordinate is treated as no position, and the client
                // is started again to retry.
                if (lat != Double.MIN_VALUE && lng != Double.MIN_VALUE) {
                    if (marker != null) {
                        marker.remove();
                    }
                    LatLng latLng = new LatLng(lat, lng);
                    MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18f).build();
                    MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    OverlayOptions overlay = new MarkerOptions().position(latLng).icon(nowBitmap).zIndex(9).draggable(true);
                    baiduMap.setMapStatus(msUpdate);
                    marker = (Marker) baiduMap.addOverlay(overlay);
                } else {
                    locationClient.start();
                }
            }
        }
    }
}
