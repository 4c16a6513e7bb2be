package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts a CommonNewBean<Object> response and discards it: both methods only check their argument
 * for null, so neither success nor failure reaches any view.
 */
public final class NoopCallBack extends CommonNewCallBack<CommonNewBean<Object>> {
    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void onData(CommonNewBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
