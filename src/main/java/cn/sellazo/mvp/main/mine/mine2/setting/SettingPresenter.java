/*
 * Presenter for the settings screen. onStart2 shows the size of the photo cache directory in the
 * view's label, initDialog calls FileUtils.delete on that directory, sets the label and shows a
 * toast, and openAboutPage opens AboutActivity.
 */
package cn.sellazo.mvp.main.mine.mine2.setting;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.utils.FileUtils;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.mvp.main.mine.mine2.setting.information.about.AboutActivity;

/**
 * 设置页
 */
public class SettingPresenter extends BasePresenter<SettingView> {


    public SettingPresenter(Context context, SettingView view) {
        super(context, view);
    }



    @Override
    public void onStart2() {
        String cacheSize = FileUtils.getCacheSize(PhotoUtils.getCacheDir());
        view.getCacheTextView().setText(cacheSize);
    }


    public void initDialog(){
        FileUtils.delete(PhotoUtils.getCacheDir(), false);// 清除缓存
        // The label is set to a fixed 0MB instead of being measured again after the delete.
        view.getCacheTextView().setText("0MB");
        showToast("清除完成");
    }


    public void openAboutPage(){
        jumpTo(AboutActivity.class, null, AnimaType.LEFT);
    }



    @Override
    protected void processMessage(Message msg) {

    }
}
