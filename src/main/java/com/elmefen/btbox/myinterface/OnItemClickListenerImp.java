/*
 * Empty bodies for all three callbacks, so subclasses override only the ones they need.
 */
package com.elmefen.btbox.myinterface;

public abstract class OnItemClickListenerImp implements OnItemClickListener {
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick() {

    }

    @Override
    public void onItemClick(String length) {

    }


}
