/*
 * Annotation argument whose value is an array: getElements builds a new list on each call by
 * wrapping every item through AnnotationArgument.FACTORY, with null as the second argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectArrayElements extends AnnotationArgument implements ArrayArgument {
	public final Object[] items;

	public ObjectArrayElements(NameSegment name, Object[] items) {
		super(name, null);
		Intrinsics.checkNotNullParameter(items, "items");
		this.items = items;
	}

	@Override
	public List getElements() {
		Object[] objArr = this.items;
		ArrayList arrayList = new ArrayList(objArr.length);
		for (Object obj : objArr) {
			AnnotationArgument.Factory factory = AnnotationArgument.FACTORY;
			// A null element throws here, so the list never holds a wrapped null; an empty array
			// gives an empty list.
			Intrinsics.checkNotNullParameter(obj, "value");
			arrayList.add(factory.create(obj, null));
		}
		return arrayList;
	}
}
