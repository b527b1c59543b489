/*
 * Holds one shared default PrivacyStatus, UNKNOWN, as DEFAULT_TYPE.
 */
package unnamed;

public abstract class DefaultContentTypes {

    public static final PrivacyStatus DEFAULT_TYPE = PrivacyStatus.UNKNOWN;
}
