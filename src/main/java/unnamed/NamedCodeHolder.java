/*
 * Wraps a fixed name and integer code and returns them as the version name and version code
 * overridden from RewardItemStub.
 */
package unnamed;

public final class NamedCodeHolder extends RewardItemStub {
    public final int code;
    public final String name;
    public NamedCodeHolder(String namedTitle, int v) {
        name = namedTitle;
        code = v;
    }

    @Override
    public final int getVersionCode() {
        return code;
    }

    @Override
    public final String getVersionName() {
        return name;
    }
}
