/*
 * A concrete SourceGate that adds nothing and passes its settings and client straight to the
 * superclass.
 */
package unnamed;

public final class ConfiguredSourceGate extends SourceGate {

    public ConfiguredSourceGate(SettingsHolder settings, ClientHolder client) {
        super(settings, client);
    }
}
