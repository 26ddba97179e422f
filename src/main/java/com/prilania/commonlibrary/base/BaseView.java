package com.prilania.commonlibrary.base;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {
    void showLoadingDialog();

    /**
     * Presenters call this when a request ends, whether it succeeded or failed.
     */
    void hideLoading();
}
