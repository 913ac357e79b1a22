// Stand-in for com.fastaccess.datetimepicker (not served by the registries here): a DialogFragment
// around the framework TimePickerDialog; the picked time goes to the host (parent fragment, else
// activity) as TimePickerCallback.onTimeSet.
package com.fastaccess.datetimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fastaccess.datetimepicker.callback.TimePickerCallback;

import java.util.Calendar;

public class TimePickerFragmentDialog extends DialogFragment {

    public static TimePickerFragmentDialog newInstance(DateTimeBuilder builder) {
        TimePickerFragmentDialog dialog = new TimePickerFragmentDialog();
        dialog.setArguments(builder.toBundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DateTimeBuilder builder = DateTimeBuilder.fromBundle(getArguments());
        final Calendar start = builder.startCalendar();
        return new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
            Calendar picked = (Calendar) start.clone();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            picked.set(Calendar.SECOND, 0);
            picked.set(Calendar.MILLISECOND, 0);
            long timeOnly = (hourOfDay * 60L + minute) * 60_000L;
            TimePickerCallback callback = findCallback();
            if (callback != null) callback.onTimeSet(timeOnly, picked.getTimeInMillis());
        }, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), builder.is24Hours());
    }

    @Nullable
    private TimePickerCallback findCallback() {
        Fragment parent = getParentFragment();
        if (parent instanceof TimePickerCallback) return (TimePickerCallback) parent;
        if (getActivity() instanceof TimePickerCallback) return (TimePickerCallback) getActivity();
        return null;
    }
}
