/*
 * Turns index-change callbacks into transfer outcomes on a TransferController: onItemChanged
 * records a success and onRangeChanged a failure. Each one logs, resets controller state, builds a
 * record for the current transfer id, sends it to analytics and clears the in-progress flag.
 */
package unnamed;

public final class TransferEventListener extends IndexChangeListener {
   public final TransferController controller;

   public TransferEventListener(TransferController controller) {
      this.controller = controller;
   }

   @Override
   public final void onItemChanged(int type, JsonPayloadWrapper state) {
      TransferController.getLogger().log("onTransferred with type = %d", type);
      TransferController controller = this.controller;
      // Reset before the record is built.
      TransferController.resetState(controller);
      TransferRecord record = TransferController.getRepository(controller).createSuccessRecord(TransferController.getTransferId(controller), type);
      TransferController.getAnalytics(controller).track(record, 231);
      TransferController.setInProgress(controller, false);
      // Only the success path clears the pending transfer.
      TransferController.setPendingTransfer(controller, (PendingTransfer)null);
   }

   @Override
   public final void onRangeChanged(int type, int reason) {
      TransferController.getLogger().log("onTransferFailed with type = %d and reason = %d", type, reason);
      TransferController controller = this.controller;
      TransferController.resetState(controller);
      // The failure record also carries the reason code passed in.
      TransferRecord record = TransferController.getRepository(controller).createFailureRecord(TransferController.getTransferId(controller), type, reason);
      TransferController.getAnalytics(controller).track(record, 232);
      TransferController.setInProgress(controller, false);
   }
}
