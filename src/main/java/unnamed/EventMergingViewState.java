/*
 * Produces one event stream for a view state. Each item Observable from getItems is mapped through
 * the transform, and the results are merged with events pushed by hand through emit.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class EventMergingViewState extends ComposeStateBase {
    public static final int $stable = 8;
    public final PublishSubject events;
    public boolean enabled;
    public final Function1 transform;

    public EventMergingViewState(Function1 function1) {
        super(null);
        function1.getClass();
        this.transform = function1;
        PublishSubject subject = PublishSubject.create();
        subject.getClass();
        this.events = subject;
    }

    /**
     * With the default empty getItems, only emitted events come through. The subject is a
     * PublishSubject, so events emitted before subscribing are lost.
     */
    public final Observable mergeStreams() {
        List items = getItems();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            arrayList.add(((Observable) it.next()).map(this.transform::invoke));
        }
        return Observable.merge(arrayList).mergeWith(this.events);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Subclasses override this to supply the streams that mergeStreams maps and merges.
     */
    public List getItems() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public final void emit(ActionEvent event) {
        event.getClass();
        this.events.onNext(event);
    }
}
