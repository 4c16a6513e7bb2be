package com.elmefen.btbox.mvp.view;

import com.elmefen.btbox.bean.CollectionH5Bean;

import java.util.List;

/**
 * The earlier build's view for the H5 games list: the list, or the failure message.
 */
public interface CollectionH5View {
    void onGetH5(List<CollectionH5Bean> list);

    void onFail(String msg);
}
