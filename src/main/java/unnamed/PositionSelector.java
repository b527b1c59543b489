/*
 * Strategy that returns positions chosen for a track group, given a value and an array of indices.
 */
package unnamed;

import java.util.List;

public interface PositionSelector {
   List selectPositions(int value, TrackGroup2 group, int[] indices);
}
