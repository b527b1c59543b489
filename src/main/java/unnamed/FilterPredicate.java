/*
 * Test that decides whether a ConditionBuilder and a targeting map match.
 */
package unnamed;

import java.util.Map;

public interface FilterPredicate {

    boolean matches(ConditionBuilder metrics, Map targeting);
}
