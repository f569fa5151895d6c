/*
 * Binds GSystemActivity's six views by id: inject finds each one in the source through
 * findRequiredView, casts it to ListView, TextView or SingleLvView, and stores it in the matching
 * activity field, while reset clears the same six fields to null. Each cast must match the view
 * type that the layout declares for that id, or the cast fails.
 */
package cn.sellazo.mvp.main.mine.gsystem;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.mvp.main.mine.gsystem.view.SingleLvView;

public class GSystemActivity$$ViewInjector {
  /**
   * The string sent with each id names the field, and ButterKnife puts it in the error raised when
   * that required view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.gsystem.GSystemActivity target, Object source) {
    target.activity_gsystem_lv = (ListView) finder.findRequiredView(source, R.id.activity_gsystem_lv, "field 'activity_gsystem_lv'");
    target.activity_gsystem_qiandao = (TextView) finder.findRequiredView(source, R.id.activity_gsystem_qiandao, "field 'activity_gsystem_qiandao'");
    target.activity_gsystem_cumulDays = (TextView) finder.findRequiredView(source, R.id.activity_gsystem_cumulDays, "field 'activity_gsystem_cumulDays'");
    target.activity_gsystem_grade = (TextView) finder.findRequiredView(source, R.id.activity_gsystem_grade, "field 'activity_gsystem_grade'");
    target.activity_gsystem_to_nextGrade_integral = (TextView) finder.findRequiredView(source, R.id.activity_gsystem_to_nextGrade_integral, "field 'activity_gsystem_to_nextGrade_integral'");
    target.activity_gsystem_single_singlelv = (SingleLvView) finder.findRequiredView(source, R.id.activity_gsystem_single_singlelv, "field 'activity_gsystem_single_singlelv'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.gsystem.GSystemActivity target) {
    target.activity_gsystem_lv = null;
    target.activity_gsystem_qiandao = null;
    target.activity_gsystem_cumulDays = null;
    target.activity_gsystem_grade = null;
    target.activity_gsystem_to_nextGrade_integral = null;
    target.activity_gsystem_single_singlelv = null;
  }
}
