/*
 * Key manager whose create casts the message to KeyMessage and wraps its value bytes in a
 * CipherPrimitive.
 */
package unnamed;

public final class RequestFactory5 extends KeyManagerBase {
   public RequestFactory5(Class clazz) {
      super(clazz);
   }

   @Override
   public final Object create(ProtoMessage11 outerMessage) {
      KeyMessage keyMessage = (KeyMessage)outerMessage;
      return new CipherPrimitive(keyMessage.getValue().toByteArray());
   }
}
