/*
 * Lists the four member kinds: function, property, property getter and property setter.
 */
package unnamed;

public enum MemberKind2 {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
