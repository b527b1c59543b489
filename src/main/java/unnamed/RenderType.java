/*
 * Lists three render types whose toString gives their label; for example, NATIVE_DISPLAY prints
 * nativeDisplay.
 */
package unnamed;

public enum RenderType {
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video");

    private final String value;
    RenderType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
