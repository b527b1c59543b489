/*
 * Interface extending RuleProvider with setters for a name and a raw extras map.
 */
package unnamed;

import java.util.Map;

public interface AnalyticsSink3 extends RuleProvider {
    void setExtras(Map map);

    void setName(String str);
}
