/*
 * Contract for an indexed list: size, count, label, lookup, listener, reset.
 */
package unnamed;

public interface ListModel {

    int indexOfItem(Descriptor descriptor);

    String getLabel();

    void setListener(ResultCallback callback);

    int getSize();

    int getCount();

    void reset();
}
