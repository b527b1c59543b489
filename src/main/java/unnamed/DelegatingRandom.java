/*
 * Adapts a java.util.Random to the Kotlin Random API by forwarding each draw to whatever generator
 * getDelegate returns at the time of that call.
 */
package unnamed;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public abstract class DelegatingRandom extends Random {
    public abstract java.util.Random getDelegate();

    @Override
    public int nextBits(int bitCount) {
        return RandomKt.takeUpperBits(getDelegate().nextInt(), bitCount);
    }

    @Override
    public double nextDouble() {
        return getDelegate().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getDelegate().nextFloat();
    }

    @Override
    public int nextInt() {
        return getDelegate().nextInt();
    }

    @Override
    public long nextLong() {
        return getDelegate().nextLong();
    }

    @Override
    public int nextInt(int until) {
        return getDelegate().nextInt(until);
    }
}
