/*
 * Lets Mine3Presenter reach the screen's widgets (recommender row, counters, dynamic badge,
 * avatar, name and introduction) to fill them from network replies.
 */
package cn.sellazo.mvp.main.mine.mine3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface Mine3View extends BaseView {
    LinearLayout getRecommendLayout();

    TextView getIntegralNumView();

    TextView getDynamicView();

    TextView getFollowNumView();

    TextView getFansNumView();

    ImageView getHeaderView();

    TextView getNameView();

    TextView getIntroductionView();
}
