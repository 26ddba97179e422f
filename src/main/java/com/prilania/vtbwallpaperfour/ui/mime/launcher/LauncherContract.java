/*
 * Pairs a presenter that runs setup once permissions are settled with a view that shows the splash
 * ad and then opens the main screen.
 */
package com.prilania.vtbwallpaperfour.ui.mime.launcher;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface LauncherContract {
    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }

    interface View extends BaseView {
        /**
         * 加载开屏广告后跳转到主页
         */
        void toMain();
    }
}
