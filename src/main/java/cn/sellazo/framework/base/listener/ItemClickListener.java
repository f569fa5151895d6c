/*
 * Callback that receives only the clicked item's position in the list.
 */
package cn.sellazo.framework.base.listener;

/**
 * 描述：列表条目点击（打开评论）回调
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
