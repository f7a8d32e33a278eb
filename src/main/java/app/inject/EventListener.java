/*
 * Bus listener that the messaging manager subscribes at construction, keeping a back-reference to
 * it; handling an event first null-checks owner and event.
 */
package app.inject;

import app.bus.BusEvent;
import app.bus.BusListener;

public final class EventListener implements BusListener {
  public final InAppMessagingManager2 owner ;
  public EventListener(InAppMessagingManager2 owner) {
    this.owner = owner;
  }

  @Override
  public final void handleEvent(BusEvent event) {
    owner.getClass();
    event.getClass();
    // Always ends in a NullPointerException.
    throw null;
  }
}
