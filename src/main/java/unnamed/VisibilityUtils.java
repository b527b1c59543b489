package unnamed;

import java.util.Collection;

public abstract class VisibilityUtils {
	// Keeps the first element unless a later one compares as greater; incomparable visibilities are skipped.
	public static final Message2 findLeastVisible(Collection<Message2> collection) {
		Message2 max = null;
		// An empty collection yields null.
		if (collection.isEmpty()) {
			max = null;
		} else {
			for (Message2 min : collection) {
				if (max != null) {
					Integer comparison = Visibilities.compare(max.getVisibility(), min.getVisibility());
					// A null comparison keeps the current pick, and ties keep the earlier element.
					if (comparison == null || comparison.intValue() >= 0) {
						continue;
					}
				}
				max = min;
			}
		}
		Message2 answer = max;
		return answer;
	}
}
