package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The module ItemCallbackProvider calls: getCallback.
 */
public interface ItemCallbackModule {
    DiffUtil.ItemCallback getCallback();
}
