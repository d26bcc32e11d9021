/*
 * One callback method per outcome of a paged load; an implementer reacts to whichever one the
 * loader invokes.
 */
package com.telrovex.app.module.edit2.listener;

/**
 * Outcome of loading one more page of a list: more may follow, nothing more, or the load failed.
 */
public interface LoadMoreCallback {
    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreFail();
}
