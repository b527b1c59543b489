/*
 * Abstract event holding an optional Integer code, a payload, a priority and an optional
 * ProductInfo transformer.
 */
package unnamed;

public abstract class PrioritizedEvent {
    public PrioritizedEvent() {
    }

    public static PrioritizedEvent createWithCode(int i, Object obj) {
        // Code events leave the transformer null, while createWithTransformer does the reverse and
        // leaves the code null.
        return new PrioritizedEventImpl(i, obj, EventPriority.DEFAULT, null);
    }

    public static PrioritizedEvent createWithTransformer(Object obj, ProductInfo productInfo) {
        return new PrioritizedEventImpl(null, obj, EventPriority.DEFAULT, productInfo);
    }

    public static PrioritizedEvent createLowPriority(int i, Object obj) {
        // This differs from createWithCode only in using VERY_LOW instead of DEFAULT priority.
        return new PrioritizedEventImpl(i, obj, EventPriority.VERY_LOW, null);
    }

    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract EventPriority getPriority();

    public abstract ProductInfo getTransformer();
}
