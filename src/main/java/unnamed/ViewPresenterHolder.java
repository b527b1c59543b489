/*
 * Pairs a ViewHolder2 with a ConfigApplier and builds ListenerExecutorPair values that join a
 * source with an executor, using Defaults2.executor unless the caller supplies one.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public class ViewPresenterHolder {
    public final ViewHolder2 view;

    public final ConfigApplier resolver;

    public ViewPresenterHolder(ConfigApplier resolver, ViewHolder2 view) {
        this.resolver = resolver;
        this.view = view;
    }

    /**
     * Both view getters return null when no ViewHolder2 is held and otherwise delegate to its
     * getView.
     */
    public final View getViewOrNull() {
        return view == null ? null : view.getView();
    }

    public final View getViewSafe() {
        return view != null ? view.getView() : null;
    }

    /**
     * Returns an immutable one-element set, and wrapAndThen below builds the same set.
     */
    public Set wrapAll(Source source) {
        TaskExecutor executor = Defaults2.executor;
        return Collections.singleton(new ListenerExecutorPair(source, executor));
    }

    public Set wrapAndThen(Source source) {
        TaskExecutor executor = Defaults2.executor;
        return Collections.singleton(new ListenerExecutorPair(source, executor));
    }

    public static final ListenerExecutorPair ofTask(TaskSource status) {
        return new ListenerExecutorPair(status, Defaults2.executor);
    }

    public static final ListenerExecutorPair ofRequest(RequestSource request) {
        return new ListenerExecutorPair(request, Defaults2.executor);
    }

    /**
     * Wraps the held view, which may be null, in a ViewHolderSource paired with the caller's
     * executor rather than the default one.
     */
    public final ListenerExecutorPair toTask(Executor executor) {
        return new ListenerExecutorPair(new ViewHolderSource(view), executor);
    }

    public final ViewHolder2 getViewRef() {
        return view;
    }

    public final ConfigApplier getResolver() {
        return resolver;
    }
}
