package unnamed;

/**
 * Navigator for the deep-link destinations its matcher produces.
 */
public interface DeepLinkRouter extends UiEventListener {
}
