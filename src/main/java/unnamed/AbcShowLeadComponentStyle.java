/*
 * Immutable value holder for a title text style, the title's padding and two optional aspect-ratio
 * overrides, one for the whole component and one for the thumbnail. Instances are never changed;
 * copy and copy$default build new ones. The equals, hashCode and toString methods each use all
 * four fields in the same order, so two styles with equal fields compare equal and hash alike.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Styling fields for rendering ABC Show Lead Component content.
 */
public final class AbcShowLeadComponentStyle {

    @NotNull
    public final TextStyle3 title;

    @NotNull
    public final PaddingValues titlePadding;

    /**
     * Both aspect-ratio overrides may be null, and equals, hashCode and toString accept that.
     */
    @Nullable
    public final AspectRatio componentAspectRatioOverride;

    @Nullable
    public final AspectRatio thumbnailAspectRatioOverride;

    public AbcShowLeadComponentStyle(@NotNull TextStyle3 title, @NotNull PaddingValues titlePadding, @Nullable AspectRatio componentAspectRatioOverride, @Nullable AspectRatio thumbnailAspectRatioOverride) {
        this.title = title;
        this.titlePadding = titlePadding;
        this.componentAspectRatioOverride = componentAspectRatioOverride;
        this.thumbnailAspectRatioOverride = thumbnailAspectRatioOverride;
    }

    /**
     * Each set bit in mask keeps this instance's value instead of the argument: 1 is title, 2
     * titlePadding, 4 the component override and 8 the thumbnail override. For example, mask 5
     * keeps the current title and component override but takes the passed padding and thumbnail
     * override. The last parameter is not read.
     */
    public static AbcShowLeadComponentStyle copy$default(AbcShowLeadComponentStyle abcShowLeadComponentStyle, TextStyle3 title, PaddingValues titlePadding, AspectRatio componentAspectRatioOverride, AspectRatio thumbnailAspectRatioOverride, int mask, Object unused) {
        if ((mask & 1) != 0) {
            title = abcShowLeadComponentStyle.title;
        }
        if ((mask & 2) != 0) {
            titlePadding = abcShowLeadComponentStyle.titlePadding;
        }
        if ((mask & 4) != 0) {
            componentAspectRatioOverride = abcShowLeadComponentStyle.componentAspectRatioOverride;
        }
        if ((mask & 8) != 0) {
            thumbnailAspectRatioOverride = abcShowLeadComponentStyle.thumbnailAspectRatioOverride;
        }
        return abcShowLeadComponentStyle.copy(title, titlePadding, componentAspectRatioOverride, thumbnailAspectRatioOverride);
    }

    @NotNull
    public final AbcShowLeadComponentStyle copy(@NotNull TextStyle3 title, @NotNull PaddingValues titlePadding, @Nullable AspectRatio componentAspectRatioOverride, @Nullable AspectRatio thumbnailAspectRatioOverride) {
        return new AbcShowLeadComponentStyle(title, titlePadding, componentAspectRatioOverride, thumbnailAspectRatioOverride);
    }

    @Nullable
    public final AspectRatio getComponentAspectRatioOverride() {
        return this.componentAspectRatioOverride;
    }

    @Nullable
    public final AspectRatio getThumbnailAspectRatioOverride() {
        return this.thumbnailAspectRatioOverride;
    }

    @NotNull
    public final TextStyle3 getTitle() {
        return this.title;
    }

    @NotNull
    public final PaddingValues getTitlePadding() {
        return this.titlePadding;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbcShowLeadComponentStyle)) {
            return false;
        }
        AbcShowLeadComponentStyle abcShowLeadComponentStyle = (AbcShowLeadComponentStyle) other;
        // Each comparison goes through Equality.areEqual, so the nullable overrides compare
        // without a direct call on a null field.
        if (!Equality.areEqual(this.title, abcShowLeadComponentStyle.title)) {
            return false;
        }
        if (!Equality.areEqual(this.titlePadding, abcShowLeadComponentStyle.titlePadding)) {
            return false;
        }
        if (!Equality.areEqual(this.componentAspectRatioOverride, abcShowLeadComponentStyle.componentAspectRatioOverride)) {
            return false;
        }
        if (!Equality.areEqual(this.thumbnailAspectRatioOverride, abcShowLeadComponentStyle.thumbnailAspectRatioOverride)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds each field with the multiplier 31 as ((title*31 + padding)*31 +
        // component)*31 + thumbnail. A null override adds 0, so two styles whose override fields
        // are both null still hash alike.
        int hash = ((this.title.hashCode() * 31) + this.titlePadding.hashCode()) * 31;
        AspectRatio componentRatio = this.componentAspectRatioOverride;
        int combined = (hash + (componentRatio == null ? 0 : componentRatio.hashCode())) * 31;
        AspectRatio thumbnailRatio = this.thumbnailAspectRatioOverride;
        return combined + (thumbnailRatio != null ? thumbnailRatio.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        TextStyle3 title = this.title;
        PaddingValues titlePadding = this.titlePadding;
        AspectRatio componentRatio = this.componentAspectRatioOverride;
        AspectRatio thumbnailRatio = this.thumbnailAspectRatioOverride;
        // Prints every field by name in declaration order. A null override is printed as "null".
        return "AbcShowLeadComponentStyle(title=" + title + ", titlePadding=" + titlePadding + ", componentAspectRatioOverride=" + componentRatio + ", thumbnailAspectRatioOverride=" + thumbnailRatio + ")";
    }
}
