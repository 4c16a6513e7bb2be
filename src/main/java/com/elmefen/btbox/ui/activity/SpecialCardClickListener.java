/*
 * Handles clicks on the card screen, choosing the action from the clickType given at construction.
 * Type 0 closes the screen, 1 opens GoldRecordActivity, 2 either buys or receives depending on
 * cardInfo, and 3 always opens the purchase screen. activity is held as an Object and cast to
 * SpecialCardActivity on each click, so any other object fails with a ClassCastException when
 * clicked.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.presenter.ResponseCallbackImpl;
import app.presenter.SpecialCardCoinGetPresenter;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.SpecialCardInfoBean;
import com.elmefen.btbox.utils.Base64Http;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpecialCardClickListener implements View.OnClickListener {

    public final int clickType;
    public final Object activity;

    public SpecialCardClickListener(int clickType, Object activity) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.clickType) {
            case 0:
                ((SpecialCardActivity)this.activity).finish();
                break;
            case 1:
                Context context = (SpecialCardActivity)this.activity;
                context.startActivity(new Intent(context, GoldRecordActivity.class));
                break;
            case 2:
                SpecialCardInfoBean cardInfo = ((SpecialCardActivity)this.activity).cardInfo;
                // A closed card (open_monthcard 0) goes to purchase. A null cardInfo falls through
                // to the else branch, and there it does nothing.
                if (cardInfo != null && cardInfo.getOpen_monthcard() == 0) {
                    SpecialCardBuyActivity.start((SpecialCardActivity)this.activity);
                } else {
                    cardInfo = ((SpecialCardActivity)this.activity).cardInfo;
                    // The receive request is only sent when today's reward has not been taken; an
                    // is_have of 1 makes the tap do nothing.
                    if (cardInfo != null && cardInfo.getIs_have() == 0) {
                        SpecialCardCoinGetPresenter presenter = ((SpecialCardActivity)this.activity).receivePresenter;
                        String username = AppApplication.username;
                        try {
                            JSONObject json = new JSONObject();
                            // The body is {"u": username}. The result goes to receivePresenter
                            // through ResponseCallbackImpl.
                            json.put("u", username);
                            Base64Http.postHttpNew("http://api.example/cdcloud/moneysavingcard/shq_card_receive", json.toString(), Object.class, new ResponseCallbackImpl(presenter));
                        } catch (JSONException e) {
                            // Only put can throw here; the error is logged and no request is sent.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 3:
                SpecialCardBuyActivity.start((SpecialCardActivity)this.activity);
                break;
            default:
                // throw null raises a NullPointerException for any clickType outside 0 to 3.
                throw null;
        }

    }
}
