/*
 * Binds Step1Fragment's seven view fields to layout views by id, and later clears them. inject
 * looks up each id in source through the ButterKnife finder and casts the view to the field's
 * type. The field name passed to findRequiredView identifies the field when a required view is
 * missing. reset sets the same fields back to null, so after it runs the fragment holds none of
 * these views.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step1;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;

public class Step1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.user.perfectinfo.fragment.step1.Step1Fragment target, Object source) {
    target.tvNext = (TextView) finder.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
    target.llMan = (LinearLayout) finder.findRequiredView(source, R.id.llMan, "field 'llMan'");
    target.cbMan = (CheckBox) finder.findRequiredView(source, R.id.cbMan, "field 'cbMan'");
    target.llWoman = (LinearLayout) finder.findRequiredView(source, R.id.llWoman, "field 'llWoman'");
    target.cbWoman = (CheckBox) finder.findRequiredView(source, R.id.cbWoman, "field 'cbWoman'");
    target.etName = (EditText) finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.ivHeader = (CircleImageView) finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
  }

  public static void reset(cn.sellazo.mvp.user.perfectinfo.fragment.step1.Step1Fragment target) {
    target.tvNext = null;
    target.llMan = null;
    target.cbMan = null;
    target.llWoman = null;
    target.cbWoman = null;
    target.etName = null;
    target.ivHeader = null;
  }
}
