/*
 * Common base for screens: it keeps the activity as mContext and lets subclasses store a
 * presenter. After any setContentView(int) it binds ButterKnife views and then calls initView()
 * and bindEvent(). It also owns one reusable loading dialog and has toast and screen-launch
 * shortcuts, and it releases the ButterKnife binding in onDestroy.
 */
package com.prilania.commonlibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * Base screen: setContentView binds the views with ButterKnife, then runs initView() and bindEvent().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    protected P presenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentSet();
    }

    /**
     * Package-private so WrapperBaseActivity can run the same steps after building its own root
     * view; binding comes first so that bound fields are set before initView and bindEvent run.
     */
    void onContentSet() {
        unbinder = ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    /**
     * Only stores the reference; presenter stays null until a subclass calls this.
     */
    protected void createPresenter(P p) {
        presenter = p;
    }

    public abstract void initView();

    public abstract void bindEvent();

    /**
     * Created on the first call and reused afterwards. Back cannot cancel it, so hideLoadingDialog
     * must close it, and a repeated call does not show it twice.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void skipAct(Class<?> c) {
        startActivity(new Intent(this, c));
    }

    public void skipAct(Class<?> c, Bundle extras) {
        Intent intent = new Intent(this, c);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setContentView was never called, so the check skips unbinding a binding that
        // was never made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
