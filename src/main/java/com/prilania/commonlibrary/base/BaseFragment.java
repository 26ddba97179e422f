/*
 * Common base for fragment pages: onCreateView inflates the layout the subclass names, binds
 * ButterKnife to that view, then calls initView() and bindEvent() before returning it.
 * onDestroyView releases the binding, and mContext, set in onAttach, backs the activity-launch
 * shortcuts.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab page: inflates onSetLayoutId(), binds it with ButterKnife, then runs initView() and bindEvent().
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    private Unbinder unbinder;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; a subclass that overrides onCreateView
        // without calling super leaves it null.
        unbinder.unbind();
    }

    /**
     * mContext is null before onAttach, so these shortcuts only work once the fragment is
     * attached.
     */
    public void skipAct(Class<?> c) {
        startActivity(new Intent(mContext, c));
    }

    public void skipAct(Class<?> c, Bundle extras) {
        Intent intent = new Intent(mContext, c);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
