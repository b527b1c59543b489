/*
 * Enumerates seven device categories, ending with BOT and OTHER.
 */
package unnamed;

public enum DeviceType2
{
  MOBILE,
  TABLET,
  TV,
  DESKTOP,
  GAMING_CONSOLE,
  BOT,  OTHER;
}
