/*
 * Object helpers: firstNonNull picks the first non-null of two values, and ToStringHelper builds
 * strings of the form ClassName{a, b}. The helper keeps its values in a singly linked list that
 * starts at a sentinel head node and is appended at a tail pointer. toString walks that list from
 * the node after the head and can skip null or empty values depending on two flags.
 */
package unnamed;

import com.google.common.base.Optional;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public abstract class ObjectUtils2 {
    /**
     * If both arguments are null it calls NullChecks.fail with a message instead of returning a
     * value.
     */
    public static Object firstNonNull(Object obj, Object second) {
        if (obj != null) {
            return obj;
        }
        if (second != null) {
            return second;
        }
        NullChecks.fail("Both parameters are null");
        return null;
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj.getClass().getSimpleName());
    }

    /**
     * Builder that collects values in order and renders them; both omit flags start false and are
     * public, so callers can set them before calling toString.
     */
    public static final class ToStringHelper {
        public boolean omitEmptyValues;
        public boolean omitNullValues;
        public final ValueHolder head = new ValueHolder();
        public final String className;
        public ValueHolder tail;

        public ToStringHelper(String className) {
            // tail starts at the sentinel head, so the first addHolder links directly after head
            // and toString begins at head.next.
            this.tail = this.head;
            this.omitNullValues = false;
            this.omitEmptyValues = false;
            this.className = (String) Guards.checkNotNull(className);
        }

        public static class ValueHolder {
            public String name;
            public Object value;
            public ValueHolder next;
        }

        /**
         * Treats empty char sequences, collections, maps, absent Optionals and zero-length arrays
         * as empty; the argument must be non-null, and toString only passes non-null values.
         */
        public static boolean isEmpty2(Object obj) {
            if (obj instanceof CharSequence) {
                return ((CharSequence) obj).length() == 0;
            }
            if (obj instanceof Collection) {
                return ((Collection) obj).isEmpty();
            }
            if (obj instanceof Map) {
                return ((Map) obj).isEmpty();
            }
            if (obj instanceof Optional) {
                return !((Optional) obj).isPresent();
            }
            return obj.getClass().isArray() && Array.getLength(obj) == 0;
        }

        /**
         * Appends a new node after the current tail and moves tail to it, keeping insertion order.
         */
        public final ValueHolder addHolder() {
            ValueHolder valueHolder = new ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        public final ToStringHelper addValue(Object obj) {
            // The node's name stays null, so toString prints the value without a name= prefix.
            addHolder().value = obj;
            return this;
        }

        public ToStringHelper addObject(Object obj) {
            return addValue(obj);
        }

        @Override
        public String toString() {
            boolean z = this.omitNullValues;
            boolean z2 = this.omitEmptyValues;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            ValueHolder next = this.head.next;
            String str = "";
            while (next != null) {
                Object obj = next.value;
                // A null value is printed unless omitNullValues is set; a non-null value is
                // printed unless omitEmptyValues is set and the value is empty.
                if (obj == null ? !z : !z2 || !ToStringHelper.isEmpty2(obj)) {
                    sb.append(str);
                    String str2 = next.name;
                    if (str2 != null) {
                        sb.append(str2);
                        sb.append('=');
                    }
                    if (obj != null && obj.getClass().isArray()) {
                        // Wrapping the array in an Object[] lets deepToString handle primitive and
                        // nested arrays; the outer brackets are then cut off, so int[]{1, 2} gives
                        // [[1, 2]] and is appended as [1, 2].
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    // The separator only takes effect after the first printed entry, so values 1
                    // and null render as Foo{1, null}.
                    str = ", ";
                }
                next = next.next;
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
