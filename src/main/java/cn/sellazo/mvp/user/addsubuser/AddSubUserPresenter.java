/*
 * Presenter behind the add-user form. onStart2 reads the entry mode and an optional Persioner from
 * the intent, falling back to a record copied from the session user's fields, then sets the title
 * and fills the form. The birthday and height pickers write into the form, validateInput copies
 * the form into person, and initDialog sends it through one of two netManager calls chosen by
 * entry mode. The reply arrives in processMessage, which saves person through personDao and, for
 * mode 3, also makes it the session user and opens MainActivity.
 */
package cn.sellazo.mvp.user.addsubuser;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.widget.dialog.HeightPickerDialog;
import cn.sellazo.mvp.main.MainActivity;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import com.lvfq.pickerview.TimePickerView;

import java.io.File;

public class AddSubUserPresenter extends BasePresenter<AddSubUserView> {

    private PersionDao personDao;
    private Persioner person;
    /**
     * Kept here as the picker's yyyy-MM-dd string because the age field shows only the years
     * derived from it.
     */
    private String birthday;//生日显示信息

    public AddSubUserPresenter(Context context, AddSubUserView view) {
        super(context, view);
    }

    /**
     * -1 when the intent has no INT_DATA; only 1 and 3 lead to a request in initDialog.
     */
    private int entryMode ;//进入方式

    @Override
    public void onStart2() {
        personDao = new PersionDao(context);
        entryMode = intent.getIntExtra("INT_DATA",-1);
        person = (Persioner) intent.getSerializableExtra("user");
        // Without a "user" extra, the new record gets the session user's ids, phone, token and
        // main profile, but no nickname, gender or sub id.
        if (person == null) {
            person=new Persioner();
            person.setUserId(AppConfig.UserSession.getUserId());
            person.setParentId(AppConfig.UserSession.getParentId());
            person.setPhone(AppConfig.UserSession.getPhone());
            person.setToken(AppConfig.UserSession.getToken());
            person.setIsAttest(AppConfig.UserSession.getIsAttest());
            person.setMainHeadUrl(AppConfig.UserSession.getMainHeadUrl());
            person.setMainNickName(AppConfig.UserSession.getMainNickName());
            person.setUserType(AppConfig.UserSession.getUserType());
        }
        view.setGender(entryMode);
        bindUserInfo();
    }

    private void bindUserInfo() { //昵称 头像 性别
        //头像
        if(person.getParentId().equals(person.getSubId())){//我  绑定主账户
            // The record counts as the main account when its parent id equals its sub id, and then
            // shows the main avatar; otherwise its own head URL. getParentId must not be null
            // here.
            ImageLoader.loadImage(person.getMainHeadUrl(), view.getAvatarView(), R.mipmap.img_circle_camera);
        }else{//子账户
            ImageLoader.loadImage(person.getHeadUrl(), view.getAvatarView(), R.mipmap.img_circle_camera);
        }
        if (!TextUtils.isEmpty(person.getNickName())) {
            view.getPhoneEdit().setText(person.getNickName());
            try {
                view.getPhoneEdit().setSelection(person.getNickName().length());
            } catch (Exception e) {

            }
        }
        // Both boxes are cleared first so exactly one ends checked: getMaleCheckBox for any gender
        // other than "1", null included, otherwise getFemaleCheckBox.
        view.getMaleCheckBox().setChecked(false);
        view.getFemaleCheckBox().setChecked(false);
        LogUtils.log(person.getGender()+"=======");
        if (!"1".equals(person.getGender())) {
            view.getMaleCheckBox().setChecked(true);
        } else {
            view.getFemaleCheckBox().setChecked(true);
        }
    }

    /**
     * 确定设置
     */
    public void initDialog() {
        // Requests go out only for entry modes 1 and 3; any other mode fills person but sends
        // nothing, and only mode 1 shows the progress dialog.
        if (validateInput()) {
            File avatar=null;
            if(entryMode==1){
                LogUtils.log(view.getAvatarUrl() + "======");
                showDialog("添加中...");
                // An empty avatar path leaves avatar null, so the request carries no picture.
                if(!StringUtils.isEmpty(view.getAvatarUrl())){
                    avatar=new File(view.getAvatarUrl());
                }
                netManager.appaddChild(person.getUserId(),person.getNickName(),person.getGender(),
                        person.getHeight(),person.getBirthday(),avatar,messageHandler);
            }else if(entryMode==3){
                LogUtils.log(AppConfig.UserSession +"======");
                if(!StringUtils.isEmpty(view.getAvatarUrl())){
                    avatar=new File(view.getAvatarUrl());
                }
                netManager.appperfectMainUser(person.getUserId(),person.getNickName(),person.getGender(),
                        person.getHeight(),person.getBirthday(),avatar,messageHandler);
            }
        }
    }

    /**
     * 输入验证
     */
    private boolean validateInput() {
        // Checks run in the order nickname, birthday, height and stop at the first empty one with
        // a toast; birthday is checked against the picker's stored value, not the age field's
        // text.
        if (StringUtils.isEmpty(view.getPhoneEdit().getText().toString().trim())) {
            showToast("请设置昵称");
            return false;
        } else if (StringUtils.isEmpty(birthday)) {
            showToast("请设置生日");
            return false;
        } else if (StringUtils.isEmpty(view.getNickNameEdit().getText().toString().trim())) {
            showToast("请设置身高");
            return false;
        }else{
            String sex;
            // A checked getMaleCheckBox maps to "2", else "1"; against bindUserInfo's reading, "1"
            // and "2" come back unchanged and any other stored value is read as "2".
            if(view.getMaleCheckBox().isChecked()){//如果女性是选中下
                sex="2";//2女
            }else{
                sex="1";//1男
            }
            person.setGender(sex);
            person.setNickName(view.getPhoneEdit().getText().toString().trim());
            person.setBirthday(birthday);
            person.setHeight(view.getNickNameEdit().getText().toString().trim());
            return true;
        }
    }

    /**选择生日*/
    public void pickBirthday() {
        DateUtil.showTimePicker(context, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new DateUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // Dates after the start of today are rejected with a toast; an accepted date is
                // stored in birthday and the age field shows the whole years since it.
                if(DateUtil.isAfterTodayStart(DateUtil.parseDate(date))){
                    showToast("对不起，您不能选取将来的时间");
                }else {
                    birthday = date;
                    //刷新关于生日的抬头
                    view.getPasswordEdit().setText(""+DateUtil.getYearsSince(DateUtil.parseDate(date)));
                }
            }
        });
    }
    private HeightPickerDialog heightPicker;//身高

    /**选择身高*/
    public void pickHeight() {
        if(heightPicker==null){
            // The dialog is built once and kept; each opening resets it to 170 before showing, so
            // an earlier choice is not preselected.
            heightPicker = new HeightPickerDialog(initListeners(), new HeightPickerDialog.OnHeightSelectedListener() {
                @Override
                public void onHeightSelected(int height) {
                    view.getNickNameEdit().setText("" + height);
                }
            });
        }
        heightPicker.setSelectedHeight("170");
        heightPicker.showDialog();
    }

    @Override
    protected void processMessage(Message msg) {
        // Only message 291 is handled; a null obj means no response object came back and ends with
        // a toast.
        switch (msg.what) {
            case 291:

                if(msg.obj==null){
                    showToast("网络异常");
                    return;
                }
                BaseBean<AppLoginBean> data1=(BaseBean<AppLoginBean>)msg.obj;
                if("200".equals(data1.getCode())){//成功

                    // On success both modes store the returned head image URL; mode 1 takes the
                    // returned id as the sub id, while mode 3 uses it as both parent and sub id,
                    // so bindUserInfo later treats this record as the main account.
                    person.setHeadUrl(data1.getData().getHeadimgurl());
                    if(entryMode==1){
                        person.setSubId(data1.getData().getId());//秤上绑定专用Id
                        personDao.save(person);
                    }else if(entryMode==3){
                        //赋值给主账户信息
                        person.setMainHeadUrl(data1.getData().getHeadimgurl());
                        person.setMainNickName(person.getNickName());
                        person.setParentId(data1.getData().getId());
                        person.setSubId(data1.getData().getId());
                        personDao.clearSelected();
                        personDao.save(person);

                        // The session user is replaced before the jump so MainActivity starts with
                        // this record.
                        AppConfig.UserSession=person;
                        jumpTo(MainActivity.class, null, BasePresenter.AnimaType.LEFT);
                    }
                    // The form closes after any successful reply, in mode 3 after the jump; a
                    // failed code keeps it open and shows the server's message.
                    AppManager.getInstance().finishCurrentActivity();
                }else{
                    //服务器异常
                    showToast(data1.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void showToast(String txt) {
        super.showToast(txt);
    }

    @Override
    protected void showDialog(String txt) {
        super.showDialog(txt);
    }
}
