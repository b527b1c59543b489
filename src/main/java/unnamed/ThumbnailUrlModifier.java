/*
 * Player state modifier that sets the thumbnail URL in the state's modifier context; equality and
 * hashing depend only on that URL.
 */
package unnamed;

public final class ThumbnailUrlModifier implements SeekAction {
    public final String thumbnailUrl;

    public ThumbnailUrlModifier(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public static ModifierContext modify$lambda$0(ThumbnailUrlModifier modifier, ModifierContext ctx) {
        ctx.getClass();
        // copy$default with mask 1 keeps the context's own first field, so the false is ignored,
        // and replaces the second field with this URL.
        return ModifierContext.copy$default(ctx, false, modifier.thumbnailUrl, 1, null);
    }

    @Override
    public PlayerViewState apply(PlayerViewState state) {
        PlayerViewState result = state;
        result.getClass();
        // The null check runs before applyModifier, so a null state fails at once.
        return ModifierUtils.applyModifier(result, ctx -> modify$lambda$0(this, (ModifierContext) ctx));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbnailUrlModifier)) {
            return false;
        }
        ThumbnailUrlModifier that = (ThumbnailUrlModifier) other;
        if (!ObjectEquality.areEqual(this.thumbnailUrl, that.thumbnailUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.thumbnailUrl;
        // A null URL hashes to 0; any other URL uses the string's own hash.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        String str = this.thumbnailUrl;
        return "ThumbnailUrlModifier(thumbnailUrl=" + str + ")";
    }
}
