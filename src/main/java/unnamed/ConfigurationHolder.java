/*
 * Core module that starts from the default instance of a proto message type.
 */
package unnamed;

public final class ConfigurationHolder extends AbstractCoreModule implements CoreModuleContract {
    public ConfigurationHolder(SourceConfig sourceConfig) {
        super(ProtoMessage10.getDefaultInstance());
    }
}
