/*
 * Core module whose constructor ignores its context and starts from the default
 * ScreenComponentProto.
 */
package unnamed;

public final class BaseScreenComponent extends AbstractCoreModule implements CoreModuleContract {

    public BaseScreenComponent(SourceConfig context) {
        super(ScreenComponentProto.getDefaultInstance());
    }
}
