package cn.sellazo.mvp.user.perfectinfo;

import cn.sellazo.framework.base.BaseView;

/**
 * 完善信息
 */
public interface PerfectInfoView extends BaseView {
}
