package com.prilania.commonlibrary.base;

import com.google.gson.Gson;
import com.prilania.commonlibrary.api.ApiWrapper;
import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter base holding the view, a Gson and the data server API; runs requests off the main thread.
 */
public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    /**
     * Each presenter owns its own Gson and ApiWrapper, and so its own Retrofit service.
     */
    protected Gson mGson = new Gson();
    protected ApiWrapper mApiWrapper = new ApiWrapper();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /**
     * Requests on an io thread; on the main thread closes the loading dialog, then calls onNext or onError.
     */
    @SuppressWarnings("unchecked")
    protected <T> void newMyConsumer(Observable<?> observable, final SimpleMyCallBack<T> callBack) {
        // The request runs on an io thread. Both callbacks are delivered on the main thread, where
        // view and toast calls must happen.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object t) {
                        view.hideLoading();
                        // The cast is unchecked, so T must match the observable's item type.
                        callBack.onNext((T) t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        view.hideLoading();
                        // Only the message is passed on, and the original exception type is
                        // dropped. The message may be null.
                        callBack.onError(new APIException(e.getMessage()));
                    }
                });
    }
}
