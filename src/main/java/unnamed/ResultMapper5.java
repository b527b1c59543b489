/*
 * Stateless function singleton that casts its input to Header2 and maps it through
 * HeaderMapper.map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ResultMapper5 implements Function1 {
    public static final ResultMapper5 INSTANCE = new ResultMapper5();

    @Override
    public Object invoke(Object obj) {
        return HeaderMapper.map((Header2) obj);
    }
}
