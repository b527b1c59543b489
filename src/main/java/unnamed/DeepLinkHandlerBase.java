package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the deep-link matchers: a subclass turns a {@link Uri} into the destination it names, or
 * null when the link is not its own; {@link #handle} hands a matched destination to the navigator.
 * As a link of a {@link UriHandlerChain}, a matcher answers a link it owns with the action that
 * hands its destination to the navigator.
 */
public abstract class DeepLinkHandlerBase implements UriHandler {
    private final UiEventListener navigator;

    protected DeepLinkHandlerBase(UiEventListener navigator) {
        this.navigator = navigator;
    }

    public abstract AnalyticsEvent2 parse(Uri uri);

    /**
     * Returns true when this matcher took the link and passed its destination on.
     */
    public final boolean handle(Uri uri) {
        AnalyticsEvent2 destination = parse(uri);
        if (destination == null) {
            return false;
        }
        navigator.handle(destination);
        return true;
    }

    @Override
    public final Function0<Object> resolve(Uri uri) {
        AnalyticsEvent2 destination = parse(uri);
        if (destination == null) {
            return null;
        }
        return () -> {
            navigator.handle(destination);
            return Unit.INSTANCE;
        };
    }
}
