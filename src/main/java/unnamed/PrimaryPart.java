package unnamed;

/**
 * The first part of a Holder2 (Holder2.createDefault makes a plain one); written from Holder2 with
 * no members, as no file calls any.
 */
public class PrimaryPart {
}
