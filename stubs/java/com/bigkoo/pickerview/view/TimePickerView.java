// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view.TimePickerView): a plain
// AlertDialog showing the set date (kept within the range) with an OK button that reports it to
// onTimeSelect and closes, and a cancel button.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final String[] FIELDS = {"yyyy", "MM", "dd", "HH", "mm", "ss"};

    private final TimePickerBuilder options;
    private AlertDialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    private Date chosenDate() {
        long time = options.date != null ? options.date.getTimeInMillis() : System.currentTimeMillis();
        if (options.startDate != null) time = Math.max(time, options.startDate.getTimeInMillis());
        if (options.endDate != null) time = Math.min(time, options.endDate.getTimeInMillis());
        return new Date(time);
    }

    private String format(Date date) {
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                pattern.append(FIELDS[i]);
                String label = options.labels[i];
                if (label != null && !label.isEmpty()) pattern.append('\'').append(label).append('\'');
            }
        }
        return new SimpleDateFormat(pattern.toString()).format(date);
    }

    /**
     * The date cannot be changed here: OK always reports the preset or current time clamped to the
     * range, whereas Android-PickerView shows scrollable wheels and reports what was selected.
     */
    public void show() {
        final Date date = chosenDate();
        TextView text = new TextView(options.context);
        text.setText(format(date));
        text.setPadding(48, 48, 48, 48);
        dialog = new AlertDialog.Builder(options.context)
                .setView(text)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            options.timeSelectListener.onTimeSelect(date, v);
            dismiss();
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (options.cancelListener != null) options.cancelListener.onClick(v);
            dismiss();
        });
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
