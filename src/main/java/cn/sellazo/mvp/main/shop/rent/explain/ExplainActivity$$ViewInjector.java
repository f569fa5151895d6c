/*
 * ButterKnife binding for ExplainActivity. inject finds the required ivExplain image in source and
 * stores it, and reset sets that field back to null.
 */
package cn.sellazo.mvp.main.shop.rent.explain;

import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class ExplainActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ExplainActivity target, Object source)
  {
    target.ivExplain = ((ImageView)finder.findRequiredView(source, R.id.ivExplain, "field 'ivExplain'"));
  }
  
  public static void reset(ExplainActivity target)
  {
    target.ivExplain = null;
  }
}
