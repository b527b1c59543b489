/*
 * Reports whether a user record holds an id, a name, an email or any extra property.
 */
package unnamed;

public abstract class ContentUtils {
  public static final boolean hasAnyContent(UserInfo userInfo) {
      return userInfo.getId() != null || userInfo.getName() != null || userInfo.getEmail() != null || !userInfo.getAdditionalProperties().isEmpty();
  }
}
