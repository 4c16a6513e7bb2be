/*
 * Handles the buttons of a DateSelectDialog. Mode 0 reads the yearText, monthText and dayText
 * fields that DateWheelListener fills as the wheels turn, hands them to the dialog's date listener
 * and closes the dialog; mode 1 only closes it. Other modes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import app.view.PayCallback;

import com.elmefen.btbox.view.dialog.DateSelectDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DateSelectClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // 0: report the selected date and dismiss, 1: dismiss only
        switch (this.mode) {
            case 0:
                DateSelectDialog.DateSelectedListener onDateSelectedListener = ((DateSelectDialog) this.dialog).getOnDateSelectedListener();
                DateSelectDialog target = (DateSelectDialog) this.dialog;
                String year = target.yearText;
                // Month and day are parsed to int and formatted again, so both must be numeric
                // strings or parseInt throws NumberFormatException; the year is passed on as
                // stored.
                String month = PayCallback.AppUtils.formatTwoDigits(Integer.parseInt(target.monthText));
                Intrinsics.checkNotNullExpressionValue(month, "NumberUtils.get2BitFromInt(month.toInt())");
                String day = PayCallback.AppUtils.formatTwoDigits(Integer.parseInt(((DateSelectDialog) this.dialog).dayText));
                Intrinsics.checkNotNullExpressionValue(day, "NumberUtils.get2BitFromInt(day.toInt())");
                onDateSelectedListener.onDateSelected(year, month, day);
                ((DateSelectDialog) this.dialog).dismiss();
                return;
            case 1:
                ((DateSelectDialog) this.dialog).dismiss();
                return;
            default:
                throw null;
        }
    }

    public DateSelectClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
