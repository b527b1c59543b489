/*
 * Always throws UnsupportedOperation, with a message joining the property name, the signature
 * parts and the field name.
 */
package unnamed;

public final class PropertyErrors {
    public static void throwPropertyError(Object propertyName, Object getterSignature, Object setterSignature, Object fieldName) {
        throw new UnsupportedOperation("Property '" + propertyName + "' (JVM signature: " + getterSignature + setterSignature + fieldName);
    }
}
