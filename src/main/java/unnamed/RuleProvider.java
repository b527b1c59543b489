/*
 * Declares one method, getRule, that supplies a UserInfo value.
 */
package unnamed;

public interface RuleProvider {
   UserInfo getRule();
}
