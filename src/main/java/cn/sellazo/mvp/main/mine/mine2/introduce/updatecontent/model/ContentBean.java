/*
 * Carries one edited text as its message, which is set through the only method the class declares.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.updatecontent.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 编辑后的内容（RxBus）
 */
public class ContentBean extends SerModel {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
