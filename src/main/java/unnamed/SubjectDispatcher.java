package unnamed;

import io.reactivex.subjects.PublishSubject;

/**
 * Hands the item's data, the view holder and the event subject to the item's adapter.
 */
public abstract class SubjectDispatcher {
  public static final void forward(PinwheelDataItem item, RecyclableViewHolder holder,
      PublishSubject subject) {
    item.getClass();
    holder.getClass();
    subject.getClass();
    item.getItemAdapter().bind(holder, item.getData(), subject);
  }
}
