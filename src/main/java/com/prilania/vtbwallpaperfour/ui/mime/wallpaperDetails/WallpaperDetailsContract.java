/*
 * Pairs the presenter's getBitmap request with the view callback getBitmapSuccess, which receives
 * the downloaded image as a stream.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

import java.io.InputStream;

public interface WallpaperDetailsContract {

    interface Presenter extends BasePresenter {
        void getBitmap(String url);
    }

    interface View extends BaseView {
        void getBitmapSuccess(InputStream body);
    }

}
