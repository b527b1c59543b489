/*
 * Lazy Kotlin Sequence that pairs the elements of two sequences through a transform. Each iterator
 * call makes fresh iterators on both sources, so the zip can be iterated again as far as the
 * sources allow. The static getters let the local iterator class read the fields.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class ZipSequence implements Sequence {
    public final Sequence first;
    public final Sequence second;
    public final Function2 transform;

    @Override
    public Iterator iterator() {
        // Combines elements pairwise until either sequence runs out.
        final class ZipIterator implements Iterator, ReadOnlyMarker {
            /**
             * Both source iterators are created when the zip iterator is built, not when the first
             * element is requested.
             */
            public final Iterator firstIterator = ZipSequence.getFirst(ZipSequence.this).iterator();
            public final Iterator secondIterator = ZipSequence.getSecond(ZipSequence.this).iterator();

            @Override
            public boolean hasNext() {
                // Stops at the shorter sequence: with lengths 3 and 5 there are 3 results, and the
                // longer source's extra elements are never read.
                return firstIterator.hasNext() && secondIterator.hasNext();
            }

            @Override
            public Object next() {
                // Advances the first source, then the second, and returns the transform's result;
                // calling past the end fails in whichever source iterator is exhausted.
                return ZipSequence.getTransform(ZipSequence.this).invoke(firstIterator.next(), secondIterator.next());
            }

            @Override
            public void remove() {
                // Removal is refused because the sequence is read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ZipIterator();
    }

    public ZipSequence(Sequence sequence, Sequence sequence2, Function2 function2) {
        // A null argument throws NullPointerException here, so all three fields are non-null.
        sequence.getClass();
        sequence2.getClass();
        function2.getClass();
        this.first = sequence;
        this.second = sequence2;
        this.transform = function2;
    }

    public static final Sequence getFirst(ZipSequence zipSequence) {
        return zipSequence.first;
    }

    public static final Sequence getSecond(ZipSequence zipSequence) {
        return zipSequence.second;
    }

    public static final Function2 getTransform(ZipSequence zipSequence) {
        return zipSequence.transform;
    }
}
