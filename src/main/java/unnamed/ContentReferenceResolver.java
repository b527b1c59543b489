/*
 * Resolves the card content reference that a layout model points to.
 */
package unnamed;

public interface ContentReferenceResolver {
    CardContent.ContentReference resolve(LayoutModel layoutModel);
}
