package unnamed;

/**
 * The parent component's provision methods that the child component's factories read.
 */
public interface ParentComponent {
    ResourceMarker provideResourceMarker();

    ListenerRegistration getRegistration();

    SessionStore getSessionStore();

    ResourceSource resourceSource();

    CacheKeyable getCacheKeyable();
}
