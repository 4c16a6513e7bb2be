/*
 * Shows a bottom popup with year, month and day wheels that open on today's date. onCreate() fills
 * twelve month labels and year labels from 1900 to 2100, reads today from Calendar and builds the
 * day labels for the current month. It then sets each wheel's data and starting position. Wheel
 * changes go to DateWheelListener with tags 0, 1 and 2, and the confirm and cancel buttons to
 * DateSelectClickListener with tags 0 and 1. onCreate() also sets yearText, monthText and dayText
 * to today's values as bare numbers.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.view.PayCallback;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import unnamed.DateSelectClickListener;
import unnamed.DateWheelListener;

public final class DateSelectDialog extends BottomPopupView {
  public HashMap _$_findViewCache;
  public DateSelectDialog.DateSelectedListener onDateSelectedListener;
  /**
   * Day of the month, counted from 1, so its wheel position is selectedDay − 1.
   */
  public int selectedDay;
  /**
   * Zero-based Calendar month index, which is also the month wheel's position.
   */
  public int selectedMonth;
  public ArrayList<String> dayList;
  public ArrayList<String> monthList;
  public ArrayList<String> yearList;
  public String dayText;
  public String monthText;
  public String yearText;

  @Override
  public void onCreate() {
    for (int month = 1; month <= 12; month++) {
      this.monthList.add(PayCallback.AppUtils.formatTwoDigits(month) + "月");
    }

    // Calendar field 1 is YEAR.
    int currentYear = Calendar.getInstance().get(1);

    for (int year = 1900; year <= 2100; year++) {
      this.yearList.add(year + "年");
    }

    this.yearText = String.valueOf(currentYear);
    // Fields 2 and 5 are MONTH and DAY_OF_MONTH. MONTH counts from 0, which is why monthText below
    // adds 1.
    this.selectedMonth = Calendar.getInstance().get(2);
    this.selectedDay = Calendar.getInstance().get(5);
    Calendar.getInstance().get(10);
    Calendar.getInstance().get(13);
    this.monthText = String.valueOf(this.selectedMonth + 1);
    this.dayText = String.valueOf(this.selectedDay);
    int parsedYear = Integer.parseInt(this.yearText);
    int month = this.selectedMonth;
    // A fresh calendar set to this year and month gives the month's length through
    // getActualMaximum(5). For a 30-day month, maxDay is 30 and dayList gets 30 labels ending in
    // 日.
    Calendar calendar = Calendar.getInstance();
    calendar.set(1, parsedYear);
    calendar.set(2, month);
    int maxDay = calendar.getActualMaximum(5);
    // Cleared first so that rebuilding the days does not append a second set after the first.
    this.dayList.clear();
    // The guard and the break at maxDay together run day from 1 to maxDay inclusive.
    if (1 <= maxDay) {
      int day = 1;

      while (true) {
        this.dayList.add(PayCallback.AppUtils.formatTwoDigits(day) + "日");
        if (day == maxDay) {
          break;
        }

        ++day;
      }
    }

    WheelPicker picker = (WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_year);
    picker.setData(this.yearList);
    picker = (WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_month);
    picker.setData(this.monthList);
    picker = (WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_day);
    picker.setData(this.dayList);
    picker = (WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_year);
    StringBuilder yearLabel = new StringBuilder();
    yearLabel.append(this.yearText).append("年");
    // Finds the index of the label yearText + 年 in yearList. A year Y from 1900 to 2100 sits at
    // index Y − 1900, and a year outside that range gives −1.
    picker.setSelectedItemPosition(Collections.indexOfSubList(this.yearList, Arrays.asList(new String[]{yearLabel.toString()})));
    picker = (WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_month);
    // Month positions match the zero-based Calendar month directly.
    picker.setSelectedItemPosition(this.selectedMonth);
    picker = (WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_day);
    picker.setSelectedItemPosition(this.selectedDay - 1);
    ((WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_year)).setOnItemSelectedListener(new DateWheelListener(0, this));
    ((WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_month)).setOnItemSelectedListener(new DateWheelListener(1, this));
    ((WheelPicker)this._$_findCachedViewById(R.id.dialog_date_select_day)).setOnItemSelectedListener(new DateWheelListener(2, this));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_select_date_comfirm)).setOnClickListener(new DateSelectClickListener(0, this));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_select_date_cancle)).setOnClickListener(new DateSelectClickListener(1, this));
  }

  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
       this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
       view = this.findViewById(id);
       this._$_findViewCache.put(id, view);
    }

    return view;
  }

  public final DateSelectDialog.DateSelectedListener getOnDateSelectedListener() {
    return this.onDateSelectedListener;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_date_select;
  }

  public final void setOnDateSelectedListener(DateSelectDialog.DateSelectedListener onDateSelectedListener) {
    this.onDateSelectedListener = onDateSelectedListener;
  }

  public DateSelectDialog(Context context, DateSelectDialog.DateSelectedListener onDateSelectedListener) {
    super(context);
    this.onDateSelectedListener = onDateSelectedListener;
    this.yearList = new ArrayList<>();
    this.monthList = new ArrayList<>();
    this.dayList = new ArrayList<>();
    // Placeholder values until onCreate() replaces them with today's date.
    this.yearText = "0";
    this.monthText = "0";
    this.dayText = "0";
  }

  public interface DateSelectedListener {
     void onDateSelected(String year, String month, String day);
  }
}
