/*
 * ButterKnife binding for ProductDetailActivity. inject finds each of the sixteen annotated
 * widgets by id in source, casts it to its field type and stores it. reset clears the same sixteen
 * fields back to null.
 */
package cn.sellazo.mvp.main.shop.rent.productdetail;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ProductDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProductDetailActivity target, Object source)
  {
    // findRequiredView takes the field description as its last argument, which ButterKnife uses in
    // its error when the id is not found.
    target.ivPic = ((ImageView)finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'"));
    target.tvProductPrice = ((TextView)finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'"));
    target.tvProductName = ((TextView)finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'"));
    target.llKuaidi = ((LinearLayout)finder.findRequiredView(source, R.id.llKuaidi, "field 'llKuaidi'"));
    target.cbKuaidi = ((CheckBox)finder.findRequiredView(source, R.id.cbKuaidi, "field 'cbKuaidi'"));
    target.llTeacher = ((LinearLayout)finder.findRequiredView(source, R.id.llTeacher, "field 'llTeacher'"));
    target.cbTeacher = ((CheckBox)finder.findRequiredView(source, R.id.cbTeacher, "field 'cbTeacher'"));
    target.llExplain = ((LinearLayout)finder.findRequiredView(source, R.id.llExplain, "field 'llExplain'"));
    target.cbExplain = ((CheckBox)finder.findRequiredView(source, R.id.cbExplain, "field 'cbExplain'"));
    target.tvExplain = ((TextView)finder.findRequiredView(source, R.id.tvExplain, "field 'tvExplain'"));
    target.btnBuy = ((Button)finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy'"));
    target.tvGaishu = ((TextView)finder.findRequiredView(source, R.id.tvGaishu, "field 'tvGaishu'"));
    target.tvCanshu = ((TextView)finder.findRequiredView(source, R.id.tvCanshu, "field 'tvCanshu'"));
    target.ivGaishu = ((ImageView)finder.findRequiredView(source, R.id.ivGaishu, "field 'ivGaishu'"));
    target.ivCanshu = ((ImageView)finder.findRequiredView(source, R.id.ivCanshu, "field 'ivCanshu'"));
    // The field tvPrice is bound to the id tv_price, the only id here whose spelling differs from
    // its field name.
    target.tvPrice = ((TextView)finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"));
  }
  
  public static void reset(ProductDetailActivity target)
  {
    // Every field is set to null, so the activity no longer holds references to the old views.
    target.ivPic = null;
    target.tvProductPrice = null;
    target.tvProductName = null;
    target.llKuaidi = null;
    target.cbKuaidi = null;
    target.llTeacher = null;
    target.cbTeacher = null;
    target.llExplain = null;
    target.cbExplain = null;
    target.tvExplain = null;
    target.btnBuy = null;
    target.tvGaishu = null;
    target.tvCanshu = null;
    target.ivGaishu = null;
    target.ivCanshu = null;
    target.tvPrice = null;
  }
}
