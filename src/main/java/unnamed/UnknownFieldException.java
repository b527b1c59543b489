/*
 * Serialization error for an unrecognised field, with a message built from the field's index.
 */
package unnamed;

public final class UnknownFieldException extends SerializationError {
   public UnknownFieldException(int fieldNumber) {
      this("An unknown field for index " + fieldNumber);
   }

   public UnknownFieldException(String message) {
      super(message);
   }
}
