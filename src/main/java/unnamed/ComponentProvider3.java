/*
 * Exposes a ComponentConfig, a SectionsStyle and a SectionTabsStyle through three getters.
 */
package unnamed;

public interface ComponentProvider3 {
    public ComponentConfig getConfig();

    public SectionsStyle getSettings();

    public SectionTabsStyle getTracker();
}
