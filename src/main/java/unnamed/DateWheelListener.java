/*
 * Reacts to the three wheels of a DateSelectDialog by storing each chosen value in the dialog's
 * yearText, monthText or dayText field with its suffix character removed; DateSelectClickListener
 * later reads these fields. Mode 1 also rebuilds the day list for the chosen month and gives it to
 * the day wheel, so yearText must already hold a numeric year when the month changes. Other modes
 * throw NullPointerException.
 */
package unnamed;

import app.view.PayCallback;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmefen.btbox.R;
import com.elmefen.btbox.view.dialog.DateSelectDialog;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class DateWheelListener implements com.aigestudio.wheelpicker.WheelPicker.OnItemSelectedListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
        // 0: year wheel, 1: month wheel (rebuilds the day list), 2: day wheel
        switch (this.mode) {
            case 0:
                DateSelectDialog dateSelectDialog = (DateSelectDialog) this.dialog;
                Object yearItem = dateSelectDialog.yearList.get(position);
                Intrinsics.checkNotNullExpressionValue(yearItem, "yearData[position]");
                // The replace is case-sensitive and removes every occurrence of the suffix, not
                // just the last one.
                dateSelectDialog.yearText = kotlin.text.StringsKt.replace((String) yearItem, "年", "", false);
                return;
            case 1:
                DateSelectDialog dateSelectDialog2 = (DateSelectDialog) this.dialog;
                Object monthItem = dateSelectDialog2.monthList.get(position);
                Intrinsics.checkNotNullExpressionValue(monthItem, "monthData[position]");
                dateSelectDialog2.monthText = kotlin.text.StringsKt.replace((String) monthItem, "月", "", false);
                Object monthItemAgain = ((DateSelectDialog) this.dialog).monthList.get(position);
                Intrinsics.checkNotNullExpressionValue(monthItemAgain, "monthData[position]");
                String month = kotlin.text.StringsKt.replace((String) monthItemAgain, "月", "", false);
                int year = Integer.parseInt(((DateSelectDialog) this.dialog).yearText);
                Calendar calendar = Calendar.getInstance();
                // Fields 5, 1 and 2 are DAY_OF_MONTH, YEAR and MONTH. The day is set to 1 first so
                // that a current day such as 31 cannot roll the date into the next month when a
                // shorter month is set.
                calendar.set(5, 1);
                calendar.set(1, year);
                // Calendar months count from 0, so a month text of 02 becomes index 1;
                // getActualMaximum then gives 28 or 29, and the day list gets that many entries,
                // each ending with the day suffix.
                calendar.set(2, Integer.parseInt(month) - 1);
                int daysInMonth = calendar.getActualMaximum(5);
                ((DateSelectDialog) this.dialog).dayList.clear();
                for (int day = 1; day <= daysInMonth; day++) {
                    ((DateSelectDialog) this.dialog).dayList.add(PayCallback.AppUtils.formatTwoDigits(day) + "日");
                }
                WheelPicker dayPicker = (WheelPicker) ((DateSelectDialog) this.dialog)._$_findCachedViewById(R.id.dialog_date_select_day);
                Intrinsics.checkNotNullExpressionValue(dayPicker, "dialog_date_select_day");
                dayPicker.setData(((DateSelectDialog) this.dialog).dayList);
                return;
            case 2:
                DateSelectDialog dateSelectDialog3 = (DateSelectDialog) this.dialog;
                Object dayItem = dateSelectDialog3.dayList.get(position);
                Intrinsics.checkNotNullExpressionValue(dayItem, "dayData[position]");
                dateSelectDialog3.dayText = kotlin.text.StringsKt.replace((String) dayItem, "日", "", false);
                return;
            default:
                throw null;
        }
    }

    public DateWheelListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
