/*
 * Model extending SerModel that carries a list of commentContent items alongside a single
 * ArticleBean. It has only plain getters and setters with no checks, so either field stays null
 * until it is set.
 */
package cn.sellazo.mvp.main.mine.community.comment.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;

import java.util.List;

public class CommentArray extends SerModel {

    private List<commentContent> array;
    private ArticleBean article;

    public List<commentContent> getArray() {
        return array;
    }

    public void setArray(List<commentContent> array) {
        this.array = array;
    }


    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }
}
