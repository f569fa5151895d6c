/*
 * Drives phone-and-code login: it validates the fields of a LoginView, sends requests through
 * netManager with the shared messageHandler, and turns replies into UI changes in processMessage.
 * Message 288 starts a countdown on the get-code button when its code is "200". Message 289 builds
 * the session user, stores it in AppConfig.UserSession and refreshes the HTTP auth header. It then
 * either opens PerfectInfoActivity, or saves the user and its children through PersionDao and
 * opens MainActivity. personDao is created in onStart2, so that call must come before any 289
 * reply.
 */
package cn.sellazo.mvp.user.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.http.HttpManager;
import cn.sellazo.framework.utils.SpUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.timer.CountDownHelper;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.model.AppLoginBean;
import cn.sellazo.mvp.user.perfectinfo.PerfectInfoActivity;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Created in onStart2 and used only on the complete-profile branch of message 289.
     */
    private PersionDao personDao;

    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    /**
     * Pre-fills the phone saved by the last successful login and selects all of it so that typing
     * replaces it. It enables the get-code button here without the 11-character test the
     * activity's watcher applies.
     */
    @Override
    public void onStart2() {
        personDao = new PersionDao(context);

        String phone = SpUtils.getString2(context, "phone", "");
        if (!StringUtils.isEmpty(phone)) {
            view.getPhoneEdit().setText(phone);
            view.getPhoneEdit().setSelection(0, phone.length());
            view.getGetCodeButton().setBackgroundResource(R.drawable.bg_green2_view);
            view.getGetCodeButton().setTextColor(context.getResources().getColor(R.color.green_color2));
            view.getGetCodeButton().setEnabled(true);
        }

    }

    /**
     * Sends only when checkPhone passes, which has already shown a toast otherwise; the reply
     * comes back to processMessage via messageHandler.
     */
    public void initDialog() {
        if (checkPhone()) {
            showDialog("发送中...");

            netManager.sendSMS(view.getPhoneEdit().getText().toString().trim(), "2", messageHandler);

        }
    }

    /**
     * Validation here only requires a non-empty code, so the 4-character rule applies only through
     * the login button's enabled state; the trimmed phone and code are sent.
     */
    public void login() {
        if (checkLoginInputs()) {
            showDialog("登录中...");

            netManager.applogin(view.getPhoneEdit().getText().toString().trim(), view.getCheckCodeEdit().getText().toString().trim(), messageHandler);
        }
    }

    /**
     * Enables login only when both trimmed fields are non-empty, the phone passes isValidPhone and
     * the code is exactly 4 characters. Example: a valid phone with code "123" stays gray and
     * disabled, and adding "4" switches to the green background and enables it.
     */
    public void refreshLoginButton() {
        String phone = view.getPhoneEdit().getText().toString().trim();
        String password = view.getCheckCodeEdit().getText().toString().trim();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password) || !StringUtils.isValidPhone(phone) || password.length() != 4) {
            view.getLoginButton().setBackgroundResource(R.drawable.gray_half_arc_view_default);
            view.getLoginButton().setEnabled(false);
        } else {
            view.getLoginButton().setBackgroundResource(R.drawable.green3_half_arc_view);
            view.getLoginButton().setEnabled(true);
        }
    }

    /**
     * Emptiness is checked before format, so each case gets its own toast and only the first
     * failing check shows one.
     */
    private boolean checkPhone() {
        boolean valid;
        if (StringUtils.isEmpty(view.getPhoneEdit().getText().toString().trim())) {
            showToast("请输入手机号");
            valid = false;
        } else if (!StringUtils.isValidPhone(view.getPhoneEdit().getText().toString().trim())) {
            showToast("请正确填写手机号码");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Stops on a bad phone, so only the phone toast appears, not a second one for the code.
     */
    private boolean checkLoginInputs() {
        boolean valid;
        if (!checkPhone()) {
            valid = false;
        } else if (StringUtils.isEmpty(view.getCheckCodeEdit().getText().toString().trim())) {
            showToast("请填写手机验证码");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void initExtras() {
        super.initExtras();
    }

    @Override
    protected void processMessage(Message msg) {
        Bundle bundle;
        switch (msg.what) {

            case 288:
                // A null obj is reported as a network error, while a non-"200" code shows the
                // server's message instead.
                if (msg.obj != null) {
                    BaseBeanNoT entity = (BaseBeanNoT) msg.obj;
                    if ("200".equals(entity.getCode())) {
                        // The phone field and button stay disabled until the countdown helper,
                        // which is given the button itself with 60 and 1, reports finish. The
                        // listener then re-enables both and changes the button text.
                        view.getPhoneEdit().setEnabled(false);
                        view.getCheckCodeEdit().requestFocus();
                        view.getGetCodeButton().setEnabled(false);

                        CountDownHelper timer = new CountDownHelper(view.getGetCodeButton(),
                                60, 1);
                        timer.setOnFinishListener(new CountDownHelper.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                view.getGetCodeButton().setEnabled(true);
                                view.getPhoneEdit().setEnabled(true);
                                view.getGetCodeButton().setText("重新发送");
                            }
                        });
                        timer.start();
                    } else {
                        showToast(entity.getMessage());
                    }
                } else {
                    showToast("网络异常");
                }
                break;

            case 289:
                if (msg.obj != null) {
                    // Unchecked cast: this case relies on the handler delivering a BaseBean
                    // holding an AppLoginBean.
                    BaseBean<AppLoginBean> entity = (BaseBean<AppLoginBean>) msg.obj;
                    if ("200".equals(entity.getCode())) {

                        //保存用户账号
                        SpUtils.putString2(context, "phone", entity.getData().getPhone());

                        //保存用户
                        Persioner persioner = new Persioner();
                        // The main user gets its own id as both parent and sub id and is marked
                        // selected with 1. Its nickname and avatar also fill the main-user fields.
                        persioner.setUserId(entity.getData().getUserId());
                        persioner.setParentId(entity.getData().getId());
                        persioner.setSubId(entity.getData().getId());
                        persioner.setName(entity.getData().getUserName());
                        persioner.setNickName(entity.getData().getNickName());
                        persioner.setMainNickName(entity.getData().getNickName());
                        persioner.setSelect(1);
                        persioner.setToken(entity.getData().getToken());
                        persioner.setBirthday(entity.getData().getBirthday());
                        persioner.setHeight(entity.getData().getHeigth());
                        persioner.setGender(entity.getData().getSex());
                        persioner.setPhone(entity.getData().getPhone());
                        persioner.setHeadUrl(entity.getData().getHeadimgurl());
                        persioner.setMainHeadUrl(entity.getData().getHeadimgurl());
                        persioner.setUserType(entity.getData().getUserType());
                        persioner.setIsAttest(entity.getData().getIsAttest());
                        // Session and auth header are set before the branch, so both paths below
                        // run with them in place.
                        AppConfig.UserSession = persioner;
                        HttpManager.getInstance().updateAuthHeader();

                        //用户信息判断
                        if (StringUtils.isEmpty(entity.getData().getBirthday())) {//信息不完整
                            // A missing birthday counts as an incomplete profile: the user goes to
                            // PerfectInfoActivity in the bundle with INT_DATA 3, and nothing is
                            // written to personDao on this path.
                            bundle = new Bundle();
                            bundle.putInt("INT_DATA", 3);
                            bundle.putSerializable("user", persioner);

                            jumpTo(PerfectInfoActivity.class, bundle, AnimaType.LEFT);
                        } else {//信息完整
                            // clearSelected runs before any save, so it only touches rows stored
                            // before this login.
                            personDao.clearSelected();

                            //保存用户
                            personDao.save(persioner);

                            //保存子用户
                            List<AppLoginBean> subList = entity.getData().getChild();
                            // Each child becomes its own Persioner. Nickname, birthday, sex,
                            // height and avatar come from the child, while ids, token, name,
                            // phone, type, attestation, main nickname and main avatar come from
                            // the logged-in user. A null list saves only the main user.
                            if (subList != null) {
                                for (int i = 0; i < subList.size(); i++) {
                                    AppLoginBean subBean = subList.get(i);
                                    Persioner subPersioner = new Persioner();
                                    subPersioner.setParentId(entity.getData().getId());
                                    subPersioner.setSubId(subBean.getId());
                                    subPersioner.setUserId(entity.getData().getUserId());
                                    subPersioner.setToken(entity.getData().getToken());
                                    subPersioner.setName(entity.getData().getUserName());
                                    subPersioner.setMainNickName(entity.getData().getNickName());

                                    subPersioner.setNickName(subBean.getNickName());
                                    subPersioner.setBirthday(subBean.getBirthday());
                                    subPersioner.setGender(subBean.getSex());
                                    subPersioner.setHeight(subBean.getHeigth());
                                    subPersioner.setHeadUrl(subBean.getHeadimgurl());
                                    subPersioner.setMainHeadUrl(entity.getData().getHeadimgurl());
                                    subPersioner.setPhone(entity.getData().getPhone());
                                    subPersioner.setUserType(entity.getData().getUserType());
                                    subPersioner.setIsAttest(entity.getData().getIsAttest());
                                    personDao.save(subPersioner);
                                }
                            }

                            jumpTo(MainActivity.class, null, AnimaType.LEFT);
                        }

                        // Called on both success paths after jumpTo has been issued.
                        AppManager.getInstance().finishOthers();

                    } else {
                        showToast(entity.getMessage());
                    }
                } else {
                    showToast("网络异常");
                }
                break;
        }
    }

    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

}
