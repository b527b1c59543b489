/*
 * Web view kinds whose toString gives the lowercase text, such as html, rather than the constant
 * name.
 */
package unnamed;

public enum WebViewType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    WebViewType(String typeString) {
        this.typeString = typeString;
    }

    @Override
    public String toString() {
        return this.typeString;
    }

    private final String typeString;
}
