/*
 * Abstract, memberless base that makes its subclasses Identifiable.
 */
package unnamed;

public abstract class AbstractPhotoSource implements Identifiable {
}
