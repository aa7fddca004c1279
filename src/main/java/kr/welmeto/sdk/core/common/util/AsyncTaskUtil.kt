/*
 * Subclasses override doInBackground, which runs on a per-instance worker thread, and
 * doInUiThread, which is posted to the main looper only after doInBackground returns without
 * throwing.
 */
package kr.welmeto.sdk.core.common.util

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executors

open class AsyncTaskUtil {

  private val executor = Executors.newSingleThreadExecutor()
  private val handler = Handler(Looper.getMainLooper())

  open fun doInBackground() {}
  open fun doInUiThread() {}

  fun execute() {
    executor.execute {
      doInBackground()
      handler.post {
        doInUiThread()
      }
    }
    // One task per instance: its thread ends once the task is done.
    executor.shutdown()
  }
}
