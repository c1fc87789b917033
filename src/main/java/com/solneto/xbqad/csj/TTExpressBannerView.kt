/*
 * A FrameLayout that requests one banner express ad through a lazily created TTAdNative, renders
 * it and shows the rendered view as its only child. init stores the location and activity, and
 * sets codeId only when the config and SDK checks pass. loadAd stays a no-op until codeId is
 * non-empty and the view has a width, so onSizeChanged and onAttachedToWindow retry it once layout
 * gives a size. The loading flag and the held mTTAd stop repeat requests; detaching destroys the
 * ad and clears mTTAd so the next attach can load again. Choosing a dislike reason removes the ad
 * and calls hideInAppInstance for this location.
 */
package com.solneto.xbqad.csj

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.solneto.xbqad.utils.UIUtils
import com.solneto.xbqad.utils.XbqAdConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class TTExpressBannerView : FrameLayout {
    private var activityRef: WeakReference<Activity>? = null
    private var mTTAdNative: TTAdNative? = null
    private var mHasShowDownloadActive = false
    private var adviewLocation = "bannerview"
    var mTTAd: TTNativeExpressAd? = null
    private var codeId: String = ""
    private var loading = AtomicBoolean(false)

    /**
     * Created on first access from CsjAd.get() and cached afterwards; it stays null while
     * CsjAd.get() is null, and loadAd's safe call then sends no request.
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
     * This is the usual load path when init ran before layout, because loadAd returns early while
     * width is still 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && XbqAdConfig.isShowInAppInstance(adviewLocation)) {
            loadAd()
        }
    }

    /**
     * Covers re-attaching with an existing width; since onDetachedFromWindow cleared mTTAd, a new
     * ad is requested.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (width > 0 && XbqAdConfig.isShowInAppInstance(adviewLocation)) {
            loadAd()
        }
    }

    /**
     * Clearing mTTAd is what lets loadAd pass its mTTAd != null guard on the next attach or size
     * change.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTTAd != null) {
            mTTAd!!.destroy()
        }
        mTTAd = null
    }

    /**
     * 加载广告
     */
    fun init(location: String, activity: Activity) {
        // The location is stored before the checks, so the visibility checks in the size and
        // attach callbacks and the dislike handler use it; if any check fails, codeId stays empty
        // and every loadAd call returns early.
        adviewLocation = location
        activityRef = WeakReference(activity)
        if (XbqAdConfig.isCsj() && XbqAdConfig.showBanner() && TTAdSdk.isInitSuccess()
            && XbqAdConfig.isShowInAppInstance(adviewLocation)) {
            codeId = XbqAdConfig.bannerId
            loadAd()
        }
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // While a request is pending, a second call returns here, so overlapping size and attach
        // callbacks produce one request.
        if (loading.get()) {
            return
        }
        // width is in pixels and is 0 before the first layout pass.
        if (codeId.isEmpty() || width == 0) {
            // 容器大小未确定时不能加载广告
            return
        }
        // An ad that is already held is kept; a new one is requested only after detach clears it.
        if (mTTAd != null) {
            return
        }
        // 记录正在加载中
        loading.set(true)
        // Height keeps a 600:90 ratio to the dp width using integer arithmetic, e.g. width 360 dp
        // gives 90*360/600 = 54 dp, and width 350 gives 31500/600 = 52 dp.
        val dpWidth = UIUtils.px2dip(context, width)
        val dpHeight = 90 * dpWidth / 600
        Log.d(TAG, "请求广告大小: width=$dpWidth, height=$dpHeight")
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(
                (dpWidth).toFloat(),
                (dpHeight).toFloat()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // Both callbacks clear loading. On success, listeners are bound before render() so the
        // render result reaches onRenderSuccess.
        mttAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e(TAG, "onError: $message")
                loading.set(false)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isEmpty()) {
                    loading.set(false)
                    return
                }
                // Only the first ad is used, matching setAdCount(1).
                mTTAd = ads[0]
                bindAdListener(mTTAd!!)
                mTTAd?.render()
                loading.set(false)
                Log.d(TAG, "onNativeExpressAdLoad: load success!")
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                Log.d(TAG, "onAdClicked: 广告被点击")
            }

            override fun onAdShow(view: View, type: Int) {
                Log.d(TAG, "onAdShow: 广告展示")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.d(TAG, "onRenderFail: $msg code:$code")
            }

            // removeAllViews first, so a later render replaces the previous view instead of
            // stacking a second one.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e(TAG, "onRenderSuccess: 渲染成功: width=$width, height=$height")
                removeAllViews()
                addView(view)
            }
        })
        //使用默认模板中默认dislike弹出样式
        bindDislike(ad, false)
    }

    /**
     * With customStyle true, a DislikeDialog is built from the ad's dislikeInfo and the method
     * returns. With false, the SDK callback needs a live Activity, so nothing is bound if init was
     * never called or the activity has been collected. bindAdListener passes false.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        if (customStyle) {
            val info = ad.dislikeInfo
            // Without filter words the dialog would have no reasons to offer, so no dialog is set.
            if (info == null || info.filterWords == null
                || info.filterWords.isEmpty()
            ) {
                return
            }
            val dislikeDialog = DislikeDialog(
                context,
                info
            )
            dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(filterWord: FilterWord) {
                    Log.d(TAG, "onItemClick: 点击 " + filterWord.name)
                    //用户选择不喜欢原因后，移除广告展示
                    removeAllViews()
                    XbqAdConfig.hideInAppInstance(adviewLocation)
                }
            })
            dislikeDialog.setOnPersonalizationPromptClick {
                Log.d(
                    TAG,
                    "onClick: 点击了为什么看到此广告"
                )
            }
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        if (activityRef == null) return
        val activity = activityRef?.get() ?: return
        ad.setDislikeCallback(
            activity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                // Any reason removes the ad view but leaves mTTAd set, so loadAd keeps returning
                // early until a detach clears it.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    removeAllViews()
                    XbqAdConfig.hideInAppInstance(adviewLocation)
                }

                override fun onCancel() {
                    Log.d(TAG, "onCancel: 点击取消 ")
                }
            })
    }

    companion object {
        const val TAG = "TTExpressBannerView"
    }
}
