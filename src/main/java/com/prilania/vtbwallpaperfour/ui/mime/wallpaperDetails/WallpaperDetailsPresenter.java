/*
 * Downloads an image for the details screen. getBitmap shows the loading dialog, fetches the url
 * through the shared API wrapper, and passes the response body's byte stream to the view for
 * decoding.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.commonlibrary.entitys.APIException;

import okhttp3.ResponseBody;

public class WallpaperDetailsPresenter extends BaseCommonPresenter<WallpaperDetailsContract.View> implements WallpaperDetailsContract.Presenter {

    public WallpaperDetailsPresenter(WallpaperDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getBitmap(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.getImg(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
//得到了图片流交给view
                view.getBitmapSuccess(body.byteStream());
            }
            @Override
            public void onError(APIException ex) {
                // Errors are left to the base callback; getBitmapSuccess is not called, so the
                // view's bitmap stays null.
                super.onError(ex);
            }
        });
    }
}
