/*
 * Launch screen that lets the app through only once a privacy-consent flag is stored. onCreate
 * sets up the immersive bars and the layout, then calls permissionsCheck. If consent is already
 * saved it goes straight to toMain. Otherwise a PermissionsDialog appears, and accepting it starts
 * the third-party SDKs, continues, and saves consent. toMain initializes VTBEventMgr with the app
 * channel, and only its init callback calls start. start runs the splash event in
 * binding.container and, when that finishes, opens MainActivity and finishes this activity.
 */
package com.dallatix.xiaoqiuluantan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.dallatix.xiaoqiuluantan.base.App;
import com.dallatix.xiaoqiuluantan.base.MyApp;
import com.dallatix.xiaoqiuluantan.databinding.ActivitySplashBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setDataBindingLayout(R.layout.activity_splash);
        // Runs last so the splash layout is in place before any path reaches start, which uses
        // binding.container.
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {

    }

    private void start() {
        VTBEventMgr.getInstance().statEventSplash(SplashActivity.this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }
        });
    }

    private void permissionsCheck() {
        // This flag decides whether the dialog appears; it is written only in onYes below.
        boolean isArgee = SharedPreferencesUtil.getArgeePrivacy(this);
        if (!isArgee) {
            showPermissionsDialog();
        } else {
            toMain();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this,new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                Log.d("SplashActivity","initThirdSdk");
                MyApp.Companion.getMyApp().initThirdSdk();
                // The flow continues before the flag is saved, and the save right after means the
                // next launch skips the dialog.
                toMain();
                SharedPreferencesUtil.setArgeePrivacy(SplashActivity.this,true);
            }

            @Override
            public void onNo() {

            }

            @Override
            public void onYinsi() {
                // Opens the privacy page with company name, app name, channel and privacy extras;
                // the agreement branch below sends only the company and app name.
                Intent intent = new Intent(SplashActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", BuildConfig.COMPANY);
                intent.putExtra("replayAppName", BuildConfig.APP_NAME);
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(SplashActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", BuildConfig.COMPANY);
                intent.putExtra("replayAppName", BuildConfig.APP_NAME);
                startActivity(intent);
            }
        });
        permissionsDialog.show();
    }

    public void toMain() {
        // start is reached only through this callback, so the splash event never runs before
        // VTBEventMgr has finished initializing.
        VTBEventMgr.getInstance().init(SplashActivity.this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    /**
     * The empty override does not call super, so Back is ignored and the user cannot leave the
     * splash this way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bar helper is released after super.onDestroy, matching the init call in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
