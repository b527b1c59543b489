/*
 * Copies a media title into a TextView when update runs: it goes from metrics to media info, to
 * the MediaMetadata2 read from it, to the formatted title, and stops at the first null, leaving
 * the previous text in place.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

public final class MediaTitleUpdater extends LifecycleObserver2 {
   public final TextView textView;

   public MediaTitleUpdater(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final void update() {
      Metrics metrics = this.getMetrics();
      if (metrics != null) {
         MediaInfo info = metrics.getMediaInfo();
         if (info != null) {
            MediaMetadata2 metadata = info.B();
            if (metadata != null) {
               String title = MediaTitleFormatter.format(metadata);
               if (title != null) {
                  this.textView.setText(title);
               }
            }
         }
      }

   }
}
