package unnamed;

public final class NoOpFileChooserNavigator implements FileChooserNavigator {

    public static final NoOpFileChooserNavigator INSTANCE = new NoOpFileChooserNavigator();

    @Override
    public void navigate(AnalyticsEvent2 key) {
        // A key that is not a FileChooserRequest throws ClassCastException before anything is logged.
        navigateFileChooser((AnalyticsEvent2.FileChooserRequest) key);
    }

    public void navigateFileChooser(AnalyticsEvent2.FileChooserRequest key) {
        // This only logs; no navigation happens.
        Logging.instance.getLogger().log("navigate() called on NoOpFileChooserNavigator");
    }
}
