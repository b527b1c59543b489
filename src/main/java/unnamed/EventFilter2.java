/*
 * Single-method test that reports true or false for a given CardModel.
 */
package unnamed;

public interface EventFilter2 {
    boolean accept(CardModel cardModel);
}
