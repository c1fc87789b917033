/*
 * A FrameLayout that loads one interaction express ad, renders it and shows the rendered view
 * inside itself. Loading is triggered by init, by every size change and by becoming visible. Each
 * trigger goes through loadAd, which needs a non-empty codeId (set only by init when the config
 * and SDK checks pass), a non-zero width, no pending request and no held ad. Becoming invisible or
 * gone, and detaching, destroy the held ad and clear mTTAd, so the next visible or size event
 * requests a fresh one.
 */
package com.solneto.xbqad.csj

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.solneto.xbqad.utils.XbqAdConfig
import com.solneto.xbqad.utils.px2dp
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

// 插屏广告
class TTExpressCpView : FrameLayout {
    private var activityRef: WeakReference<Activity>? = null
    private var mTTAdNative: TTAdNative? = null
    private var mHasShowDownloadActive = false
    var mTTAd: TTNativeExpressAd? = null
    private var codeId: String = ""
    private var loading = AtomicBoolean(false)

    /**
     * Created on first access from CsjAd.get() and cached; while it is null, loadAd's safe call
     * sends no request.
     */
    private val mttAdNative: TTAdNative?
        get() {
            if (mTTAdNative == null) {
                mTTAdNative = CsjAd.get()?.createAdNative(context)
            }
            return mTTAdNative
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    /**
     * Runs on every size change with no extra check; loadAd's guards stop repeats while an ad is
     * held or pending.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        loadAd()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing mTTAd lets a later trigger request a new ad.
        mTTAd?.destroy()
        mTTAd = null
    }

    /**
     * Android also calls this when an ancestor's visibility changes, with changedView set to that
     * ancestor, so hiding a parent destroys the ad as well.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        when (visibility) {
            View.VISIBLE -> {
                loadAd()
            }
            View.INVISIBLE, View.GONE -> {
                mTTAd?.destroy()
                mTTAd = null
            }
        }
    }

    /**
     * 加载广告
     */
    fun init(activity: Activity) {
        // If any check fails, codeId stays empty and every loadAd call returns at the guard below.
        activityRef = WeakReference(activity)
        if (XbqAdConfig.isCsj() && XbqAdConfig.showTp() && TTAdSdk.isInitSuccess()) {
            codeId = XbqAdConfig.tpId
            loadAd()
        }
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        if (loading.get()) {
            return
        }
        // width is in pixels and is 0 before the first layout pass.
        if (codeId.isEmpty() || width == 0) {
            // 容器大小未确定时不能加载广告
            return
        }
        if (mTTAd != null) {
            return
        }
        loading.set(true) // 加载中:
        val builder = AdSlot.Builder().setCodeId(XbqAdConfig.tpId)
        // Width is the view's pixel width converted with px2dp; height is passed as 0f.
        val slot = builder
            .setExpressViewAcceptedSize(context.px2dp(width).toFloat(), 0f)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setOrientation(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        mttAdNative?.loadInteractionExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("TpDialog", "onError: $message")
                loading.set(false)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                Log.d("TpDialog", "onNativeExpressAdLoad: ")
                // An empty list only clears loading and leaves mTTAd null, so the next size or
                // visibility event retries.
                if (ads.isNotEmpty()) {
                    mTTAd = ads[0]
                    bindAdListener(mTTAd!!)
                    mTTAd?.render()
                }
                loading.set(false)
            }
        })
    }

    /**
     * Besides logging, only onRenderSuccess acts, and onAdDismiss leaves mTTAd and the shown view
     * in place.
     */
    fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdDismiss() {
                Log.d("TpDialog", "onAdDismiss: ")
            }

            override fun onAdClicked(view: View?, type: Int) {
                Log.d("TpDialog", "onAdClicked: type=$type")
            }

            override fun onAdShow(view: View?, type: Int) {
                Log.d("TpDialog", "onAdShow: type=$type")

            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.d("TpDialog", "onRenderFail: msg=$msg, code=$code")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Log.d("TpDialog", "onRenderSuccess: ")
                // The rendered view replaces any earlier child, so the container holds one ad
                // view.
                removeAllViews()
                addView(view)
            }
        })
    }

    companion object {
        const val TAG = "TTExpressCpView"
    }
}
