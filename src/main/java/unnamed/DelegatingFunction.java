/*
 * Adapts a ClientHandler to a one-argument function that casts each argument to Message2 and
 * forwards it to ClientHandler.handleMessage.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class DelegatingFunction implements Function1 {
   public final ClientHandler handler;

   public DelegatingFunction(ClientHandler handler) {
      this.handler = handler;
   }

   @Override
   public Object invoke(Object message) {
      return ClientHandler.handleMessage(this.handler, (Message2)message);
   }
}
