/*
 * Reads boxes one at a time from a window of a SeekableByteSource, parsing each with a BoxParser,
 * and serves them through Iterator with a one-box lookahead. initialize must run before iteration.
 * It takes the value source.size() reports as the start, seeks forward by size, and keeps the new
 * value as the limit. next reseeks to position, parses, and moves position to where parsing left
 * the source.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class SequentialBoxReader implements Iterator, Closeable, BoxIterable {

    /**
     * Identity marker kept in peeked once no more boxes can be read; it is compared with == and
     * next never returns it.
     */
    public static final Box endSentinel = new NamedBox("eof ");
    public static final BoxLogger logger = BoxLogger.forClass(SequentialBoxReader.class);
    public BoxParser boxFactory;
    public SeekableByteSource source;
    public Box peeked = null;
    public long position = 0L;
    public long limit = 0L;

    public final List elements = new ArrayList();

    @Override
    public void close() {
    }

    @Override
    public final boolean hasNext() {
        if (peeked == endSentinel) return false;
        if (peeked != null) return true;
        try {
            // A successful read is parked in peeked, so the following next returns it without
            // parsing again.
            peeked = next();
            return true;
        } catch (final NoSuchElementException e) {
            // A NoSuchElementException from next ends iteration here, and remembering it stops
            // later hasNext calls from touching the source.
            peeked = endSentinel;
            return false;
        }
    }

    @Override
    public final Box next() {
        Box next = peeked;
        if (next != null && next != endSentinel) {
            peeked = null;
            return next;
        }
        SeekableByteSource source = this.source;
        if (source != null && position < limit) {
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // Seeking, parsing and reading the new position happen as one step under the
                // source's lock, so readers sharing a source cannot interleave between them.
                synchronized (source) {
                    this.source.seekTo(position);
                    Box box = boxFactory.parse(this.source, this);
                    position = this.source.size();
                    return box;
                }
            } catch (final EOFException e) {
                IteratorErrors.noSuchElement();
                return null;
            } catch (final IOException e) {
                IteratorErrors.noSuchElement();
                return null;
            }
        }
        // Reached when there is no source or position has reached limit.
        peeked = endSentinel;
        IteratorErrors.noSuchElement();
        return null;
    }

    /**
     * Returns the elements, wrapped in a lazily reading list while more boxes may follow.
     */
    public final List elementsView() {
        return source == null || peeked == endSentinel ? elements : new LazyBoxList(elements, this);
    }

    public final void initialize(SeekableByteSource source, long size, BoxParser boxFactory) {
        this.source = source;
        this.position = source.size();
        source.seekTo(source.size() + size);
        this.limit = source.size();
        this.boxFactory = boxFactory;
    }

    /**
     * Unsupported.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getClass().getSimpleName()).append("[");
        for (int i = 0; i < this.elements.size(); i++) {
            if (i > 0) {
                buffer.append(";");
            }
            buffer.append(((Box)this.elements.get(i)).toString());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
