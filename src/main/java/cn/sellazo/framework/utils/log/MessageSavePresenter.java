/*
 * Sends a text message together with the current user's id through the netManager and
 * messageHandler inherited from BasePresenter; both overrides are empty.
 */
package cn.sellazo.framework.utils.log;

import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;

public class MessageSavePresenter extends BasePresenter {


    public void saveMessage(String message) {

        netManager.appsavemsg(AppConfig.UserSession.getUserId(), message, messageHandler);

    }

    @Override
    protected void processMessage(Message msg) {

    }


    @Override
    public void onStart2() {

    }


}
