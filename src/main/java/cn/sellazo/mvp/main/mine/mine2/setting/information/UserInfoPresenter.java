/*
 * Runs a user-profile settings screen. onStart2 reads a UserBean from the launching intent and
 * fills the view with its avatar, two body photos, nickname, sex, age, height, introduction and
 * cache size. Where a photo URL is empty, it shows a placeholder chosen by the session's gender.
 * Nickname, sex, birthday and height edits change only the in-memory userBean and set infoChanged,
 * and submitInfo sends them in one request. Uploads, deletions, the introduction save and cache
 * clearing report back as Messages through messageHandler to processMessage. processMessage
 * updates userBean, the view, UserSession, the local database and RxBus subscribers. onStart2 must
 * run before the editing methods and processMessage, because it creates userBean, personDao and
 * genderOptions.
 */
package cn.sellazo.mvp.main.mine.mine2.setting.information;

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
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.db.PersionDao;
import cn.sellazo.framework.utils.CacheUtils;
import cn.sellazo.framework.utils.DensityUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.InputViewInitializer;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.widget.dialog.HeightPickerDialog;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.FatPicBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.information.model.UserBean;
import cn.sellazo.mvp.main.mine.mine2.setting.information.about.AboutActivity;
import cn.sellazo.mvp.main.model.UpdatePicBean;
import cn.sellazo.mvp.user.login.model.AppLoginBean;

import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;

import static cn.sellazo.framework.base.config.AppConfig.UserSession;

public class UserInfoPresenter extends BasePresenter<UserInformationView> {
    /**
     * Labels for the sex wheel picker, in order 男 then 女; chooseSex turns the chosen label back
     * into "1" for 男 and "2" for anything else.
     */
    private ArrayList<String> genderOptions;
    private PersionDao personDao;
    private UserBean userBean;
    /**
     * Set by the nickname, sex, birthday and height edits; introduction edits are sent at once and
     * do not set it, so they alone do not trigger a submit.
     */
    private boolean infoChanged = false;

    public UserInfoPresenter(Context context, UserInformationView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        personDao = new PersionDao(context);
        genderOptions = new ArrayList<>();
        genderOptions.add("男");
        genderOptions.add("女");

        // The launching intent must carry a UserBean under "userBean", since the lines below
        // dereference it without a check.
        userBean = (UserBean) intent.getSerializableExtra("userBean");
        ImageLoader.loadImage(userBean.getHeadimgurl(), view.getHeaderImage(), R.mipmap.shop_black_logo);
        // An empty fatBefore URL shows the static placeholder view and hides the loaded-image
        // view; otherwise the reverse, and the placeholder becomes the loader's fallback image.
        if (StringUtils.isEmpty(userBean.getFatBefore())) {
            view.getFatBeforeImage().setVisibility(View.VISIBLE);
            view.getFatBefore2Image().setVisibility(View.GONE);
            // Placeholders follow UserSession's gender, not the sex in userBean: "1" selects the
            // male image, every other value the other one.
            if ("1".equals(UserSession.getGender()))
                view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before_man);
            else
                view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before);
        } else {
            view.getFatBefore2Image().setVisibility(View.VISIBLE);
            view.getFatBeforeImage().setVisibility(View.GONE);
            ImageLoader.loadImage(userBean.getFatBefore(), view.getFatBefore2Image(), "1".equals(UserSession.getGender()) ? R.mipmap.icon_integral_before_man : R.mipmap.icon_integral_before);
        }

        // Mirrors the before-photo logic for the after photo, with the after placeholder images.
        if (StringUtils.isEmpty(userBean.getFatAfter())) {
            view.getFatAfterImage().setVisibility(View.VISIBLE);
            view.getFatAfter2Image().setVisibility(View.GONE);
            if ("1".equals(UserSession.getGender()))
                view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after_man);
            else
                view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after);
        } else {
            view.getFatAfter2Image().setVisibility(View.VISIBLE);
            view.getFatAfterImage().setVisibility(View.GONE);
            ImageLoader.loadImage(userBean.getFatAfter(), view.getFatAfter2Image(), "1".equals(UserSession.getGender()) ? R.mipmap.icon_integral_after_man : R.mipmap.icon_integral_after);
        }

        view.getNicknameView().setText(userBean.getNickName());
        // getSex must be non-null here; "1" shows 男 and every other value, including "2" or an
        // empty string, shows 女.
        view.getSexView().setText(userBean.getSex().equals("1") ? "男" : "女");
        view.getIntroductionView().setText(userBean.getIntroduction());
        // The age label is the count of years from the parsed birthday, so it is computed again
        // rather than read from the bean.
        view.getAgeView().setText("" + DateUtil.getYearsSince(DateUtil.parseDate(userBean.getBirthday())));
        view.getHeightView().setText(userBean.getHeight() + "cm");

        // One computed height sizes both photo cards, so they match each other.
        int height = calculateItemWidth(50, 437, 680, 2);
        LogUtils.log("height==" + height);
        buildRelativeParams(-1, height, view.getFatBeforeCard());
        buildRelativeParams(-1, height, view.getFatAfterCard());

        // Each outer layout is 10dp taller than its card.
        LinearLayout.LayoutParams params = buildLinearParams(-1, height + DensityUtils.dpToPx(context, 10f), null);
        // The before layout gets a 15dp left and 10dp right margin, and the after layout below
        // swaps them.
        params.setMargins(DensityUtils.dpToPx(context, 15f), 0, DensityUtils.dpToPx(context, 10f), 0);
        view.getFatBeforeLayout().setLayoutParams(params);

        params = buildLinearParams(-1, height + DensityUtils.dpToPx(context, 10f), null);
        params.setMargins(DensityUtils.dpToPx(context, 10f), 0, DensityUtils.dpToPx(context, 15f), 0);
        view.getFatAfterLayout().setLayoutParams(params);

        // If reading the cache size throws, the label shows "0K", which also makes clearCache skip
        // its work.
        try {
            view.getCacheView().setText(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            view.getCacheView().setText("0K");
        }
    }

    /**
     * 上传选取的图片
     */
    public void initDialog() {
        // Uploads only when the view's path is non-empty and names an existing regular file;
        // photoType 1, 2 and 3 pick the before-photo, after-photo and avatar upload, and each
        // posts its reply to messageHandler.
        if (!StringUtils.isEmpty(view.getImagePath())) {
            File file = new File(view.getImagePath());
            if (file.isFile()) {
                showDialog("上传中...");
                if (view.getPhotoType() == 1) {
                    netManager.appintegraluploadFatBeforeImg(UserSession.getUserId(), file, messageHandler);
                } else if (view.getPhotoType() == 2) {
                    netManager.appintegraluploadFatAfterImg(UserSession.getUserId(), file, messageHandler);
                } else if (view.getPhotoType() == 3) {
                    netManager.appuploadHeadImg(UserSession.getUserId(), file, messageHandler);
                }
            } else {
                showToast("图片选取异常");
            }
        } else {
            showToast("图片地址为空");
        }
    }

    /**
     * 删除身材照
     */
    public void deleteFatImage() {
        showDialog("删除中...");
        // photoType 1 deletes "fatBefore" and any other value "fatAfter"; the success handling in
        // processMessage reads photoType again to decide which slot to reset.
        netManager.appintegraldeleteFatImg(UserSession.getUserId(), view.getPhotoType() == 1 ? "fatBefore" : "fatAfter", messageHandler);
    }

    /**
     * 编辑简介
     */
    public void editIntroduction() {
        // Unlike the other edits, the confirmed introduction is shown, stored in userBean and sent
        // at once, without going through submitInfo.
        ShopDialogs.getInstance().showInputDialog(context, new InputCallback() {
            @Override
            public void onInput(String input) {
                view.getIntroductionView().setText(input);
                userBean.setIntroduction(input);
                netManager.appintegraladdIntroduction(UserSession.getUserId(), input, messageHandler);
            }
        }, new InputViewInitializer() {
            @Override
            public void initView(final EditText editText) {
                // Input is capped at 30 characters. The watcher then removes characters that
                // filterIllegalChars rejects.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text is trimmed before filtering and replaced only when filtering
                        // changes it. Typing "ab " therefore keeps its trailing space, while "ab
                        // x" with a rejected x becomes the trimmed, filtered result with the caret
                        // at its end.
                        String content = editText.getText().toString().trim();
                        String filtered = StringUtils.filterIllegalChars(content.toString());
                        if (!content.equals(filtered)) {
                            // setText fires this watcher again, but the new text already equals
                            // its filtered form, so the second pass changes nothing and the loop
                            // ends.
                            editText.setText(filtered);
                            editText.setSelection(filtered.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }, "简介", userBean.getIntroduction());
    }

    /**
     * 编辑昵称
     */
    public void editNickName() {
        ShopDialogs.getInstance().showInputDialog(context, new InputCallback() {
            @Override
            public void onInput(String input) {
                // The nickname is only recorded and shown here; it reaches the server when
                // submitInfo runs.
                infoChanged = true;
                userBean.setNickName(input);
                view.getNicknameView().setText(input);
            }
        }, new InputViewInitializer() {
            @Override
            public void initView(final EditText editText) {
                // Nicknames are capped at 7 characters and filtered by filterIllegalChars.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same trim-then-filter rule as the introduction watcher, within the
                        // 7-character cap.
                        String content = editText.getText().toString().trim();
                        String filtered = StringUtils.filterIllegalChars(content.toString());
                        if (!content.equals(filtered)) {
                            editText.setText(filtered);
                            editText.setSelection(filtered.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }, "昵称", userBean.getNickName());
    }

    /**
     * 选择性别
     */
    public void chooseSex() {
        DateUtil.showWheelPicker(context, genderOptions, new DateUtil.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View v, int position) {
                infoChanged = true;
                // Stores the sex code, not the label: "男" becomes "1", the other option "2".
                userBean.setSex(genderOptions.get(position).equals("男") ? "1" : "2");
                view.getSexView().setText(genderOptions.get(position));
            }
        });
    }

    /**
     * 选择生日
     */
    public void chooseBirthday() {
        DateUtil.showTimePicker(context, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new DateUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // A date after the start of today is refused with a toast, and userBean, the age
                // label and infoChanged stay unchanged.
                if (DateUtil.isAfterTodayStart(DateUtil.parseDate(date))) {
                    showToast("对不起，您不能选取将来的时间");
                } else {
                    infoChanged = true;
                    userBean.setBirthday(date);
                    view.getAgeView().setText("" + DateUtil.getYearsSince(DateUtil.parseDate(date)));
                }
            }
        });
    }

    /**
     * 选择身高
     */
    private HeightPickerDialog heightDialog;

    public void chooseHeight() {
        // The picker is built on first use and reused afterwards; its listener writes the height
        // as a string into userBean and shows it with "cm".
        if (heightDialog == null)
            heightDialog = new HeightPickerDialog(context, new HeightPickerDialog.OnHeightSelectedListener() {
                @Override
                public void onHeightSelected(int height) {
                    infoChanged = true;
                    userBean.setHeight(height + "");
                    view.getHeightView().setText(height + "cm");
                }
            });
        // Each opening presets the picker to the bean's current height, so a reopened dialog
        // starts from the last chosen value.
        heightDialog.setSelectedHeight(userBean.getHeight());
        heightDialog.showDialog();
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        // A label reading "0K" counts as already empty, so nothing runs. Otherwise the clearing
        // runs on a new thread and signals completion with message 550, so the label is updated in
        // processMessage rather than on that thread.
        if (!view.getCacheView().getText().toString().trim().equals("0K")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CacheUtils.clearCache(context);
                    messageHandler.sendEmptyMessage(550);
                }
            }).start();
        }
    }

    /**
     * 关于
     */
    public void openAbout() {
        // Opens the about screen with a left-side transition and no extras.
        jumpTo(AboutActivity.class, null, AnimaType.LEFT);
    }

    /**
     * Sends parent id, user id, nickname, sex, height and birthday from userBean in one call, with
     * null as the last data argument.
     */
    public void submitInfo() {
        // With no pending edits, the screen closes without any network call.
        if (infoChanged) {
            showDialog("信息提交中...");
            netManager.appupdateChild(UserSession.getParentId(), UserSession.getUserId(),
                    userBean.getNickName(), userBean.getSex(), userBean.getHeight(),
                    userBean.getBirthday(), null, messageHandler);
        } else {
            // With nothing pending, the screen is simply closed.
            AppManager.getInstance().finishActivity();
        }
    }

    @Override
    protected void processMessage(Message msg) {
        // Every network case below follows one rule: a null obj shows 网络异常, a code of "200" is
        // success, and any other code shows the server's message.
        switch (msg.what) {
            // On success, the returned FatPicBean URL is stored as the after photo at once, while
            // the view switches from placeholder to loaded image only 1000 ms later.
            case 512:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    final BaseBean bean = (BaseBean) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        userBean.setFatAfter(((FatPicBean) bean.getData()).getImgUrl());
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.getFatAfter2Image().setVisibility(View.VISIBLE);
                                view.getFatAfterImage().setVisibility(View.GONE);
                                ImageLoader.loadImage(((FatPicBean) bean.getData()).getImgUrl(), view.getFatAfter2Image(), "1".equals(UserSession.getGender()) ? R.mipmap.icon_integral_after_man : R.mipmap.icon_integral_after);
                            }
                        }, 1000);
                    } else showToast(bean.getMessage());
                }
                break;
            //上传图片
            case 409:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    final BaseBean bean = (BaseBean) msg.obj;
                    // Same flow as the after photo, for the before-photo slot and before
                    // placeholders.
                    if ("200".equals(bean.getCode())) {
                        userBean.setFatBefore(((FatPicBean) bean.getData()).getImgUrl());
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.getFatBefore2Image().setVisibility(View.VISIBLE);
                                view.getFatBeforeImage().setVisibility(View.GONE);
                                ImageLoader.loadImage(((FatPicBean) bean.getData()).getImgUrl(), view.getFatBefore2Image(), "1".equals(UserSession.getGender()) ? R.mipmap.icon_integral_before_man : R.mipmap.icon_integral_before);
                            }
                        }, 1000);
                    } else showToast(bean.getMessage());
                }
                break;
            //上传头像
            case 342:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    final BaseBean bean = (BaseBean) msg.obj;
                    // On success, the new avatar URL goes into UserSession and the mainHeadUrl
                    // database column immediately; only the reload into the header image waits
                    // 1000 ms.
                    if ("200".equals(bean.getCode())) {
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoader.loadImage(((UpdatePicBean) bean.getData()).getHeadimgurl(), view.getHeaderImage(), R.mipmap.shop_black_logo);
                            }
                        }, 1000);
                        UserSession.setMainHeadUrl(((UpdatePicBean) bean.getData()).getHeadimgurl());
                        personDao.updateColumn("mainHeadUrl", ((UpdatePicBean) bean.getData()).getHeadimgurl());
                    } else showToast(bean.getMessage());
                }
                break;

            //清除缓存完成
            case 550:
                // Resetting the label to "0K" makes a later clearCache call skip the work.
                view.getCacheView().setText("0K");
                showToast("清除完成");
                break;

            case 514:
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Posts the current userBean object to RxBus subscribers; nothing else
                        // changes here.
                        RxBus.getInstance().post(userBean);
                    } else showToast(bean.getMessage());
                }
                break;
            case 528://删除
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT bean = (BaseBeanNoT) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // The bean is posted before the slot's URL is cleared below. The slot to
                        // reset comes from the view's current photoType: 1 resets the before
                        // photo, 2 the after photo, and other values reset neither.
                        RxBus.getInstance().post(userBean);
                        if (view.getPhotoType() == 1) {
                            userBean.setFatBefore("");
                            view.getFatBefore2Image().setVisibility(View.GONE);
                            view.getFatBeforeImage().setVisibility(View.VISIBLE);
                            if ("1".equals(UserSession.getGender()))
                                view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before_man);
                            else
                                view.getFatBeforeImage().setImageResource(R.mipmap.icon_integral_before);
                        } else if (view.getPhotoType() == 2) {
                            userBean.setFatAfter("");
                            view.getFatAfter2Image().setVisibility(View.GONE);
                            view.getFatAfterImage().setVisibility(View.VISIBLE);
                            if ("1".equals(UserSession.getGender()))
                                view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after_man);
                            else
                                view.getFatAfterImage().setImageResource(R.mipmap.icon_integral_after);
                        }
                    } else showToast(bean.getMessage());
                }
                break;
            case 291:
                // The screen closes in every outcome of this case: on a null obj, on a non-200
                // code and after success.
                if (msg.obj == null) {
                    showToast("网络异常");
                    AppManager.getInstance().finishActivity();
                } else {
                    final BaseBean<AppLoginBean> bean = (BaseBean<AppLoginBean>) msg.obj;
                    if ("200".equals(bean.getCode())) {
                        // Order matters: the edited fields are written to the database first, then
                        // mainNickName from the server's reply. UserSession is then reloaded from
                        // the database, so the posted session reflects both writes.
                        personDao.updateProfile(userBean.getNickName(), userBean.getSex(), userBean.getHeight(), userBean.getBirthday());
                        personDao.updateColumn("mainNickName", bean.getData().getNickName());
                        //从数据库重新读取当前用户
                        UserSession = personDao.queryCurrent();
                        //发送配置信息变更
                        RxBus.getInstance().post(UserSession);
                        // Subscribers receive both the refreshed session and the edited userBean
                        // before the screen closes.
                        RxBus.getInstance().post(userBean);
                        AppManager.getInstance().finishActivity();
                    } else {
                        showToast(bean.getMessage());
                        AppManager.getInstance().finishActivity();
                    }
                }
                break;
        }
    }

    @Override
    protected void showToast(String s) {
        // Only delegates to the base class.
        super.showToast(s);
    }

    @Override
    protected void showDialog(String s) {
        // Only delegates to the base class; the upload, delete and submit paths use it to show a
        // progress dialog with their own text.
        super.showDialog(s);
    }

    /**
     * Returns the live bean, including edits not yet submitted.
     */
    public UserBean getUserBean() {
        return userBean;
    }

}
