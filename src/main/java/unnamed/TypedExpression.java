/*
 * Expression type that adds queries for nullability, constness, value type and whether it is
 * resolved.
 */
package unnamed;

public interface TypedExpression extends BaseExpression {
   boolean isNullable();

   boolean isConst();

   ValueType getType();

   boolean isResolved();
}
