/*
 * Key manager that builds its primitive from a key message via KeyPrimitives.fromKey; any message
 * other than a SessionSettingsMessage fails the cast.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ProtoKeyFactory extends KeyManagerBase {
    public ProtoKeyFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(ProtoMessage protoMessage) throws GeneralSecurityException {
        return KeyPrimitives.fromKey((SessionSettingsMessage) protoMessage);
    }
}
