package com.elmefen.btbox.mvp.view;

import com.elmefen.btbox.bean.CommandNoticeBean;

import java.util.List;

/**
 * The earlier build's view for the notices list: the list, or the failure message.
 */
public interface CommandNoticeView {
    void onGetNotice(List<CommandNoticeBean> list);

    void onFail(String msg);
}
