/*
 * When started, fills the view's text with the agreement string resource. It loads no data and
 * ignores every message.
 */
package cn.sellazo.mvp.user.agreement;

import android.content.Context;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;

/**
 * 描述：注册协议，显示协议正文
 */
public class AgreementPresenter extends BasePresenter<AgreementView> {

    public AgreementPresenter(Context context, AgreementView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        view.getContentTextView().setText(R.string.agreement_content);
    }

    @Override
    protected void processMessage(Message msg) {
    }
}
