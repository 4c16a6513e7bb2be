package com.elmefen.btbox.mvp.view;

import com.elmefen.btbox.bean.CommandAdBean;

import java.util.List;

/**
 * The earlier build's view for the ads list: the list, or the failure message.
 */
public interface CommandAdView {
    void onGetAd(List<CommandAdBean> list);

    void onFail(String msg);
}
