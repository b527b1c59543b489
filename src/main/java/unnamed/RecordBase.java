package unnamed;

/**
 * Base of AbstractRecord2, which adds no members; written from it with none.
 */
public abstract class RecordBase {
}
