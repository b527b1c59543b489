/*
 * Singleton property reference that reads the Intent from an IntentEvent, so it can serve as the
 * mapping function from intent events to intents.
 */
package unnamed;

public final class IntentPropertyReference extends PropertyAccessor {
    public static final IntentPropertyReference INSTANCE = new IntentPropertyReference();

    public IntentPropertyReference() {
        super(IntentEvent.class, "intent", "getIntent()Landroid/content/Intent;", 0);
    }

    @Override
    public Object get(Object intentEvent) {
        return ((IntentEvent) intentEvent).getIntent();
    }
}
