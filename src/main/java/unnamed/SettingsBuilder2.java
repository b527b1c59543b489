/*
 * Fluent builder over a SettingsMessage that starts from the default instance. Each setter first
 * calls ensureMutable, then writes one field and returns this for chaining; the constructor
 * argument is not kept.
 */
package unnamed;

public final class SettingsBuilder2 extends BaseTask3 implements DynamicMessage2 {
    public SettingsBuilder2(Settings2 settings) {
        super(SettingsMessage.getDefaultInstance());
    }
    public final SettingsBuilder2 setEnabled(boolean z) {
        // Runs before the write in every setter, so each change goes through the same inherited
        // step.
        ensureMutable();
        SettingsMessage.setEnabled((SettingsMessage) this.message, z);
        return this;
    }
    public final SettingsBuilder2 setCount(int i) {
        ensureMutable();
        SettingsMessage.setCount((SettingsMessage) this.message, i);
        return this;
    }
    public final SettingsBuilder2 setTimestamp(long j) {
        ensureMutable();
        SettingsMessage.setTimestamp((SettingsMessage) this.message, j);
        return this;
    }
    public final SettingsBuilder2 setLevel(int i) {
        ensureMutable();
        SettingsMessage.setLevel((SettingsMessage) this.message, i);
        return this;
    }
    public final SettingsBuilder2 setKind(int i) {
        ensureMutable();
        SettingsMessage.setKind((SettingsMessage) this.message, i);
        return this;
    }
}
