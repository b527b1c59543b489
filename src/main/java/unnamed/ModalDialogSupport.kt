package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.Observable

/** The stream ends once [fragment] is destroyed (ModalDialogFragment's events). */
fun <T : Any> Observable<T>.bind(fragment: Fragment): Observable<T> = takeUntil(destroyed(fragment.lifecycle))

private fun destroyed(lifecycle: Lifecycle): Observable<Unit> = Observable.create { emitter ->
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        emitter.onNext(Unit)
        return@create
    }
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
    }
    lifecycle.addObserver(observer)
    emitter.setCancellable { lifecycle.removeObserver(observer) }
}

/** The dialog's window takes the width of the dimension [widthRes]. */
fun AlertDialog.setWidth(@DimenRes widthRes: Int) {
    window?.setLayout(context.resources.getDimensionPixelSize(widthRes), ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Reports a broken call the caller goes on from (a dialog built without its type). */
fun fail(message: String) {
    ErrorReporter.report(message)
}
