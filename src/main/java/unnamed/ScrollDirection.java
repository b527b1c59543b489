package unnamed;

/**
 * Has four values, so a switch over it must handle BOTH and NONE, not only the single axes.
 */
public enum ScrollDirection {
  HORIZONTAL,
  VERTICAL,
  BOTH,
  NONE
}
