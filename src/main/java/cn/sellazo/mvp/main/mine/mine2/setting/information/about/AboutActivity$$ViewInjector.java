/*
 * Copies eight views out of a source object into AboutActivity's package-private fields, and
 * clears them again. inject looks up each view by its resource id through
 * ButterKnife.Finder.findRequiredView and casts it to the field's widget type. The string argument
 * names the field for the error that a required lookup raises when the id is missing. reset sets
 * the same fields back to null.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information.about;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;
import cn.sellazo.framework.widget.togglebutton.ToggleButton;

public class AboutActivity$$ViewInjector
{
  /**
   * paramObject is the object searched for each id. A cast fails if the view under an id has a
   * different type: for example, tvVersion must be a TextView and activity_about_isDebug must be
   * this framework's ToggleButton.
   */
  public static void inject(ButterKnife.Finder paramFinder, final AboutActivity paramAboutActivity, Object paramObject)
  {
    paramAboutActivity.tvVersion = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tvVersion, "field 'tvVersion'"));
    paramAboutActivity.activity_about_call_us = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.activity_about_call_us, "field 'activity_about_call_us'"));
    paramAboutActivity.activity_about_logo = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.activity_about_logo, "field 'activity_about_logo'"));
    paramAboutActivity.activity_about_isDebug = ((ToggleButton)paramFinder.findRequiredView(paramObject, R.id.activity_about_isDebug, "field 'activity_about_isDebug'"));
    paramAboutActivity.activity_about_debug_ll = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.activity_about_debug_ll, "field 'activity_about_debug_ll'"));
    paramAboutActivity.activity_about_checkUpdate_ll = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.activity_about_checkUpdate_ll, "field 'activity_about_checkUpdate_ll'"));
    paramAboutActivity.activity_about_checkUpdate = ((TextView)paramFinder.findRequiredView(paramObject, R.id.activity_about_checkUpdate, "field 'activity_about_checkUpdate'"));
    paramAboutActivity.activity_about_emial = ((LinearLayout)paramFinder.findRequiredView(paramObject, R.id.activity_about_emial, "field 'activity_about_emial'"));
  }

  /**
   * After this runs, the AboutView getters on AboutActivity return null, so nothing should call
   * them until inject runs again.
   */
  public static void reset(AboutActivity paramAboutActivity)
  {
    paramAboutActivity.tvVersion = null;
    paramAboutActivity.activity_about_call_us = null;
    paramAboutActivity.activity_about_logo = null;
    paramAboutActivity.activity_about_isDebug = null;
    paramAboutActivity.activity_about_debug_ll = null;
    paramAboutActivity.activity_about_checkUpdate_ll = null;
    paramAboutActivity.activity_about_checkUpdate = null;
    paramAboutActivity.activity_about_emial = null;
  }
}
