/*
 * Wraps one VersionInfo as a zzj and adds no behavior.
 */
package unnamed;

public final class DelegatingWrapper implements zzj {
    public final VersionInfo delegate;

    public DelegatingWrapper(VersionInfo delegate) {
        this.delegate = delegate;
    }
}
