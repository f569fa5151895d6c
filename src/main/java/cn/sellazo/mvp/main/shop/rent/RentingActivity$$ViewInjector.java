/*
 * ButterKnife view binding for RentingActivity. inject finds the button, image and name views by
 * id in source and stores them in the activity's fields, and reset clears those same three fields
 * back to null.
 */
package cn.sellazo.mvp.main.shop.rent;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class RentingActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RentingActivity target, Object source)
  {
    target.btnGet = ((Button)finder.findRequiredView(source, R.id.btnGet, "field 'btnGet'"));
    target.ivPic = ((ImageView)finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'"));
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tvName, "field 'tvName'"));
  }
  
  public static void reset(RentingActivity target)
  {
    target.btnGet = null;
    target.ivPic = null;
    target.tvName = null;
  }
}
