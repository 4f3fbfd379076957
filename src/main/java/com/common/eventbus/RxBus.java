/*
 * Keeps a process-wide map from tags to the subjects handed out by register, and post fans each
 * event out to all of them. Unregistering by tag completes every subject under that tag;
 * unregistering by observable completes only that one and drops any tag whose list becomes empty.
 */
package com.common.eventbus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An app-wide event bus: register(tag) gives an Observable that receives every object posted
 * afterwards, until it (or its tag) is unregistered.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Map<Object, List<Subject<Object, Object>>> subjects = new LinkedHashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        // Each call makes a new serialized subject, so several registrations can share one tag and
        // onNext may be called from any thread.
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        list.add(subject);
        // The cast checks nothing: every posted object reaches this observable, whatever T is.
        return (Observable<T>) (Observable<?>) subject;
    }

    /** Takes either the tag given to register (all its observables) or one returned observable. */
    public synchronized void unregister(Object tagOrObservable) {
        List<Subject<Object, Object>> removed = subjects.remove(tagOrObservable);
        if (removed != null) {
            for (Subject<Object, Object> subject : removed) {
                subject.onCompleted();
            }
            return;
        }
        Iterator<List<Subject<Object, Object>>> it = subjects.values().iterator();
        while (it.hasNext()) {
            List<Subject<Object, Object>> list = it.next();
            if (list.remove(tagOrObservable)) {
                ((Subject<?, ?>) tagOrObservable).onCompleted();
            }
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    public void post(Object event) {
        List<Subject<Object, Object>> all = new ArrayList<>();
        // Subjects are copied under the lock and fed outside it, so a subscriber may register or
        // unregister while an event is being delivered.
        synchronized (this) {
            for (List<Subject<Object, Object>> list : subjects.values()) {
                all.addAll(list);
            }
        }
        for (Subject<Object, Object> subject : all) {
            subject.onNext(event);
        }
    }
}
