/*
 * Factory with no members other than the one shared static instance.
 */
package unnamed;

public final class SharedFactory2 implements Factory {
  public static final Factory instance = new SharedFactory2();
}
