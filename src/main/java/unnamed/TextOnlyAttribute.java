/*
 * A parse failure that carries one text value and fixed other arguments.
 */
package unnamed;

public final class TextOnlyAttribute extends ParsingFailureException {

    public TextOnlyAttribute(String datum) {
        super(datum, null, false, 1);
    }
}
