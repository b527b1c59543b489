/*
 * Consumer that casts its argument to DismissListener and calls onDismiss with first and then
 * second.
 */
package unnamed;

public final class StringPairConsumer implements Consumer2 {

    public final String first;

    public final String second;

    public StringPairConsumer(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        ((DismissListener) obj).onDismiss(this.first, this.second);
    }
}
