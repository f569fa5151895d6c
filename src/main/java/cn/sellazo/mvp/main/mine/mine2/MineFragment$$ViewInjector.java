/*
 * Binds the views of MineFragment. inject looks up each of seventeen views by resource id through
 * the ButterKnife finder and casts it into the fragment's package-private field. reset sets those
 * same fields back to null, so the fragment stops holding the views. inject has to run before
 * MineFragment.initData, which registers click listeners on several of these fields.
 */
package cn.sellazo.mvp.main.mine.mine2;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class MineFragment$$ViewInjector {
    /**
     * If source has no view with a given id, findRequiredView fails with an error naming the
     * quoted field, so the fields after it stay unassigned. A view of a different class than the
     * field fails at the cast with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.MineFragment target, Object source) {
        // Only the id argument decides which view is found; the quoted string serves to describe
        // the field in the error.
        target.activity_main_mine2_friend_re = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.activity_main_mine2_friend_re, "field 'activity_main_mine2_friend_re'");
        target.activity_main_mine2_fan_re = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.activity_main_mine2_fan_re, "field 'activity_main_mine2_fan_re'");
        target.activity_main_mine2_msg_re = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.activity_main_mine2_msg_re, "field 'activity_main_mine2_msg_re'");
        target.activity_main_mine2_intro_ll = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.activity_main_mine2_intro_ll, "field 'activity_main_mine2_intro_ll'");
        target.activity_main_mine2_ivHeader = (android.widget.ImageView) finder.findRequiredView(source, R.id.activity_main_mine2_ivHeader, "field 'activity_main_mine2_ivHeader'");
        target.activity_main_mine2_tvName = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_main_mine2_tvName, "field 'activity_main_mine2_tvName'");
        target.activity_main_mine2_jianjie = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_main_mine2_jianjie, "field 'activity_main_mine2_jianjie'");
        target.activity_main_mine2_adress = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_main_mine2_adress, "field 'activity_main_mine2_adress'");
        // ivCode is bound to activity_mine2_ib_code, the same id MineFragment matches for it in
        // onClickEvent.
        target.ivCode = (android.widget.ImageView) finder.findRequiredView(source, R.id.activity_mine2_ib_code, "field 'ivCode'");
        target.activity_main_mine2_followNum = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_main_mine2_followNum, "field 'activity_main_mine2_followNum'");
        target.activity_main_mine2_fansNum = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_main_mine2_fansNum, "field 'activity_main_mine2_fansNum'");
        target.activity_main_mine2_msgNum = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_main_mine2_msgNum, "field 'activity_main_mine2_msgNum'");
        target.activity_main_mine2_friend_ll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.activity_main_mine2_friend_ll, "field 'activity_main_mine2_friend_ll'");
        target.activity_main_mine2_fan_ll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.activity_main_mine2_fan_ll, "field 'activity_main_mine2_fan_ll'");
        target.activity_main_mine2_gv = (android.widget.GridView) finder.findRequiredView(source, R.id.activity_main_mine2_gv, "field 'activity_main_mine2_gv'");
        target.tvAdd = (android.widget.TextView) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
        target.ivSetting = (android.widget.ImageView) finder.findRequiredView(source, R.id.ivSetting, "field 'ivSetting'");
    }

    /**
     * Clears exactly the fields inject assigns; after this, any MineFragment method that uses the
     * views, such as initData, would meet null references.
     */
    public static void reset(cn.sellazo.mvp.main.mine.mine2.MineFragment target) {
        target.activity_main_mine2_friend_re = null;
        target.activity_main_mine2_fan_re = null;
        target.activity_main_mine2_msg_re = null;
        target.activity_main_mine2_intro_ll = null;
        target.activity_main_mine2_ivHeader = null;
        target.activity_main_mine2_tvName = null;
        target.activity_main_mine2_jianjie = null;
        target.activity_main_mine2_adress = null;
        target.ivCode = null;
        target.activity_main_mine2_followNum = null;
        target.activity_main_mine2_fansNum = null;
        target.activity_main_mine2_msgNum = null;
        target.activity_main_mine2_friend_ll = null;
        target.activity_main_mine2_fan_ll = null;
        target.activity_main_mine2_gv = null;
        target.tvAdd = null;
        target.ivSetting = null;
    }
}
