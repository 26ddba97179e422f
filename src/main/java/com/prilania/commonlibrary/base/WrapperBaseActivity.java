/*
 * Wraps a subclass's layout in a shared frame with a toolbar: setContentView(int) inflates that
 * frame, puts the subclass's layout inside its content container, installs the frame, then runs
 * the same binding and init steps as BaseActivity.
 */
package com.prilania.commonlibrary.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.prilania.commonlibrary.R;

/**
 * Base screen whose layout sits under a toolbar; the bar's back arrow closes the screen.
 */
public abstract class WrapperBaseActivity<P extends BasePresenter> extends BaseActivity<P> {
    private Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_wrapper_base, null);
        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inflater.inflate(layoutResID, root.findViewById(R.id.fl_content), true);
        // The View overload does not run onContentSet, so the explicit call below is needed to
        // bind views and run initView and bindEvent.
        setContentView(root);
        onContentSet();
    }

    /**
     * Can be called from initView, because toolbar is set before onContentSet runs.
     */
    protected void initToolBar(String title) {
        toolbar.setTitle(title);
    }
}
