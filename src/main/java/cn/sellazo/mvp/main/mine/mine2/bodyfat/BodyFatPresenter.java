/*
 * Turns the agreement screen's taps into navigation. Two of them open MixWebViewActivity with
 * different "mixtype" values in the bundle; the third opens AuthenticationActivity and then
 * finishes the current activity. Start-up and message handling do nothing.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.AuthenticationActivity;
import cn.sellazo.mvp.webview.mixwebview.MixWebViewActivity;

public class BodyFatPresenter extends BasePresenter<BodyFatView>{
    public BodyFatPresenter(Context context, BodyFatView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {

    }

    /**
     * Only the "mixtype" extra differs between this link (3) and openTuihuan (4); both use
     * AnimaType.LEFT.
     */
    public void initDialog() {
        Bundle bundle=new Bundle();
        bundle.putInt("mixtype",3);
        jumpTo(MixWebViewActivity.class,bundle, AnimaType.LEFT);
    }

    public void openTuihuan() {
        Bundle bundle=new Bundle();
        bundle.putInt("mixtype",4);
        jumpTo(MixWebViewActivity.class,bundle,AnimaType.LEFT);
    }

    public void openAuthentication() {
        // No extras are passed; AppManager is then asked to finish the current activity once
        // authentication has been launched.
        jumpTo(AuthenticationActivity.class,null,AnimaType.LEFT);
        AppManager.getInstance().finishCurrentActivity();
    }

    @Override
    protected void processMessage(Message msg) {

    }
}
