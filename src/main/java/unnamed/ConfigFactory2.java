package unnamed;

/**
 * Marker type with no abstract methods: its implementers declare no body.
 */
public interface ConfigFactory2 {
}
