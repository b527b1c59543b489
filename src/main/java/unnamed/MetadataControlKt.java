/*
 * Reads and updates the feature stored under "base.metadataControl" in a PlayerViewState. Both
 * helpers use this same key, so they address the same feature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class MetadataControlKt {

    public static final TopMetadataModel getMetadataControl(PlayerViewState $this$metadataControl) {
        // The cast throws if a value of another type is stored under the key.
        return (TopMetadataModel) $this$metadataControl.get("base.metadataControl");
    }

    public static final PlayerViewState withMetadataControl(PlayerViewState $this$withMetadataControl, Function1 action) {
        return $this$withMetadataControl.updateFeature("base.metadataControl", action);
    }
}
