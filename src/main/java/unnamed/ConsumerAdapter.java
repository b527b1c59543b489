/*
 * ValueConsumer that holds a KeyDescriptor as target; accept casts each value to
 * GoogleUserIdException, so a non-null value of another type throws ClassCastException.
 */
package unnamed;

public final class ConsumerAdapter implements ValueConsumer {
    public final KeyDescriptor target;

    public ConsumerAdapter(KeyDescriptor keyDescriptor, boolean z) {
        this.target = keyDescriptor;
    }

    @Override
    public final void accept(Object obj) {
        GoogleUserIdException result = (GoogleUserIdException) obj;
    }
}
