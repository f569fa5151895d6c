/*
 * Drives the text-editing screen. onStart2 takes a content type and the starting text from the
 * intent. For type 1 it sets the title and either a hint or the existing text. initDialog runs on
 * exit and publishes the trimmed text as a ContentBean on RxBus, but only when it is non-empty and
 * differs from the starting text.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent;

import android.content.Context;
import android.os.Message;

import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent.model.ContentBean;

public class UpdateContentPresenter extends BasePresenter<UpdateContentView> {

    /**
     * Only type 1 is handled. The default of 0, or any other value, leaves the title bar and edit
     * field untouched.
     */
    private int contentType=0;
    /**
     * Kept for change detection in initDialog.
     */
    private String originalContent;
    public UpdateContentPresenter(Context context, UpdateContentView view) {
        super(context, view);
    }

    @Override
    protected void processMessage(Message msg) {

    }

    @Override
    public void onStart2() {
        contentType=intent.getIntExtra("updatecontenttype",0);
        originalContent=intent.getStringExtra("message");
        if(contentType==1){
            view.showBlankView("简介");
            if(StringUtils.isEmpty(originalContent)){
                view.getEditText().setHint("请输入简介...");
            }else{
                view.getEditText().setText(originalContent);
                // Puts the cursor after the last character. For example, with "hello" the
                // selection goes to 5.
                view.getEditText().setSelection(originalContent.length());
            }
        }
    }

    public boolean initDialog() {
        String temp=view.getEditText().getText().toString().trim();
        // Empty text is never posted, so clearing the field sends nothing. Trimming also hides
        // whitespace-only edits: with a starting text of "abc", typing " abc " trims to "abc",
        // matches, and posts nothing.
        if (!StringUtils.isEmpty(temp)&&!temp.equals(originalContent)) {
            ContentBean bean = new ContentBean();
            bean.setMessage(temp);
            RxBus.getInstance().post(bean);
        }
        return true;
    }

}
