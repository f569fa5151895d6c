/*
 * What the text-editing presenter needs: a way to set the title and access to the edit field.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent;

import cn.sellazo.framework.base.BaseView;
import cn.sellazo.framework.widget.edittext.ClearEditText;

public interface UpdateContentView extends BaseView {
    void showBlankView(String message);
    ClearEditText getEditText();
}
