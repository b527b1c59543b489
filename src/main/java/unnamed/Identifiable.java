package unnamed;

public interface Identifiable {
  /**
   * Implementations supply a string id; nothing here states uniqueness or null rules.
   */
  String getId();
}
