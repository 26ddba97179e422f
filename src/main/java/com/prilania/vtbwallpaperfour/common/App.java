package com.prilania.vtbwallpaperfour.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.vtbwallpaperfour.greendao.gen.DaoMaster;
import com.prilania.vtbwallpaperfour.greendao.gen.DaoSession;
import com.viterbi.basecore.ad.AdShowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: keeps the open activities, starts the third-party SDKs once the privacy notice is
 * agreed, and holds the one database session.
 */
public class App extends Application {
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();
    private DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // Later starts: the agreement is stored, so the SDKs start here.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    /**
     * Starts the third-party SDKs (the ad stand-in).
     */
    public void initThirdSdk() {
        AdShowUtils.getInstance();
    }

    /**
     * Closes every open screen; the process stays (the host runs in one process).
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "vtb_wallpaper.db").getWritableDb()).newSession();
        }
        return daoSession;
    }
}
