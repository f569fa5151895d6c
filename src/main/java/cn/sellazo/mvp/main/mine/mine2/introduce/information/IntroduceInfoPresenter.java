/*
 * Drives a profile-editing screen for a subordinate account: onStart2 fills the view from an
 * IntroduceBean passed in the intent, and the edit methods open dialogs or pickers that change
 * that bean and the matching labels. Nickname, sex, birthday and height edits only set the
 * modified flag and are sent together by saveInfo, while the introduction, photo uploads and photo
 * deletion each send their own request at once. Responses come back through messageHandler, and
 * processMessage branches on msg.what to update the bean, local database, shared session and view,
 * then posts the bean on RxBus. The view's photo type picks which image an upload or delete
 * targets.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.information;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.FileUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.InputViewInitializer;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.widget.dialog.HeightPickerDialog;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.FatPicBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.model.IntroduceBean;
import cn.sellazo.mvp.main.mine.mine2.setting.information.about.AboutActivity;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;

/**
 * 下级资料编辑
 */

public class IntroduceInfoPresenter extends BasePresenter<UserInformationView>{
    /**
     * Local profile store; written only after a successful response so the session can be reloaded
     * from it.
     */
    private PersionDao personDao;
    /**
     * The record being edited; every edit method mutates this one instance, and it is what gets
     * posted on RxBus and returned by getIntroduceBean.
     */
    private IntroduceBean introduceBean;
    /**
     * Set by the nickname, sex, birthday and height edits; saveInfo sends a request only when it
     * is true, otherwise it just closes the screen.
     */
    private boolean modified = false;//是否修改
    /**
     * Two labels shown by the sex picker; position 0 is stored as code "1" and any other position
     * as "2", matching how onStart2 turns "1" back into the first label.
     */
    private ArrayList<String> sexOptions;
    public IntroduceInfoPresenter(Context con, UserInformationView mView) {
        super(con, mView);
    }

    /**
     * Expects the launching intent to carry an IntroduceBean under the key "introduceBean", with
     * non-null sex and a birthday that DateUtil can parse, since all three are read without
     * checks. Each comparison photo slot shows either a gender-specific placeholder (empty URL) or
     * the loaded image, never both.
     */
    @Override
    public void onStart2() {
        personDao = new PersionDao(context);
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        introduceBean = (IntroduceBean)intent.getSerializableExtra("introduceBean");
        ImageLoader.loadImage(introduceBean.getHeadimgurl(),view.getHeaderImage(),R.mipmap.shop_black_logo);
        if(StringUtils.isEmpty(introduceBean.getFatBefore())){
            view.getFatBeforeImage().setVisibility(View.VISIBLE);
            view.getFatBefore2Image().setVisibility(View.GONE);
            if("1".equals(AppConfig.UserSession.getGender())){
                view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before_man);
            }else{
                view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before);
            }
        }else{
            view.getFatBefore2Image().setVisibility(View.VISIBLE);
            view.getFatBeforeImage().setVisibility(View.GONE);
            ImageLoader.loadImage(introduceBean.getFatBefore(), view.getFatBefore2Image(),
                    "1".equals(AppConfig.UserSession.getGender())?R.mipmap.icon_integral_before_man:R.mipmap.icon_integral_before);
        }
        if(StringUtils.isEmpty(introduceBean.getFatAfter())) {
            view.getFatAfterImage().setVisibility(View.VISIBLE);
            view.getFatAfter2Image().setVisibility(View.GONE);
            if ("1".equals(AppConfig.UserSession.getGender())) {
                view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after_man);
            } else {
                view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after);
            }
        }else{
            view.getFatAfter2Image().setVisibility(View.VISIBLE);
            view.getFatAfterImage().setVisibility(View.GONE);
            ImageLoader.loadImage(introduceBean.getFatAfter(), view.getFatAfter2Image(),
                    "1".equals(AppConfig.UserSession.getGender())?R.mipmap.icon_integral_after_man:R.mipmap.icon_integral_after);
        }
        view.getNickNameView().setText(introduceBean.getNickName());
        view.getSexView().setText(introduceBean.getSex().equals("1")?"男":"女");
        view.getIntroductionView().setText(introduceBean.getIntroduction());
        // Age is recomputed from the stored birthday rather than stored, so editBirthday must
        // refresh this label the same way.
        view.getAgeView().setText(DateUtil.getYearsSince(DateUtil.parseDate(introduceBean.getBirthday()))+"");
        view.getHeightView().setText(introduceBean.getHeigth()+"cm");
        int imageWidth = 50;
        int itemWidth = 437;
        int itemHeight = 680;
        // The computed value becomes the height of both comparison cards, and that height plus
        // 10dp becomes the height of their wrapper layouts.
        int dataWidth = calculateItemWidth(imageWidth, itemWidth, itemHeight, 2);//计算对比照片显示高度
        LogUtils.log("height==" + dataWidth);
        buildRelativeParams(-1, dataWidth, view.getFatBeforeCardView());
        buildRelativeParams(-1, dataWidth, view.getFatAfterCardView());
        LinearLayout.LayoutParams linearLayoutParams = buildLinearParams(-1, dataWidth + DensityUtils.dip2px(context,10 ), null);
        // Margins are mirrored between the two wrappers: 15dp outer and 10dp inner on each, so the
        // cards sit 20dp apart with 15dp at both screen edges.
        linearLayoutParams.setMargins(DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 10), 0);
        view.getFatBeforeLayout().setLayoutParams(linearLayoutParams);
        LinearLayout.LayoutParams linearLayoutParams2 = buildLinearParams(-1, dataWidth + DensityUtils.dip2px(context,10 ), null);
        linearLayoutParams2.setMargins(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 15), 0);
        view.getFatAfterLayout().setLayoutParams(linearLayoutParams2);
        //显示缓存
        String cache = FileUtils.getCacheSize(PhotoUtils.getCacheDir());
        view.getCacheView().setText(cache);

    }

    //提交图片
    public void initDialog(){
        // Guards run in order: an empty path and a path that is not a regular file each end with a
        // toast and no request.
        if(!StringUtils.isEmpty(view.getImagePath())){
            File userImageFile = new File(view.getImagePath());
            if(userImageFile.isFile()) {
                showDialog("上传中...");
                // Photo type 1 and 2 upload the before and after comparison photos, 3 uploads the
                // avatar; the response branch that handles each then updates the matching image.
                if(view.getPhotoType()== 1){
                    netManager.appintegraluploadFatBeforeImg(AppConfig.UserSession.getUserId(), userImageFile,messageHandler);
                }else if(view.getPhotoType()== 2){
                    netManager.appintegraluploadFatAfterImg(AppConfig.UserSession.getUserId(), userImageFile,messageHandler);
                }else if(view.getPhotoType()== 3){
                    netManager.appuploadHeadImg(AppConfig.UserSession.getUserId(), userImageFile, messageHandler);
                }
            }else{
                showToast("图片选取异常");
            }
        }else{
            showToast("图片地址为空");
        }
    }

    //删除体重对比照片
    public void deleteFatPic(){
        showDialog("删除中...");
        // Type 1 deletes the before photo and any other type the after photo; the delete response
        // reads the photo type again, so it must not change until that response arrives.
        netManager.appintegraldeleteFatImg(AppConfig.UserSession.getUserId(), view.getPhotoType() == 1?"fatBefore":"fatAfter", messageHandler);
    }

    //编辑简介
    public void editIntroduction(){
        // Unlike the other fields, the introduction is sent to the server as soon as the dialog
        // returns and does not set modified, so saveInfo never includes it.
        ShopDialogs.getInstance().showInputDialog(context, new InputCallback() {
            @Override
            public void onInput(String content) {
                view.getIntroductionView().setText(content);
                introduceBean.setIntroduction(content);
                netManager.appintegraladdIntroduction(AppConfig.UserSession.getUserId(),content,messageHandler);
            }
        },new InputViewInitializer(){
            @Override
            public void initView(final EditText editText) {
                // Input is capped at 30 characters.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                //过滤非法字符
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text is trimmed before filtering, so when illegal characters are
                        // removed the leading and trailing spaces go too; setText fires this
                        // listener again, but then the filtered text equals itself and the loop
                        // stops.
                        String editable = editText.getText().toString().trim();
                        String str = StringUtils.filterIllegalChars(editable.toString());
                        if (!editable.equals(str)) {
                            editText.setText(str);
                            //设置新的光标所在位置
                            editText.setSelection(str.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        },"简介",introduceBean.getIntroduction());
    }

    //编辑昵称
    public void editNickName(){
        ShopDialogs.getInstance().showInputDialog(context, new InputCallback() {
            @Override
            public void onInput(String content) {
                // Only the bean and label change here; the new nickname reaches the server through
                // saveInfo.
                modified = true;
                introduceBean.setNickName(content);
                view.getNickNameView().setText(content);
            }
        },new InputViewInitializer(){
            @Override
            public void initView(final EditText editText) {
                // Nicknames are capped at 7 characters; the watcher below filters them the same
                // way as the introduction.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                //过滤非法字符
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String editable = editText.getText().toString().trim();
                        String str = StringUtils.filterIllegalChars(editable.toString());
                        if (!editable.equals(str)) {
                            editText.setText(str);
                            //设置新的光标所在位置
                            editText.setSelection(str.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        },"昵称",introduceBean.getNickName());
    }

    //性别
    public void editSex(){
        DateUtil.showWheelPicker(context, sexOptions, new DateUtil.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                modified = true;
                // For example, picking position 1 stores "2" and shows the second label.
                introduceBean.setSex(sexOptions.get(position).equals("男")?"1":"2");
                // The outer class is named because the listener's own view parameter hides the
                // presenter's view field.
                IntroduceInfoPresenter.this.view.getSexView().setText(sexOptions.get(position));
            }
        });
    }

    //出生年月日
    public void editBirthday(){
        DateUtil.showTimePicker(context, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new DateUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String content) {
                // A date DateUtil.isAfterTodayStart reports is rejected with a toast and leaves
                // bean, label and modified unchanged.
                if(DateUtil.isAfterTodayStart(DateUtil.parseDate(content))){
                    showToast("对不起，您不能选取将来的时间");
                }else{
                    modified = true;
                    introduceBean.setBirthday(content);
                    // The age label is derived from the new date, the same way onStart2 computes
                    // it.
                    IntroduceInfoPresenter.this.view.getAgeView().setText(DateUtil.getYearsSince(DateUtil.parseDate(content))+"");
                }
            }
        });
    }

    /**
     * Created on first use and reused, so the selection listener is attached only once.
     */
    private HeightPickerDialog heightPicker;
    //身高
    public void editHeight(){
        if (heightPicker == null) {
            heightPicker = new HeightPickerDialog(initListeners(), new HeightPickerDialog.OnHeightSelectedListener() {
                @Override
                public void onHeightSelected(int height) {
                    modified = true;
                    introduceBean.setHeigth(height+"");
                    IntroduceInfoPresenter.this.view.getHeightView().setText(height+"cm");
                }
            });
        }
        // Each opening preselects the height currently in the bean, which may have come from an
        // earlier pick.
        heightPicker.setSelectedHeight(introduceBean.getHeigth());
        heightPicker.showDialog();
    }

    //清除缓存
    public void clearCache(){
        // The label is set to "0MB" directly instead of measuring the directory again.
        FileUtils.delete(PhotoUtils.getCacheDir(),false);
        view.getCacheView().setText("0MB");
        showToast("清除完成");
    }

    //关于app
    public void openAbout(){
        jumpTo(AboutActivity.class,null, AnimaType.LEFT);
    }

    //保存
    public void saveInfo(){
        // With no change the screen closes at once; otherwise it closes when the response is
        // handled, success or failure.
        if(modified){
            // The trailing null argument is sent as-is; the introduction is not part of this
            // request.
            showDialog("信息提交中...");
            //修改下属信息
            netManager.appupdateChild(AppConfig.UserSession.getParentId(),
                    AppConfig.UserSession.getUserId(),
                    introduceBean.getNickName(),
                    introduceBean.getSex(),
                    introduceBean.getHeigth(),
                    introduceBean.getBirthday(),
                    null,
                    messageHandler);
        }else{
            AppManager.getInstance().finishActivity();
        }
    }


    @Override
    protected void processMessage(Message msg) {
        // Each branch casts msg.obj to a fixed type, so a code must always arrive with the payload
        // its branch expects; a null payload means the request failed and only shows a toast.
        switch (msg.what) {
            case 291:
                // This branch closes the screen in every outcome: on a null payload, on failure
                // and after a successful update.
                if (null == msg.obj) {
                    showToast("网络异常");
                    AppManager.getInstance().finishActivity();
                    return;
                }
                BaseBean<AppLoginBean> loginBeanBaseBean = (BaseBean<AppLoginBean>) msg.obj;
                if ("200".equals(loginBeanBaseBean.getCode())) {
                    //更新本地信息
                    personDao.updateProfile(introduceBean.getNickName(),introduceBean.getSex(),
                            introduceBean.getHeigth(), introduceBean.getBirthday());
                    // The nickname stored for the logged-in user comes from the response data, not
                    // from the edited bean.
                    personDao.updateColumn("mainNickName",loginBeanBaseBean.getData().getNickName());//登陆用户昵称
                    AppConfig.UserSession = personDao.queryCurrent();
                    RxBus.getInstance().post(AppConfig.UserSession);
                    RxBus.getInstance().post(introduceBean);
                    AppManager.getInstance().finishActivity();
                } else {//不成功
                    showToast(loginBeanBaseBean.getMessage());
                    AppManager.getInstance().finishActivity();
                }
                break;
            case 342:
                if (null == msg.obj) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<UpdatePicBean> updatePicBeanBaseBean = (BaseBean<UpdatePicBean>) msg.obj;
                if ("200".equals(updatePicBeanBaseBean.getCode())) {
                    //延迟加载图片
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImage(updatePicBeanBaseBean.getData().getHeadimgurl(), view.getHeaderImage(), R.mipmap.shop_black_logo);
                        }
                    },1000);
                    //更新本地信息
                    AppConfig.UserSession.setMainHeadUrl(updatePicBeanBaseBean.getData().getHeadimgurl());//登陆用户头像
                    personDao.updateColumn("mainHeadUrl", updatePicBeanBaseBean.getData().getHeadimgurl());
                    // Only the session and database get the new avatar URL; the posted bean's own
                    // avatar URL is not set here.
                    RxBus.getInstance().post(introduceBean);
                } else {//不成功
                    showToast(updatePicBeanBaseBean.getMessage());
                }
                break;
            case 409:
                if (null == msg.obj) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<FatPicBean> fatPicBeanBaseBeanx = (BaseBean<FatPicBean>) msg.obj;
                if ("200".equals(fatPicBeanBaseBeanx.getCode())) {
                    //更新本地信息
                    introduceBean.setFatBefore(fatPicBeanBaseBeanx.getData().getImgUrl());
                    RxBus.getInstance().post(introduceBean);
                    //延迟加载图片
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.getFatBefore2Image().setVisibility(View.VISIBLE);
                            view.getFatBeforeImage().setVisibility(View.GONE);
                            ImageLoader.loadImage(fatPicBeanBaseBeanx.getData().getImgUrl(), view.getFatBefore2Image(),
                                    "1".equals(AppConfig.UserSession.getGender()) ? R.mipmap.icon_integral_before_man : R.mipmap.icon_integral_before);
                        }
                    }, 1000);
                } else {//不成功
                    showToast(fatPicBeanBaseBeanx.getMessage());
                }
                break;
            case 512:
                if (null == msg.obj) {
                    showToast("网络异常");
                    return;
                }
                BaseBean<FatPicBean> fatPicBeanBaseBean = (BaseBean<FatPicBean>) msg.obj;
                if ("200".equals(fatPicBeanBaseBean.getCode())) {
                    //更新本地信息
                    introduceBean.setFatAfter(fatPicBeanBaseBean.getData().getImgUrl());
                    RxBus.getInstance().post(introduceBean);
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.getFatAfter2Image().setVisibility(View.VISIBLE);
                            view.getFatAfterImage().setVisibility(View.GONE);
                            ImageLoader.loadImage(fatPicBeanBaseBean.getData().getImgUrl(), view.getFatAfter2Image(),
                                    "1".equals(AppConfig.UserSession.getGender()) ? R.mipmap.icon_integral_after_man : R.mipmap.icon_integral_after);
                        }
                    }, 1000);
                } else {//不成功
                    showToast(fatPicBeanBaseBean.getMessage());
                }
                break;
            case 514:
                if (null == msg.obj) {
                    showToast("网络异常");
                    return;
                }
                // Only the response code is read; on success the bean, already updated when the
                // dialog returned, is posted.
                BaseBeanNoT baseBeanNoT = (BaseBeanNoT) msg.obj;
                if ("200".equals(baseBeanNoT.getCode())) {
                    RxBus.getInstance().post(introduceBean);
                } else {//不成功
                    showToast(baseBeanNoT.getMessage());
                }
                break;
            case 528:
                if (null == msg.obj) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT baseBeanNoT2 = (BaseBeanNoT) msg.obj;
                // The photo type read here decides which slot is cleared, so it has to match the
                // one used when the delete request was sent.
                if ("200".equals(baseBeanNoT2.getCode())) {
                        RxBus.getInstance().post(introduceBean);
                    if(view.getPhotoType() == 1){
                        // Clearing the URL to "" puts the bean back in the empty state that
                        // onStart2 shows as a placeholder.
                        introduceBean.setFatBefore("");
                        view.getFatBefore2Image().setVisibility(View.GONE);
                        view.getFatBeforeImage().setVisibility(View.VISIBLE);
                        if("1".equals(AppConfig.UserSession.getGender())){
                            view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before_man);
                        }else{
                            view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before);
                        }
                    }else if(view.getPhotoType() == 2){
                        introduceBean.setFatAfter("");
                        view.getFatAfter2Image().setVisibility(View.GONE);
                        view.getFatAfterImage().setVisibility(View.VISIBLE);
                        if("1".equals(AppConfig.UserSession.getGender())){
                            view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after_man);
                        }else{
                            view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after);
                        }
                    }
                } else {//不成功
                    showToast(baseBeanNoT2.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(String content){
        super.showToast(content);
    }

    @Override
    protected void showDialog(String info){
        super.showDialog(info);
    }

    /**
     * Returns the live bean that the edit methods and responses mutate, not a snapshot.
     */
    public IntroduceBean getIntroduceBean() {
        return introduceBean;
    }
}
