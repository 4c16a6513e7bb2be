/*
 * Writes reminder events into the device calendar through the CalendarContract content provider
 * and removes events by title. addEventWithReminder stores the content resolver in the shared
 * static field that queryCalendarId reads, so queryCalendarId depends on addEventWithReminder
 * having run first. Adding an event takes the first existing calendar, or creates a local one as a
 * sync adapter if there is none. It then inserts the event under that calendar's id and attaches
 * an alarm reminder to the new event's id. Some failures are reported with short toasts, and
 * exceptions from the calendar and reminder inserts are swallowed.
 */
package app.image;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {

    public static Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
    public static Uri eventUri = CalendarContract.Events.CONTENT_URI;
    public static Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
    /**
     * Set by addEventWithReminder and read by queryCalendarId; it is null until the first
     * addEventWithReminder call, so calling queryCalendarId before then fails on the null
     * resolver.
     */
    public static ContentResolver resolver;

    /****
     * 添加日历事件
     *
     **/
    public static void addEventWithReminder(Context context, String title, String dtstart) {
        // dtstart is read as seconds in decimal text and multiplied by 1000 below, so "1700000000"
        // becomes 1700000000000 ms; non-numeric text throws NumberFormatException. The resolver
        // must be cached here before queryCalendarId runs.
        resolver = context.getContentResolver();
        // 0、检查并添加日历账户，默认添加账户
        int calId = queryCalendarId();
        if (calId == -1) {// 账户不存在，添加
            // The new calendar takes the device's default time zone, while the event itself is
            // later tagged with a fixed zone.
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Calendars.NAME, "我的日历表");// 日历名字
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, "myAccount");//账户
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "myType");// 账户类型
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "myDisplayName");// 显示名称
            value.put(CalendarContract.Calendars.VISIBLE, 1);// 是否可见
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);// 颜色
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);// 权限
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());// 时区
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "myAccount");
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
            // The calendar is inserted as a sync adapter, with CALLER_IS_SYNCADAPTER and the same
            // account name and type as the values, because the provider accepts new calendar rows
            // only from sync adapters.
            Uri syncCalendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "myAccount")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "myType")
                    .build();

            // Any exception from the insert is swallowed here; success is judged only by the
            // re-query that follows.
            try {
                Uri uri = resolver.insert(syncCalendarUri, value);
                if (uri != null) {
                    calId = (int) ContentUris.parseId(uri);
                }
            } catch (Exception e) {
            }
            // The id parsed from the returned URI is replaced by a fresh lookup, so an insert that
            // silently failed still ends in the toast and the early return.
            calId = queryCalendarId();
            if (calId == -1) {
                Toast.makeText(context, "添加日历账户失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");//定义格式，不显示毫秒
        Long time = new Long(dtstart);
        String timestamp = format.format(new Date(time * 1000));
        String s[] = timestamp.split(" ");//字符出串转成字符组
        String ymd = s[0];
        String hms = s[1];
        String YMDs[] = ymd.split("-");
        String HMSs[] = hms.split(":");
        Calendar beginTime;
        if (HMSs[0].equals("00") && HMSs[1].equals("00")) {
            beginTime = Calendar.getInstance();
            beginTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), 0, 0);
        } else if (HMSs[0].equals("00") && !HMSs[1].equals("00")) {
            beginTime = Calendar.getInstance();
            beginTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), 0, Integer.parseInt(HMSs[1]));
        } else if (!HMSs[0].equals("00") && (HMSs[1].equals("00"))) {
            beginTime = Calendar.getInstance();
            beginTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), Integer.parseInt(HMSs[0]), 0);
        } else {
            beginTime = Calendar.getInstance();
            beginTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), Integer.parseInt(HMSs[0]), Integer.parseInt(HMSs[1]));
        }
        beginTime.getTimeInMillis();
        Calendar endTime;
        if (HMSs[0].equals("00") && HMSs[1].equals("00")) {
            endTime = Calendar.getInstance();
            endTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), 0, 0);
        } else if (HMSs[0].equals("00") && !HMSs[1].equals("00")) {
            endTime = Calendar.getInstance();
            endTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), 0, Integer.parseInt(HMSs[1]));
        } else if (!HMSs[0].equals("00") && (HMSs[1].equals("00"))) {
            endTime = Calendar.getInstance();
            endTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), Integer.parseInt(HMSs[0]), 0);
        } else {
            endTime = Calendar.getInstance();
            endTime.set(Integer.parseInt(YMDs[0]), Integer.parseInt(YMDs[1]), Integer.parseInt(YMDs[2]), Integer.parseInt(HMSs[0]), Integer.parseInt(HMSs[1]));
        }
        endTime.getTimeInMillis();
        // 1、添加日历事件
        ContentValues event = new ContentValues();
        // Start and end are both the given seconds times 1000, so the event has zero length;
        // "1700000000" yields 1700000000000 for both.
        event.put("dtstart", Long.parseLong(dtstart) * 1000);
        event.put("dtend", Long.parseLong(dtstart) * 1000);
        event.put("title", title + "-上线提醒");
        event.put("description", title + "-上线提醒");
        event.put("calendar_id", calId);// 插入账户 calendar 的id
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // dtstart and dtend are UTC milliseconds, and this zone only tags how the provider
        // interprets the event, whatever the device's own zone is.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        Uri newevent = resolver.insert(eventUri, event);
        // A null URI means the provider did not store the event; returning here keeps a reminder
        // from being attached to an id that does not exist.
        if (newevent == null) {
            Toast.makeText(context, "添加event失败", Toast.LENGTH_SHORT).show();
            return;
        }
        long eventID = ContentUris.parseId(newevent);// 事件的_id 索引ID
        // 2、添加提醒(Reminders)
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventID);//这里的eventID是新建日历事件的ID值
        // The alarm is set to fire 30 minutes before dtstart.
        reminder.put(CalendarContract.Reminders.MINUTES, 30);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALARM);
        // A failed reminder still leaves the event in place. A null result shows a toast, while an
        // exception is dropped without notice.
        try {
            Uri newReminder = resolver.insert(reminderUri, reminder);//新建一个提醒事件
            if (newReminder == null) {
                Toast.makeText(context, "添加reminder失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    // 查询第一个日历账户的id，没有账户时返回-1
    public static int queryCalendarId() {
        int calId = -1;
        // Every calendar row is queried with no projection, selection or sort order, so the
        // "first" calendar is whichever row the provider returns first.
        Cursor userCursor = resolver.query(calendarUri, null, null, null,
                null);// 查询账户
        // The finally block closes the cursor on every return, including the early returns inside
        // the try.
        try {
            if (userCursor == null) { // 查询返回空值
                return -1;
            }
            int count = userCursor.getCount();
            if (count > 0) { // 存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                calId = userCursor.getInt(userCursor
                        .getColumnIndex(CalendarContract.Calendars._ID));
                return calId;
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * Walks every event the app can see and deletes each one whose title equals title exactly. A
     * null or empty title deletes nothing, but the whole table is still scanned. Titles written by
     * addEventWithReminder end in "-上线提醒", so callers must pass that full string to match them.
     */
    public static void deleteEventsByTitle(Context context, final String title) {
        ContentResolver resolver = context.getContentResolver();
        // Uri.parse(eventUri + "") rebuilds the same events URI from its string form.
        Cursor userCursor = resolver.query(Uri.parse(eventUri + ""), null, null, null,
                null);// 查询所有事件
        if (userCursor == null) {
            if (userCursor != null) {
                userCursor.close();
            }
            return;
        }

        try {
            int count = userCursor.getCount();
            if (count > 0) {
                userCursor.moveToFirst();
                while (!userCursor.isAfterLast()) {
                    String calTitle = userCursor.getString(userCursor
                            .getColumnIndex(CalendarContract.Events.TITLE));
                    if (!TextUtils.isEmpty(title) &&
                            title.equals(calTitle)) {
                        int calId = userCursor.getInt(userCursor
                                .getColumnIndex(CalendarContract.Events._ID));
                        // Each match is deleted by its own _ID appended to the events URI, one
                        // provider call per matching row.
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventUri + ""), calId);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            return;
                        }
                    }
                    userCursor.moveToNext();
                }
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }
}
