/*
 * Chain of Single sources linked through ChainHead nodes. Each withValue or withSingle call wraps
 * the new Single in a head that points to the current one and returns a fresh chain, leaving this
 * one's final head untouched. Equality and hashing depend only on the head.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Objects;

public final class CourierContextChain extends ChainLink {
  public final ChainLink.ChainHead head;

  /**
   * Creates a new {@link CourierContextChain} with the source
   * non-null {@link Single}.
   *
   * @param source the {@link Single} at the head of the chain
   */
  public CourierContextChain(Single source) {
    // The first head gets null as its predecessor, which ends the chain.
    this(new ChainLink.ChainHead(
        Objects.requireNonNull(source), null));
  }

  public CourierContextChain(
      ChainLink.ChainHead head) {
    super(head);
    this.head = head;
  }

  @Override
  public ChainLink.ChainHead getHead() {
    return head;
  }

  public final CourierContextChain withValue(CourierItem pair) {
    Objects.requireNonNull(pair);
    // Lifts the item into a Single that emits it, so plain values and async sources share one node
    // type.
    Single single = Single.just(
        pair);
    return withHead(
        new ChainLink.ChainHead(
            Objects.requireNonNull(single), head));
  }

  public final <A> CourierContextChain withSingle(
      Single<A> single) {
    Objects.requireNonNull(single);
    return withHead(
        new ChainLink.ChainHead(single, head));
  }

  public final CourierContextChain withHead(
      ChainLink.ChainHead head) {
    return new CourierContextChain(head);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CourierContextChain)) return false;
    CourierContextChain other = (CourierContextChain) obj;
    return ObjectEquality.areEqual(this.head, other.head);
  }

  @Override
  public int hashCode() {
    return head.hashCode();
  }

  @Override
  public String toString() {
    return "CourierContextChain(head=" + this.getHead() + ")";
  }
}
