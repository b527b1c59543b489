/*
 * Value holder with final fields for two colours, a list of Entry items and a list of paragraphs,
 * with Kotlin data-class style equality. Both the outer class and the nested Entry compare every
 * field with null-safe Intrinsics.areEqual, hash the same fields and print all of them in
 * toString. Instances with equal fields therefore behave as the same key in hash maps and sets.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Colors, entries and paragraphs that are not yet projected.
 */
public final class NotYetProjected
{
    public final HexColors backgroundColor;
    public final HexColors tileBackgroundColor;
    public final List< Entry > entries;
    public final List paragraphs;

    /**
     * One entry holding an id, an action and its own paragraph list. hashCode calls id.hashCode()
     * with no null check, so id must be non-null wherever entries are hashed, even though equals
     * accepts a null id.
     */
    public static final class Entry
    {
        public final String id;
        public final Actions2 action;
        public final List paragraphs;

        public Entry(final String id, final Actions2 action, final List paragraphs)
        {
            this.id = id;
            this.action = action;
            this.paragraphs = paragraphs;
        }

        public final Actions2 getAction()
        {
            return action;
        }

        public final String getId()
        {
            return id;
        }

        public final List getParagraphs()
        {
            return paragraphs;
        }

        public boolean equals(final Object other)
        {
            if (this == other) {
                return true;
            } else if (!(other instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry)other;
            if (!Intrinsics.areEqual(id, entry.id)) {
                return false;
            } else if (!Intrinsics.areEqual(action, entry.action)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(paragraphs, entry.paragraphs)) {
                    return false;
                }
                return true;
            }
        }

        public int hashCode() {
            int idHash = id.hashCode();
            int actionHash = action == null ? 0 : action.hashCode();
            // The hash folds as 31 * (31 * idHash + actionHash) + paragraphsHash. For hashes 1, 2
            // and 3 that gives 31 * 33 + 3 = 1026. A null action or paragraph list counts as 0.
            int result = 31 * (idHash * 31 + actionHash);
            List paragraphList = paragraphs;
            int paragraphsHash;
            if (paragraphList == null) {
                paragraphsHash = 0;
            } else {
                paragraphsHash = paragraphList.hashCode();
            }

            return result + paragraphsHash;
        }

        public String toString()
        {
            String entryId = id;
            Actions2 entryAction = action;
            List entryParagraphs = paragraphs;
            // The output has the form Entries(id=..., action=..., paragraphs=...), so anything
            // matching log text depends on this exact prefix.
            return "Entries(id=" + entryId + ", action=" + entryAction + ", paragraphs=" + entryParagraphs + ")";
        }
    }

    public NotYetProjected(
            final HexColors backgroundColor,
            final HexColors tileBackgroundColor,
            final List< Entry > entries,
            final List paragraphs)
    {
        this.backgroundColor = backgroundColor;
        this.tileBackgroundColor = tileBackgroundColor;
        this.entries = entries;
        this.paragraphs = paragraphs;
    }

    // Kotlin property getters
    public final HexColors getBackgroundColor() {
        return backgroundColor;
    }

    public final List<Entry> getEntries() {
        return entries;
    }

    public final List getParagraphs() {
        return paragraphs;
    }

    public final HexColors getTileBackgroundColor() {
        return tileBackgroundColor;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Lists
     * compare through their own equals, which is order-sensitive, so the same entries in a
     * different order are not equal.
     */
    public boolean equals(final Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotYetProjected)) {
            return false;
        }
        NotYetProjected that = (NotYetProjected)other;
        if (!Intrinsics.areEqual(backgroundColor, that.backgroundColor)) {
            return false;
        } else if (!Intrinsics.areEqual(tileBackgroundColor, that.tileBackgroundColor)) {
            return false;
        } else if (!Intrinsics.areEqual(entries, that.entries)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(paragraphs, that.paragraphs)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, with null counting as 0. A
        // background hash of 1 with all other fields 0 gives 1 * 31 * 31 * 31 = 29791.
        int result = (backgroundColor == null ? 0 : backgroundColor.hashCode()) * 31;
        result = (result + (tileBackgroundColor == null ? 0 : tileBackgroundColor.hashCode())) * 31;
        result = (result + (entries == null ? 0 : entries.hashCode())) * 31;
        return result + (paragraphs != null ? paragraphs.hashCode() : 0);
    }

    public String toString()
    {
        HexColors background = backgroundColor;
        HexColors tileBackground = tileBackgroundColor;
        List entryList = entries;
        List paragraphList = paragraphs;
        return "NotYetProjected(" +
                "backgroundColor=" + background +
                ", tileBackgroundColor=" + tileBackground +
             ", entries=" + entryList +
                ", paragraphs=" + paragraphList + ")";
    }

}
