/*
 * Subclasses NineGridlayout with only the two standard constructors and adds no behaviour, so it
 * can be declared in layout XML under this name.
 */
package cn.sellazo.framework.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.w4lle.library.NineGridlayout;

/**
 * 动态的九宫格图片（布局中使用）
 */
public class MNineGridlayout extends NineGridlayout {

    public MNineGridlayout(Context context) {
        super(context);
    }

    public MNineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
