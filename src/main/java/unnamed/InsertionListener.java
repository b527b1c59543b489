package unnamed;

/**
 * Adds no members beyond BaseListener and its callback type.
 */
public interface InsertionListener extends BaseListener {

  interface InsertionCallback extends BaseListener.BaseCallback {
  }

}
