/*
 * Converts a parsed Condition tree into EvaluableCondition objects. It recurses into the AND and
 * OR child lists and into the NOT child, so the result mirrors the input's shape.
 */
package unnamed;

import com.evtetec.api.conditionevaluator.model.Condition;

import java.util.ArrayList;

public abstract class ConditionMapper {
    public static final EvaluableCondition mapCondition(Condition conditionJson) {
        // getClass acts as a null check; a null condition throws at once.
        conditionJson.getClass();
        ConditionType type = conditionJson.getType();
        switch (type) {
            case EXPRESSION:
                return new ExpressionCondition(conditionJson);
            case AND:
                Iterable conditionList = (Iterable) conditionJson.getConditions();
                ArrayList<EvaluableCondition> combinedConditions =
                        new ArrayList<>(CollectionUtils.sizeOrDefault(conditionList, 10));
                for (Condition conditionNode : (Iterable<Condition>) conditionList) {
                    // Children are mapped in list order, e.g. AND of [expression, NOT expression]
                    // becomes AndCondition of [ExpressionCondition, NotCondition of
                    // ExpressionCondition].
                    combinedConditions.add(mapCondition(conditionNode));
                }
                return new AndCondition(combinedConditions);
            case OR:
                Iterable conditionList2 =
                        (Iterable) conditionJson.getConditions();
                ArrayList<EvaluableCondition> combinedConditions2 =
                        new ArrayList<>(CollectionUtils.sizeOrDefault(conditionList2, 10));
                for (Condition node2 : (Iterable<Condition>) conditionList2) {
                    combinedConditions2.add(mapCondition(node2));
                }
                return new OrCondition(combinedConditions2);
            case NOT:
                Condition inverseNode = conditionJson.getCondition();
                // A NOT without a child maps to a NotCondition holding null rather than failing.
                return new NotCondition(inverseNode != null ? mapCondition(inverseNode) : null);
        }
        // Reached only when the type matches none of the four cases.
        Unreachable.fail();
        return null;
    }
}
