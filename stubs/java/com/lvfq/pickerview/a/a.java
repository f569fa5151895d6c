/* Stand-in for the lvfq PickerView library (com.lvfq.pickerview, obfuscated, not served by any registry): only the
   members this app calls. com.lvfq.pickerview.a.a is the array adapter of WheelView: it shows each item's
   toString(). */
package com.lvfq.pickerview.a;

import java.util.ArrayList;
import java.util.List;

public class a<T> {
    private final List<T> items;

    public a(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
