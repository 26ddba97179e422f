/*
 * Builds one Retrofit client against the base address from VTBUrl, with Gson for bodies and RxJava
 * 3 for results, and hands callers the Observables from the inner Service interface. Both requests
 * are GETs to a URL given per call, so the base address only applies when that URL is relative.
 */
package com.prilania.commonlibrary.api;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Calls to the wallpaper data server (Retrofit, Gson, RxJava 3).
 */
public class ApiWrapper {
    /**
     * Built once per ApiWrapper instance. Retrofit rejects a base address whose path does not end
     * in '/', so a value set in the system property needs the trailing slash.
     */
    private final Service service = new Retrofit.Builder()
            .baseUrl(VTBUrl.getWallpaperUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(Service.class);

    /** The JSON at url as Gson parses it (lists and maps). */
    public Observable<Object> getWallpaper(String url) {
        return service.getWallpaper(url);
    }

    /**
     * The raw body is not parsed by Gson, so image bytes reach the caller unchanged; the caller
     * must read or close it.
     */
    public Observable<ResponseBody> getImg(String url) {
        return service.getImg(url);
    }

    interface Service {
        @GET
        Observable<Object> getWallpaper(@Url String url);

        @GET
        Observable<ResponseBody> getImg(@Url String url);
    }
}
