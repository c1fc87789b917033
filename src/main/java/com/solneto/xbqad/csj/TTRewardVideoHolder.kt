/*
 * Loads a rewarded video through the shared CsjAd.globalTTAdNative, shows it as soon as the SDK
 * reports it cached, and calls onReward on close if the reward was verified. loadAndShowAd stores
 * a weak activity and the callback, then requests only when XbqAdConfig enables this network and
 * reward video. onRewardVideoAdLoad stores the ad and attaches the interaction listener. A cached
 * callback then sets mIsLoaded and calls showAd, which shows the ad once and drops the reference.
 */
package com.solneto.xbqad.csj

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.solneto.xbqad.utils.XbqAdConfig
import java.lang.ref.WeakReference

/**
 * orientation defaults to 1 and is passed unchanged to the slot's setOrientation.
 */
class TTRewardVideoHolder(val orientation: Int = 1) {
    var onReward: (()->Unit)? = null
    internal var activityRef: WeakReference<Activity>? = null
    internal var mIsLoaded = false
    internal var mttRewardVideoAd: TTRewardVideoAd? = null

    /**
     * Each call overwrites the activity and callback; callbacks read these fields when they fire,
     * so a request still pending uses the latest values.
     */
    fun loadAndShowAd(activity: Activity, onReward: (() -> Unit)?) {
        this.activityRef = WeakReference(activity)
        this.onReward = onReward
        // When either check fails no request is made and onReward is never called.
        if (XbqAdConfig.isCsj() && XbqAdConfig.showJlsp()) {
            loadAd(XbqAdConfig.jlspId, orientation)
        }
    }

    private fun loadAd(codeId: String, orientation: Int) {
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setExpressViewAcceptedSize(500f, 500f)
            .setUserID("user1") //用户id
            .setOrientation(orientation) //期望视频的播放方向
            .setAdLoadType(TTAdLoadType.LOAD) //标注此次的广告请求用途为预加载（当做缓存）还是实时加载
            .build()
        //请求广告，调用激励视频广告异步请求接口
        CsjAd.globalTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Lives on this request's listener object, so each load starts with canReward false.
            var canReward = false

            override fun onError(code: Int, message: String) {
                // Errors are only logged; onReward is not called.
                Log.e(TAG, "Callback --> onError: $code, $message")
            }

            override fun onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached")
                // Both cached overloads do the same work; whichever the SDK calls triggers the
                // show.
                mIsLoaded = true
                // If the activity has been collected, nothing is shown and the loaded ad stays
                // stored.
                activityRef?.get()?.let { activity ->
                    showAd(activity)
                }
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                Log.e(TAG, "Callback --> onRewardVideoCached")
                mIsLoaded = true
                activityRef?.get()?.let { activity ->
                    showAd(activity)
                }
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad" + " 广告类型：" + getAdType(ad.rewardVideoAdType))
                // Reset until a cached callback arrives, so showAd will not show an ad that is not
                // yet cached.
                mIsLoaded = false
                mttRewardVideoAd = ad
                mttRewardVideoAd!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show")
                    }

                    override fun onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close")
                        mttRewardVideoAd = null
                        // The reward is granted on close, and only if onRewardVerify reported true
                        // earlier in this session.
                        if (canReward) {
                            onReward?.invoke()
                        }
                    }

                    override fun onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete")
                    }

                    override fun onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error")
                    }

                    override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extras: Bundle?) {
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                        val logString = "verify:" + rewardVerify +
                                " amount:" + rewardAmount +
                                " name:" + rewardName +
                                " errorCode:" + errorCode +
                                " errorMsg:" + errorMsg
                        Log.e(TAG, "Callback --> $logString")
                        // Once true it stays true for this listener; a later false result does not
                        // clear it.
                        if (rewardVerify) {
                            canReward = true
                        }
                    }

                    override fun onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo")
                    }

                    override fun onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click")
                    }
                })
            }
        })
    }

    internal fun showAd(activity: Activity) {
        // Shows only after caching, then drops the ad so a repeated call does nothing; mIsLoaded
        // is not reset here.
        if (mIsLoaded) {
            mttRewardVideoAd?.showRewardVideoAd(
                activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "scenes_test"
            )
            mttRewardVideoAd = null
        }
    }

    fun showToast(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Maps the SDK's type codes 0, 1 and 2 to log labels; any other value gets the unknown label.
     */
    internal fun getAdType(type: Int): String {
        return when (type) {
            0 -> "普通激励视频，type=$type"
            1 -> "Playable激励视频，type=$type"
            2 -> "纯Playable，type=$type"
            else -> "未知类型+type=$type"
        }
    }

    companion object {
        const val TAG = "TTRewardVideoHolder"
    }
}
