/*
 * Loads the user for profile step 1 and checks what was entered. onStart2 takes a Persioner from
 * the intent's "user" extra or, when there is none, builds one from AppConfig.UserSession. It then
 * fills the avatar, nickname and gender widgets through Step1View. initDialog, called from the
 * fragment's next tap, copies the nickname and gender back into that object. When they pass, it
 * writes the object and the avatar path into the intent as extras.
 */
package cn.sellazo.mvp.user.perfectinfo.fragment.step1;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.sellazo.R;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;

public class Step1Presenter extends BasePresenter<Step1View> {
    private PersionDao userDao;
    /**
     * The same object is filled in onStart2, updated by collectInput and placed in the intent by
     * initDialog.
     */
    private Persioner user;

    public Step1Presenter(Context context, Step1View view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        userDao = new PersionDao(context);
        user = (Persioner) intent.getSerializableExtra("user");
        if (user == null) {
            user = new Persioner();
            user.setUserId(AppConfig.UserSession.getUserId());
            user.setParentId(AppConfig.UserSession.getParentId());
            user.setPhone(AppConfig.UserSession.getPhone());
            user.setToken(AppConfig.UserSession.getToken());
            user.setIsAttest(AppConfig.UserSession.getIsAttest());
            user.setMainHeadUrl(AppConfig.UserSession.getMainHeadUrl());
            user.setMainNickName(AppConfig.UserSession.getMainNickName());
            user.setUserType(AppConfig.UserSession.getUserType());
        }
        bindUserInfo();
    }

    private void bindUserInfo() {
        // When parentId equals subId the main head URL is shown, otherwise the user's own head
        // URL.
        if (user.getParentId().equals(user.getSubId())) {
            ImageLoader.display(user.getMainHeadUrl(),view.getHeaderView(), R.mipmap.img_circle_camera);
        }else {
            ImageLoader.display(user.getHeadUrl(),view.getHeaderView(), R.mipmap.img_circle_camera);
		}
        
        
        if (!TextUtils.isEmpty(user.getNickName())) {
            view.getNameEditText().setText(user.getNickName());
            try {
                view.getNameEditText().setSelection(user.getNickName().length());
            } catch (Exception e) {
            }
        }
        // Both boxes are cleared and then one is set. Gender "1" ticks man, and any other value,
        // null included, ticks woman.
        view.getWomanCheckBox().setChecked(false);
        view.getManCheckBox().setChecked(false);
        LogUtils.log(user.getGender() + "=======");
        if (!"1".equals(user.getGender())) {
            view.getWomanCheckBox().setChecked(true);
        } else {
            view.getManCheckBox().setChecked(true);
        }
    }

    /**
     * 校验界面数据，通过后将用户信息和头像路径放入 Intent
     */
    protected boolean initDialog() {
        boolean isPass = false;
        if (collectInput()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user",user);
            // The local avatar path from the fragment, which is empty if no picture was chosen.
            bundle.putString("headerUrl",view.getHeaderPath());
            intent.putExtras(bundle);
            isPass = true;
        }
        return isPass;
    }

    /**
     * 收集界面数据
     */
    private boolean collectInput() {
        boolean isPass = false;
        String userName = view.getNameEditText().getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            showToast("请设置昵称");
        } else {
            user.setNickName(userName);
            // Gender comes from the woman box alone: ticked gives "2" and unticked gives "1", so
            // with no box ticked the gender is "1".
            String gender = view.getWomanCheckBox().isChecked() ? "2" : "1";
            user.setGender(gender);
            isPass = true;
        }
        return isPass;
    }

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    protected void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void initData() {
        userDao.close();
        super.initData();
    }
}
