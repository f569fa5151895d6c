/* Stand-in for NewbieGuide 1.x (com.app.hubert.library, JitPack only, not served by any registry): only the
   members this app calls. The guide: a dimmed overlay, with a clear circle around each highlighted view, holding
   the inflated guide layout; it is added to the activity's decor view. A click on a close view removes it. Each
   label is shown once (remembered in the SharedPreferences file "NewbieGuide"). */
package com.app.hubert.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {
    private final NewbieGuide.Builder builder;
    private FrameLayout overlay;

    Controller(NewbieGuide.Builder builder) {
        this.builder = builder;
    }

    void show() {
        final SharedPreferences prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (builder.label != null && prefs.getBoolean(builder.label, false)) return;
        overlay = new FrameLayout(builder.activity) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                canvas.drawColor(0xB3000000);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                int[] me = new int[2], it = new int[2];
                getLocationInWindow(me);
                for (View v : builder.highLights) {
                    if (v == null || !v.isShown()) continue;
                    v.getLocationInWindow(it);
                    canvas.drawCircle(it[0] - me[0] + v.getWidth() / 2f, it[1] - me[1] + v.getHeight() / 2f,
                            Math.max(v.getWidth(), v.getHeight()) / 2f + 8 * getResources().getDisplayMetrics().density, clear);
                }
                canvas.restoreToCount(layer);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setClickable(true);
        if (builder.layoutRes != 0) LayoutInflater.from(builder.activity).inflate(builder.layoutRes, overlay, true);
        for (int id : builder.closeViewIds) {
            View close = overlay.findViewById(id);
            if (close != null) close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            });
        }
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.label != null) prefs.edit().putBoolean(builder.label, true).apply();
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    void remove() {
        if (overlay == null || overlay.getParent() == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (builder.listener != null) builder.listener.onRemoved(this);
    }
}
