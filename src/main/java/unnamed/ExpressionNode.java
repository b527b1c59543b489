/*
 * Parses an expression string once, in the constructor, into a chain of nodes. A match makes a
 * FUNCTION node whose argument is parsed recursively; otherwise the node is a VARIABLE. evaluate
 * walks the chain from the inside out: a variable is looked up in the Fetcher, and each function
 * applies to its argument's value through the Converter2.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionNode {
    public ExpressionNode argument;
    public final String expression;
    public String functionName;
    public final ExpressionType type;

    public enum ExpressionType {
        FUNCTION,
        VARIABLE
    }

    public ExpressionNode(String expr) {
        Matcher m = Pattern.compile("").matcher(expr);
        this.expression = expr;
        // Without a match, argument and functionName stay null. evaluate never reads them for a
        // VARIABLE node.
        if (m.find()) {
            this.argument = new ExpressionNode(m.group(1));
            // The function name is all the text before the match starts.
            this.functionName = expr.substring(0, m.start());
            this.type = ExpressionType.FUNCTION;
            return;
        }
        this.type = ExpressionType.VARIABLE;
    }

    public Object evaluate(Fetcher dataSource, Converter2 functions) throws InterruptedException, ExecutionException {
        if (this.type == ExpressionType.FUNCTION) {
            // Evaluates the argument first, which recurses down to the innermost variable, then
            // applies this node's function to the value.
            return functions.apply(this.functionName, this.argument.evaluate(dataSource, functions));
        }
        return dataSource.get(this.expression);
    }
}
