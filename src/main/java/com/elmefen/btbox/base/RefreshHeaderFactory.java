/*
 * Supplies the header that every SmartRefreshLayout gets by default once AppApplication registers
 * the shared instance: each call returns a new ClassicsHeader built on the given context, and the
 * layout argument is only null-checked.
 */
package com.elmefen.btbox.base;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshHeaderFactory implements DefaultRefreshHeaderCreator {

    public static final RefreshHeaderFactory instance = new RefreshHeaderFactory();

    @Override
    public final ClassicsHeader createRefreshHeader(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return new ClassicsHeader(context);
    }
}
