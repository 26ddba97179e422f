/*
 * Shows one of two legal texts in a toolbar screen: initView picks privacy or agreement from the
 * intent, sets the bar's title to match, and formats the chosen string resource with the company
 * and app names from the extras.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Privacy policy or user agreement (extra "type"), with extras "replayCompanyName" / "replayAppName" filled in.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity<BasePresenter> {

    /**
     * initView compares the "type" extra with privacy.name(); any other value, or no extra at all,
     * shows the agreement.
     */
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
    }

    @Override
    public void initView() {
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        initToolBar(privacy ? "隐私政策" : "用户协议");
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        TextView tvContent = findViewById(R.id.tv_content);
        // The company and the app name are the format arguments in that order; a missing extra is
        // formatted as the text null.
        tvContent.setText(getString(privacy ? R.string.common_privacy_text : R.string.common_agreement_text, company, appName));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
    }
}
