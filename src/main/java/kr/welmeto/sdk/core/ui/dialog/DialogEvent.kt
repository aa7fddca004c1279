/*
 * Subclasses supply positive(), which FailureDialog calls before it dismisses itself.
 */
package kr.welmeto.sdk.core.ui.dialog

/**
 * What a dialog's buttons do.
 */
abstract class DialogEvent {
    abstract fun positive()
}
