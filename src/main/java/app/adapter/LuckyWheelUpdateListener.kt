/*
 * Drives the highlight of a lucky wheel while a ValueAnimator runs. The animated integer, taken
 * modulo 8, picks a data index from the shared indexes array. That item becomes the only one
 * selected.
 */
package app.adapter

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class LuckyWheelUpdateListener internal constructor(
    private val panel: LuckyLuckAdapter,
    private val lastValue: Ref.IntRef,
    private val anim: Ref.ObjectRef<ValueAnimator>,
    private val indexes: Ref.ObjectRef<Array<Int>>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only refresh when the animation has moved to another step
        if (lastValue.element == anim.element.getAnimatedValue() as Int) {
            return
        }
        for (i in panel.data.indices) {
            // For example, value 10 gives 10 % 8 = 2, so only data[indexes[2]] is selected.
            panel.data.get(i).setSelected(i == indexes.element.get(anim.element.getAnimatedValue() as Int % 8))
        }
        panel.notifyDataSetChanged()
        // Stores the step so later frames with the same value return early.
        lastValue.element = anim.element.getAnimatedValue() as Int
    }
}
