/*
 * Holds a fixed-length Slot array plus mutable current, count and position fields.
 */
package unnamed;

public final class SlotBuffer {
  public final Slot[] slots;
  public Descriptor current;
  public int count;
  public int position;

  public SlotBuffer(int size) {
    this.slots = new Slot[size];
    this.position = 0;
  }

}
