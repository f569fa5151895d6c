/*
 * Binds the refund screen's views to the activity fields and releases them again. inject looks up
 * each of the four ids in source and casts each view to its field's type, and findRequiredView
 * fails with the quoted field name when an id is missing. reset sets all four fields back to null.
 */
package cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney;

import butterknife.ButterKnife;

public class BackMoneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.BackMoneyActivity target, Object source) {
    target.etLogName = (android.widget.EditText) finder.findRequiredView(source, cn.sellazo.R.id.etLogName, "field 'etLogName'");
    target.etLogNo = (android.widget.EditText) finder.findRequiredView(source, cn.sellazo.R.id.etLogNo, "field 'etLogNo'");
    target.btnGet = (android.widget.Button) finder.findRequiredView(source, cn.sellazo.R.id.btnGet, "field 'btnGet'");
    target.llLog = (android.widget.LinearLayout) finder.findRequiredView(source, cn.sellazo.R.id.llLog, "field 'llLog'");
  }

  public static void reset(cn.sellazo.mvp.main.shop.rent.rentdetail.backmoney.BackMoneyActivity target) {
    target.etLogName = null;
    target.etLogNo = null;
    target.btnGet = null;
    target.llLog = null;
  }
}
