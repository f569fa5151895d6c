/* Stand-in for CalendarDateView (com.codbking.calendar, JitPack only, not served by any registry): only the
   members this app calls. Makes the view of one day cell (convertView is the cell's earlier view, or null). */
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
