package cn.sellazo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sellazo.framework.engine.factory.ApiFactory;
import cn.sellazo.server.StubServer;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the backend stand-in on a free local port, and waiting for a Handler reply. */
public final class Backend {

    private Backend() {
    }

    /** The backend stand-in for each test: started before it, stopped after it. */
    public static class Running extends org.junit.rules.ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws Exception {
            server = start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        for (Map.Entry<String, String> e : server.settings().entrySet()) {
            ApiFactory.setValue(e.getKey(), e.getValue());
        }
        return server;
    }

    /** Runs the main looper until the request posted to the returned handler's message arrives. */
    public static Message await(Request request) throws InterruptedException {
        final Message[] reply = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = Message.obtain(msg);
            }
        };
        request.send(handler);
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (reply[0] == null) {
            throw new AssertionError("no reply");
        }
        return reply[0];
    }

    public interface Request {
        void send(Handler handler);
    }
}
