/*
 * Declares an interface that adds no members beyond ObjectWriter.
 */
package unnamed;

public interface ExtendedSource extends ObjectWriter {}
