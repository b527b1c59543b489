/*
 * Core module whose base is built from ProtoStringPair's default instance.
 */
package unnamed;

public final class DefaultServiceImpl extends AbstractCoreModule implements CoreModuleContract {
  public DefaultServiceImpl(SourceConfig config) {
    super(ProtoStringPair.getDefaultInstance());
  }
}
