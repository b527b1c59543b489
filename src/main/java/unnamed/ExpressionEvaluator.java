/*
 * Condition that resolves an optional operand and delegates the expression to the evaluator held
 * by the context.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public class ExpressionEvaluator implements Condition {
    public final Operand operand;
    public final String expression;

    public ExpressionEvaluator(Operand operand, String expression) {
        this.operand = operand;
        this.expression = expression;
    }

    @Override
    public ConditionResult evaluate(EvaluationContext context) throws InterruptedException, ExecutionException {
        // The operand is resolved even when the expression then fails, so errors from resolve
        // still propagate; a null operand gives a null value.
        Object operandValue = operand != null ? operand.resolve(context) : null;
        if (expression == null || expression.isEmpty()) {
            // For example, operand 5 with an empty expression gives the message "Evaluating 5
            // returned false".
            return new ConditionResult(
                ConditionResult.FailureReason.INVALID_OPERAND,
                String.format("Evaluating %s %s returned false", operandValue, expression)
            );
        }
        return context.evaluator.evaluate(expression, operandValue);
    }
}
