// Stand-in for com.fastaccess.datetimepicker (not served by the registries here): implemented by the
// fragment or activity that shows a DatePickerFragmentDialog without a time step.
package com.fastaccess.datetimepicker.callback;

public interface DatePickerCallback {
    /** @param date the picked day in epoch millis, keeping the time of day of the start date */
    void onDateSet(long date);
}
