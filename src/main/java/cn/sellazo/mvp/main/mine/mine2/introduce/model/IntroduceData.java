/*
 * Serializable holder that pairs one IntroduceBean, in the field article, with a list of
 * ArticleBean entries, in the field array. It does no checks, so either can be null if never set.
 */
package cn.sellazo.mvp.main.mine.mine2.introduce.model;

import cn.sellazo.framework.base.model.SerModel;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;

import java.util.List;

public class IntroduceData extends SerModel {
    private IntroduceBean article;
    private List<ArticleBean> array;

    public IntroduceBean getArticle() {
        return article;
    }

    public void setArticle(IntroduceBean article) {
        this.article = article;
    }

    public List<ArticleBean> getArray() {
        return array;
    }

    public void setArray(List<ArticleBean> array) {
        this.array = array;
    }
}
