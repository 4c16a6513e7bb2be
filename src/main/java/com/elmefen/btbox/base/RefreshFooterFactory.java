/*
 * Supplies the footer that every SmartRefreshLayout gets by default once AppApplication registers
 * the shared instance: each call returns a new ClassicsFooter built on the given context, and the
 * layout argument is only null-checked.
 */
package com.elmefen.btbox.base;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshFooterFactory implements DefaultRefreshFooterCreator {

    public static final RefreshFooterFactory instance = new RefreshFooterFactory();

    @Override
    public final ClassicsFooter createRefreshFooter(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return new ClassicsFooter(context);
    }
}
