/*
 * Creates a CompositeDisposable on first use and replaces it once it is disposed, since a disposed
 * CompositeDisposable disposes at once anything added to it.
 */
package com.telrovex.app.module.tubeprinter.rxmanager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects a screen's subscriptions so they can all be disposed when it closes.
 */
public class CommonComposite {

    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        // A null disposable is ignored rather than added.
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes everything added so far; later additions start a new group.
     */
    public void unDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Dropping the disposed container makes the next addDisposable start a fresh one.
            compositeDisposable = null;
        }
    }
}
