/*
 * Core module whose constructor ignores its SourceConfig and seeds the base class with the default
 * SessionTimingProto instance.
 */
package unnamed;

public final class CoreModuleImpl extends AbstractCoreModule implements CoreModuleContract {
    public CoreModuleImpl(SourceConfig config) {
        super(SessionTimingProto.getDefaultInstance());
    }
}
