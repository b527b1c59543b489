package unnamed;

import androidx.compose.runtime.Composer;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class EventMergingViewState extends ComposeStateBase {
    public static final int $stable = 8;
    public final EventSubject events;
    public boolean enabled;
    public final Function1 transform;

    public EventMergingViewState(Function1 function1) {
        super(null);
        function1.getClass();
        this.transform = function1;
        EventSubject subject = PublishSubject.h().f();
        subject.getClass();
        this.events = subject;
    }

    public final Observable mergeStreams() {
        List items = getItems();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            arrayList.add(ObservableUtils.mapEvents((Observable) it.next(), this.transform));
        }
        return Observable.merge(arrayList).mergeWith(this.events);
    }

    public abstract void renderContent(Function2 function2, Composer composer, int i);

    public abstract void renderItem(EventPayload2 payload, Composer composer, int i);

    public boolean getEnabled() {
        return this.enabled;
    }

    public List getItems() {
        return EmptyLists.emptyList();
    }

    public final void emit(ActionEvent event) {
        event.getClass();
        this.events.onNext(event);
    }
}
