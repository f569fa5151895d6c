/*
 * Binds the six invitation-screen views of InvitationFriendActivity from a layout source by id,
 * and clears them again in reset. inject must run before the activity touches those fields.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellazo.R;

public class InvitationFriendActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is missing. All six ids must therefore exist in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final cn.sellazo.mvp.main.mine.mine2.invitation2.InvitationFriendActivity target, Object source) {
        target.title_leftImage = (ImageView) finder.findRequiredView(source, R.id.title_leftImage, "field 'title_leftImage'");
        target.ivEwm = (ImageView) finder.findRequiredView(source, R.id.ivEwm, "field 'ivEwm'");
        target.tvUrl = (TextView) finder.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'");
        target.tvEwm = (TextView) finder.findRequiredView(source, R.id.tvEwm, "field 'tvEwm'");
        target.ivBg = (ImageView) finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
        target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rlShare, "field 'rlShare'");
    }

    /**
     * Nulls every bound field so the activity stops holding the views.
     */
    public static void reset(cn.sellazo.mvp.main.mine.mine2.invitation2.InvitationFriendActivity target) {
        target.title_leftImage = null;
        target.ivEwm = null;
        target.tvUrl = null;
        target.tvEwm = null;
        target.ivBg = null;
        target.rlShare = null;
    }
}
