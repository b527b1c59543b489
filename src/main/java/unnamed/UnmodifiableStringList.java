/*
 * Read-only view over a RawStringList. Reads, size, raw access and the underlying element list all
 * go straight to the delegate, so later changes to the delegate show through the view. Every
 * change through the view fails with UnsupportedOperationException: AbstractList's defaults handle
 * add, set and remove on the list, and the iterators built here refuse remove, set and add.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An implementation of {@link RawStringList} that wraps another {@link RawStringList} such that it cannot be modified via the wrapper. */
public class UnmodifiableStringList extends AbstractList implements RawStringList, RandomAccess {
	/**
	 * Held by reference, not copied, so each call sees the delegate's current contents.
	 */
	public final RawStringList delegate;

	public UnmodifiableStringList(RawStringList delegate) {
		this.delegate = delegate;
	}

	@Override
	public String get(int index) {
		// The cast throws ClassCastException if the delegate holds a non-String at this index;
		// getRaw returns the same slot without the cast.
		return (String)this.delegate.get(index);
	}

	@Override
	public int size() {
		return this.delegate.size();
	}

	@Override
	public Iterator iterator() {
		// Iteration walks the delegate's iterator directly instead of calling get(index) over and
		// over.
		return new Iterator<String>() {
			Iterator delegateIterator = delegate.iterator();

			@Override
			public String next() {
				return (String)this.delegateIterator.next();
			}

			@Override
			public boolean hasNext() {
				return this.delegateIterator.hasNext();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public ListIterator listIterator(final int index) {
		return new ListIterator<String>() {
			// Built from the delegate at the given index, so the delegate's listIterator does the
			// bounds check on index.
			ListIterator delegateIterator = delegate.listIterator(index);

			@Override
			public boolean hasNext() {
				return this.delegateIterator.hasNext();
			}

			@Override
			public String next() {
				return (String)this.delegateIterator.next();
			}

			@Override
			public boolean hasPrevious() {
				return this.delegateIterator.hasPrevious();
			}

			@Override
			public String previous() {
				return (String)this.delegateIterator.previous();
			}

			@Override
			public int nextIndex() {
				return this.delegateIterator.nextIndex();
			}

			@Override
			public int previousIndex() {
				return this.delegateIterator.previousIndex();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			@Override
			public void set(String string) {
				throw new UnsupportedOperationException();
			}

			@Override
			public void add(String string) {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public void appendAll(ItemSink values) {
		// Bulk appends are refused as well, so nothing can be added through the view.
		throw new UnsupportedOperationException();
	}

	@Override
	public List getUnderlyingElements() {
		return this.delegate.getUnderlyingElements();
	}

	@Override
	public Object getRaw(int index) {
		return this.delegate.getRaw(index);
	}

	@Override
	public RawStringList getUnmodifiableView() {
		// The view is already read-only, so it returns itself instead of wrapping again.
		return this;
	}
}
