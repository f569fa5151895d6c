/*
 * Drives the invitation screens in Robolectric against the backend rule and checks what each share
 * button hands to the system share board. Each test registers fake chat apps so that ACTION_SEND
 * intents of the needed MIME type resolve, signs in, opens an invitation screen and waits for the
 * card image. It then clicks a share button and reads the last chooser intent that the driver
 * recorded. The second test starts the older invitation activity directly instead of going through
 * the tab menu.
 */
package cn.sellazo.mvp.main.mine.mine2.invitation2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import cn.sellazo.AppDriver;
import cn.sellazo.Backend;
import cn.sellazo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static cn.sellazo.mvp.main.mine.mine2.MineTabTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    private static final String PHONE = "13600136000";

    private final AppDriver app = new AppDriver();
    @Rule
    public final Backend.Running backend = new Backend.Running();

    /** A chat app on the phone that takes what is shared of the type. */
    private void chatAppTakes(String type) {
        // The resolve info is keyed on an ACTION_SEND intent with exactly this type, so each MIME
        // type a test shares needs its own call, as the first test makes for text and PNG.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Share";
        shadowOf(app.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), chat);
    }

    /** What the last share handed to the share board. */
    private Intent shared() {
        // Takes the newest intent the driver saw leave the app. It must be a chooser, and the
        // payload that was shared sits in its EXTRA_INTENT. If nothing was started, the index is
        // -1 and the call throws.
        Intent chooser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInviteLinkAndTheCardPictureAreShared() {
        chatAppTakes("text/plain");
        chatAppTakes("image/png");
        app.signIn(backend.server, PHONE);
        String me = backend.server.store().accountByPhone(PHONE).userId;
        // run(500) lets the tab's first loading settle before the menu entry is tapped.
        app.click(R.id.tab_four).run(500);
        tapMenu(app, "邀请好友");
        app.until(InvitationFriendActivity.class, 2000);
        app.await(() -> ((ImageView) app.view(R.id.ivEwm)).getDrawable() != null, 5000);   // the user's info, with the card's code

        app.click(R.id.tvUrl);
        // The link must end with the signed-in user's id, which is looked up from the store by
        // phone.
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith("invite?userId=" + me));
        app.click(R.id.tvEwm);
        // The picture is shared as a content stream, and only the URI's authority is checked, not
        // the file behind it.
        assertEquals("cn.sellazo.provider", ((Uri) shared().getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void theFirstInvitationScreenSharesTheCard() {
        chatAppTakes("text/plain");
        app.signIn(backend.server, PHONE);
        String me = backend.server.store().accountByPhone(PHONE).userId;
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than from an activity.
        app.app.startActivity(new Intent(app.app, cn.sellazo.mvp.main.mine.mine2.invitation.InvitationFriendActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.until(cn.sellazo.mvp.main.mine.mine2.invitation.InvitationFriendActivity.class, 2000);
        app.await(() -> ((ImageView) app.view(R.id.ivEwm)).getDrawable() != null, 5000);   // the user's info, with the card's code

        app.click(R.id.tvEwm);
        // This screen shares the card as text ending in a PNG path named by the user id, unlike
        // the stream that the newer screen shares.
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith("card/" + me + ".png"));
    }
}
