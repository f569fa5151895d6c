/*
 * Declares what a check-record list screen hands to its presenter: the refresh layout, expandable
 * list, header image and empty view, a yes/no answer for an ArrayList of EvaluatBean, loading
 * show/hide, and an animation alpha value.
 */
package cn.sellazo.mvp.main.healthv2.history.vp.fragment.list;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import java.util.ArrayList;

/**
 * 描述：体检记录
 */
public interface EvaluatListView extends BaseView {
    RefreshLayout getRefreshLayout();
    boolean hasEvaluats(ArrayList<EvaluatBean> data);
    ExpandableListView getExpandableListView();
    void showLoading();
    void hideLoading();
    float getAnimationAlpha();
    ImageView getHeaderImage();
    LinearLayout getEmptyView();
}
