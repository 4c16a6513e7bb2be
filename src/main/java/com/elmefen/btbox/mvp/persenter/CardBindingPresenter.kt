/*
 * Submits a user id, name and card number as JSON through Base64Http.postHttpNew and reports the
 * outcome to a CardBindingView. Unlike AliPayPresenter, it asks for an Any result and passes the
 * response message, not the payload, to onBindingCard.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.CardBindingView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class CardBindingPresenter(cardBindingView: CardBindingView) : BasePresenter<CardBindingView>() {

    var cardBindingView: CardBindingView = cardBindingView

    fun bindingCard(uid: String, name: String, card: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("i", uid)
            jsonObject.put("r", name)
            jsonObject.put("id", card)
            Base64Http.postHttpNew("https://api.example/cdcloud/user/idcheck", jsonObject.toString(), Any::class.java, object : Base64View<Any>() {
                override fun onFail(msg: String) {
                    cardBindingView.onFail(msg)
                }

                // The payload t is discarded; success reaches the view only as the msg text.
                override fun onData(t: Any?, msg: String) {
                    cardBindingView.onBindingCard(msg)
                }
            })
        } catch (e: JSONException) {
            // A JSONException while building the body is only printed, and the view gets no
            // callback at all.
            e.printStackTrace()
        }

    }
}
