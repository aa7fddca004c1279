/*
 * Logcat wrapper in which every public call funnels into a private writer gated by both logEnable
 * and logLevel. Tags are built from the WelmeTo class name and the SDK version, plus the caller's
 * tag when it is non-empty. Long debug and info messages are split into entries of ENTRY_MAX_LEN
 * characters.
 */
package kr.welmeto.sdk.core.common.util

import android.text.TextUtils
import android.util.Log

import kr.welmeto.sdk.WelmeTo

object LogUtil {
  private val TAG = WelmeTo::class.java.simpleName
  private val version = WelmeToConfigManager.sdkVersion
  private val ENTRY_MAX_LEN = 2048 // limit for one entry if use logcat

  /**
   * A writer fires only when logLevel is at or below its own level: with INFO, d and p are dropped
   * while i and e still print.
   */
  var logLevel = Log.VERBOSE

  const val VERBOSE = Log.VERBOSE
  const val DEBUG = Log.DEBUG
  const val INFO = Log.INFO
  const val WARN = Log.WARN
  const val ERROR = Log.ERROR

  /**
   * Off by default, so nothing is logged until a caller turns it on.
   */
  var logEnable = false

  private fun debug(tag: String?, msg: String?) {
    if (logEnable && logLevel <= DEBUG) {
      val message = msg ?: "null"
      if (TextUtils.isEmpty(tag)) {
        var offset = 0
        // A 5000-character message goes out as three entries of 2048, 2048 and 904 characters; an
        // empty message produces none.
        while (offset < message.length) {
          Log.d(
            "$TAG-$version",
            message.substring(
              offset, Math.min(message.length, offset + ENTRY_MAX_LEN),
            ),
          )
          offset += ENTRY_MAX_LEN
        }
      } else {
        var offset = 0
        while (offset < message.length) {
          Log.d(
            "$TAG-$version-$tag",
            message.substring(
              offset, Math.min(message.length, offset + ENTRY_MAX_LEN),
            ),
          )
          offset += ENTRY_MAX_LEN
        }
      }
    }
  }

  private fun error(tag: String?, e: Exception) {
    if (logEnable && logLevel <= ERROR) {
      if (TextUtils.isEmpty(tag)) {
        // Wrapping in Throwable(e) makes Log.e print a stack trace with e as its cause.
        Log.e("$TAG-$version", "$e", Throwable(e))
      } else {
        Log.e("$TAG-$version-$tag", "$e", Throwable(e))
      }
    }
  }

  private fun info(tag: String?, msg: String?) {
    if (logEnable && logLevel <= INFO) {
      val message = msg ?: "null"
      if (TextUtils.isEmpty(tag)) {
        var offset = 0
        while (offset < message.length) {
          Log.i(
            "$TAG-$version", message.substring(
              offset, Math.min(message.length, offset + ENTRY_MAX_LEN),
            ),
          )
          offset += ENTRY_MAX_LEN
        }
      } else {
        var offset = 0
        while (offset < message.length) {
          Log.i(
            "$TAG-$version-$tag", message.substring(
              offset, Math.min(message.length, offset + ENTRY_MAX_LEN),
            ),
          )
          offset += ENTRY_MAX_LEN
        }
      }
    }
  }

  fun e(simpleName: String, e: Exception) {
    error(simpleName, e)
  }

  fun d(simpleName: String, msg: String) {
    debug(simpleName, msg)
  }

  fun i(simpleName: String, msg: String) {
    info(simpleName, msg)
  }

  fun p(simpleName: String, msg: String) {
    // Prints only when WelmeTo.config.isDebug is true, and even then the message must still pass
    // the logEnable and logLevel checks in debug.
    if (WelmeTo.config.isDebug) {
      debug(simpleName, msg)
    }
  }

}
