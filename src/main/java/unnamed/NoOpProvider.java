/*
 * One shared Factory instance; the class adds no members.
 */
package unnamed;

public final class NoOpProvider implements Factory {
  public static final Factory INSTANCE = new NoOpProvider();
}
