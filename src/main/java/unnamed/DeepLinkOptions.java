package unnamed;

/**
 * Navigator for the deep-link destinations its matcher produces.
 */
public interface DeepLinkOptions extends UiEventListener {
}
