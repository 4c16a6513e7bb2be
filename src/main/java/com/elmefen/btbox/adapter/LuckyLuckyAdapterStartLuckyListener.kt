/*
 * Listens to the lucky draw animation; when it ends, it shows a LuckyResultDialog for the drawn
 * prize and enables the adapter's start view again. When the dialog is about to close, it clears
 * every item's selection and refreshes the list, so the highlight stays visible while the result
 * is shown.
 */
package com.elmefen.btbox.adapter

import android.animation.Animator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.elmefen.btbox.bean.LuckyLuckBean
import com.elmefen.btbox.view.dialog.LuckyResultDialog

/**
 * 开始抽奖的动画监听
 */
class LuckyLuckyAdapterStartLuckyListener : Animator.AnimatorListener {
    /**
     * The adapter supplies the context for the dialog, the items whose selection is cleared and
     * the start view to enable again.
     */
    private val adapter: LuckyLuckyAdapter
    /**
     * May be null; it is passed to LuckyResultDialog unchanged.
     */
    private val bean: LuckyLuckBean.PrizeDTO? //抽中的奖品信息

    internal constructor(adapter: LuckyLuckyAdapter, bean: LuckyLuckBean.PrizeDTO?) {
        this.adapter = adapter
        this.bean = bean
    }

    override fun onAnimationEnd(animation: Animator) {
        //抽奖动画结束，显示奖励弹窗
        val dialog = LuckyResultDialog(adapter.context, bean)
        XPopup.Builder(adapter.context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // The selection is cleared in beforeDismiss, so the drawn item stays highlighted
                // while the dialog is open.
                override fun beforeDismiss(popupView: BasePopupView?) {
                    for (dto in adapter.data) {
                        dto.setSelected(false)
                    }
                    // A full refresh is used because any item may have been selected.
                    adapter.notifyDataSetChanged()
                }
            })
            .asCustom(dialog)
            .show()

        //开启抽奖按钮
        val startView = adapter.startView
        // The start view is enabled as soon as the dialog is shown, without waiting for it to
        // close.
        if (startView != null) {
            startView.isEnabled = true
        }
    }

    /**
     * Cancel does nothing, so a cancelled animation shows no dialog and leaves the start view as
     * it was.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
