/*
 * Shows one day's running totals (distance, calories, and progress toward a goal distance on an
 * arc) and lets the user change the goal. initData registers the click listener and requests one
 * day of records. The result goes to setDatas, which converts metres to kilometres and works out
 * the percentage. Tapping setNum opens SportTargetActivity with request code 0, and its result
 * either updates the goal and progress in place or closes the host activity. miles holds the last
 * fetched distance and is shared by both percentage calculations.
 */
package com.evdeto.ui.module.sports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.ArcProgress;
import com.evdeto.ui.widget.MyFragment;
import com.evdeto.util.DigistUtils;

import java.util.Timer;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DayFragment extends MyFragment implements View.OnClickListener {
    @Inject
    SportsAPI sportsAPI;
    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;

    @Bind(R.id.total_num)
    TextView totalNum;//total km
    @Bind(R.id.total)
    TextView total;//total small textview
    @Bind(R.id.hot_num)
    TextView hotNum;//total  kCal
    @Bind(R.id.hot)
    TextView hot;//total kCal small textview
    @Bind(R.id.L)
    LinearLayout L;
    @Bind(R.id.progressBar)
    ArcProgress progressBar;//graph progressbar
    @Bind(R.id.complete)
    TextView complete;//complete result for current day
    @Bind(R.id.distance)
    TextView averageistance;//goal distance (km)
    @Bind(R.id.distanceL)
    LinearLayout distanceL;
    @Bind(R.id.setNum)
    TextView setNum;
    private PeriodRecordParser recordParser;
    private String total_miles;
    private String total_kCals;
    private int progressNum = 0;
    private String goals_miles;
    private Context mContext;
    /**
     * Last fetched total distance, 0 until the first result arrives; onActivityResult compares a
     * new goal against it.
     */
    private float miles = 0;
    private View rootView;
    private String percent;
    private Timer timer;
    private int num = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getFragmentGraph().inject(this);
        ButterKnife.bind(this,super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_day,null);
        ButterKnife.bind(this,rootView);

        return rootView;
    }


    private void init() {
        setListener();
    }

    @Override
    public void initData() {
        init();
        // "1" asks for a one-day period, in the same form the all-data page uses for its day
        // count.
        getDayDatas("1");
    }

    @Override
    public void isOnResume() {
    }

    @Override
    public void isOnPause() {
    }

    private void setListener() {
        setNum.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setNum:
                startActivityForResult(new Intent(getActivity(),SportTargetActivity.class),0);
                break;
        }
    }

    private void getDayDatas(String days){
        // The request runs on the io scheduler, and results arrive on the main thread, so setDatas
        // can update views directly.
        getSubscriptions().add(
                sportsAPI.getRecords(days, "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess())
                        .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<PeriodRecordParser>() {
                    @Override
                    public void onNext(PeriodRecordParser periodRecordParser) {
                        super.onNext(periodRecordParser);
                        recordParser = periodRecordParser;
                        setDatas(recordParser);
                    }
                }));
    }
    private void setDatas(PeriodRecordParser parser){
        // A null parser leaves every view as it was.
        if(parser != null){
            miles = parser.getTotalDistance();
            float my_goals = parser.getGoalDistance();
            float weight = DigistUtils.getDefaultWeight();
            total_miles = DigistUtils.saveTwoDecimal(miles/1000+"");
            // Calories come from getKcal using the distance in metres and the default weight.
            total_kCals = DigistUtils.getKcal(miles, weight);
            goals_miles = DigistUtils.saveTwoDecimal(my_goals/1000+"");

            total.setText(DigistUtils.saveTwoDecimal(total_miles));
            hot.setText(DigistUtils.saveTwoDecimal(total_kCals));
            averageistance.setText(goals_miles);

            // For example, 2500 against a goal of 5000 gives "50.0". A goal of 0, or a distance at
            // or past the goal (4200 against 3000), gives "100".
            if (my_goals != 0 && my_goals > miles){
                percent = (miles/my_goals)*100 + "";
            } else{
                percent = "100";
            }
            // Whatever save0Decimal returns must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            progressNum = Integer.valueOf(DigistUtils.save0Decimal(percent));
            progressBar.setProgress(progressNum);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the launch in onClick. Result code 1 carries the new goal in
        // metres under the "my_broadcast_action" extra, which must parse as a float or
        // Float.parseFloat throws.
        if (requestCode == 0 && resultCode == 1){
            String meters = data.getStringExtra("my_broadcast_action");
            float myGoals = Float.parseFloat(meters);
            // Uses the same rule as setDatas, checked against the last fetched miles.
            if (myGoals !=0 && myGoals > miles){
                percent = (miles/myGoals)*100 + "";
            }else{
                percent = "100";
            }

            // Shown in kilometres; for example, 5000 becomes 5.0 before formatting.
            float myMeters = Float.parseFloat(meters)/1000;
            averageistance.setText(DigistUtils.saveTwoDecimal(myMeters+""));
            progressNum = Integer.valueOf(DigistUtils.save0Decimal(percent));
            progressBar.setProgress(progressNum);
        } else if (requestCode == 0 && resultCode ==2){
            // Result code 2 closes the hosting activity.
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
