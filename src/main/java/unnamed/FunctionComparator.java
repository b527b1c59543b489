/*
 * Adapts a two-argument Kotlin function to Comparator by passing each pair to
 * FunctionComparisons.compareWith together with the stored function.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public class FunctionComparator implements Comparator {
  public final Function2 comparisonFunction;

  @Override
  public int compare(Object first, Object second) {
    return FunctionComparisons.compareWith(this.comparisonFunction, first, second);
  }

  public FunctionComparator(Function2 comparisonFunction) {
    this.comparisonFunction = comparisonFunction;
  }
}
