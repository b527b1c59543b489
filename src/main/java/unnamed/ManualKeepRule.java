/*
 * Rule for the key manual.keep: a value of Boolean true, or a string that Boolean.parseBoolean
 * reads as true, applies flag 2 to the target; check returns false either way.
 */
package unnamed;

public class ManualKeepRule extends PropertyRule {
   public ManualKeepRule() {
      this.registerKey("manual.keep");
   }

   @Override
   public boolean check(RuleTarget target, String key, Object value) {
      if (value instanceof Boolean && (Boolean) value) {
         target.applyFlag(2);
      } else if (value instanceof String && Boolean.parseBoolean((String) value)) {
         target.applyFlag(2);
      }

      return false;
   }
}
