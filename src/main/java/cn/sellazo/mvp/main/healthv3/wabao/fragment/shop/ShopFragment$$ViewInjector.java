/*
 * Binds ShopFragment's grid view to its gvShop field by id and clears it again. inject fails
 * through the finder, naming the field, if the layout has no such view, and reset sets the field
 * back to null.
 */
package cn.sellazo.mvp.main.healthv3.wabao.fragment.shop;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ShopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.healthv3.wabao.fragment.shop.ShopFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gvShop, "field 'gvShop'");
    target.gvShop = (GridView) view;
  }

  public static void reset(cn.sellazo.mvp.main.healthv3.wabao.fragment.shop.ShopFragment target) {
    target.gvShop = null;
  }
}
