/*
 * Single shared ValueState object, reached through INSTANCE, that declares no members of its own.
 */
package unnamed;

public final class DefaultValueState implements ValueState {
    public static final DefaultValueState INSTANCE = new DefaultValueState();
}
