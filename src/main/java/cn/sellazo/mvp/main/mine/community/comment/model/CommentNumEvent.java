/*
 * Carries an id with a changeable type and status. The id is fixed at construction, while type
 * starts at 0 and status at false until their setters are called.
 */
package cn.sellazo.mvp.main.mine.community.comment.model;

import cn.sellazo.framework.base.model.SerModel;

/**
 * 文章评论/点赞/关注变化事件（RxBus），id 为文章或用户 id
 */
public class CommentNumEvent extends SerModel {

    private String id;
    private int type;
    private boolean status;

    public CommentNumEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
