/*
 * Tracks activities in a stack, most recent on top, and reports when a finishing activity that was
 * on top uncovers another one. onActivityCreated pushes an id for each new activity. Pause, stop
 * and destroy all call popIfFinishing, which removes the id of a finishing activity. If that id
 * was on top and others remain, it emits NewTopOnBackNavigation with the new top id. As a
 * PublishSubject, the subject delivers only events emitted after a subscriber subscribes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Deque;
import java.util.LinkedList;

public final class TopOnBackNavigationTracker implements Application.ActivityLifecycleCallbacks {
    public final Deque<Integer> backStack = new LinkedList<>();
    public final PublishSubject<NavigationEvent> navigationEvents;

    public TopOnBackNavigationTracker() {
        PublishSubject<NavigationEvent> mergedSubject = PublishSubject.create();
        this.navigationEvents = mergedSubject;
    }

    public final Observable<NavigationEvent> observeNavigationEvents() {
        // hide() returns an Observable that cannot be cast back to the subject, so only this class
        // emits events.
        Observable<NavigationEvent> observable = this.navigationEvents.hide();
        return observable;
    }

    public final int taskIdOf(Activity activity) {
        // The id is the hash code of the activity's current intent; any int, including zero or a
        // negative value, is a valid id.
        return activity.getIntent().hashCode();
    }

    public final void popIfFinishing(Activity activity) {
        if (!this.backStack.isEmpty()) {
            Integer topOfStack = this.backStack.peek();
            // All three callbacks reach here, so the first callback that sees the activity
            // finishing removes its id. Later calls for the same activity find it absent, unless
            // another entry has an equal id.
            if (activity.isFinishing()) {
                // remove drops the first matching entry from the head, which is the most recently
                // pushed one.
                this.backStack.remove(Integer.valueOf(taskIdOf(activity)));
                int taskId = taskIdOf(activity);
                // Example: with B on top of A and B finishing, B is removed, the old top B matches
                // and A remains, so the event carries A's id. If A finishes while B is on top, the
                // old top differs and nothing is emitted.
                if (topOfStack != null && topOfStack.intValue() == taskId && !this.backStack.isEmpty()) {
                    Integer top = this.backStack.peek();
                    if (top != null) {
                        this.navigationEvents.onNext(new NavigationEvent.NewTopOnBackNavigation(top.intValue()));
                        return;
                    }
                    Preconditions6.fail("Required value was null.");
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only non-null ids are pushed, so peek on a non-empty stack never returns null.
        Integer taskId = Integer.valueOf(taskIdOf(activity));
        // A recreated activity with saved state keeps its existing entry instead of being pushed
        // again; without saved state, the id is pushed even if it is already present.
        if (savedInstanceState != null && this.backStack.contains(taskId)) {
            return;
        }
        this.backStack.push(taskId);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        popIfFinishing(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        popIfFinishing(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        popIfFinishing(activity);
    }

    public interface NavigationEvent {

        /**
         * Equality and hash code depend only on taskId, so two events for the same id are equal.
         */
        public static final class NewTopOnBackNavigation implements NavigationEvent {
            public final int taskId;

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    return (o instanceof NewTopOnBackNavigation) && this.taskId == ((NewTopOnBackNavigation) o).taskId;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(this.taskId);
            }

            @Override
            public String toString() {
                return "NewTopOnBackNavigation(id=" + this.taskId + ")";
            }

            public NewTopOnBackNavigation(int taskId2) {
                this.taskId = taskId2;
            }

            public final int getTaskId() {
                return this.taskId;
            }
        }
    }
}
