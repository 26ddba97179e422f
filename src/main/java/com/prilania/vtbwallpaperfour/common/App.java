package com.prilania.vtbwallpaperfour.common;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.vtbwallpaperfour.greendao.gen.DaoMaster;
import com.prilania.vtbwallpaperfour.greendao.gen.DaoSession;
import com.viterbi.basecore.ad.AdShowUtils;

/**
 * Application: starts the third-party SDKs once the privacy notice is agreed, and holds the one
 * database session.
 */
public class App extends Application {
    private static App instance;
    private DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for any code started below.
        instance = this;
        Utils.init(this);
        // Later starts: the agreement is stored, so the SDKs start here.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    /**
     * Starts the third-party SDKs (the ad stand-in).
     */
    public void initThirdSdk() {
        // onCreate calls this only when agreement was already stored. On a first launch it must be
        // called once the user agrees.
        AdShowUtils.getInstance();
    }

    /**
     * Closes every open screen; the process stays (the host runs in one process).
     */
    public void exit() {
        ActivityUtils.finishAllActivities();
    }

    public DaoSession getDaoSession() {
        // Opened lazily on first use, and later calls share the one session. DevOpenHelper drops
        // and recreates all tables when the schema version changes, so stored data is lost then.
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "vtb_wallpaper.db").getWritableDb()).newSession();
        }
        return daoSession;
    }
}
