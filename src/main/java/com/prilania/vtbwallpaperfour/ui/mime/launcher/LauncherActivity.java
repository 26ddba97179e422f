/*
 * Shows the launch screen, waits about two seconds, then handles first-run privacy consent and
 * storage permissions before opening the main screen. A three-tick Rx countdown ends in
 * permissionsCheck(), which either shows the consent dialog or checks the read and write storage
 * permissions. Every path that settles permissions calls presenter.initWithPermissions(). The view
 * callback toMain() then loads a splash ad into the container, and when the ad listener fires,
 * start() opens MainActivity one second later and finishes this screen.
 */
package com.prilania.vtbwallpaperfour.ui.mime.launcher;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.common.App;
import com.prilania.vtbwallpaperfour.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<LauncherContract.Presenter> implements LauncherContract.View {
    @BindView(R.id.container)           FrameLayout container;
    /**
     * Holds the countdown subscription, set in onSubscribe while onCreate is still running, so
     * onDestroy can dispose it and keep permissionsCheck() from firing after the screen is gone.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        Observable.interval(0,1, TimeUnit.SECONDS)
                //在新线程进行
                .subscribeOn(Schedulers.newThread())
                //在主线程进行任务
                .observeOn(AndroidSchedulers.mainThread())
                //倒计时
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Turns the tick index into the seconds left: ticks 0, 1 and 2 become 2, 1
                        // and 0.
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)//设置循环次数
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Because of observeOn, completion runs on the main thread, so the dialog
                        // and permission checks it starts are on the UI thread.
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so its completion cannot act on a destroyed activity.
        countdown.dispose();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here, and both a full grant and a denial lead to start().
        if (requestCode == 1) {
            if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                start();
            } else {
                start();
            }
        }
    }

    private void start() {
        // The Handler is created on the thread that calls start(), which is the main thread here.
        // The jump happens one second later. If startActivity throws, the trace is printed and
        // finish() is skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 隐私协议 权限检测
     */
    private void permissionsCheck() {
        // The stored agreement flag gates everything: until the user accepts the dialog, neither
        // the permission check nor setup runs.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            // Runtime permission checks exist only from API 23. Older devices grant at install
            // time, so setup starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Setup skips the prompt only when both storage permissions are already granted.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    presenter.initWithPermissions();
                } else {
                    checkPermissions();
                }
            } else {
                presenter.initWithPermissions();
            }
        }
    }

    //权限检测
    private void checkPermissions() {
        // Once a request has been made, the stored flag stops later launches from prompting again,
        // and setup proceeds whatever the grant state.
        if (!SharedPreferencesUtil.getAppPermissionStatus(this)) {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            //没有开启权限，引导去开启
                            if (!granted) {
                                // RxPermissions emits one combined result for the two permissions,
                                // true only if both were granted. On denial a toast is shown, but
                                // setup still runs and the flag is saved, so the user is not asked
                                // again.
                                showToast("请手动开启权限");
                            }
                            presenter.initWithPermissions();
                            SharedPreferencesUtil.setAppPermissionStatus(LauncherActivity.this, true);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            presenter.initWithPermissions();
        }

    }

    //隐私协议弹框
    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // Third-party SDKs start only after consent. The permission check then begins, and
                // only afterwards is the agreement saved, so the dialog will not appear on the
                // next launch.
                App.getInstance().initThirdSdk();
                checkPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }
            @Override
            public void onNo() {
                // Declining consent closes the app instead of continuing.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // The privacy and agreement links open the same document screen, differing only in
                // the PRIVACY enum name passed as "type".
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "flex壁纸");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "flex壁纸");
                startActivity(intent);
            }
        });

        dialog.show();
    }


    @Override
    public void toMain() {
        // The splash ad is drawn into the bound container, and start() runs only when the ad
        // listener reports it is time to move on.
        AdShowUtils.getInstance().loadSplashAd(this, container, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                start();
            }
        });
    }
}
