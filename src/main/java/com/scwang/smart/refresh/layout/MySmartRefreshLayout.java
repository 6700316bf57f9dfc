/*
 * Configures a SmartRefreshLayout subclass with the custom classic header and footer and fixed
 * drag settings when it is built from XML attributes, so layouts using it share the same refresh
 * and load-more look.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.view.ClassicsFooter;
import com.scwang.smart.refresh.layout.view.ClassicsHeader;

// 刷新控件
public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Installs the header and footer before tuning the drag; a max drag rate of 2 lets each one be
     * pulled to twice its own height.
     */
    private void init() {
        setRefreshHeader(new ClassicsHeader(getContext()));
        setRefreshFooter(new ClassicsFooter(getContext()));
        // 没有更多数据时Footer跟随内容
        setEnableFooterFollowWhenNoMoreData(true);
        // 启用嵌套滚动
        setNestedScrollingEnabled(true);
        // 是否在列表不满一页时候开启上拉加载功能
        setEnableLoadMoreWhenContentNotFull(false);
        // 这两个视图拉伸的速率的最大值
        setHeaderMaxDragRate(2f);
        setFooterMaxDragRate(2f);
        // 拉伸的速率
        setDragRate(0.7f);
    }
}
