/*
 * Fills the system message detail screen from the launching intent when the presenter starts. It
 * does no work on handler messages.
 */
package cn.sellazo.mvp.main.msg.msgdetils.systemmsgdetils;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.mvp.main.msg.msgdetils.model.SystemMsgDetilsBean;

public class SystemMsgDetilsPresenter extends BasePresenter<ISystemMsgDetilsActivity>{
	private int flag;
	private SystemMsgDetilsBean msgBean;
	public SystemMsgDetilsPresenter(Context context, ISystemMsgDetilsActivity view) {
		super(context, view);
	}

	@Override
	public void onStart2() {
		// A missing flag extra reads as 0. Any flag other than 9 leaves both the title and the
		// text unset.
		flag=intent.getIntExtra("flag", 0);
		//系统消息详情
		if (flag==9) {
			// When the flag is 9, the caller must also put a SystemMsgDetilsBean under the key
			// msg, because its content is read immediately.
			msgBean=(SystemMsgDetilsBean) intent.getSerializableExtra("msg");
			view.showMessage("系统消息详情");
			view.getTvDetils().setText(msgBean.getSendcontent());
		}
	}
	@Override
	protected void processMessage(Message msg) {
		
	}
}
