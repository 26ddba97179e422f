package com.prilania.commonlibrary.base;

/**
 * Marker for a screen's presenter.
 */
public interface BasePresenter {
}
