package unnamed

import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener
import io.reactivex.Scheduler

/**
 * The listener of the HTML in-app messages' actions, over the messaging service and the io
 * scheduler; each action takes Braze's default handling.
 */
class HtmlActionListener(
    private val messagingApi: MessagingApi,
    private val scheduler: Scheduler,
) : IHtmlInAppMessageActionListener
