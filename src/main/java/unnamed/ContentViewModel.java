/*
 * Abstract ComponentSet that narrows getState to ComponentState and requires subclasses to expose
 * listeners, settings, a view controller and a style.
 */
package unnamed;

public abstract class ContentViewModel extends ComponentSet {
    @Override
    public abstract ComponentState getState();

    public abstract MulticastListener getMulticastListener();

    public abstract ContentSettings getSettings();

    public abstract CompositeAdListener getCompositeListener();

    public abstract AdViewController getViewController();

    public abstract ContentStyle getStyle();
}
