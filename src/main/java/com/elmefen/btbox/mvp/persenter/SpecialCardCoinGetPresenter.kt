/*
 * Posts a username to the special card receive endpoint through Base64Http as a JSON body. The
 * parsed body is typed Any and unused; only the message string is passed on, to
 * onGetSpecialCardCoin on success or onFail on failure.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.SpecialCardCoinGetView
import com.elmefen.btbox.utils.Base64Http
import org.json.JSONException
import org.json.JSONObject

class SpecialCardCoinGetPresenter(var specialCardCoinGetView: SpecialCardCoinGetView) : BasePresenter<SpecialCardCoinGetView>() {

    fun getSpecialCardCoin(username: String) {
        try {
            val `object` = JSONObject()
            `object`.put("u", username)
            Base64Http.postHttpNew("http://api.example/cdcloud/moneysavingcard/shq_card_receive", `object`.toString(), Any::class.java,
                    object : Base64View<Any>() {
                        override fun onFail(msg: String) {
                            specialCardCoinGetView.onFail(msg)
                        }

                        // t is not read, which is why Any::class.java is passed as the response
                        // type.
                        override fun onData(t: Any?, msg: String) {
                            specialCardCoinGetView.onGetSpecialCardCoin(msg)
                        }
                    })
        } catch (e: JSONException) {
            // On a JSON build error the stack trace is printed and the view gets no callback.
            e.printStackTrace()
        }
    }
}
