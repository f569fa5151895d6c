/*
 * Process-wide event bus: post pushes any object into one shared subject, and each subscriber
 * receives only events of the class it asked for, subclasses included. A PublishSubject delivers
 * only events posted after subscription, and the serialized wrapper allows posting from several
 * threads.
 */
package cn.sellazo.framework.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 描述：基于 RxJava 的事件总线。post 发出事件，toObservable/observe 按类型接收。
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        // Double-checked locking; volatile stops other threads from seeing a half-built bus.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }
}
