/*
 * Obfuscated name of greenrobot's EventBus (de.greenrobot:eventbus 2.4.0), handing on to it.
 */
package g1.a.a;

import de.greenrobot.event.EventBus;

public class c {
    /** The default instance. */
    public static volatile c q;

    final EventBus bus;

    public c(d builder) {
        bus = builder.toReal().build();
    }

    /** builder */
    public static d b() {
        return new d();
    }

    /** getDefault */
    public static c c() {
        if (q == null) {
            synchronized (c.class) {
                if (q == null) {
                    q = new c(new d());
                }
            }
        }
        return q;
    }

    /** post */
    public void f(Object event) {
        bus.post(event);
    }

    /** register */
    public void k(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            bus.registerSticky(subscriber, priority);
        } else {
            bus.register(subscriber, priority);
        }
    }

    /** unregister */
    public void n(Object subscriber) {
        bus.unregister(subscriber);
    }
}
