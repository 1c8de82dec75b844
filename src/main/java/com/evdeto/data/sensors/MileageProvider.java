/*
 * Turns location fixes into walking mileage. BaiduPositionDetector hands each fix to
 * onReceiveLocation, which runs it through a one-item RxJava chain. The fix is appended to
 * locationList. It must then be at least the second point, show enough StepProvider steps since
 * the previous fix and imply a plausible speed; only then is its distance to the previous point
 * added to mAccumMileage. Whatever the filters decide, the completion step smooths the newest
 * point and may pass it to the registered MileageListener. locationList, mAccumMileage and
 * preStepRecord are shared by every stage; start sets the baseline mileage and step count, and a
 * listener should be registered before fixes arrive because the completion step calls it.
 */
package com.evdeto.data.sensors;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.util.log.LogRecord;

import java.util.LinkedList;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 行程算法
 * 使用百度地图定位，采用平滑算法，过滤掉一般的异常值，在对行驶距离和步数等不吻合的地方进行异常过滤。
 */
public class MileageProvider implements BaiduPositionDetector.PositionListener {


    // 轨迹记录日志名
    public static final String LOG_NAME = "轨迹记录";

    // 平均步长    0.75米
    public static final float AVERAGE_STEP_SPAN = 0.75f;

    // 加速度限值 5米/秒
    public static final int ACCELERATION_LIMIT = 5;

    //======================
    private final Context mContext;
    // 扫描频率
    private int mScanSpan;

    // 累计里程 单位：米
    private double mAccumMileage = 0;
    /**
     * Step count seen at the previous checked fix; stepEffective measures steps since this value.
     */
    private long preStepRecord = 0;

    private StepProvider mStepProvider;
    private MileageListener mileageListener;

    /**
     * Sliding window of recent fixes, newest last. recordLocation appends points and
     * smoothingAlgorithm drops the oldest once more than six remain, so the current fix is getLast
     * and its predecessor sits at size-2.
     */
    private LinkedList<LocationEntity> locationList = new LinkedList<>();


    private BaiduPositionDetector mBaiduPositionDetector;
    /**
     * 过滤器Func
     */
    Func1<LocationEntity, Boolean> locationFilter = new Func1<LocationEntity, Boolean>() {
        @Override
        public Boolean call(LocationEntity loc) {
            Boolean flag;
            // recordLocation has already appended the current fix, so the list is never empty
            // here. With one point there is nothing to measure from, so that lone first point is
            // marked enabled to start the track and the fix leaves the distance stages.
            if (locationList.size() < 2) {
                //第一次启动，也要有轨迹
                if (locationList.getLast() != null) {
                    locationList.getLast().setEnable(true);
                }
                flag = false;
            } else {flag = true;}
            return flag;
        }
    };

    Func1<LocationEntity, Boolean> baiduSwichFilter= new Func1<LocationEntity, Boolean>() {
        @Override
        public Boolean call(LocationEntity loc) {
            Boolean flag = true;
            // 第一个点与第二个点完全相同时，认为百度定位卡住了，需要重启
            if (locationList.size() > 1) {
                if(locationList.get(0).getLatitude().equals(locationList.get(1).getLatitude()) &&
                        locationList.get(0).getLongitude().equals(locationList.get(1).getLongitude()))
                {
                    if(locationList.size() >= 5)
                    {
                        double km=mAccumMileage;
                        LogRecord.getInstance(LOG_NAME).output("傻逼百度，又要重启");
                        locationList.clear();
                        stop();
                        mBaiduPositionDetector = new BaiduPositionDetector(mContext, mScanSpan, MileageProvider.this);
                        start(km);
                        flag= false;
                    }
                }
            }

            return flag;
        }
    };

    /**
     * 先获取距离。
     */
    Func1<LocationEntity, Double> calculateDistance = new Func1<LocationEntity, Double>() {
        @Override
        public Double call(LocationEntity loc) {

            // Index size-2 is the fix before the current one; locationFilter guarantees at least
            // two points by this stage.
            LocationEntity preLocation = locationList.get(locationList.size() - 2);
            Double distance =
                    DistanceUtil.getDistance(new LatLng(loc.getLatitude(), loc.getLongitude()),
                            new LatLng(preLocation.getLatitude(), preLocation.getLongitude())
                    );
            LogRecord.getInstance(LOG_NAME).output("距离：" + distance);

            return distance;
        }
    };

    /**
     * 过滤步数
     */
    Func1<LocationEntity, Boolean> stepEffective = new Func1<LocationEntity, Boolean>() {
        // preStepRecord is set in start() and after each check, so this counts steps since the
        // previous checked fix.
        @Override
        public Boolean call(LocationEntity loc) {
            Boolean flag = true;
            long stepsNow = mStepProvider.getNumberOfSteps();
            long stepSpan = stepsNow - preStepRecord;
            // The baseline moves on even when this fix is rejected, so steps from a rejected
            // interval are not carried into the next check.
            preStepRecord = stepsNow;
            // Integer division sets the threshold: a scan span of 4 needs at least 2 steps, while
            // a span of 1 gives a threshold of 0 and rejects nothing here.
            if (stepSpan < mScanSpan / 2) {
                //平均两秒没有一步，过滤掉
                String step = "平均两秒没有一步的过滤掉,"
                        + mScanSpan + "秒,步数:" + stepSpan;
                LogRecord.getInstance(LOG_NAME).output(step);
               flag=false;
            }
            return flag;
        }
    };

    /**
     * 过滤超出正常人能使用的加速度。 加速度限值 5米/秒
     */
    Func1<Double, Boolean> mileageEffective = new Func1<Double, Boolean>() {
        @Override
        public Boolean call(Double distance) {
            Boolean flag = true;
            // Distance over one scan span, treated as metres per second. For example, 30 m with a
            // span of 4 gives 7.5, which is above the limit of 5, so that distance is discarded.
            double v = distance / mScanSpan; // 速度
            // 加速度
            if (v > ACCELERATION_LIMIT) {
                LogRecord.getInstance(LOG_NAME).output("超速了,过滤掉");
                flag = false;
            }

            return flag;
        }
    };

    Action1<LocationEntity> recordLocation = new Action1<LocationEntity>() {
        @Override
        public void call(LocationEntity loc) {
            locationList.add(loc);
        }
    };

    /**
     * 记录行程
     */
    Action1<Double> recordRunning = new Action1<Double>() {
        @Override
        public void call(Double distance) {
            // Only fixes that passed every filter reach this step, so enabled marks points that
            // added mileage, plus the lone first point.
            locationList.getLast().setEnable(true);
        }
    };
    RxSubscriber<Double> mileageSubscriber = new RxSubscriber<Double>() {
        @Override
        public void onNext(Double distance) {
            super.onNext(distance);
            mAccumMileage += distance;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            LocationEntity lastLocation = locationList.getLast();
            StringBuilder record = new StringBuilder();
            if (smoothingAlgorithm(lastLocation)) {
                mileageListener.onLocation(locationList.getLast());
                record.append("  平滑:true").append("  有效性:").append(lastLocation.isEnable());
            } else {
                record.append(" 平滑:false").append(" 有效性:").append(lastLocation.isEnable());
            }
            record.append("\n");
            record.append("Latitude:").append(lastLocation.getLatitude()).append(" Longitude:")
                    .append(lastLocation.getLongitude()).append("\n")
                    .append("/******************************************************");
            LogRecord.getInstance(LOG_NAME).output(record.toString());

        }
    };


    public MileageProvider(Context context, int span, StepProvider stepProvider) {
        this.mContext = context;
        this.mScanSpan = span;
        this.mStepProvider = stepProvider;
        // The detector is created with this object as its listener but is not started until start
        // is called.
        this.mBaiduPositionDetector = new BaiduPositionDetector(context, span, this);

    }

    void startMileageAlgorithm(LocationEntity loc) {
        // Observable.just emits one item and then completes. onCompleted therefore runs for every
        // fix, even when a filter drops it, while onNext adds distance only for accepted fixes.
        Observable.just(loc)
                .doOnNext(recordLocation)
                .filter(locationFilter)
                .filter(stepEffective)
                .map(calculateDistance)
                .filter(mileageEffective)
                .doOnNext(recordRunning)
                .subscribe(new RxSubscriber<Double>() {
                    @Override
                    public void onNext(Double distance) {
                        super.onNext(distance);
                        mAccumMileage += distance;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LocationEntity lastLocation = locationList.getLast();
                        StringBuilder record = new StringBuilder();
                        // For lists of three or more points the smoothing result decides whether
                        // the listener hears about the point; for shorter lists the enabled flag
                        // decides. The log records the outcome either way.
                        if (smoothingAlgorithm(lastLocation)) {
                            mileageListener.onLocation(locationList.getLast());
                            record.append("  平滑:true").append("  有效性:").append(lastLocation.isEnable());
                        } else {
                            record.append(" 平滑:false").append(" 有效性:").append(lastLocation.isEnable());
                        }
                        record.append("\n");
                        record.append("Latitude:").append(lastLocation.getLatitude()).append(" Longitude:")
                                .append(lastLocation.getLongitude()).append("\n")
                                .append("/******************************************************");
                        LogRecord.getInstance(LOG_NAME).output(record.toString());

                    }
                });
    }


    /**
     * 平滑算法，过滤百度的异常点 .
     * @return 发生平滑时返回true并改变最后一个点的经纬度，否则返回false
     */
    private Boolean smoothingAlgorithm(LocationEntity location) {
        Boolean flag;
        Double speed = 0.0;
        Double curSpeed = 0.0;
        // With fewer than three points there is no history to score, so the point is reported only
        // if a filter stage enabled it.
        if (!locationList.isEmpty() && locationList.size() >= 3) {

            // This runs once per fix after a single append, so removing one oldest point keeps the
            // window at six entries or fewer after this step.
            if (locationList.size() > 6) {
                locationList.removeFirst();
            }
            Double distance = 0.0;
            // Each earlier point k is scored by its distance to the newest point divided by the
            // milliseconds elapsed since its own timestamp, then weighted by
            // BaiduUtils.EARTH_WEIGHT[k]. With at most six points, k stays within 0..4.
            for (int k = 0; k < locationList.size() - 1; k++) {
                LatLng curPoint = new LatLng(locationList.get(k).getLatitude(), locationList
                        .get(k).getLongitude());
                LatLng lastPoint = new LatLng(location.getLatitude(), location
                        .getLongitude());
                distance = DistanceUtil.getDistance(curPoint, lastPoint);
                curSpeed = distance / (System.currentTimeMillis() - locationList.get(k).getTime()) / 1000d;
                speed += BaiduUtils.EARTH_WEIGHT[k] * curSpeed;
            }
            LogRecord.getInstance(LOG_NAME).output("速度评分：" + speed);
            // When the weighted score falls inside this window, the newest point moves halfway
            // toward its predecessor; for example, longitudes 120.000 and 120.002 become 120.001.
            // location is the same object as getLast, and setting its longitude first leaves its
            // latitude untouched for the second average.
            if (speed > 9.9e-07 && speed < 9.9e-06) {
                locationList.getLast().setLongitude(
                        (locationList
                                        .get(locationList.size() - 2).getLongitude() + location
                                        .getLongitude()) / 2);
                locationList.getLast().setLatitude(
                        (locationList
                                        .get(locationList.size() - 2).getLatitude() + location
                                        .getLatitude()) / 2);
                flag = true;//发生平滑
            } else {
                flag = false;
            }
        } else {
            if (location.isEnable()) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }


    /**
     * 开始运行
     * @param mileage 已有行程里程
     * @return 启动定位
     */
    public boolean start(double mileage) {
        mAccumMileage = mileage;
        // Taking the current step count as the baseline makes the first step check count only
        // steps walked after starting.
        preStepRecord = mStepProvider.getNumberOfSteps();
        return mBaiduPositionDetector.start();
    }

    public void stop() {
        // Stopping discards accumulated mileage; to resume, callers pass the earlier value back to
        // start.
        mAccumMileage = 0;
        preStepRecord = 0;
        mBaiduPositionDetector.stop();
    }

    /**
     * 现在只能有一个Listener
     */
    public boolean registerMileageListener(MileageListener listener) {
        boolean registered = true;
        // Registering the same listener again succeeds. A different listener is refused while
        // another one is held, and the held one is kept.
        if (this.mileageListener != listener) {
            if (this.mileageListener != null) {
                registered = false;
            } else {
                this.mileageListener = listener;
            }
        }
        return registered;
    }

    public boolean unregisterMileageListener(MileageListener listener) {
        boolean unregister = true;
        if (mileageListener != listener) {
            unregister = false;
        } else {
            // Unregistering also stops positioning and resets mileage to zero.
            stop();
            mileageListener = null;
        }
        return unregister;
    }


    public static interface MileageInterface {
        boolean start();

        void stop();

        boolean registerMileageListener(MileageProvider.MileageListener listener);

        boolean unregisterMileageListener(MileageProvider.MileageListener listener);
    }


    public static interface MileageListener {

        /**
         * 运行时回调
         */
        void onLocation(LocationEntity locationEntityRecord);
    }

    @Override
    public void onReceiveLocation( LocationEntity locationEntity) {
        // Each fix is processed on the detector's calling thread, because the chain specifies no
        // scheduler.
        startMileageAlgorithm(locationEntity);

    }

    /**
     * Returns the live window rather than a copy, so changes made by callers affect later distance
     * and smoothing steps.
     */
    public LinkedList<LocationEntity> getLocationList() {
        return locationList;
    }

    public double getmAccumMileage() {
        return mAccumMileage;
    }
}
