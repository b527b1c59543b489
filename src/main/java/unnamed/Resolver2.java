package unnamed;

/** Looks entries up by string key. */
public interface Resolver2 {
  ResolvedEntry lookup(String key);
}
