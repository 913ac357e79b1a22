// Stand-in for com.fastaccess.datetimepicker (not served by the registries here): implemented by the
// fragment or activity that shows a TimePickerFragmentDialog (or a DatePickerFragmentDialog built
// withTime(true)).
package com.fastaccess.datetimepicker.callback;

public interface TimePickerCallback {
    /**
     * @param timeOnly     the picked time of day as millis since midnight
     * @param dateWithTime the builder's selected date (today if none) with the picked hour and
     *                     minute, seconds cleared, in epoch millis
     */
    void onTimeSet(long timeOnly, long dateWithTime);
}
