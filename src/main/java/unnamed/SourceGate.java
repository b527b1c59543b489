/*
 * Abstract holder of a settings source and a client holder; its enabled state comes only from the
 * client holder's isActive().
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class SourceGate {

  @NonNull public final SettingsHolder source;

  @NonNull public final ClientHolder settings;

  public SourceGate(@NonNull SettingsHolder source, @NonNull ClientHolder settings) {
    this.source = source;
    this.settings = settings;
  }

  public final boolean isEnabled() {
    return settings.isActive();
  }
}
