/*
 * An enum whose only constant, MethodCalled, tags a method invocation.
 */
package unnamed;

public enum InvocationKind {
  MethodCalled
}
