/*
 * Binds InvitationFriendActivity's back image, QR image and two share-trigger text views by
 * resource id, and clears them again.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class InvitationFriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.invitation.InvitationFriendActivity target, Object source) {
    View view;
    // Each lookup fails with its field description if the id is absent, so a layout without any of
    // these four views fails when binding.
    view = finder.findRequiredView(source, R.id.title_leftImage, "field 'title_leftImage'");
    target.title_leftImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivEwm, "field 'ivEwm'");
    target.ivEwm = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'");
    target.tvUrl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEwm, "field 'tvEwm'");
    target.tvEwm = (TextView) view;
  }

  public static void reset(cn.sellazo.mvp.main.mine.mine2.invitation.InvitationFriendActivity target) {
    // Clearing all four references stops the activity from holding views after unbinding.
    target.title_leftImage = null;
    target.ivEwm = null;
    target.tvUrl = null;
    target.tvEwm = null;
  }
}
