/*
 * Lets the recommender presenter reach the screen's widgets without depending on the activity: it
 * returns the details panel and its fields, the binding card and the phone input, each as the live
 * widget.
 */
package cn.sellazo.mvp.main.mine.mine2.recommender;

import android.support.v7.widget.CardView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

public interface RecommenderView extends BaseView {

    /**
     * 推荐人头像
     */
    ImageView getHeaderView();
    /**
     * 推荐人名字
     */
    TextView getNickNameView();
    /**
     * 推荐人等级
     */
    TextView getGradeNameView();
    /**
     * 推荐人手机号
     */
    TextView getPhoneView();
    /**
     * 推荐人信息layout
     */
    LinearLayout getInfoLayout();
    /**
     * 绑定推荐人layout
     */
    CardView getBindingCard();
    /**
     * 获取推荐人手机号
     */
    EditText getPhoneInput();

}
