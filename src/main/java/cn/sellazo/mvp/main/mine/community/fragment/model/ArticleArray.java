/*
 * Holds a list of ArticleBean posts in the field array, read and replaced through a plain getter
 * and setter.
 */
package cn.sellazo.mvp.main.mine.community.fragment.model;

import cn.sellazo.framework.base.model.SerModel;

import java.util.List;

@SuppressWarnings("serial")
public class ArticleArray extends SerModel {
	
	private List<ArticleBean> array;

	public List<ArticleBean> getArray() {
		return array;
	}

	public void setArray(List<ArticleBean> array) {
		this.array = array;
	}

}
