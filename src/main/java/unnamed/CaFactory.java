/*
 * Asks the module for a CaHandle for the session token and checks that one was provided before
 * casting it.
 */
package unnamed;

public abstract class CaFactory implements Factory2 {
  public static CaHandle provideCa(CaModule module, SessionToken sessionToken) {
    return (CaHandle) Preconditions3.checkProvided(module.provideCaHandle(sessionToken));
  }
}
