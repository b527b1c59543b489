/*
 * Declares two flag values: a string API key flag and a boolean debug flag defaulting to false.
 */
package unnamed;

public abstract class SafeBrowsingFlags {
  public static final FlagValue apiKeyFlag = FlagValue.ofString("gads:safe_browsing:api_key", "YOUR_API_KEY");
  public static final FlagValue debugFlag = FlagValue.ofBoolean("gads:safe_browsing:debug", false);
}
