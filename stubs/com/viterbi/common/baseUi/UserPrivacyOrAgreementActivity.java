// Stand-in for the maker's common library (not served): the privacy policy or user agreement.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY { privacy, agreement }

    private static final String PRIVACY_TEXT = "隐私政策\n\n%1$s说明%2$s如何收集和使用您的信息。";
    private static final String AGREEMENT_TEXT = "用户协议\n\n使用%2$s即表示您同意与%1$s的本协议。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        String text = String.format(privacy ? PRIVACY_TEXT : AGREEMENT_TEXT,
                intent.getStringExtra("replayCompanyName"), intent.getStringExtra("replayAppName"));
        TextView view = new TextView(this);
        view.setText(privacy ? text + "\n\n" + intent.getStringExtra("app_privacy") : text);
        setContentView(view);
    }
}
