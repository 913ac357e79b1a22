// Stand-in for com.fastaccess.datetimepicker (not served by the registries here): a DialogFragment
// around the framework DatePickerDialog. The picked day goes to the host (parent fragment, else
// activity) as DatePickerCallback.onDateSet; when built withTime(true) a TimePickerFragmentDialog
// follows on the same FragmentManager and the result arrives as TimePickerCallback.onTimeSet.
package com.fastaccess.datetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {

    public static DatePickerFragmentDialog newInstance(DateTimeBuilder builder) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.setArguments(builder.toBundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final DateTimeBuilder builder = DateTimeBuilder.fromBundle(getArguments());
        final Calendar start = builder.startCalendar();
        return new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = (Calendar) start.clone();
            picked.set(year, month, dayOfMonth);
            if (builder.isWithTime()) {
                TimePickerFragmentDialog.newInstance(builder.withSelectedDate(picked.getTimeInMillis()))
                        .show(getParentFragmentManager(), "TimePickerFragmentDialog");
            } else {
                DatePickerCallback callback = findCallback();
                if (callback != null) callback.onDateSet(picked.getTimeInMillis());
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
    }

    @Nullable
    private DatePickerCallback findCallback() {
        Fragment parent = getParentFragment();
        if (parent instanceof DatePickerCallback) return (DatePickerCallback) parent;
        if (getActivity() instanceof DatePickerCallback) return (DatePickerCallback) getActivity();
        return null;
    }
}
