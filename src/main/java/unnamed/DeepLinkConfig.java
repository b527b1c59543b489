package unnamed;

/**
 * Navigator for the deep-link destinations its matcher produces.
 */
public interface DeepLinkConfig extends UiEventListener {
}
