/*
 * Item click callbacks: by position, by string, and a long click without arguments.
 */
package com.elmefen.btbox.myinterface;

public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemLongClick();

    void onItemClick(String length);

}
