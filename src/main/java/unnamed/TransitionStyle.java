/*
 * Enum of three transition styles; getEntries returns an EnumEntries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum TransitionStyle {
	Fade,
	FadeExpandVertical,
	FadeSlideVertical;
	
	private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
	
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
