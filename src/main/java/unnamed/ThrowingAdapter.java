package unnamed;

// Handler whose write always fails.
public final class ThrowingAdapter extends EventHandler {

  @Override public final void write(EventContext3 out, Object value) {
    // Throwing null raises NullPointerException, so every write fails.
    throw null;
  }

}
