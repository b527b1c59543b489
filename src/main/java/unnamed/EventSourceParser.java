/*
 * Four static helpers each turn a name into a value through a builder's fromName. If fromName
 * throws NoSuchElementException, the helper logs an error aimed at the user through the
 * InternalLogger and returns null instead of throwing. The four bodies differ only in builder and
 * result type. All four log the same "unknown source" text, even for locations, statuses and
 * kinds.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventSourceParser {
   public static final TraceEvent.Source parseSource(TraceEvent.Source.Builder parser, String value, InternalLogger internalLogger) {
      // A null argument fails at these checks, before fromName is ever reached.
      Intrinsics.checkNotNullParameter(parser, "<this>");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");

      try {
         return parser.fromName(value);
      } catch (NoSuchElementException e) {
         // The message is wrapped in a Function0 that captures value, so the string is built only
         // when the logger invokes it. Locale.US keeps the formatting the same on every device
         // locale.
         final class UnknownSourceMessage extends LambdaBase implements Function0 {
            public UnknownSourceMessage() {
               super(0);
            }

            @Override
            public final String invoke() {
               return String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{value}, 1));
            }
         }
         // The mask 48 sets bits 4 and 5. So the fifth and sixth arguments after the logger, the
         // false and the null, give way to the callee's default values.
         InternalLogger.Helper.log$default(internalLogger, InternalLogger.Severity.ERROR, InternalLogger.Audience.USER, new UnknownSourceMessage(), e, false, null, 48, null);
         // Callers get null for an unrecognized name and must handle that as "no value".
         return null;
      }
   }

   public static final LogEvent2.Location parseLocation(LogEvent2.Location.Builder parser, String value, InternalLogger internalLogger) {
      Intrinsics.checkNotNullParameter(parser, "<this>");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");

      try {
         // This uses the same fallback as parseSource: an unknown location name is logged and
         // becomes null.
         return parser.fromName(value);
      } catch (NoSuchElementException e) {
         final class UnknownSourceMessage extends LambdaBase implements Function0 {
            public UnknownSourceMessage() {
               super(0);
            }

            @Override
            public final String invoke() {
               return String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{value}, 1));
            }
         }
         InternalLogger.Helper.log$default(internalLogger, InternalLogger.Severity.ERROR, InternalLogger.Audience.USER, new UnknownSourceMessage(), e, false, null, 48, null);
         return null;
      }
   }

   public static final MetricEvent.Status parseStatus(MetricEvent.Status.Builder parser, String value, InternalLogger internalLogger) {
      Intrinsics.checkNotNullParameter(parser, "<this>");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");

      try {
         // An unknown status name is logged at ERROR and returns null, the same as in parseSource.
         return parser.fromName(value);
      } catch (NoSuchElementException e) {
         final class UnknownSourceMessage extends LambdaBase implements Function0 {
            public UnknownSourceMessage() {
               super(0);
            }

            @Override
            public final String invoke() {
               return String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{value}, 1));
            }
         }
         InternalLogger.Helper.log$default(internalLogger, InternalLogger.Severity.ERROR, InternalLogger.Audience.USER, new UnknownSourceMessage(), e, false, null, 48, null);
         return null;
      }
   }

   public static final ConfigEvent.Kind parseKind(ConfigEvent.Kind.Builder parser, String value, InternalLogger internalLogger) {
      Intrinsics.checkNotNullParameter(parser, "<this>");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");

      try {
         // An unknown kind name is logged and returns null, the same as the other three helpers.
         return parser.fromName(value);
      } catch (NoSuchElementException e) {
         final class UnknownSourceMessage extends LambdaBase implements Function0 {
            public UnknownSourceMessage() {
               super(0);
            }

            @Override
            public final String invoke() {
               return String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{value}, 1));
            }
         }
         InternalLogger.Helper.log$default(internalLogger, InternalLogger.Severity.ERROR, InternalLogger.Audience.USER, new UnknownSourceMessage(), e, false, null, 48, null);
         return null;
      }
   }
}
