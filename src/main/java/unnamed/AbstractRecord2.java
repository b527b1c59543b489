/*
 * Declares an abstract subclass of RecordBase that adds no members.
 */
package unnamed;

public abstract class AbstractRecord2 extends RecordBase {
}
