package com.drateza.comic.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views, attaches the presenter, then
 * runs initToolBar() and initViews().
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P presenter;
    /** The inflated layout, for the views that initViews looks up. */
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        initToolBar();
        initViews(savedInstanceState);
        return view;
    }
}
