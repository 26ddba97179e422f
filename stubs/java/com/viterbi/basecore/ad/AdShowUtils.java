package com.viterbi.basecore.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK: shows no ads and lets every flow go on. The splash goes straight
 * to the main scene, a reward video reports a load error, banners and interstitials show nothing.
 */
public class AdShowUtils {
    private static final AdShowUtils INSTANCE = new AdShowUtils();

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.jumpToMainScene();
    }

    public void loadBannerAd(Activity activity, String key, ViewGroup container) {
    }

    public void destroyBanner(String key) {
    }

    public String getInterstitialAdKey(String name) {
        return name;
    }

    public void loadInterstitialAD(Activity activity, String key) {
    }

    public void destoryInterstitalAd(String key) {
    }

    public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        listener.onAdLoadError();
    }

    public interface SplashAdListener {
        void jumpToMainScene();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdLoadError();
    }
}
