package cn.sellazo.framework.utils.dialog;

/**
 * 云服务（商城App）对话框确认后的回调
 */
public interface UpdateListener {

    /**
     * @param isInstalled 商城App是否已安装
     */
    void onResult(boolean isInstalled);
}
