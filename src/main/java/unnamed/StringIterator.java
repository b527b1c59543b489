/*
 * Iterates the items of a StringCollection by delegating hasNext and next to the items' iterator,
 * which is taken once at construction. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator over the strings of a StringCollection.
 */
public final class StringIterator implements Iterator<String> {
	public final StringCollection source;
	public final Iterator<String> delegate;

	public StringIterator(StringCollection charSeq) {
		this.source = charSeq;
		this.delegate = StringCollection.items(charSeq).iterator();
	}

	@Override
	public final boolean hasNext() {
		return delegate.hasNext();
	}

	@Override
	public final String next() {
		return delegate.next();
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
