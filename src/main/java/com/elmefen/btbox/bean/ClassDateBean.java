/*
 * Holds a year, month and day as ints, with an optional numOfdayInMonth.
 */
package com.elmefen.btbox.bean;

public class ClassDateBean {

    private int year;
    private int month;
    private int day;
    private int numOfdayInMonth;

    /**
     * Leaves numOfdayInMonth at 0, so 0 there means either this three-argument form was used or
     * the value was never set.
     */
    public ClassDateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Stores the values as given; no check ties day to numOfdayInMonth or month to any range.
     */
    public ClassDateBean(int year, int month, int day, int numOfdayInMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.numOfdayInMonth = numOfdayInMonth;
    }

    public int getYear() { return year;}

    public void setYear(int year) { this.year = year;}

    public int getMonth() { return month;}

    public void setMonth(int month) { this.month = month;}

    public int getDay() { return day;}

    public void setDay(int day) { this.day = day;}

    public int getNumOfdayInMonth() { return numOfdayInMonth;}

    public void setNumOfdayInMonth(int numOfdayInMonth) { this.numOfdayInMonth = numOfdayInMonth;}
}
