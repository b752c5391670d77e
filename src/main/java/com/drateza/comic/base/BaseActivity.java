/*
 * Subclasses supply only the layout, the presenter and two init hooks; the base fixes when each
 * one runs. Views are bound before the presenter is created, and both exist before initToolBar and
 * initViews run, so those hooks may use either.
 */
package com.drateza.comic.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of every screen: inflates getLayoutId(), binds the views, attaches the presenter, then
 * runs initToolBar() and initViews().
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * Null until onCreate has run, and it stays null for screens whose initPresenter returns null.
     */
    protected P presenter;

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView so that the annotated fields find their views in
        // the inflated layout.
        ButterKnife.bind(this);
        presenter = initPresenter();
        if (presenter != null) {
            // The cast is unchecked because V is erased. A subclass must itself implement V, or
            // the presenter will fail later when it calls its view.
            presenter.attach((V) this);
        }
        initToolBar();
        initViews(savedInstanceState);
    }

    /**
     * Adds or clears the window's translucent status-bar flag. The annotation marks the flag as
     * coming from KitKat.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
