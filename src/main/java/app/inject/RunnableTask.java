/*
 * Runnable that keeps a message listener registration and, when run, null-checks it before
 * throwing.
 */
package app.inject;

import app.model.InAppMessage;
import app.proto.EventKind;

public final class RunnableTask implements Runnable {
  public final MessageListeners.Registration task;

  public RunnableTask(MessageListeners.Registration task, InAppMessage inAppMessage, EventKind.PropertyKey bluprint) {
    this.task = task;

  }

  @Override
  public final void run() {
   task.getClass();
   // Always ends in a NullPointerException.
   throw null;
  }
}
