/*
 * Function that builds a log message naming an item dropped from a BackPressuredBlockingQueue. The
 * string is built only when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DroppedItemMessage extends LambdaBase implements Function0 {
	public final String item;

	public DroppedItemMessage(String item) {
		super(0);
		this.item = item;
	}

	@Override
	public final String invoke() {
		return "Dropped item in BackPressuredBlockingQueue queue: " + item;
	}
}
