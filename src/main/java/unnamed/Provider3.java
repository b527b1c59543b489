/*
 * Supplies the media placement spec that acts as its source.
 */
package unnamed;

public interface Provider3 {
    MediaPlacementSpec getSource();
}
