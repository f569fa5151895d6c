package cn.sellazo.mvp.main.mine.community.commit;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sellazo.framework.base.BaseView;

/**
 * 发布主题页面的View接口
 */
public interface PublishView extends BaseView {
    /** 已选图片/视频的网格 **/
    RecyclerView getRecyclerView();

    /** 选择图片：先记下已选数量，申请权限通过后回到PublishPresenter.selectPicture **/
    void showPictureCount(int position);

    /** 内容输入框 **/
    EditText getDescriptionEdit();

    /** 定位地址文字 **/
    TextView getLocationText();

    /** 关闭定位（不显示位置）按钮 **/
    ImageView getLocationArrow();

    /** 定位图标 **/
    ImageView getLocationIcon();

    /** 定位中的进度 **/
    ProgressBar getLocationProgress();

    /** 字数显示 **/
    TextView getWordCountView();
}
