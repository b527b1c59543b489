/*
 * Key-based store with update, number-setting and removal calls, plus a helper that fills in an
 * omitted callback before calling removeValue.
 */
package unnamed;

public interface ValueStore {
    abstract class Defaults {
        public static void removeValueDefault(ValueStore valueStore, String value, ResultCallback7 obj, int i, Object obj2) {
            // A non-null final argument marks a super call, which is refused through
            // UnsupportedCalls.throwUnsupported.
            if (obj2 == null) {
                // bit 2 of the mask marks the callback argument as omitted
                if ((i & 2) != 0) {
                    // For example, i = 3 has bit 2 set, so any passed callback is dropped, while i
                    // = 1 keeps it.
                    obj = null;
                }
                valueStore.removeValue(value, obj);
                return;
            }
            UnsupportedCalls.throwUnsupported("Super calls with default arguments not supported in this target, function: removeValue");
        }
    }

    void updateValue(String str, Object obj, int i, ResultCallback7 obj2, Serializer serializer);

    void setNumber(String str, Integer num, ResultListener4 obj, Deserializer deserializer);

    void removeValue(String str, ResultCallback7 obj);
}
