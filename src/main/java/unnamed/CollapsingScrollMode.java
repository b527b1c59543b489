/*
 * Enum of three collapsing-scroll modes; getEntries returns an EnumEntries list built once from
 * values() when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum CollapsingScrollMode {
	HIDE,
	COLLAPSING_SCROLL_ENABLE,
	COLLAPSING_SCROLL_DISABLE;
	
	private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
	
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
