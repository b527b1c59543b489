/*
 * Immutable value holder for a sticky player's controls: two control lists, ad controls and four
 * renderers. Structural equals, hashCode and toString cover all seven fields, so instances built
 * from equal parts compare equal and hash alike.
 */
package unnamed;
import kotlinx.collections.immutable.ImmutableList;

public final class StickyPlayerControls {
    public final ImmutableList playerControls;
    public final ImmutableList sideControls;
    public final AdControls adControls;
    public final ComposableRenderer learnMoreControl;
    /**
     * thumbnail has no getter; it is read only by equals, hashCode and toString.
     */
    public final ComposableRenderer thumbnail;
    public final ComposableRenderer errorControl;
    public final ComposableRenderer metadataComponent;

    public StickyPlayerControls(ImmutableList windowedList, ImmutableList windowedList2, AdControls adControls, ComposableRenderer composableRenderer, ComposableRenderer composableRenderer2, ComposableRenderer composableRenderer3, ComposableRenderer composableRenderer4) {
        // Only the two lists are null-checked; the ad controls and the four renderers may be null,
        // and hashCode and toString accept null for them.
        windowedList.getClass();
        windowedList2.getClass();
        this.playerControls = windowedList;
        this.sideControls = windowedList2;
        this.adControls = adControls;
        this.learnMoreControl = composableRenderer;
        this.thumbnail = composableRenderer2;
        this.errorControl = composableRenderer3;
        this.metadataComponent = composableRenderer4;
    }

    public final ImmutableList getPlayerControls() {
        return this.playerControls;
    }

    public final ImmutableList getSideControls() {
        return this.sideControls;
    }

    public final AdControls getAdControls() {
        return this.adControls;
    }

    public final ComposableRenderer getLearnMoreControl() {
        return this.learnMoreControl;
    }

    public final ComposableRenderer getMetadataComponent() {
        return this.metadataComponent;
    }

    public final ComposableRenderer getErrorControl() {
        return this.errorControl;
    }

    @Override
    public boolean equals(Object otherObject) {
        // The same reference returns true before any field is compared.
        if (this == otherObject) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(otherObject instanceof StickyPlayerControls)) {
            return false;
        }
        StickyPlayerControls otherControls = (StickyPlayerControls) otherObject;
        // Fields are compared in declaration order, and the first one ObjectEquality.areEqual
        // reports unequal returns false.
        if (!ObjectEquality.areEqual(this.playerControls, otherControls.playerControls)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.sideControls, otherControls.sideControls)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.adControls, otherControls.adControls)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.learnMoreControl, otherControls.learnMoreControl)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.thumbnail, otherControls.thumbnail)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.errorControl, otherControls.errorControl)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.metadataComponent, otherControls.metadataComponent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The lists are dereferenced without a null check, relying on the constructor's checks.
        int hashCode = this.playerControls.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // a null field.
        int hashCode2 = ((hashCode * 31) + this.sideControls.hashCode()) * 31;
        AdControls adControls = this.adControls;
        int i = 0;
        int hashCode3 = (hashCode2 + (adControls == null ? 0 : adControls.hashCode())) * 31;
        ComposableRenderer composableRenderer = this.learnMoreControl;
        int hashCode4 = (hashCode3 + (composableRenderer == null ? 0 : composableRenderer.hashCode())) * 31;
        ComposableRenderer composableRenderer2 = this.thumbnail;
        int hashCode5 = (hashCode4 + (composableRenderer2 == null ? 0 : composableRenderer2.hashCode())) * 31;
        ComposableRenderer composableRenderer3 = this.errorControl;
        int hashCode6 = (hashCode5 + (composableRenderer3 == null ? 0 : composableRenderer3.hashCode())) * 31;
        ComposableRenderer composableRenderer4 = this.metadataComponent;
        if (composableRenderer4 != null) {
            i = composableRenderer4.hashCode();
        }
        // With every nullable field null the result is (p*31 + s)*31^5; for p=1 and s=2 that is
        // 33*28629151 = 944761983, and larger values wrap in int arithmetic.
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        ImmutableList windowedList = this.playerControls;
        ImmutableList windowedList2 = this.sideControls;
        AdControls adControls = this.adControls;
        ComposableRenderer composableRenderer = this.learnMoreControl;
        ComposableRenderer composableRenderer2 = this.thumbnail;
        ComposableRenderer composableRenderer3 = this.errorControl;
        ComposableRenderer composableRenderer4 = this.metadataComponent;
        // Produces text like StickyPlayerControls(playerControls=[...], sideControls=[...],
        // adControls=null, ...), where StringBuilder.append prints null fields as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("StickyPlayerControls(playerControls=");
        sb.append(windowedList);
        sb.append(", sideControls=");
        sb.append(windowedList2);
        sb.append(", adControls=");
        sb.append(adControls);
        sb.append(", learnMoreControl=");
        sb.append(composableRenderer);
        sb.append(", thumbnail=");
        sb.append(composableRenderer2);
        sb.append(", errorControl=");
        sb.append(composableRenderer3);
        sb.append(", metadataComponent=");
        sb.append(composableRenderer4);
        sb.append(")");
        return sb.toString();
    }
}
