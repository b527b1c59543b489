/*
 * Serializes a UserInfo as the string form of its id value. Input of any other type fails the cast
 * in serialize.
 */
package unnamed;

public final class ValueSerializer implements Serializer {
   public String toText(UserInfo t) {
      // These getClass calls are null checks on the input and on the resulting text, throwing
      // NullPointerException if either is null.
      t.getClass();
      String text = t.getId().getValue().toString();
      text.getClass();
      return text;
   }

   @Override
   public String serialize(Object value) {
      return this.toText((UserInfo)value);
   }
}
