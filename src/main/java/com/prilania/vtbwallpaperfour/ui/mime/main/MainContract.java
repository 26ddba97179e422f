/*
 * The presenter fetches every wallpaper category, and the view receives the result as a map from
 * category key to its list of wallpaper entities.
 */
package com.prilania.vtbwallpaperfour.ui.mime.main;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;

import java.util.List;
import java.util.Map;

public interface MainContract {
    interface Presenter extends BasePresenter {
        void getWallpaperAll();
    }

    interface View extends BaseView {
        void getWallpaperSuccess(Map<String, List<WallpaperEntity>> objMap);
    }
}
