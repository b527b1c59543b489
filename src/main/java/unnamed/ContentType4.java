package unnamed;

/** The kind of a settings item: how the settings list shows it and what a tap on it does. */
public enum ContentType4 {
    Options,
    WebLink,
    Deeplink,
    Toggle,
    TextInput,
    TextOnly,
    Page,
    Authentication,
    Banner,
    SoftwareLicense,
    Actionable,
    Support,
    Navigation,
    Share,
    Dialog,
    DeviceTextSettings
}
