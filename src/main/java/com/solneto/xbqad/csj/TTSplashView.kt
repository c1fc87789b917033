/*
 * Shows a splash ad from the ByteDance open ad SDK inside this FrameLayout and reports its end
 * through the onAdComplete callback. init stores the callback, goes straight to completion when
 * splash ads are off or the SDK is not ready, and otherwise sets the slot id and tries a load.
 * Because loadSplashAd needs a nonzero width, a call made before layout is retried from
 * onSizeChanged. Load errors, timeouts, skips and the countdown end all lead to fireAdComplete.
 */
package com.solneto.xbqad.csj

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.solneto.xbqad.utils.UIUtils
import com.solneto.xbqad.utils.XbqAdConfig

class TTSplashView : FrameLayout {


    /**
     * Milliseconds passed to the SDK as the load timeout; past it onTimeout fires and the view
     * completes.
     */
    private val AD_TIME_OUT = 3000
    private var mCodeId = ""
    private var mIsExpress = false  //是否请求模板广告
    private var adView: View? = null

    var onAdComplete: (() -> Unit)? = null

    //将mTTAdNative定义成全局，避免后续加载广告时多次初始化
    private var mTTAdNative: TTAdNative? = null

    //获取TTAdNative对象，用于请求广告。只能初始化一次，请勿反复调用
    private val ttAdNative: TTAdNative?
        get() {
            // Created once from CsjAd.get() and cached; if that returns null the field stays null,
            // so loadSplashAd skips the request and no listener callback can fire.
            if (mTTAdNative == null) {
                val ttAdManager = CsjAd.get()
                mTTAdNative = ttAdManager?.createAdNative(context)
            }
            return mTTAdNative
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
    
    fun init(onAdComplete: (() -> Unit)?) {
        this.onAdComplete = onAdComplete
        // showKaiping also requires nonempty app and splash ids, so a missing config completes at
        // once without touching the SDK.
        if (!XbqAdConfig.showKaiping() || !TTAdSdk.isInitSuccess()) {
            fireAdComplete()
            return
        }
        mCodeId = XbqAdConfig.kpId
        mIsExpress = false

        loadSplashAd()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 只在首次得到尺寸时加载，尺寸再变不重复请求
        if (w > 0 && h > 0 && oldw == 0) {
            loadSplashAd()
        }

    }

    private fun loadSplashAd() {
        // An empty id means init has not run or returned early; zero width means the view is not
        // laid out yet, and onSizeChanged retries on the first size.
        if (mCodeId.isEmpty() || width == 0) {
            return
        }
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档

        val widthDp = UIUtils.getScreenWidthDp(context).toFloat()
        // Sizes come from the whole screen, not this view: dp for express ads and px for image
        // ads, with heightDp converted from the px height so both describe the same area.
        val widthPx = UIUtils.getScreenWidthInPx(context)
        val heightPx = UIUtils.getScreenHeight(context)
        val heightDp = UIUtils.px2dip(context, heightPx.toFloat())
        //期望广告view的宽、高，单位dp
        val adSlot = AdSlot.Builder()
            .setCodeId(mCodeId)   //此处设置为开屏广告位code
            .setExpressViewAcceptedSize(widthDp, heightDp)  //需要的宽（dp）、高（dp）
            .setImageAcceptedSize(widthPx, heightPx)    //图片尺寸，单位px
            .setAdLoadType(TTAdLoadType.PRELOAD)    //标注此次的广告请求用途为预加载
            .build()

        //加载开屏广告
        ttAdNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "onError: $message")
                fireAdComplete()
            }

            override fun onTimeout() {
                Log.d(TAG, "onAdClicked: 开屏广告加载超时")
                fireAdComplete()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                Log.d(TAG, "开屏广告请求成功")
                adView = ad.splashView
                // Clears any earlier children so only the newly loaded splash view is shown.
                removeAllViews()
                //把SplashView传给开屏容器
                addView(adView)
                Log.d(TAG, "onSplashAdLoad: thread : ${Thread.currentThread().id}")
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        Log.d(TAG, "onAdClicked: 开屏广告点击")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        Log.d(TAG, "onAdShow: 开屏广告展示")
                    }

                    override fun onAdSkip() {
                        Log.d(TAG, "onAdSkip: 开屏广告跳过")
                        fireAdComplete()
                    }

                    //开屏广告时长结束后的回调
                    override fun onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver: 开屏广告倒计时结束")
                        fireAdComplete()
                    }
                })

            }

        }, AD_TIME_OUT)
    }

    /**
     * Takes the ad view out before calling back; when no ad was attached adView is null and only
     * the callback runs.
     */
    internal fun fireAdComplete() {
        adView?.let { removeView(adView) }
        onAdComplete?.invoke()
    }

    companion object {
        const val TAG = "TTSplashView"
    }
}
