/*
 * Exposes three shared SentinelKey constants labelled NULL, UNINITIALIZED and DONE, each created
 * once.
 */
package unnamed;

public abstract class StateSentinels {
    public static final SentinelKey NULL_MARKER = new SentinelKey("NULL");
    public static final SentinelKey UNINITIALIZED_MARKER = new SentinelKey("UNINITIALIZED");
    public static final SentinelKey DONE_MARKER = new SentinelKey("DONE");
}
