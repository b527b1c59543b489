/*
 * Reads the holder's result, passes it through Preconditions3.checkNotNull and casts it to
 * Marker8.
 */
package unnamed;

public abstract class ComponentResolver implements Factory2 {

    public static Marker8 resolve(ResultHolder2 resultHolder) {
        return (Marker8) Preconditions3.checkNotNull(resultHolder.getResult());

    }

}
