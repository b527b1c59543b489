/*
 * Two presentation modes, CONTENT and SEPARATE, carrying no extra data.
 */
package unnamed;

public enum PresentationMode {
   CONTENT,
   SEPARATE
}
