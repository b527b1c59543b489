package unnamed;

public interface ProcessingSession extends BaseListener {
  /**
   * Adds nothing beyond the base callback; it only gives it a type.
   */
  interface Listener extends BaseListener.BaseCallback {}
}
