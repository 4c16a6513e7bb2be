/*
 * Sends a like for one comment on a game. It builds a JSON body from the app id, user, game and
 * comment id, posts it through Base64Http, and reports the outcome to the view.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.GameGoodView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

/*
    点赞
 */
class GameGoodPresenter(var gameGoodView: GameGoodView) : BasePresenter<GameGoodView>() {

    fun goodGame(uid: String, username: String, gid: String, commentId: String) {
        // A JSONException here is printed and swallowed, which leaves the view with no callback at
        // all.
        try{
            val json = JSONObject()
            json.put("appid", AppApplication.VHSDK_APPID)
            json.put("uid", uid)
            json.put("username", username)
            json.put("gid", gid)
            json.put("comments_id", commentId)

            Base64Http.postHttpNew("http://box.example/cdcloud/Comments/good", json.toString(), Any::class.java, object : Base64View<Any>() {
                override fun onFail(msg: String) {
                    gameGoodView.onFail(msg)
                }

                // The parsed payload is ignored, and success forwards only the message string to
                // onGoodGame.
                override fun onData(c: Any?, msg: String) {
                    gameGoodView.onGoodGame(msg)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
