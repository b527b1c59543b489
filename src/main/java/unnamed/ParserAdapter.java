/*
 * Adapts a Parser to ParserInterface by forwarding length estimates and parse calls, turning the
 * CharSequence input into a String first.
 */
package unnamed;

public class ParserAdapter implements ParserInterface {
    public final Parser delegate;

    public ParserAdapter(Parser delegate) {
        this.delegate = delegate;
    }

    public static ParserInterface wrap(Parser delegate) {
        // A delegate that is already a ParserWithLength is returned cast, not wrapped, and a null
        // delegate gives null.
        if (delegate instanceof ParserWithLength) {
            return (ParserInterface) delegate;
        }
        return delegate == null ? null : new ParserAdapter(delegate);
    }

    public Parser getDelegate() {
        return this.delegate;
    }

    @Override
    public int estimateParsedLength() {
        return this.delegate.estimateParsedLength();
    }

    @Override
    public int parseInto(ParseContext parseContext, CharSequence str, int position) {
        // The whole sequence is converted with toString before parsing, and the delegate's
        // returned position passes through unchanged.
        return this.delegate.parseInto(parseContext, str.toString(), position);
    }
}
