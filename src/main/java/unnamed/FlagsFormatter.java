/*
 * Turns an integer bit set into a readable list of flag names. Each named bit is tested with
 * FlagChecks.contains, and its name is appended to a mutable list in the order of the checks. The
 * list is then joined into one bracketed, comma-separated string. Bits that no check tests add
 * nothing to the output.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class FlagsFormatter {
   public static final FlagsFormatter INSTANCE = new FlagsFormatter();

   /**
    * Output order follows the order of the checks, not bit value: 16384 and 32768 are tested right
    * after 16 and before 32. So flags with bits 16 and 32768 set give "[Size, LayerOffset]" before
    * any lower bit such as 32.
    */
   public final String describeFlags(int flags) {
      List flagNames = Lists.newMutableList();
      if (FlagChecks.contains(flags, 1)) {
         flagNames.add("BlurEnabled");
      }

      if (FlagChecks.contains(flags, 2)) {
         flagNames.add("InputScale");
      }

      if (FlagChecks.contains(flags, 4)) {
         flagNames.add("ScreenPosition");
      }

      if (FlagChecks.contains(flags, 8)) {
         flagNames.add("RelativePosition");
      }

      if (FlagChecks.contains(flags, 16)) {
         flagNames.add("Size");
      }

      if (FlagChecks.contains(flags, 16384)) {
         flagNames.add("LayerSize");
      }

      if (FlagChecks.contains(flags, 32768)) {
         flagNames.add("LayerOffset");
      }

      if (FlagChecks.contains(flags, 32)) {
         flagNames.add("BlurRadius");
      }

      if (FlagChecks.contains(flags, 64)) {
         flagNames.add("NoiseFactor");
      }

      if (FlagChecks.contains(flags, 128)) {
         flagNames.add("Mask");
      }

      if (FlagChecks.contains(flags, 256)) {
         flagNames.add("BackgroundColor");
      }

      if (FlagChecks.contains(flags, 512)) {
         flagNames.add("Tints");
      }

      if (FlagChecks.contains(flags, 1024)) {
         flagNames.add("FallbackTint");
      }

      if (FlagChecks.contains(flags, 2048)) {
         flagNames.add("Alpha");
      }

      if (FlagChecks.contains(flags, 4096)) {
         flagNames.add("Progressive");
      }

      if (FlagChecks.contains(flags, 8192)) {
         flagNames.add("Areas");
      }

      if (FlagChecks.contains(flags, 16384)) {
         flagNames.add("LayerSize");
      }

      if (FlagChecks.contains(flags, 32768)) {
         flagNames.add("LayerOffset");
      }

      // A limit of -1 turns off truncation in Kotlin's joinToString, so every collected name
      // appears and the "..." marker is not used.
      return CollectionsKt.joinToString((Iterable)Lists.unwrap(flagNames), ", ", "[", "]", -1, "...", null);
   }
}
