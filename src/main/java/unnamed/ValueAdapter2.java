/*
 * ValueProvider over a ViewHolderSource. getValue (typed) and get (as Object) both ask the source
 * for its view holder on every call and store nothing.
 */
package unnamed;

public final class ValueAdapter2 implements ValueProvider {
    public final ViewHolderSource source;

    public ValueAdapter2(ViewHolderSource source) {
        this.source = source;
    }

    public final ViewHolder2 getValue() {
        return this.source.getViewHolder();
    }

    @Override
    public final Object get() {
        return this.source.getViewHolder();
    }
}
