// Stand-in for MVVMLight's com.kelin.mvvmlight.messenger.Messenger (not served by any registry):
// a process-wide message bus. Receivers register under a token; sendNoMsg(token) calls the
// no-argument receivers of that token, send(message, token) calls the receivers of that token
// whose registered class accepts the message. Delivery is synchronous, on the sender's thread.
package com.kelin.mvvmlight.messenger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class Messenger {

    private static Messenger defaultInstance;

    private final List<Receiver> receivers = new ArrayList<>();

    public static synchronized Messenger getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Messenger();
        }
        return defaultInstance;
    }

    /** Registers an action called by sendNoMsg(token). A repeat by the same recipient replaces it. */
    public void register(Object recipient, Object token, Action0 action) {
        add(new Receiver(recipient, token, null, action, null));
    }

    /** Registers an action called by send(message, token) for messages of the given class. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, Action1<T> action) {
        add(new Receiver(recipient, token, tClass, null, action));
    }

    public void sendNoMsg(Object token) {
        for (Receiver r : snapshot()) {
            if (r.action0 != null && equal(r.token, token)) {
                r.action0.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, Object token) {
        for (Receiver r : snapshot()) {
            if (r.action1 != null && equal(r.token, token) && (message == null || r.type.isInstance(message))) {
                ((Action1<Object>) r.action1).call(message);
            }
        }
    }

    /** Drops every registration of the recipient. */
    public synchronized void unregister(Object recipient) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i).recipient == recipient) {
                receivers.remove(i);
            }
        }
    }

    private synchronized void add(Receiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            Receiver r = receivers.get(i);
            if (r.recipient == receiver.recipient && equal(r.token, receiver.token) && r.type == receiver.type) {
                receivers.remove(i);
            }
        }
        receivers.add(receiver);
    }

    private synchronized List<Receiver> snapshot() {
        return new ArrayList<>(receivers);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Receiver {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Action0 action0;
        final Action1<?> action1;

        Receiver(Object recipient, Object token, Class<?> type, Action0 action0, Action1<?> action1) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action0 = action0;
            this.action1 = action1;
        }
    }
}
