package unnamed;

public interface ValueFilter {

  // Returns a text form of the value.
  String format(Object key);

  // Returns whether the value is accepted.
  boolean accept(Object key);
}
