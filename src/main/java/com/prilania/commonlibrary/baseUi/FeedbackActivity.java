/*
 * Feedback screen: the submit button trims the typed text and stops with a toast when nothing is
 * left. Otherwise it opens a mail composer addressed from a string resource, with the text as the
 * body, and then closes the screen.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Feedback: the typed text goes to a mail app addressed to the feedback mailbox.
 */
public class FeedbackActivity extends WrapperBaseActivity<BasePresenter> {
    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar("意见反馈");
        etFeedback = findViewById(R.id.et_feedback);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Because of the trim, text made only of spaces counts as empty.
            String text = etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showToast("请输入反馈内容");
                return;
            }
            // ACTION_SENDTO with a mailto: address is handled only by mail apps; the subject and
            // body travel as standard extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.common_feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
            // The screen is finished right after the hand-off, so leaving the mail app does not
            // return here.
            finish();
        }
    }
}
