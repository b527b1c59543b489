package unnamed;

/**
 * An app event posted on a layout's system event relay (EventBus.post).
 */
public interface ContentProvider {
}
