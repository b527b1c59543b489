/*
 * Immutable name and version pair whose equality holds against any NamedPair with equal first and
 * second values; both values must be non-null.
 */
package unnamed;

public final class LibraryVersion2 extends NamedPair {
    public final String libraryName;
    public final String version;

    public LibraryVersion2(String str, String str2) {
        // A null argument is reported, then throw null raises a NullPointerException, so no
        // instance is built with a null field.
        if (str == null) {
            NullChecks.reportNull("Null libraryName");
            throw null;
        }
        this.libraryName = str;
        if (str2 != null) {
            this.version = str2;
        } else {
            NullChecks.reportNull("Null version");
            throw null;
        }
    }

    @Override
    public String getFirst() {
        return this.libraryName;
    }

    @Override
    public String getSecond() {
        return this.version;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NamedPair) {
            NamedPair namedPair = (NamedPair) obj;
            if (this.libraryName.equals(namedPair.getFirst()) && this.version.equals(namedPair.getSecond())) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The XOR and multiply on the name's hash before mixing in the version's hash make order
        // matter, so swapping the two values generally changes the result; int arithmetic wraps on
        // overflow.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
