/*
 * Routes a click by the action code fixed at construction: 0 closes the target
 * MyFlGameDetailActivity, and 1 opens GameDetailActivity for the game in its detailBean. Action 1
 * does nothing until the bean, its game and the game's id are all non-null.
 */
package com.elmefen.btbox.ui.activity;

import android.view.View;

import com.elmefen.btbox.bean.MyFlGameDetailBean;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        MyFlGameDetailBean.GameDTO game;
        String id;
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if ((((MyFlGameDetailActivity) this.target).detailBean != null) && (game = ((MyFlGameDetailActivity) this.target).detailBean.getGame()) != null && (id = game.getId()) != null) {
                GameDetailActivity.start((MyFlGameDetailActivity) this.target, id);
            }
        } else {
            ((MyFlGameDetailActivity) this.target).finish();
        }
    }
}
