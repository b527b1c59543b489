/*
 * Shows an error layout whose title and body can be set from XML attributes, and turns each click
 * on the retry button into a RetryEvent that callers receive by subscribing to observeRetries.
 */
package com.evtetec.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import unnamed.ErrorViewBinding
import unnamed.R

class ErrorView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  private val retrySubject = PublishSubject.create<RetryEvent>()

  // Declared above the init block so the views are already inflated when init reads and writes
  // them.
  private val binding =
      ErrorViewBinding.inflate(LayoutInflater.from(context), this)

  init {
    attrs?.let {

      context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0).apply {
        getString(R.styleable.ErrorView_title)?.run { binding.title.text = this }
        getString(R.styleable.ErrorView_body)?.run { binding.body.text = this }
        recycle()
      }
    }
    binding.retryButton.apply {
      // A PublishSubject only reaches current subscribers, so clicks made before anyone subscribes
      // are dropped.
      setOnClickListener { retrySubject.onNext(RetryEvent) }
    }
  }

  fun observeRetries(): Observable<RetryEvent> = retrySubject.hide()

  object RetryEvent
}
