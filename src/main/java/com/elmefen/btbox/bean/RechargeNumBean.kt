package com.elmefen.btbox.bean

/**
 * A recharge amount on the recharge screen; isSelect marks the chosen one.
 */
class RechargeNumBean(var num: Int, var isSelect: Boolean)
