/*
 * Declares a callback that receives one EventPayload each time it is invoked.
 */
package app.events;

import payload.EventPayload;

public interface EventListener {
    void onEvent(EventPayload payload);
}
