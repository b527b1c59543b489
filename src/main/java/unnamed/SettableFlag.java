package unnamed;

/**
 * A boolean flag whose enabled state can also be written.
 */
public interface SettableFlag extends BooleanFlag {
  void setEnabled(boolean z);
}
