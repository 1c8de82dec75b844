/*
 * Shows a period of sports distance records as a total, an average and a line chart. initData
 * first builds empty chart lists and a styled Line, then getDayDatas requests records with the
 * argument "30" through sportsAPI. setDatas writes the total and average to text views and turns
 * each day record into a chart point and an x-axis label. It also derives three y-axis marks from
 * the smallest and largest daily distance.
 */
package com.evdeto.ui.module.sports;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.api.model.SportParser.RecordParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.MyFragment;
import com.evdeto.util.DigistUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonthFragment extends MyFragment {

    @Bind(R.id.total_miles)
    TextView totalMiles;
    @Bind(R.id.total_km)
    TextView totalKm;
    @Bind(R.id.total_num)
    TextView totalNum;
    @Bind(R.id.total_milesL)
    RelativeLayout totalMilesL;
    @Bind(R.id.average_txt)
    TextView averageTxt;
    @Bind(R.id.average)
    TextView average;
    @Bind(R.id.average_num)
    TextView averageNum;
    @Bind(R.id.average_L)
    RelativeLayout averageL;
    @Bind(R.id.top_content)
    LinearLayout topContent;
    @Bind(R.id.lineChart)
    LineChartView lineChart;
    private View rootView;
    /**
     * Chart buffers filled by setDatas: one PointValue and one x AxisValue per day record, both
     * using the record's index as x, plus three y AxisValues.
     */
    private List<PointValue> valueListX;
    private List<AxisValue> axisValueListX,axisValueListY ;
    private LineChartData data;

    private Line line;
    private List<Line> lineList;
    // 以下是关于折线图的初始化
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;


    private Context mContext;

    private PeriodRecordParser recordParser;

    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    SportsAPI sportsAPI;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v  = super.onCreateView(inflater, container, savedInstanceState);
        // Fills navigator, rxCompenent and sportsAPI from the fragment graph; getDayDatas needs
        // sportsAPI and rxCompenent to be set.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return v;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params from a parent are not applied;
        // binding here points the @Bind fields into this layout.
        rootView = inflater.inflate(R.layout.fragment_month,null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        // init must run before the request, since setDatas adds to the lists and the Line that
        // init creates.
        init();
        getDayDatas("30");
    }

    @Override
    public void isOnPause() {
    }

    @Override
    public void isOnResume() {
    }

    /**
     * Creates fresh lists and chart data on each call; the line takes its style from the flag
     * fields above, with a point radius of 2.
     */
    private void init() {
        lineList = new ArrayList<Line>();
        valueListX = new ArrayList<>();
        axisValueListX = new ArrayList<>();
        axisValueListY = new ArrayList<>();
        data = new LineChartData();

        line = new Line();
        line.setColor(Color.parseColor("#33dd33"));
        line.setShape(shape);
        line.setPointRadius(2);
        line.setCubic(isCubic);
        line.setFilled(isFilled);
        line.setHasLabels(hasLabels);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(hasPoints);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    // 获取折线图一月数据
    private void getDayDatas(String days) {
        // The request runs on an IO thread and onNext runs on the main thread, so setDatas can
        // update views. The response passes through rxCompenent's error and success transformers
        // first, and the subscription is added to the fragment's subscription list.
        getSubscriptions().add(sportsAPI.getRecords(days, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<PeriodRecordParser>applyErrProcess())
                .compose(rxCompenent.<PeriodRecordParser>applySuccessProcess())
                .subscribe(
                        new RxSubscriber<PeriodRecordParser>() {
                            @Override
                            public void onNext(PeriodRecordParser periodRecordParser) {
                                super.onNext(periodRecordParser);
                                recordParser = periodRecordParser;
                                setDatas(recordParser);
                            }
                        }));
    }

    // 将数据显示到界面上
    private void setDatas(PeriodRecordParser recordParser) {
        String nowMonth = "";
        boolean isShowDate = false;

        float total = recordParser.getTotalDistance();
        float average = recordParser.getAverDistance();
        String myAverage = DigistUtils.saveTwoDecimal(average/1000 + "");
        String myTotal = DigistUtils.saveTwoDecimal(total/1000 + "");
        totalNum.setText(myTotal);
        averageNum.setText(myAverage);

        List<RecordParser> recordParserList = recordParser.getDayRecordList();
        for (int i = 0; i < recordParserList.size(); i++) {
            RecordParser recordParser2 = recordParserList.get(i);
            float distance = recordParser2.getDistance();
            // The date is cut at the first space and split on '-': piece 2 is the day and piece 1
            // the month, so a date part with fewer than three pieces throws
            // ArrayIndexOutOfBoundsException.
            String day = recordParser2.getDate().split(" ")[0].split("-")[2];
            String month = recordParser2.getDate().split(" ")[0].split("-")[1];

            // A change of month sets isShowDate, so the first record of each month is labelled
            // month+月+day+日 and later records of that month get only the day.
            if (!TextUtils.equals(nowMonth, month)) {
                nowMonth = month;
                isShowDate = true;
            }

            String lable = nowMonth;
            if (isShowDate) {
                lable = month + "月" + day + "日";
                isShowDate = false;
            } else {
                lable = day + "";
            }
            // x is the record's list index and y its distance divided by 1000; e.g. a distance of
            // 5234 gives the point (i, 5.234).
            valueListX.add(new PointValue(i, (distance)/1000));
            axisValueListX.add(new AxisValue(i).setLabel(lable));

        }
        float max = getListMax(recordParserList);
        float min = getListMin(recordParserList);
        // The y axis gets three marks at min, the midpoint and max; e.g. min 2 and max 6 give
        // marks at 2, 4 and 6, each labelled with km.
        float  middle = (max + min)/2;
        String maxStr = DigistUtils.saveTwoDecimal("" + max);
        String middleStr = DigistUtils.saveTwoDecimal("" + middle);
        String minStr = DigistUtils.saveTwoDecimal("" + min);

        axisValueListY.add(new AxisValue(min).setLabel(minStr + "km"));
        axisValueListY.add(new AxisValue(middle).setLabel(middleStr + "km"));
        axisValueListY.add(new AxisValue(max).setLabel(maxStr + "km"));
        line.setValues(valueListX);
        lineList.add(line);
        line.setStrokeWidth(1);
        data.setLines(lineList);
        // The x-axis labels are the per-record labels built in the loop; zoom is turned off after
        // the data is set.
        data.setAxisXBottom(new Axis(axisValueListX).setLineColor(Color.parseColor("#33dd33")));
        data.setAxisYLeft(new Axis(axisValueListY).setHasSeparationLine(false).setHasLines(true));
        lineChart.setLineChartData(data);
        lineChart.setZoomEnabled(false);
    }

    /**
     * Returns the largest distance divided by 1000, starting from 0: an empty list gives 0; e.g.
     * 3000, 7500 and 1200 give 7.5.
     */
    private float getListMax(List<RecordParser> recordParserList) {
        float max = 0;
        for (RecordParser recordParser : recordParserList) {
            float now = recordParser.getDistance()/1000;
            if(max > now) continue;
            max = now;
        }
        return max;
    }
    /**
     * Starts at 100, so the result is never above 100, and an empty list returns 0.
     */
    private float getListMin(List<RecordParser> recordParserList) {
        if (recordParserList.isEmpty()) {
            return 0;
        }
        float min = 100;
        for (RecordParser recordParser : recordParserList) {
            float now = recordParser.getDistance()/1000;
            // Only values strictly above min are skipped, so ties keep the same value; e.g. 3000,
            // 7500 and 1200 give 1.2.
            if(min < now) continue;
            min = now;
        }
        return min;
    }

}
