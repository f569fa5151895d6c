/*
 * Binds the six address-form views of AddAddressActivity by id, and clears them again. inject
 * looks up each id through the ButterKnife Finder in the given source and casts the view to the
 * field's declared type. reset nulls the same six fields. The ids and types here must match both
 * the @InjectView fields and the layout.
 */
package cn.sellazo.mvp.main.mine.address.add;

import butterknife.ButterKnife;

import cn.sellazo.R;

/**
 * Written by hand in the form of the committed injectors (annotation processing is off).
 */
public class AddAddressActivity$$ViewInjector {
  /**
   * Each string names its field for the failure reported when that id is not found; a view of a
   * different type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.address.add.AddAddressActivity target, Object source) {
    target.activity_shop_address_add_receiver = (android.widget.EditText) finder.findRequiredView(source, R.id.activity_shop_address_add_receiver, "field 'activity_shop_address_add_receiver'");
    target.activity_shop_address_add_phone = (android.widget.EditText) finder.findRequiredView(source, R.id.activity_shop_address_add_phone, "field 'activity_shop_address_add_phone'");
    target.activity_shop_address_add_area_ll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.activity_shop_address_add_area_ll, "field 'activity_shop_address_add_area_ll'");
    target.activity_shop_address_add_area = (android.widget.TextView) finder.findRequiredView(source, R.id.activity_shop_address_add_area, "field 'activity_shop_address_add_area'");
    target.activity_shop_address_add_addr = (android.widget.EditText) finder.findRequiredView(source, R.id.activity_shop_address_add_addr, "field 'activity_shop_address_add_addr'");
    target.activity_shop_address_add_isDefault = (android.widget.CheckBox) finder.findRequiredView(source, R.id.activity_shop_address_add_isDefault, "field 'activity_shop_address_add_isDefault'");
  }

  /**
   * Drops every view reference, so the activity no longer holds the form views.
   */
  public static void reset(cn.sellazo.mvp.main.mine.address.add.AddAddressActivity target) {
    target.activity_shop_address_add_receiver = null;
    target.activity_shop_address_add_phone = null;
    target.activity_shop_address_add_area_ll = null;
    target.activity_shop_address_add_area = null;
    target.activity_shop_address_add_addr = null;
    target.activity_shop_address_add_isDefault = null;
  }
}
