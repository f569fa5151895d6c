/*
 * Binds three view fields of AddressActivity by resource id through ButterKnife's Finder, and
 * clears them again in reset.
 */
package cn.sellazo.mvp.main.mine.address;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class AddressActivity$$ViewInjector {
  /**
   * Each findRequiredView result is cast to the field's declared type; the quoted description is
   * what ButterKnife reports when the id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.address.AddressActivity target, Object source) {
    target.activity_shop_address_lv = (android.widget.ListView) finder.findRequiredView(source, R.id.activity_shop_address_lv, "field 'activity_shop_address_lv'");
    target.activity_data_null = (cn.sellazo.framework.widget.NullDataView) finder.findRequiredView(source, R.id.activity_data_null, "field 'activity_data_null'");
    target.activity_shop_address_add = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_shop_address_add, "field 'activity_shop_address_add'");
  }

  /**
   * Nulls the same three fields so the activity stops holding the views once they are unbound.
   */
  public static void reset(cn.sellazo.mvp.main.mine.address.AddressActivity target) {
    target.activity_shop_address_lv = null;
    target.activity_data_null = null;
    target.activity_shop_address_add = null;
  }
}
