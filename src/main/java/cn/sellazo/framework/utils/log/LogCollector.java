/*
 * Accumulates log lines in memory while AppConfig.isDebugModel is set, and on flush logs the
 * buffer, hands it to a MessageSavePresenter to send, then empties it. Every method does nothing
 * when the debug flag is off.
 */
package cn.sellazo.framework.utils.log;

import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.utils.LogUtils;

public class LogCollector {

    private static LogCollector instance;
    private static MessageSavePresenter presenter;
    private StringBuffer buffer = new StringBuffer();

    public static LogCollector getInstance() {
        synchronized (LogCollector.class) {
            // Both the collector and its presenter are rebuilt if either is null, which also
            // discards any text still buffered.
            if (instance == null || presenter == null) {
                instance = new LogCollector();
                presenter = new MessageSavePresenter();
            }
            return instance;
        }
    }


    public void append(String message) {
        if (AppConfig.isDebugModel) {
            // Each message ends with a CRLF line break.
            buffer.append(message + "\r\n");
        }
    }


    public void flush() {
        if (AppConfig.isDebugModel) {
            LogUtils.log(buffer.length() + "内容" + buffer.toString());
            presenter.saveMessage(buffer.toString());
            clear();
        }

    }

    public void clear() {
        if (AppConfig.isDebugModel) {
            buffer.delete(0, buffer.length());
        }
    }

}
