/*
 * Shows the user's running over the last seven days: total and average distance in kilometres and
 * a line chart of each day's distance. initData builds an empty chart model and line style in
 * init, then requests records for "7" days. On success setDatas writes the text fields and appends
 * one point and one x-axis label per day. It also adds three y-axis labels at the minimum,
 * midpoint and maximum, then hands the model to the chart. The chart lists are created once in
 * init and only appended to, so they hold one response's data when init runs before each request.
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

public class WeekFragment extends MyFragment {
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
    private Context mContext;
    /**
     * Holds the layout inflated in initView, which is also what the binder works on.
     */
    private View rootView;
    /**
     * The chart model, its point and label lists, and the single line are all created in init and
     * filled in setDatas.
     */
    private LineChartData data;
    private List<PointValue> valueListX;
    private List<AxisValue> axisValueListX;
    private List<AxisValue> axisValueListY;
    private List<Line> lineList;
    /**
     * Keeps the most recent successful response.
     */
    private PeriodRecordParser recordParser;
    private Line line;
    /**
     * These flags are read only in init when styling the line, so changing them later has no
     * effect on an existing line.
     */
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    @Inject
    SportsAPI sportsAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection supplies sportsAPI and rxCompenent, which getDayDatas needs before it can run.
        getFragmentGraph().inject(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout parameters are not applied at this
        // point.
        rootView = inflater.inflate(R.layout.fragment_week, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        // init must come first because the success handler appends to the lists it creates.
        init();
        getDayDatas("7");
    }

    @Override
    public void isOnPause() {

    }

    @Override
    public void isOnResume() {

    }

    /**
     * Starts with empty lists and a green line with small circular points, straight segments, no
     * fill and no labels.
     */
    private void init() {
        lineList = new ArrayList<>();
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
        // Clears the bound view fields.
        ButterKnife.unbind(this);
    }

    /***
     * 获取查询天数内的跑步状况
     *
     * @param days
     */
    private void getDayDatas(String days) {
        // Fetches on the io scheduler and handles the result on the main thread after
        // rxCompenent's error and success processing. Only onNext is overridden, so failures are
        // left to that processing and RxSubscriber.
        getSubscriptions()
                .add(sportsAPI.getRecords(days, "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<PeriodRecordParser>applyErrProcess())
                        .compose(rxCompenent.<PeriodRecordParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<PeriodRecordParser>() {
                            @Override
                            public void onNext(PeriodRecordParser periodRecordParser) {
                                super.onNext(periodRecordParser);
                                recordParser = periodRecordParser;
                                setDatas(recordParser);
                            }
                        }));
    }

    /***
     *
     * 设置当前数据
     *
     * @param recordParser
     */
    private void setDatas(PeriodRecordParser recordParser) {
        String nowMonth = "";
        boolean isShowDate = false;
        // Distances arrive in metres and are shown in kilometres. For example, a total of 12345 is
        // shown as saveTwoDecimal("12.345").
        float total = recordParser.getTotalDistance();
        float average = recordParser.getAverDistance();
        String myAverage = DigistUtils.saveTwoDecimal(average / 1000 + "");
        String myTotal = DigistUtils.saveTwoDecimal(total / 1000 + "");
        totalNum.setText(myTotal);
        averageNum.setText(myAverage);
        List<RecordParser> recordParserList = recordParser.getDayRecordList();
        for (int i = 0; i < recordParserList.size(); i++) {
            RecordParser parser = recordParserList.get(i);
            float distance = parser.getDistance();
            // The date must have a part before the first space with at least three dash-separated
            // pieces. The second piece is taken as the month and the third as the day; fewer
            // pieces throw here.
            String month = parser.getDate().split(" ")[0].split("-")[1];
            String day = parser.getDate().split(" ")[0].split("-")[2];
            String date;
            // The first point and the first point of each new month get a month-and-day label, and
            // the rest get the day alone. Two days at a month's end followed by the next month's
            // first day therefore give long, short, long labels.
            if (!TextUtils.equals(nowMonth, month)) {
                nowMonth = month;
                isShowDate = true;
            }
            if (isShowDate) {
                date = month + "月" + day + "日";
                isShowDate = false;
            } else {
                date = day;
            }
            // The x position is the list index, not the day number, so days are spaced evenly in
            // list order.
            valueListX.add(new PointValue(i, distance / 1000));
            axisValueListX.add(new AxisValue(i).setLabel(date));
        }
        //最大跑步距离
        float max = getListMax(recordParserList);
        float min = getListMin(recordParserList);
        float middle = (max + min) / 2;
        String maxStr = DigistUtils.saveTwoDecimal(max + "");
        String minStr = DigistUtils.saveTwoDecimal(min + "");
        String middleStr = DigistUtils.saveTwoDecimal(middle + "");
        axisValueListY.add(new AxisValue(min).setLabel(minStr + "km"));
        axisValueListY.add(new AxisValue(middle).setLabel(middleStr + "km"));
        axisValueListY.add(new AxisValue(max).setLabel(maxStr + "km"));
        line.setValues(valueListX);
        lineList.add(line);
        // This still applies after the line was added, because lineList holds the same Line
        // object.
        line.setStrokeWidth(1);
        data.setLines(lineList);
        data.setAxisXBottom(new Axis(axisValueListX).setLineColor(Color.parseColor("#33dd33")));
        data.setAxisYLeft(new Axis(axisValueListY).setHasSeparationLine(false).setHasLines(true));
        lineChart.setLineChartData(data);
        // Zoom is off, so the chart stays at the size of the data set above.
        lineChart.setZoomEnabled(false);
    }

    /***
     *
     * 获取list里最大值
     *
     * @param list
     * @return
     */
    private float getListMax(List<RecordParser> list) {
        // Starting at 0 makes an empty list give 0, which matches getListMin's empty case.
        float maxNum = 0;
        for (RecordParser recordParser : list) {
            float km = recordParser.getDistance() / 1000;
            maxNum = (maxNum > km ? maxNum : km);
        }
        return maxNum;
    }

    /***
     *
     * 获取list里最小值
     *
     * @param list
     * @return
     */
    private float getListMin(List<RecordParser> list) {
        // Without this check an empty list would return the starting value 100.
        if (list.isEmpty()) {
            return 0;
        }
        // Each day's kilometres replace the running minimum when smaller. Days of 2000, 5000 and
        // 3000 m give 2.
        float minNum = 100;
        for (RecordParser recordParser : list) {
            float km = recordParser.getDistance() / 1000;
            minNum = (minNum < km ? minNum : km);
        }
        return minNum;
    }
}
