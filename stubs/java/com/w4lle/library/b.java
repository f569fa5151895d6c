/* Stand-in for NineGridlayout (com.w4lle.library, obfuscated, no published artifact): only the members this app
   calls. com.w4lle.library.b is the grid's adapter, extended by the app: field a is the Context, field b the item
   list. */
package com.w4lle.library;

import android.content.Context;
import android.view.View;

import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class b {
    protected Context a;
    protected List b;

    public b(Context context, List list) {
        a = context;
        b = list;
    }

    /** Item count. */
    public abstract int a();

    /** Image URL of the item. */
    public abstract String a(int position);

    /** The item. */
    public abstract Object b(int position);

    /** Item id. */
    public abstract long c(int position);

    /** The item's view (convertView may be null). */
    public abstract View a(int position, View convertView);
}
