/*
 * About screen that installs its layout inside the toolbar frame on creation; initView then sets
 * the bar's title and shows the installed app's version name, read from the package manager.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * About screen: app icon, name and version.
 */
public class AboutActivity extends WrapperBaseActivity<BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        initToolBar("关于我们");
        try {
            // This looks up the app's own package, so NameNotFoundException is not expected; if it
            // is thrown, the version view keeps the text from its layout.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
    }
}
