/*
 * Gives MeasurePresenter the activity's widgets: the scan circle, the step 1, 3, 4 and 5 layouts,
 * the header image, the nickname and time text views, and the image that spins during matching.
 */
package cn.sellazo.mvp.main.healthv2.measure;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.mvp.main.healthv2.measure.view.SearchCView;

public interface MeasureView extends BaseView {

    SearchCView getCircleView();

    LinearLayout getStep1Layout();

    LinearLayout getStep3Layout();

    LinearLayout getStep4Layout();

    LinearLayout getStep5Layout();

    ImageView getUserHeaderView();

    TextView getNickNameView();

    TextView getTimeView();

    ImageView getStep5ImageView();
}
