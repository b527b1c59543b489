/*
 * In-process event bus backed by one RxJava PublishSubject: post pushes an event to whoever is
 * subscribed at that moment, with no replay for later subscribers. Both read methods expose the
 * subject through hide(), so callers cannot cast it back and emit; eventsOfType also filters and
 * casts to the requested class.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus2 implements EventTypeSource {
	public final PublishSubject subject;

	public EventBus2() {
		PublishSubject publishSubjectH = PublishSubject.create();
		Intrinsics.checkNotNullExpressionValue(publishSubjectH, "create(...)");
		this.subject = publishSubjectH;
	}

	@Override
	public Observable eventsOfType(Class eventType) {
		Intrinsics.checkNotNullParameter(eventType, "eventType");
		Observable observableOfType = this.subject.hide().ofType(eventType);
		Intrinsics.checkNotNullExpressionValue(observableOfType, "ofType(...)");
		return observableOfType;
	}

	public Observable events() {
		Observable observableHide = this.subject.hide();
		Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
		return observableHide;
	}

	public void post(Object event) {
		Intrinsics.checkNotNullParameter(event, "event");
		this.subject.onNext(event);
	}
}
