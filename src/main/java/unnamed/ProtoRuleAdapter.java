/*
 * Key manager whose create reads the settings value from a PlaybackPreferences message and passes
 * it to SettingsHandler.handle.
 */
package unnamed;

public final class ProtoRuleAdapter
extends KeyManagerBase {
    public ProtoRuleAdapter(Class class_) {
        super(class_);
    }

    @Override
    public final Object create(ProtoMessage11 protoMessage11) {
        SettingsHandler.handle(((PlaybackPreferences)protoMessage11).getSettings().getValue());
        throw null;
    }
}
