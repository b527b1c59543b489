/*
 * A value holder for type, message and kind. Equality compares type with != and the two strings
 * through o9d.c, and hashCode folds all three together with the factor 31.
 */
package unnamed;

/**
 * Identifies a diagnostic telemetry event.
 */
public final class TelemetryEventId {
  public final DiagnosticType type;
  public final String message;
  public final String kind;

  public TelemetryEventId(DiagnosticType type, String message, String kind) {
      this.type = type;
      this.message = message;
      this.kind = kind;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof TelemetryEventId)) {
         return false;
      } else {
          TelemetryEventId other = (TelemetryEventId) object;
         // The type is compared by reference, not with equals.
         if (this.type != other.type) {
            return false;
         } else if (!o9d.c(this.message, other.message)) {
            return false;
         } else if (!o9d.c(this.kind, other.kind)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // type and message are dereferenced directly, so a null in either throws a
      // NullPointerException here, while a null kind hashes as 0.
      int typeHash = this.type.hashCode();
      int messageHash = this.message.hashCode();
      int kindHash = 0;
      int result = typeHash * 31 + messageHash;
      String kind = this.kind;
      if (kind != null) {
         kindHash = kind.hashCode();
      }

      // For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      return result * 31 + kindHash;
   }

   @Override
   public String toString() {
      DiagnosticType type = this.type;
      String message = this.message;
      String kind = this.kind;
      return "TelemetryEventId(type=" + type + ", message=" + message + ", kind=" + kind + ")";
   }
}
