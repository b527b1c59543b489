/*
 * Version holder that keeps nothing: setVersion only rejects null, and getVersion always returns
 * "".
 */
package unnamed;

public final class EmptyVersion implements VersionProvider {
    @Override
    public void setVersion(String value) {
        value.getClass();
    }

    @Override
    public String getVersion() {
        return "";
    }
}
