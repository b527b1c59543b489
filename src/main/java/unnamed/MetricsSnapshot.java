/*
 * Read-only view of a set of long-valued metrics, each exposed through its own parameterless
 * getter; implementations decide where the values come from.
 */
package unnamed;

public interface MetricsSnapshot {
    long getMetricA();

    long getMetricB();

    long getMetricC();

    long getMetricD();

    long getMetricE();

    long getMetricF();

    long getMetricG();

    long getMetricII();

    long getMetricJ();

    long getMetricK();

    long getMetricM();

    long getMetricO();

    long getMetricP();

    long getMetricR();

    long getMetricS();

    long getMetricU();

    long getMetricY();

    long getMetricCC();

    long getMetricDD();

    long getMetricEE();

    long getMetricFF();

    long getMetricGG();
}
