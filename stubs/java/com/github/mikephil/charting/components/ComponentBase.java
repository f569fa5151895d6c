/* Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by any registry): only the members this app calls,
   plus the getters LineChart reads. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    /** In dp. */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
}
