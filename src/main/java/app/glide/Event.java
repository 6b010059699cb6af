package app.glide;

import timber.log.Timber;

/**
 * Wraps a value that should be handed out only once.
 */
public final class Event<T> {

  public final T content;
  public boolean hasBeenHandled = false;

  public Event(T content) {
    this.content = content;
  }

  /**
   * Returns the content and prevents its use again.
   */
  public T getContentIfNotHandled() {
    // Logs the flag before it is checked, so every call is traced.
    Timber.d("hasBeenHandled " + hasBeenHandled, new Object[0]);
    // Not synchronized; two threads calling at once could both receive the content.
    if (hasBeenHandled) {
      return null;
    } else {
      hasBeenHandled = true;
      return content;
    }
  }
}
