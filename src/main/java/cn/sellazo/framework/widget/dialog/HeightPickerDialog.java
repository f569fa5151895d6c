/*
 * Lets the user pick a height in whole centimetres from a wheel and reports it once confirmed. The
 * constructor inflates the wheel layout, fills the wheel with every value from MIN to MAX
 * inclusive and wraps the view in a full-screen focusable PopupWindow. setSelectedHeight positions
 * the wheel, and showDialog anchors the popup to the bottom of the activity's window. Wheel index
 * and height stay linked by height = MIN + index.
 */
package cn.sellazo.framework.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.sellazo.R;

import com.lvfq.pickerview.a.a;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;

/**
 * 身高选择（100 ~ 220 cm 的滚轮），从底部弹出
 */
public class HeightPickerDialog implements View.OnClickListener {

    public interface OnHeightSelectedListener {
        void onHeightSelected(int height);
    }

    private static final int MIN = 100;
    private static final int MAX = 220;

    private final Context context;
    private final OnHeightSelectedListener listener;
    private final PopupWindow popupWindow;
    private final WheelView wheelView;

    public HeightPickerDialog(Context context, OnHeightSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_single_wheel, null);
        ArrayList<Integer> heights = new ArrayList<>();
        // 121 entries: index 0 is 100 and index 120 is 220.
        for (int h = MIN; h <= MAX; h++) {
            heights.add(h);
        }
        wheelView = (WheelView) view.findViewById(R.id.wv_option);
        wheelView.setAdapter(new a<>(heights));
        wheelView.setCyclic(false);
        wheelView.setTextSize(16f);
        view.findViewById(R.id.btnSubmit).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        // The container consumes its own taps, so only taps outside it reach the root listener
        // below, which closes the popup without a result.
        view.findViewById(R.id.ll_container).setClickable(true);
        view.setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopupAnimaBottomToTop);
    }

    /**
     * 滚轮初始停在该身高（cm），不是数字时停在 170
     */
    public void setSelectedHeight(String height) {
        int value;
        try {
            // Decimal text is truncated toward zero, so "175.8" gives 175; null or non-numeric
            // text throws and falls back to 170.
            value = (int) Float.parseFloat(height);
        } catch (Exception e) {
            value = 170;
        }
        // Clamps into 100..220 before turning the height into an index: 250 becomes 220, index
        // 120; 90 becomes 100, index 0.
        wheelView.setCurrentItem(Math.max(MIN, Math.min(MAX, value)) - MIN);
    }

    public void showDialog() {
        // context must be an Activity, or this cast fails.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (v.getId() == R.id.btnSubmit) {
            // Cancel and outside taps only dismiss. Submit turns the index back into a height;
            // index 75 gives 175.
            listener.onHeightSelected(MIN + wheelView.getCurrentItem());
        }
    }
}
