/*
 * Iterable whose elements come from a factory that is invoked again on each iterator call.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyIterable implements Iterable, KMappedMarker
{
	public final Function0 iteratorFactory;

	public LazyIterable(Function0 iteratorFactory) {
		Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
		this.iteratorFactory = iteratorFactory;
	}

	@Override
	public Iterator iterator() {
		// Each traversal gets a fresh iterator, wrapped in IteratorWrapper.
		return new IteratorWrapper((Iterator)iteratorFactory.invoke());
	}
}
