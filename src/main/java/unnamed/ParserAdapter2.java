/*
 * Bridges ParserDelegate and Parser: wrap reuses an existing Parser where it can and otherwise
 * wraps the delegate, and each parsing method forwards to that delegate. Equality and hash code
 * come from the delegate, so two adapters around equal delegates count as equal.
 */
package unnamed;

/**
 * Adapts a {@link ParserDelegate} to the {@link Parser} interface.
 */
public class ParserAdapter2 implements Parser, ParserDelegate {
    public static Parser wrap(ParserDelegate parserDelegate) {
        // A ParserAdapter is unwrapped to its own delegate rather than wrapped again.
        if (parserDelegate instanceof ParserAdapter) {
            return ((ParserAdapter) parserDelegate).getDelegate();
        }
        if (parserDelegate instanceof Parser) {
            return (Parser) parserDelegate;
        }
        // instanceof is false for null, so a null delegate gets past both checks above and returns
        // null here.
        if (parserDelegate == null) {
            return null;
        }
        return new ParserAdapter2(parserDelegate);
    }

    public final ParserDelegate delegate;

    public ParserAdapter2(ParserDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int parseStringInto(ParseState parseState, String text, int position) {
        // The String overload goes to the delegate's CharSequence parse and returns whatever
        // position it reports.
        return delegate.parseInto(parseState, text, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ParserAdapter2) {
            ParserAdapter2 other = (ParserAdapter2) o;
            return delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int estimateParsedLength() {
        return delegate.estimateParsedLength();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int parseInto(ParseState parseState, CharSequence text, int position) {
        return delegate.parseInto(parseState, text, position);
    }
}
