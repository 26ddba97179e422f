/*
 * Downloads four wallpaper JSON files from the same base URL and merges them into a three-key map
 * for the view. Observable.zip emits only after all four requests have produced a value, and an
 * error from any one of them ends the whole call. Each response is re-typed to a WallpaperEntity
 * list, and the jingtai and zhuanti lists are combined under "new_wallpaper_data".
 */
package com.prilania.vtbwallpaperfour.ui.mime.main;

import com.google.gson.reflect.TypeToken;
import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.api.VTBUrl;
import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getWallpaperAll() {
        view.showLoadingDialog();
        String jingtai = VTBUrl.getWallpaperUrl() + "jingtai_wallpaper_data.json";
        String zhuanti = VTBUrl.getWallpaperUrl() + "new_wallpaper_data.json";
        String touxiang = VTBUrl.getWallpaperUrl() + "touxiang_wallpaper_data.json";
        String biaoqingbao = VTBUrl.getWallpaperUrl() + "biaoqing_bao_data.json";

        newMyConsumer(Observable.zip(mApiWrapper.getWallpaper(jingtai), mApiWrapper.getWallpaper(zhuanti), mApiWrapper.getWallpaper(touxiang), mApiWrapper.getWallpaper(biaoqingbao), (jingtaiResponse, zhuantiResponse, touxiangResponse, biaoqingbaoResponse) -> {
            // Each response is serialized back to JSON and parsed with a TypeToken, so Gson
            // produces the generic List<WallpaperEntity> type.
            List<WallpaperEntity> jingtaiList = mGson.fromJson(mGson.toJson(jingtaiResponse), new TypeToken<List<WallpaperEntity>>() {
            }.getType());
            List<WallpaperEntity> zhuantiList = mGson.fromJson(mGson.toJson(zhuantiResponse), new TypeToken<List<WallpaperEntity>>() {
            }.getType());
            List<WallpaperEntity> touxiangList = mGson.fromJson(mGson.toJson(touxiangResponse), new TypeToken<List<WallpaperEntity>>() {
            }.getType());
            List<WallpaperEntity> biaoqingbaoList = mGson.fromJson(mGson.toJson(biaoqingbaoResponse), new TypeToken<List<WallpaperEntity>>() {
            }.getType());

            // If both lists exist, zhuanti entries are appended to jingtaiList itself: 10 and 5
            // entries give 15, jingtai first. If only zhuanti exists, it is used alone. If zhuanti
            // is null, jingtaiList is kept, even when it is null.
            List<WallpaperEntity> newList = jingtaiList;
            if (jingtaiList != null && zhuantiList != null) {
                newList.addAll(zhuantiList);
            } else if (zhuantiList != null) {
                newList = zhuantiList;
            }
            Map<String, List<WallpaperEntity>> map = new HashMap<>();
            map.put("new_wallpaper_data", newList);
            map.put("touxiang_wallpaper_data", touxiangList);
            map.put("biaoqing_bao_data", biaoqingbaoList);
            return map;
        }), new SimpleMyCallBack<Map<String, List<WallpaperEntity>>>() {
            @Override
            public void onNext(Map<String, List<WallpaperEntity>> objMap) {
                // The merged map is passed to the view, which stores it and fills the first page.
                view.getWallpaperSuccess(objMap);
            }
        });
    }

}
