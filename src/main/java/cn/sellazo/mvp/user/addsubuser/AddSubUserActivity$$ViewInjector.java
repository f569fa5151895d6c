/*
 * Binds the nine views of AddSubUserActivity: inject finds the avatar image, the two gender rows
 * and their check boxes, the nickname, age and height fields and the submit button by resource id
 * and stores each in the activity's field of the same name, and reset sets every one of those
 * fields back to null. findRequiredView is given a description of each field, which it uses in its
 * error when the layout has no view with that id.
 */
package cn.sellazo.mvp.user.addsubuser;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.image.CircleImageView;

public class AddSubUserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddSubUserActivity target, Object source) {
    // Each cast assumes the view with that id has the field's type; any other type fails here with
    // a ClassCastException.
    target.ivHeader = (CircleImageView) finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.llMan = (LinearLayout) finder.findRequiredView(source, R.id.llMan, "field 'llMan'");
    target.cbMan = (CheckBox) finder.findRequiredView(source, R.id.cbMan, "field 'cbMan'");
    target.llWoman = (LinearLayout) finder.findRequiredView(source, R.id.llWoman, "field 'llWoman'");
    target.cbWoman = (CheckBox) finder.findRequiredView(source, R.id.cbWoman, "field 'cbWoman'");
    target.activity_add_subuser_ninkName = (EditText) finder.findRequiredView(source, R.id.activity_add_subuser_ninkName, "field 'activity_add_subuser_ninkName'");
    target.activity_add_subuser_age = (EditText) finder.findRequiredView(source, R.id.activity_add_subuser_age, "field 'activity_add_subuser_age'");
    target.activity_add_subuser_height = (EditText) finder.findRequiredView(source, R.id.activity_add_subuser_height, "field 'activity_add_subuser_height'");
    target.tvSubmit = (TextView) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
  }

  public static void reset(AddSubUserActivity target) {
    target.ivHeader = null;
    target.llMan = null;
    target.cbMan = null;
    target.llWoman = null;
    target.cbWoman = null;
    target.activity_add_subuser_ninkName = null;
    target.activity_add_subuser_age = null;
    target.activity_add_subuser_height = null;
    target.tvSubmit = null;
  }
}
