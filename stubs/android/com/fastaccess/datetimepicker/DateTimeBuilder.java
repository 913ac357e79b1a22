// Stand-in for com.fastaccess.datetimepicker (not served by the registries here): the options of a
// date or time picker dialog, carried to the dialog in its arguments Bundle.
package com.fastaccess.datetimepicker;

import android.os.Bundle;

import java.util.Calendar;

public class DateTimeBuilder {
    private static final String KEY_WITH_TIME = "dtb_with_time";
    private static final String KEY_24_HOURS = "dtb_24_hours";
    private static final String KEY_SELECTED_DATE = "dtb_selected_date";
    private static final String KEY_HOUR = "dtb_hour";
    private static final String KEY_MINUTE = "dtb_minute";

    private boolean withTime;
    private boolean is24Hours;
    /** Epoch millis, or -1 for "now". */
    private long selectedDate = -1;
    /** Hour of day 0-23, or -1 for the hour of the selected date. */
    private int currentHour = -1;
    /** Minute 0-59, or -1 for the minute of the selected date. */
    private int currentMinute = -1;

    public static DateTimeBuilder newInstance() {
        return new DateTimeBuilder();
    }

    /** For a date dialog: after the day is picked, a time dialog follows. */
    public DateTimeBuilder withTime(boolean withTime) {
        this.withTime = withTime;
        return this;
    }

    public DateTimeBuilder with24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
        return this;
    }

    public DateTimeBuilder withSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    /** @param currentHour the hour of day (0-23) the time dialog starts at */
    public DateTimeBuilder withCurrentHour(int currentHour) {
        this.currentHour = currentHour;
        return this;
    }

    public DateTimeBuilder withCurrentMinute(int currentMinute) {
        this.currentMinute = currentMinute;
        return this;
    }

    boolean isWithTime() {
        return withTime;
    }

    boolean is24Hours() {
        return is24Hours;
    }

    /** The selected date with the current hour and minute applied where they were given. */
    Calendar startCalendar() {
        Calendar c = Calendar.getInstance();
        if (selectedDate >= 0) c.setTimeInMillis(selectedDate);
        if (currentHour >= 0) c.set(Calendar.HOUR_OF_DAY, currentHour);
        if (currentMinute >= 0) c.set(Calendar.MINUTE, currentMinute);
        return c;
    }

    Bundle toBundle() {
        Bundle b = new Bundle();
        b.putBoolean(KEY_WITH_TIME, withTime);
        b.putBoolean(KEY_24_HOURS, is24Hours);
        b.putLong(KEY_SELECTED_DATE, selectedDate);
        b.putInt(KEY_HOUR, currentHour);
        b.putInt(KEY_MINUTE, currentMinute);
        return b;
    }

    static DateTimeBuilder fromBundle(Bundle b) {
        DateTimeBuilder builder = new DateTimeBuilder();
        if (b == null) return builder;
        builder.withTime = b.getBoolean(KEY_WITH_TIME);
        builder.is24Hours = b.getBoolean(KEY_24_HOURS);
        builder.selectedDate = b.getLong(KEY_SELECTED_DATE, -1);
        builder.currentHour = b.getInt(KEY_HOUR, -1);
        builder.currentMinute = b.getInt(KEY_MINUTE, -1);
        return builder;
    }
}
