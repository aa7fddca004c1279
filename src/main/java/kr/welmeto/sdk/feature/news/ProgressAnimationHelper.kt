/*
 * Pauses the stored ObjectAnimator when the lifecycle owner pauses and resumes it on resume. The
 * other lifecycle callbacks only call super.
 */
package kr.welmeto.sdk.feature.news

import android.animation.ObjectAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ProgressAnimationHelper(private val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    private var animator: ObjectAnimator? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * If setAnimator has not been called yet, this does nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        animator?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        animator?.pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Replaces the stored reference without pausing or cancelling the animator it held before.
     */
    fun setAnimator(anim: ObjectAnimator) {
        animator = anim
    }

}
