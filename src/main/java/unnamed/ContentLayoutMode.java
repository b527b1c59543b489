/*
 * Two layout modes, CONTENT and SEPARATE.
 */
package unnamed;

public enum ContentLayoutMode {
    CONTENT,
    SEPARATE
}
