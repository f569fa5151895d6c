/* Stand-in for the lvfq PickerView library (com.lvfq.pickerview, obfuscated, not served by any registry): only the
   members this app calls. TimePickerView shows the platform's DatePickerDialog (Type.YEAR_MONTH_DAY) starting at
   the date given with a(Date) and reports the picked day through TimePickerView.a. Cyclic and text size are kept
   but the platform dialog uses its own. */
package com.lvfq.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { YEAR_MONTH_DAY }

    /** Listener for the picked date (upstream onTimeSelect). */
    public interface a {
        void a(Date date);
    }

    private final Context context;
    private final Type type;
    private Date time = new Date();
    private boolean cyclic;
    private boolean cancelable = true;
    private float textSize;
    private a listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /** Start date. */
    public void a(Date date) { time = date == null ? new Date() : date; }

    /** Cyclic wheels. */
    public void a(boolean cyclic) { this.cyclic = cyclic; }

    /** Cancelable by a touch outside / back. */
    public void b(boolean cancelable) { this.cancelable = cancelable; }

    /** Text size. */
    public void a(float size) { textSize = size; }

    public void a(a listener) { this.listener = listener; }

    /** Shows the picker. */
    public void d() {
        final Calendar c = Calendar.getInstance();
        c.setTime(time);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                time = c.getTime();
                if (listener != null) listener.a(time);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
