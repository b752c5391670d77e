package com.drateza.comic.base;

/**
 * Holds the view that the answers of its requests go to.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attach(V view) {
        mView = view;
    }
}
