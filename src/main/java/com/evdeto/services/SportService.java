/*
 * Runs a tracked workout as a bound Android service. It drives step and mileage providers, keeps a
 * foreground notification current, periodically uploads newly covered distance for a run id, and
 * answers client messages with live values. A shared one-second tick increments mTime and feeds
 * two pipelines built in setTimer: a notification refresh and an upload check. mAccumMileage,
 * uploadedMileage and isUploading coordinate the uploads across those ticks. The providers exist
 * only after startWork has started both, so resume and handleMessage rely on it having run; pause
 * saves counts that resume restarts from, and stopWork tears down and zeroes the session.
 */
package com.evdeto.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.evdeto.BeileCST;
import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.Funcs;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.data.sensors.LocationEntity;
import com.evdeto.data.sensors.MileageProvider;
import com.evdeto.data.sensors.StepProvider;
import com.evdeto.ui.module.sports.GPSRunActivity;
import com.evdeto.util.GpsUtils;
import com.evdeto.util.log.LogRecord;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Result;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SportService extends BoundService implements Action1<Long>, StepProvider.StepListener, MileageProvider.MileageListener {

    public static final String STEPOMETER_PREF = "STEPOMETER_PREF";
    public static final String NUMBER_OF_STEPS = "NUMBER_OF_STEPS";
    public static final String BATCH_DELAY_US = "BATCH_DELAY_US";


    public static final int SPORT_MODE_RESTART = 0;
    public static final int SPORT_MODE_CONTINUE = 1;

    /**
     * Each response code below has the same number as its command, so a reply carries the same
     * what value as its request (COMMAND_GET_STEPS 8 is answered with RESPONE_STEPS_NUMBER 8).
     */
    public static final int COMMAND_GET_STEPS = 8;
    public static final int COMMAND_GET_MILEAGE = 7;
    public static final int COMMAND_GET_ACCELERATION = 6;
    public static final int COMMAND_GET_TIME = 9;
    public static final int COMMAND_GET_LOCATION_ENTITY = 10;
    public static final int COMMAND_GET_RSSI = 11;


    public static final int RESPONE_STEPS_NUMBER = 8;
    public static final int RESPONE_MILEAGE = 7;
    public static final int RESPONE_ACCELERATION = 6;
    public static final int RESPONE_TIME = 9;
    public static final int RESPONE_LOCATION_ENTITY = 10;

    /**
     * Carries the size of gpsUtils' satellite list, not a signal strength value.
     */
    public static final int RESPONE_RSSI = 11;


    /**
     * Filled by getServiceGraph().inject in onCreate, before any upload can run.
     */
    @Inject
    SportsAPI sportsAPI;
    @Inject
    RxCompenent rxCompenent;

    private StepProvider mStepProvider;
    private MileageProvider mMileageProvider;
    private int mSportStatus = SPORT_MODE_RESTART;
    /**
     * Seconds between notification refreshes; startWork replaces this default.
     */
    private int mRefreshSpan = 6;
    /**
     * Seconds between upload checks; it is also passed to MileageProvider.
     */
    private int mGpsScanSpan = 12;
    /**
     * Updated by onNewSteps and used as the starting count whenever the step provider is started
     * again.
     */
    private Long mNumOfSteps = 0L;
    /**
     * 3.6 times distance per elapsed second, rounded to two decimals; this is km/h when the
     * distance is in metres.
     */
    private Double acceleration = 0.0;
    /**
     * Snapshot of provider distance; pause also saves it here so resume can restart the mileage
     * provider from it.
     */
    private long mAccumMileage = 0;
    /**
     * Distance already accepted by the server; the upload sends only the part above it.
     */
    private Long uploadedMileage = 0l;
    /**
     * Elapsed seconds, advanced only while the shared interval has subscribers, so paused time is
     * not counted.
     */
    private long mTime = 0l;
    private Observable<Long> timeObservable;
    private boolean isWorkStarted;
    /**
     * Volatile because it is set and cleared from Rx callbacks that may run on other threads;
     * while true, new upload ticks are dropped.
     */
    private volatile boolean isUploading;

    private RemoteViews contentView;
    Notification notification;

    private String runningId;
    private GpsUtils gpsUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        getServiceGraph().inject(this);
        isWorkStarted = false;

        gpsUtils = new GpsUtils(getBaseContext());
        gpsUtils.setGpsListener();

        // share() makes every subscriber use one interval, so mTime rises once per second however
        // many pipelines listen. The interval starts with the first subscriber and stops when the
        // last unsubscribes.
        timeObservable = Observable.interval(1, TimeUnit.SECONDS).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long time) {
                mTime += 1;
                return mTime;
            }
        }).share();
    }

    private void setTimer() {
        isUploading = false;
        // The emitted value is mTime, so with mRefreshSpan 6 the refresh runs at seconds 6, 12,
        // 18.
        getSubscriptions().add(timeObservable.filter(time -> time % mRefreshSpan == 0).subscribe(new RxSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                // US symbols keep '.' as the separator so Double.valueOf can parse the text;
                // "#.00" rounds, so 1200 over 600 s gives 3.6 × 2.0 = 7.2, formatted "7.20" and
                // read back as 7.2.
                DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                acceleration = 3.6 * (mMileageProvider.getmAccumMileage() / (double) mTime);
                acceleration = Double.valueOf(df.format(acceleration));
                notifyDataSet();
            }
        }));

        // Upload only the mileage gained since the last successful upload
        getSubscriptions().add(timeObservable.filter(time -> mTime % mGpsScanSpan == 0)
                .filter(time -> !TextUtils.isEmpty(runningId))
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // This filter has a side effect. It snapshots the distance into
                        // mAccumMileage, which is then used both for the uploaded delta and for
                        // uploadedMileage on success. Ticks with no new distance, or while an
                        // upload is pending, are dropped.
                        if (isUploading) return false;
                        mAccumMileage = (long)mMileageProvider.getmAccumMileage();
                        LogRecord.getInstance("团跑记录-" + runningId).output("mAccumMileage:" + mAccumMileage + ",uploadedMileage" + String.valueOf(uploadedMileage));
                        return mAccumMileage > uploadedMileage ? true : false;
                    }
                }).map(new Func1<Long, LocationEntity>() {
                    @Override
                    public LocationEntity call(Long aLong) {
                        return mMileageProvider.getLocationList().getLast();
                    }
                }).filter(Funcs.notNull()).flatMap(new Func1<LocationEntity, Observable<Result<SuperParser>>>() {
                    @Override
                    public Observable<Result<SuperParser>> call(LocationEntity locationEntity) {
                        // Set before the request so the filter skips ticks while it is pending.
                        // For example, with mAccumMileage 1500 and uploadedMileage 1200 the sent
                        // distance is "300".
                        isUploading = true;
                        return sportsAPI.upLoadDatas(runningId, BeileCST.IS_RUN.toString(), mNumOfSteps.toString(), String.valueOf(mAccumMileage - uploadedMileage), String.valueOf(locationEntity.getLongitude()), String.valueOf(locationEntity.getLatitude()), locationEntity.getProvince(), locationEntity.getCity(), locationEntity.getDistrict(), locationEntity.getStreet(), "");
                    }
                }).share().doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogRecord.getInstance("团跑记录-" + runningId).output("doOnError");
                    }
                }).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LogRecord.getInstance("团跑记录-" + runningId).output("doOnCompleted");
                    }
                }).doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        LogRecord.getInstance("团跑记录-" + runningId).output("doOnUnsubscribe");
                    }
                }).compose(rxCompenent.applyErrProcess(superParser -> {
                    isUploading = false;
                    LogRecord.getInstance("团跑记录-" + runningId).output("出错了：" + superParser);
                })).compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        LogRecord.getInstance("团跑记录-" + runningId).output("记录上传数据");
                        // The filter leaves mAccumMileage alone while isUploading is set, so this
                        // records the value whose delta was just sent.
                        uploadedMileage = mAccumMileage;
                        isUploading = false;
                    }
                }));


    }

    /**
     * Builds the notification once and reuses it; notifyDataSet rewrites contentView's texts and
     * posts it again.
     */
    private Notification getNotification(Context context){
        if (notification==null){
            Intent notificationIntent = new Intent(context, GPSRunActivity.class);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this activity;
            // FLAG_IMMUTABLE stops receivers from altering the intent.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this);
            contentView = new RemoteViews(getPackageName(),R.layout.notification_sport);

            notification =  mBuilder.setSmallIcon(R.mipmap.app_icon).setContentIntent(contentIntent).build();
            // The custom layout replaces the default content, so the step, speed, mileage and time
            // fields come from notification_sport.
            notification.contentView = contentView;

        }



        return notification;
    }

    /**
     * Ignored while a session is running. obj must be a String run id or the cast throws. Both
     * providers must start: if mileage fails, the step provider is stopped and isWorkStarted stays
     * false, so a later call can try again.
     */
    @Override
    protected void startWork(int refreshSpan, int gpsScanSpan, Object obj){
        if (isWorkStarted) return;

        // Removing before setting keeps one GPS listener registered.
        gpsUtils.removeListener();
        gpsUtils.setGpsListener();

        mRefreshSpan = refreshSpan;
        mGpsScanSpan = gpsScanSpan;
        runningId = (String) obj;

        Context mContext = getApplicationContext();

        if (mContext != null) {
            // Id 1 is reused by notifyDataSet, so later calls update this notification instead of
            // adding one.
            startForeground(1, getNotification(mContext));
        }

        mStepProvider = new StepProvider(getApplicationContext());
        mMileageProvider = new MileageProvider(getApplicationContext(),mGpsScanSpan,mStepProvider);

        boolean stepStarted = mStepProvider.start(mNumOfSteps);
        if (stepStarted && mMileageProvider.start(0d)){
            mStepProvider.registerStepListener(this);
            mMileageProvider.registerMileageListener(this);
            setTimer();
            isWorkStarted = true;
        } else if (stepStarted) {
            mStepProvider.stop();
        }
    }

    /**
     * Saves the mileage so resume continues from it. Unsubscribing the composite ends both timer
     * pipelines, which also stops the tick and freezes mTime.
     */
    @Override
    protected void pause(int refreshSpan, int gpsScanSpan, Object obj) {
        super.pause(refreshSpan, gpsScanSpan, obj);
        if (mStepProvider != null) {
            mStepProvider.unregisterStepListener(this);
            mStepProvider.stop();
        }

        if (mMileageProvider != null) {
            mAccumMileage = (long) mMileageProvider.getmAccumMileage();
            mMileageProvider.unregisterMileageListener(this);
            mMileageProvider.stop();
        }
            LogRecord.getInstance("团跑记录-" + runningId).output("pause");

        if (!getSubscriptions().isUnsubscribed()) {

            getSubscriptions().unsubscribe();
        }


    }

    @Override
    protected void resume(int refreshSpan, int gpsScanSpan, Object obj) {
        super.resume(refreshSpan, gpsScanSpan, obj);
            LogRecord.getInstance("团跑记录-" + runningId).output("resume");

        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so
        // setTimer needs a fresh one.
        if (getSubscriptions().isUnsubscribed()) {
            setSubscriptions(new CompositeSubscription());
        }
        mStepProvider.registerStepListener(this);
        mMileageProvider.registerMileageListener(this);
        mStepProvider.start(mNumOfSteps);
        mMileageProvider.start(mAccumMileage);
        // setTimer also clears isUploading, so an upload cut off by pause cannot block later ones.
        setTimer();
    }

    /**
     * Zeroes the session counters; uploadedMileage at 0 makes the next session's first upload send
     * its whole distance.
     */
    @Override
    protected void stopWork(int refreshSpan, int gpsScanSpan, Object obj){
        if (mStepProvider != null) {
            mStepProvider.unregisterStepListener(this);
            mStepProvider.stop();
            mStepProvider = null;
        }

        if (mMileageProvider != null) {
            mMileageProvider.unregisterMileageListener(this);
            mMileageProvider.stop();
            mMileageProvider = null;
        }


        if (!getSubscriptions().isUnsubscribed()) {

            getSubscriptions().unsubscribe();
        }

        gpsUtils.removeListener();

        mNumOfSteps = 0L;
        acceleration = 0.0;
        uploadedMileage = 0l;
        mTime =0L;
        isWorkStarted = false;
    }


    /**
     * Replies through notifyMessage with the matching response code; unknown codes get no reply.
     */
    @Override
    protected void handleMessage(Message msg){
        switch (msg.what) {
            case COMMAND_GET_STEPS:
                this.notifyMessage(Message.obtain(null, RESPONE_STEPS_NUMBER, mStepProvider.getNumberOfSteps()));
                break;
            case COMMAND_GET_MILEAGE:
                this.notifyMessage(Message.obtain(null, RESPONE_MILEAGE, mMileageProvider.getmAccumMileage()));
                break;
            case COMMAND_GET_ACCELERATION:
                this.notifyMessage(Message.obtain(null, RESPONE_ACCELERATION, this.acceleration));
                break;
            case COMMAND_GET_TIME:
                this.notifyMessage(Message.obtain(null, RESPONE_TIME, mTime));
                break;
            case COMMAND_GET_LOCATION_ENTITY:
                this.notifyMessage(Message.obtain(null, RESPONE_LOCATION_ENTITY, mMileageProvider.getLocationList().getLast()));
                break;
            case COMMAND_GET_RSSI:
                this.notifyMessage(Message.obtain(null, RESPONE_RSSI,gpsUtils.getNumSatelliteList().size()));
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public void onNewSteps(long numOfSteps) {
        // Only stored; it appears on the notification at the next refresh and in the next upload.
        mNumOfSteps = numOfSteps;
    }

    @Override
    public void onLocation(LocationEntity locationEntity) {
        // Locations go to clients as soon as they arrive, not on the refresh tick.
        notifyMessage(Message.obtain(null, RESPONE_LOCATION_ENTITY, locationEntity));
    }

    @Override
    public void call(Long time) {
        notifyDataSet();
    }

    private void notifyDataSet(){


        if (contentView!=null){
            contentView.setTextViewText(R.id.step_num,mNumOfSteps.toString());
            contentView.setTextViewText(R.id.acceleration_num,acceleration.toString());
            // Integer division shows whole thousands, so 2750 becomes "2"; time is shown as raw
            // seconds.
            contentView.setTextViewText(R.id.mileage_num,String.valueOf((long)(mMileageProvider.getmAccumMileage())/1000));
            contentView.setTextViewText(R.id.time_num,String.valueOf(mTime));
        }

        // Calling startForeground again with id 1 pushes the changed RemoteViews to the shown
        // notification.
        startForeground(1,getNotification(getApplicationContext()));
        notifyMessage(Message.obtain(null, RESPONE_ACCELERATION, acceleration));
        notifyMessage(Message.obtain(null, RESPONE_MILEAGE, mMileageProvider.getmAccumMileage()));
        notifyMessage(Message.obtain(null, RESPONE_RSSI,gpsUtils.getNumSatelliteList().size()));
    }
}
