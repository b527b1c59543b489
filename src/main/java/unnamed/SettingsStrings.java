package unnamed;

/** The string ids of StringResIds under the name the settings page uses. */
public abstract class SettingsStrings extends StringResIds {
}
