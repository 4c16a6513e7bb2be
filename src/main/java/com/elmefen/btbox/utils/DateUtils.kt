/*
 * Builds calendar data for a month and week view that starts on Sunday. The data is lists of
 * ClassDateBean holding year, zero-based month and day, including a 42-cell month grid tagged by
 * row, plus a lookup back to that tag. getPageNumOfMonth counts how many grid rows a month fills,
 * and the rest convert between dates and strings with SimpleDateFormat.
 */
package com.elmefen.btbox.utils

import android.text.TextUtils
import com.elmefen.btbox.bean.ClassDateBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

object DateUtils {

    /**
     * Returns lastNum entries, each the first day of a month, starting at the current month and
     * going back. For example, current month index 1 with lastNum 3 gives months 1, 0, then 11 of
     * the previous year. A lastNum of zero or less gives an empty list.
     */
    fun getSelectTime(lastNum: Int): List<ClassDateBean> {
        var month: Int
        var year: Int
        val calendar = Calendar.getInstance()
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)
        val list = ArrayList<ClassDateBean>()
        for (i in 0..lastNum - 1) {
            list.add(ClassDateBean(year, month, 1))
            month -= 1
            if (month < 0) {
                month = 11
                year -= 1
            }
        }
        return list
    }


    /**
     * 获取本周日期

     * @param year
     * *
     * @param month
     * *
     * @param day
     * *
     * @return
     */
    fun getWeekOfDay(year: Int, month: Int, day: Int): List<ClassDateBean> {
        val classDateBeanList = ArrayList<ClassDateBean>()
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        //以星期天开始
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // DAY_OF_WEEK is 1 for Sunday whatever firstDayOfWeek says, so stepping back DAY_OF_WEEK -
        // 1 days always lands on that week's Sunday; a Wednesday (4) moves back 3 days.
        calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + 1)

        for (i in 0..6) {
            classDateBeanList.add(ClassDateBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
            calendar.add(Calendar.DAY_OF_MONTH, 1)

        }
        return classDateBeanList
    }

    /**
     * 得到本月的日期

     * @param year
     * *
     * @param month
     * *
     * @return
     */
    fun getWeekListOfMonth(year: Int, month: Int): List<ClassDateBean> {
        val classDateBeanList = ArrayList<ClassDateBean>()

        val calendar = Calendar.getInstance()
        calendar.set(year, month, 1)
        //以周天为开始
        val days = 42
        calendar.firstDayOfWeek = Calendar.SUNDAY;
        // 减去一周的第一天，得到第一个要显示的日期
        calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + 1)

        for (i in 0..days - 1) {
            // The 42 cells are six rows of seven, and i / 7 tags each cell with its row, 0 through
            // 5. Leading and trailing cells keep their own month and year.
            classDateBeanList.add(ClassDateBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), i / 7))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return classDateBeanList
    }


    /**
     * 获取当前的 页数

     * @param year
     * *
     * @param month
     * *
     * @param day
     * *
     * @param classDataBeen
     * *
     * @return
     */
    fun getPageByYMD(year: Int, month: Int, day: Int, classDataBeen: List<ClassDateBean>): Int {
        // Returns the numOfdayInMonth of the first entry matching the date, which for lists from
        // getWeekListOfMonth is the grid row; -1 means the date is absent.
        var size = classDataBeen.size
        for (i in 0..size - 1) {
            if (year == classDataBeen[i].year && month == classDataBeen[i].month && day == classDataBeen[i].day) {
                return classDataBeen[i].numOfdayInMonth
            }
        }
        return -1
    }


    /*
        获取当前天在一年之中的第几周
     */
    fun getWeekOfDayInYear(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        //以星期天开始
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // The week number also depends on the default locale's minimal days in the first week, so
        // one date can differ between locales.
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        return week
    }


    /**
     * 获取该月的天数

     * @param year

     * @param month

     */
    fun getDaysOfMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year);
        // The day is forced to 1 so a current day such as 31 cannot roll a shorter month into the
        // next one before the maximum is read.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, month)

        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }


    /**
     * 根据月份获取 页数

     * @param year
     * *
     * @param month
     * *
     * @return
     */
    fun getPageNumOfMonth(year: Int, month: Int): Int {

        val daysOfMonth: Int = getDaysOfMonth(year, month)
        val calendar = Calendar.getInstance()
        calendar.set(year, month, 1)
        //以周天为开始
        calendar.firstDayOfWeek = Calendar.SUNDAY
        val firstDayWeekIndex = calendar.get(Calendar.DAY_OF_WEEK)//得到该月第一天所在的星期

        // Rows are (firstDayWeekIndex - 1 + days) / 7 rounded up. A 31-day month starting Friday
        // (6) needs 5 + 31 = 36 cells, so 6 rows, while 30 days need a Saturday (7) start to reach
        // 36.
        when (daysOfMonth) {
            31 -> return when {

                firstDayWeekIndex >= 6 -> 6
                else -> 5
            }
            30 -> return when {
                firstDayWeekIndex >= 7 -> 6
                else -> 5
            }
            // At most 6 + 29 = 35 cells, so 5 rows whatever the start day.
            29 //29天 在周日开始，占用5组
            -> return 5
            28 //28天 在周日开始，占用4组
            -> return when {
                firstDayWeekIndex == 1 -> 4
                else -> 5
            }
        }
        return 6

    }


    /**
     * 日期转换成字符串

     * @param date
     * *
     * @return str
     */
    fun getFormatDate(date: Date): String {
        // Each call builds its own SimpleDateFormat in the default locale and time zone, since one
        // instance must not be shared across threads unguarded.
        val df = SimpleDateFormat("yyyy-MM-dd")
        val time = df.format(date)
        return time
    }

    /**
     * 日期转换成字符串

     * @param dateLong
     * *
     * @return str
     */
    fun getYMDHMSFromLong(dateLong: Long): String {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = df.format(dateLong)
        return time
    }

    /**
     * 日期转换成字符串

     * @param dateLong
     * *
     * @return str
     */
    fun getYMDFromLong(dateLong: Long): String {
        val df = SimpleDateFormat("yyyy.MM.dd")
        val time = df.format(dateLong)
        return time
    }

    /**
     * 日期转换成字符串

     * @param dateLong
     * *
     * @return str
     */
    fun getMMddFromLong(dateLong: Long): String {
        val df = SimpleDateFormat("MM-dd")
        val time = df.format(dateLong)
        return time
    }

    /**
     * 日期转换成字符串

     * @param dateLong
     * *
     * @return str
     */
    fun getMMddhhmmFromLong(dateLong: Long): String {
        val df = SimpleDateFormat("MM-dd  HH:mm")
        val time = df.format(dateLong)
        return time
    }


    @Throws(ParseException::class)
    fun getLongTimeFromStr(timeStr: String): Long {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Input must begin with the full pattern or parse throws ParseException; text after the
        // match is ignored.
        val date = df.parse(timeStr)
        return date.getTime()
    }


    fun getLongTimeFromyddhmStr(timeStr: String): Long {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = df.parse(timeStr)
        return date.getTime()
    }

    /**
     * Splits a yyyyMMdd-shaped string, so "ABCDEFGH" becomes "ABCD-EF-GH". Empty or shorter input
     * gives "", and extra characters stay in the day part.
     */
    fun getStrByYMDStr(str: String): String {
        if (TextUtils.isEmpty(str) || str.length < 8) {
            return ""
        }
        val y = str.substring(0, 4)
        val m = str.substring(4, 6)
        val d = str.substring(6)

        return "$y-$m-$d"
    }
}
