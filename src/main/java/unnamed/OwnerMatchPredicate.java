/*
 * Accepts an input only when it is a LinkedConsumer whose sibling, from LinkedConsumer.getSibling,
 * equals the owner given at construction; any other input yields false.
 */
package unnamed;

public final class OwnerMatchPredicate implements OwnerPredicate {
    public final MapConsumer owner;

    public OwnerMatchPredicate(MapConsumer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean apply(Object input) {
        MapConsumer owner = (MapConsumer) input;
        if (!(owner instanceof LinkedConsumer)) {
            return false;
        }
        LinkedConsumer linkedOwner = (LinkedConsumer) owner;
        MapConsumer siblingOwner = LinkedConsumer.getSibling(linkedOwner);
        MapConsumer targetOwner = this.owner;
        return siblingOwner.equals(targetOwner);
    }
}
