/*
 * Holds one shared ContentSource instance; the class declares no members besides INSTANCE.
 */
package unnamed;

public final class EmptyContentProvider implements ContentSource {
    public static final EmptyContentProvider INSTANCE = new EmptyContentProvider();
}
