package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ResolutionAnchors {
    @NotNull
    public static final NamedString ANCHOR_TAG = new NamedString("ResolutionAnchorProvider");

    // Checks the anchor entry of the given value; always returns null
    public static final Header2 applyAnchor(@NotNull Header2 $this$applyAnchor) {
        Checks.check($this$applyAnchor.hasTag(ANCHOR_TAG));
        return null;
    }
}
