package unnamed;

/**
 * The scroll axes (a switch over them must handle BOTH and NONE, not only the single axes), and
 * UP and DOWN, the way a list last scrolled (ViewVisibilityTracker).
 */
public enum ScrollDirection {
  HORIZONTAL,
  VERTICAL,
  BOTH,
  NONE,
  UP,
  DOWN
}
