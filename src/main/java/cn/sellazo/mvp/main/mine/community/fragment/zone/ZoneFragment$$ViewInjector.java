/*
 * Looks up the four views that ZoneFragment declares with @InjectView and stores them on the
 * fragment. inject asks the ButterKnife Finder for each resource id in the given source and casts
 * the result to the field's widget type. It stops with an error naming the field if a required id
 * is missing. reset nulls the same four fields so the fragment no longer holds those views.
 */
package cn.sellazo.mvp.main.mine.community.fragment.zone;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

public class ZoneFragment$$ViewInjector {
    /**
     * Each cast needs the view under that id to be of the declared widget type, or it throws
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.community.fragment.zone.ZoneFragment target, Object source) {
        target.activity_main_community_refreshLayout = (RefreshLayout)finder.findRequiredView(source, R.id.activity_main_community_refreshLayout, "field 'activity_main_community_refreshLayout'");
        target.activity_main_community_lv = (ListView)finder.findRequiredView(source, R.id.activity_main_community_lv, "field 'activity_main_community_lv'");
        target.activity_main_mine2_intrduce_top_left_image = (ImageView)finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_top_left_image, "field 'activity_main_mine2_intrduce_top_left_image'");
        target.activity_main_mine2_intrduce_top_share = (ImageView)finder.findRequiredView(source, R.id.activity_main_mine2_intrduce_top_share, "field 'activity_main_mine2_intrduce_top_share'");
    }

    public static void reset(cn.sellazo.mvp.main.mine.community.fragment.zone.ZoneFragment target) {
        target.activity_main_community_refreshLayout = null;
        target.activity_main_community_lv = null;
        target.activity_main_mine2_intrduce_top_left_image = null;
        target.activity_main_mine2_intrduce_top_share = null;
    }
}
