package app.ui;

import java.util.Calendar;

/**
 * A day in both calendars, Jalali (Persian solar) and Gregorian, converted through its Julian day
 * number (dayCount), with the leap-year rule of the Jalali calendar's 33-year cycles.
 * <p>
 * Jalali to Gregorian runs in steps (the profile screen's submit): set jalaliYear, jalaliMonth and
 * jalaliDay; computeYearInfo() finds the Gregorian year in which that Jalali year starts and the
 * day of March it starts on (leapOffset); the caller sets dayCount to the Julian day of the date
 * (yearStartDay(gregorianYear, 3, leapOffset) is 1 Farvardin; the first six months have 31 days,
 * the next five 30); computeGregorianMonthDay(), adjustGregorianDate() and finishConversion() then
 * leave the Gregorian date in gregorianYear, gregorianMonth and gregorianDay.
 * <p>
 * new JalaliDate(epochSeconds) fills both calendars for the day of that moment (default time zone).
 */
public final class JalaliDate {
    // Jalali years at which the pattern of leap years in the 33-year cycle changes
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public int jalaliYear;
    public int jalaliMonth;
    public int jalaliDay;
    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;
    /** The day of March on which the Jalali year starts (1 Farvardin). */
    public int leapOffset;
    /** Years since the last Jalali leap year, 0 when this Jalali year is one. */
    public int leap;
    /** The Julian day number of the date. */
    public int dayCount;

    // intermediates of the Julian day to Gregorian steps
    private int yearDays;
    private int monthDays;

    public JalaliDate() {
    }

    public JalaliDate(long epochSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochSeconds * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dayCount = yearStartDay(year, month, day);
        // The Jalali year that starts in this Gregorian year; the day may still be in the one before.
        jalaliYear = year - 621;
        computeYearInfo();
        int sinceNewYear = dayCount - yearStartDay(gregorianYear, 3, leapOffset);
        if (sinceNewYear >= 0 && sinceNewYear <= 185) {
            jalaliMonth = 1 + sinceNewYear / 31;
            jalaliDay = sinceNewYear % 31 + 1;
        } else {
            if (sinceNewYear >= 0) {
                sinceNewYear -= 186;
            } else {
                jalaliYear -= 1;
                sinceNewYear += 179;
                if (leap == 1) {
                    sinceNewYear += 1;
                }
            }
            jalaliMonth = 7 + sinceNewYear / 30;
            jalaliDay = sinceNewYear % 30 + 1;
        }
        gregorianYear = year;
        gregorianMonth = month;
        gregorianDay = day;
    }

    /**
     * For jalaliYear: gregorianYear (the year in which it starts), leapOffset (the day of March
     * it starts on) and leap.
     */
    public void computeYearInfo() {
        int jy = jalaliYear;
        gregorianYear = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ += 1;
        }
        int leapG = gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150;
        leapOffset = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
    }

    /** The Julian day number of a Gregorian date. */
    public static int yearStartDay(int year, int month, int day) {
        int days = (year + (month - 8) / 6 + 100100) * 1461 / 4 + (153 * ((month + 9) % 12) + 2) / 5 + day - 34840408;
        return days - (year + 100100 + (month - 8) / 6) / 100 * 3 / 4 + 752;
    }

    /** First step from dayCount to the Gregorian date: the day's place in its four-year and month cycles. */
    public void computeGregorianMonthDay() {
        yearDays = 4 * dayCount + 139361631;
        yearDays = yearDays + (4 * dayCount + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        monthDays = yearDays % 1461 / 4 * 5 + 308;
    }

    /** Second step: the Gregorian month and day. */
    public void adjustGregorianDate() {
        gregorianDay = monthDays % 153 / 5 + 1;
        gregorianMonth = monthDays / 153 % 12 + 1;
    }

    /** Last step: the Gregorian year. */
    public void finishConversion() {
        gregorianYear = yearDays / 1461 - 100100 + (8 - gregorianMonth) / 6;
    }
}
