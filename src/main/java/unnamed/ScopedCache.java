/*
 * Caches values in two levels, first by descriptor and then by Key2. put3 creates each
 * descriptor's inner map on first use, and get returns null when either level is missing.
 * getOrCompute runs the producer only on a miss and stores its result.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ScopedCache {
    public final Map map = MapFactory.create(16);

    public final void put3(q4l descriptor, Key2 key, Object value) {
        descriptor.getClass();
        key.getClass();
        value.getClass();
        Map $this$getOrPut$iv = this.map;
        Object value$iv$iv = $this$getOrPut$iv.get(descriptor);
        if (value$iv$iv == null) {
            Object answer$iv$iv = MapFactory.create(2);
            $this$getOrPut$iv.put(descriptor, answer$iv$iv);
            value$iv$iv = answer$iv$iv;
        }
        Map $this$put$iv = (Map) value$iv$iv;
        $this$put$iv.put(key, value);
    }

    public final Object get(q4l descriptor, Key2 key) {
        descriptor.getClass();
        key.getClass();
        Object value$iv$iv = this.map.get(descriptor);
        Map $this$getValue$iv = (Map) value$iv$iv;
        if (value$iv$iv == null) {
            return null;
        }
        Object value = $this$getValue$iv.get(key);
        return value;
    }

    public final Object getOrCompute(q4l descriptor, Key2 key, Function0 producer) {
        descriptor.getClass();
        key.getClass();
        producer.getClass();
        Object answer$iv = get(descriptor, key);
        if (answer$iv != null) {
            return answer$iv;
        }
        // A producer that returns null fails the value check in put3, so null is never cached.
        Object value$iv$iv = producer.invoke();
        put3(descriptor, key, value$iv$iv);
        return value$iv$iv;
    }

    /**
     * Declares no equals, so keys match by identity and each new Key2 is its own slot.
     */
    public static final class Key2 {
    }
}
