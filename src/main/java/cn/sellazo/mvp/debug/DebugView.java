package cn.sellazo.mvp.debug;

import cn.sellazo.framework.base.BaseView;

/**
 * 描述：调试页
 */
public interface DebugView extends BaseView {
}
