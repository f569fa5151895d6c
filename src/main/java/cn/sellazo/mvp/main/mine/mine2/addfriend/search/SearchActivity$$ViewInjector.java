/*
 * Binds SearchActivity's result list and empty-state view by resource id in inject, casting each
 * to its field type. reset clears both fields.
 */
package cn.sellazo.mvp.main.mine.mine2.addfriend.search;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.addfriend.search.SearchActivity target, Object source) {
    // Both views are required; the quoted field text labels the lookup when the id is absent.
    target.activity_main_mine2_adddfriend_serchresult_lv = (android.widget.ListView) finder.findRequiredView(source, R.id.activity_main_mine2_adddfriend_serchresult_lv, "field 'activity_main_mine2_adddfriend_serchresult_lv'");
    target.activity_data_null = (cn.sellazo.framework.widget.NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.addfriend.search.SearchActivity target) {
    target.activity_main_mine2_adddfriend_serchresult_lv = null;
    target.activity_data_null = null;
  }
}
