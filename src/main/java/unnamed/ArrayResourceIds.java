package unnamed;

/**
 * The array resources the code reads by id (written from its callers: `OffsiteLinks`).
 */
public final class ArrayResourceIds {
    /** The hosts of the app's own web links. */
    public static final int web_link_hosts = com.evtetec.abcnews.R.array.web_link_hosts;

    private ArrayResourceIds() {
    }
}
