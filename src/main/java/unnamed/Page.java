/*
 * Value holder describing a page by content type, type name, title and section list, with equality
 * and hashing over all four.
 */
package unnamed;

import java.util.List;

public final class Page {
    public final ContentType4 type;
    public final String typeName;
    public final String title;
    public final List sections;

    public Page(ContentType4 type, String typeName, String title, List sections) {
        // Every argument is required; getClass throws NullPointerException on null before any
        // field is set.
        type.getClass();
        typeName.getClass();
        title.getClass();
        sections.getClass();
        this.type = type;
        this.typeName = typeName;
        this.title = title;
        this.sections = sections;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getSections() {
        return this.sections;
    }

    @Override
    public String toString() {
        ContentType4 type = this.type;
        String typeName = this.typeName;
        String title = this.title;
        List sections = this.sections;
        return "Page(type=" + type + "" + typeName + ", title=" + title + ", sections=" + sections + ")";
    }

    @Override
    public int hashCode() {
        // Combines field hashes with multiplier 31 in field order, wrapping on int overflow. For
        // field hashes t, n, ti, s it is ((t*31 + n)*31 + ti)*31 + s, so equal pages hash equally.
        return (((this.type.hashCode() * 31 + this.typeName.hashCode()) * 31 + this.title.hashCode()) * 31 + this.sections.hashCode()) ;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Page) {
                // type is compared by reference and the others through ObjectEquality.areEqual;
                // sections compare by the list's own equals.
                if (this.type == ((Page)o).type && ObjectEquality.areEqual(this.typeName, ((Page)o).typeName) && ObjectEquality.areEqual(this.title, ((Page)o).title) && ObjectEquality.areEqual(this.sections, ((Page)o).sections)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
