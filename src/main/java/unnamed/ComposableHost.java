/*
 * Marker interface combining queue fusion with Subscription2 and declaring no members of its own.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;

public interface ComposableHost extends QueueFuseable, Subscription2 {
}
