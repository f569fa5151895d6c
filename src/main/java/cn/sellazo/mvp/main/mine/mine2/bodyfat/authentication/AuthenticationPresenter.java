/*
 * Validates the name and ID card from AuthenticationView, sends them to the server through
 * netManager.appattestation, and handles the reply in processMessage under message 329. On an
 * accepted reply it updates the in-memory user session, writes it through PersionDao, reloads it
 * and closes the screen. onStart2 must run before a reply arrives, since it creates the PersionDao
 * used there.
 */
package cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.AccountUtil;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.idcard.IdCardValidator;
import cn.sellazo.mvp.main.mine.mine2.bodyfat.authentication.model.AuthenticationBean;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {
    private PersionDao persionDao;

    public AuthenticationPresenter(Context context, AuthenticationView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        persionDao=new PersionDao(context);
    }

    /**
     * Nothing is sent unless checkInput passes. The request carries the user id, the ID card and
     * the name, in that order, and its reply comes back on messageHandler.
     */
    public void initDialog() {
        boolean check = checkInput();
        if (!check) return;

        showDialog("认证中...");
        netManager.appattestation(AppConfig.UserSession.getUserId(),view.getIdCardEdit().getText().toString().trim(),
                view.getNameEdit().getText().toString().trim(),messageHandler);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty name,
     * empty ID card, then an ID card rejected by IdCardValidator.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(view.getNameEdit().getText().toString().trim())) {
            showToast("请输入真实姓名");
            return false;
        }
        if (StringUtils.isEmpty(view.getIdCardEdit().getText().toString().trim())) {
            showToast("请输入身份证号");
            return false;
        }
        if (!IdCardValidator.isValid(view.getIdCardEdit().getText().toString().trim())) {
            showToast("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what){
            case 329:
                // A null payload is treated as a network failure.
                if(msg.obj!=null){
                    BaseBean bean=(BaseBean)msg.obj;
                    if("200".equals(bean.getCode())){
                        // Success needs both code "200" and a returned user type of "2"; a 200
                        // with any other type still shows the failure toast.
                        if(((AuthenticationBean)bean.getData()).getUserType().equals("2")){
                            AppConfig.UserSession.setUserType(((AuthenticationBean)bean.getData()).getUserType());
                            AppConfig.UserSession.setIsAttest(((AuthenticationBean)bean.getData()).getIsAttest());
                            AppConfig.UserSession.setName(view.getNameEdit().getText().toString().trim());

                            // Other stored selections are cleared before saving. The session is
                            // then replaced by what queryCurrent reads back, so memory matches the
                            // stored record.
                            persionDao.clearSelected();
                            persionDao.save(AppConfig.UserSession);
                            AppConfig.UserSession=persionDao.queryCurrent();

                            AppManager.getInstance().finishActivity();
                        }else{
                            showToast("对不起，认证失败");
                        }
                    }else if("30001".equals(bean.getCode())){
                        // Code 30001 appends a re-login hint to the server message and sends the
                        // user to login.
                        showToast(bean.getMessage()+", 请重新登录");
                        AccountUtil.toLogin(context);
                    }else{
                        // Any other code shows the server's message as is.
                        showToast(bean.getMessage());
                    }
                }else{
                    showToast("网络异常");
                }
                break;
        }
    }
}
