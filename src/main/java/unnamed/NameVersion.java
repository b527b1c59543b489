/*
 * Immutable pair of a name and a version. create rejects a null or empty name, then a null or
 * empty version, through OmValidation before constructing; the public constructor does no checks.
 */
package unnamed;

public class NameVersion {

    public final String name;

    public final String version;

    public NameVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static NameVersion create(String name, String version) {
        OmValidation.checkNotEmpty(name, "Name is null or empty");
        OmValidation.checkNotEmpty(version, "Version is null or empty");
        return new NameVersion(name, version);
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }
}
