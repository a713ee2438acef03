/*
 * Obfuscated name of greenrobot's EventBusBuilder (de.greenrobot:eventbus 2.4.0), handing on to it.
 */
package g1.a.a;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

public class d {
    /** sendNoSubscriberEvent */
    public boolean e = true;

    EventBusBuilder toReal() {
        return EventBus.builder().sendNoSubscriberEvent(e);
    }
}
