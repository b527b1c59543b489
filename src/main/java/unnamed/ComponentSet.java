/*
 * Declares abstract accessors for seven UI parts (header, footer, body, sidebar, navigation,
 * search and toolbar) that every concrete subclass must supply.
 */
package unnamed;

public abstract class ComponentSet {
    public abstract HeaderComponent getHeader();

    public abstract FooterComponent getFooter();

    public abstract CallbackRegistry2 getBody();

    public abstract SidebarComponent getSidebar();

    public abstract NavigationComponent getNavigation();

    public abstract SearchComponent getSearch();

    public abstract ToolbarComponent getToolbar();
}
