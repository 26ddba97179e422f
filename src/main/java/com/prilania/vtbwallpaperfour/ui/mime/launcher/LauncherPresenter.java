/*
 * Fills the hot search keywords from the hot_search string array when none are stored yet, then
 * tells the view to open the main screen.
 */
package com.prilania.vtbwallpaperfour.ui.mime.launcher;

import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.common.App;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.SearchRecordsDao;

/**
 * Seeds the hot search words on the first start, then goes on to the main screen.
 */
public class LauncherPresenter extends BaseCommonPresenter<LauncherContract.View> implements LauncherContract.Presenter {

    public LauncherPresenter(LauncherContract.View view) {
        super(view);
    }

    @Override
    public void initWithPermissions() {
        SearchRecordsDao dao = new SearchRecordsDao(App.getInstance());
        // The emptiness check makes seeding happen once: after the first run, "hot" rows exist and
        // the array is skipped.
        if (dao.getSearchRecordsAllInType("hot").isEmpty()) {
            for (String word : App.getInstance().getResources().getStringArray(R.array.hot_search)) {
                dao.insertOrUp("hot", word);
            }
        }
        // Reached on every start, whether or not seeding ran.
        view.toMain();
    }
}
