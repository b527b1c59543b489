/*
 * Supplies a VersionProvider whose getVersion always answers null.
 */
package unnamed;

public final class AdVersionSource implements VersionProvider {

    @Override
    public final VersionInfo getVersion() {
        return null;
    }

}
