/*
 * Builds a three-wheel date picker entirely in the constructor. It reads today into year, month
 * (1-based) and dayOfMonth, adds each wheel with its flag, fills the wheels and selects today.
 * Each wheel's listener turns the selected index back into its field, refills the day list when
 * the year or month changes, and then reports the date to the listener. The fluent setters only
 * restyle the child views.
 */
package com.evdeto.ui.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdeto.ui.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker made of three wheels, year (1900 to this year), month and day, each followed by its
 * flag text (年, 月, 日). It starts at today. Months and days count from 1; the day wheel follows
 * the length of the chosen month.
 */
public class DatePicker extends LinearLayout {

    /**
     * Year at index 0 of the year wheel; index i stands for START_YEAR + i.
     */
    private static final int START_YEAR = 1900;

    private final PickerView yearPicker;
    private final PickerView monthPicker;
    private final PickerView dayPicker;
    private final TextView yearFlag;
    private final TextView monthFlag;
    private final TextView dayFlag;

    /**
     * Source of truth for the getters and the listener; kept in step with the wheels' selected
     * indexes.
     */
    private int year;
    private int month;
    private int dayOfMonth;

    private OnDateChangedListener onDateChangedListener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Today must be read before the wheels are filled, since the year list ends at this year
        // and each wheel starts on today.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);

        // The order of the addView calls is the on-screen order: wheel, flag, wheel, flag, wheel,
        // flag.
        yearPicker = addPicker(context);
        yearFlag = addFlag(context, "年");
        monthPicker = addPicker(context);
        monthFlag = addFlag(context, "月");
        dayPicker = addPicker(context);
        dayFlag = addFlag(context, "日");

        List<String> years = new ArrayList<>();
        for (int y = START_YEAR; y <= year; y++) {
            years.add(String.valueOf(y));
        }
        yearPicker.setData(years);
        yearPicker.setSelectedIndex(year - START_YEAR);

        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(String.format("%02d", m));
        }
        monthPicker.setData(months);
        monthPicker.setSelectedIndex(month - 1);

        // Needs dayPicker, so it runs after the wheels are added; it may also lower dayOfMonth to
        // fit the month.
        updateDays();

        // Listeners are set only after every wheel is filled and positioned. Each one reads the
        // selected index rather than the shown text.
        yearPicker.setOnSelectListener(new PickerView.OnMySelectListener() {
            @Override
            public void onSelect(String text) {
                year = START_YEAR + yearPicker.getSelectedIndex();
                // Runs before notifying, so the listener gets a day already clamped to the new
                // month's length.
                updateDays();
                notifyDateChanged();
            }
        });
        monthPicker.setOnSelectListener(new PickerView.OnMySelectListener() {
            @Override
            public void onSelect(String text) {
                month = monthPicker.getSelectedIndex() + 1;
                updateDays();
                notifyDateChanged();
            }
        });
        dayPicker.setOnSelectListener(new PickerView.OnMySelectListener() {
            @Override
            public void onSelect(String text) {
                dayOfMonth = dayPicker.getSelectedIndex() + 1;
                notifyDateChanged();
            }
        });
    }

    private PickerView addPicker(Context context) {
        PickerView picker = new PickerView(context, null);
        // Zero width with weight 1 makes the three wheels share equally the width left over by the
        // wrap-content flags.
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    private TextView addFlag(Context context, String text) {
        TextView flag = new TextView(context);
        flag.setText(text);
        addView(flag, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return flag;
    }

    /**
     * Fills the day wheel for the chosen year and month; a day past the month's end becomes its
     * last day.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day set next count.
        // month - 1 is needed because Calendar months start at 0, and day 1 is valid in any month.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Length of that month, leap years included: February gives 29 in a leap year and 28
        // otherwise.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            dayList.add(String.format("%02d", d));
        }
        // For example, day 31 with month 4 becomes 30. The clamp must come before
        // setSelectedIndex, whose index dayOfMonth - 1 has to lie within the new list.
        dayOfMonth = Math.min(dayOfMonth, days);
        dayPicker.setData(dayList);
        dayPicker.setSelectedIndex(dayOfMonth - 1);
    }

    private void notifyDateChanged() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, year, month, dayOfMonth);
        }
    }

    /**
     * Each styling setter returns this so calls can be chained.
     */
    public DatePicker setBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public DatePicker setTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
        return this;
    }

    public DatePicker setFlagTextColor(int color) {
        yearFlag.setTextColor(color);
        monthFlag.setTextColor(color);
        dayFlag.setTextColor(color);
        return this;
    }

    /**
     * @param size in pixels
     */
    public DatePicker setTextSize(float size) {
        yearPicker.setTextSize(size);
        monthPicker.setTextSize(size);
        dayPicker.setTextSize(size);
        return this;
    }

    /**
     * @param size in pixels
     */
    public DatePicker setFlagTextSize(float size) {
        // The unit is given because TextView.setTextSize(float) takes sp, while this method takes
        // pixels.
        yearFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        monthFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        dayFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /**
     * Number of rows each wheel shows.
     */
    public DatePicker setRowNumber(int rowNumber) {
        yearPicker.setRowNumber(rowNumber);
        monthPicker.setRowNumber(rowNumber);
        dayPicker.setRowNumber(rowNumber);
        return this;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    public int getYear() {
        return year;
    }

    /**
     * @return 1 to 12
     */
    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public interface OnDateChangedListener {
        /**
         * @param monthOfYear 1 to 12
         */
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
