/*
 * Loads one express native ad from the given TTAdNative, sized to this view's own width, and
 * places the rendered ad view inside this FrameLayout. init stores the loader, the slot id and a
 * weak activity reference, and loadAd is then retried from init, onSizeChanged and
 * onAttachedToWindow. A request starts only once an id is set, the width is nonzero, no ad is held
 * and no request is in flight. A successful render replaces any children, a dislike choice clears
 * them, and detaching destroys the ad so a later attach can load again.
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
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.solneto.xbqad.utils.px2dp
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class TTNativeExpressListView : FrameLayout {
    private val TAG = TTExpressBannerView::class.java.simpleName

    private var codeId: String = ""
    /**
     * Blocks overlapping requests: set just before the SDK call and cleared on error, on an empty
     * result, or after render is requested.
     */
    private var loading:AtomicBoolean = AtomicBoolean(false)
    /**
     * While non-null, loadAd returns early, so a loaded ad blocks further requests until the view
     * is detached.
     */
    var mTTAd: TTNativeExpressAd? = null
    private var mHasShowDownloadActive = false
    private lateinit var mTTAdNative: TTAdNative
    /**
     * Held weakly so the view does not keep the activity alive; if the activity is gone, the
     * default dislike callback is not bound.
     */
    private var activityRef: WeakReference<Activity>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Must run before any load can happen; if the view has not been laid out yet (width 0), the
     * request waits for onSizeChanged.
     */
    fun init(activity:Activity, ttAdNative: TTAdNative, codeId:String){
        mTTAdNative = ttAdNative
        this.codeId = codeId
        activityRef = WeakReference(activity)
        loadAd()
    }

    private fun loadAd() {
        if (loading.get()) return
        // codeId is set only in init, together with mTTAdNative, so this check also stops the
        // lateinit loader from being read when attach or resize comes first.
        if (codeId.isEmpty()) return
        // Width is 0 before the first layout; the accepted size needs a real width, and the height
        // is passed as 0f.
        if (width == 0) return
        if (mTTAd != null) return

        loading.set(true)
        val adSlot: AdSlot =
            AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(context.px2dp(width).toFloat(), 0f)
                .build()
        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e(TAG, "onError: $message")
                loading.set(false)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isEmpty()) {
                    loading.set(false)
                    return
                }
                // Only the first ad is used, matching the count of 1 requested in the slot.
                mTTAd = ads[0]
                // 30 * 1000 gives 30000, the slide interval value handed to the SDK.
                mTTAd!!.setSlideIntervalTime(30 * 1000)
                bindAdListener(mTTAd!!)
                mTTAd!!.render()
                // Cleared once render is requested, not when it finishes; mTTAd is already set, so
                // new loads stay blocked anyway.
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
                Log.d(TAG, "onRenderFail: $msg code:$code" )
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e(TAG, "onRenderSuccess:  width=$width, height=$height" )
                // Clearing first keeps at most one ad view in the container if render succeeds
                // more than once.
                removeAllViews()
                addView(view)
            }
        })
        // Passes false, so the SDK's default dislike popup is bound through the stored activity.
        bindDislike(ad, false)
    }

    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        if (customStyle) {
            // The custom dialog needs dislike info with at least one filter word; otherwise no
            // dislike handling is bound.
            val dislikeInfo = ad.dislikeInfo ?: return
            if (dislikeInfo.filterWords == null || dislikeInfo.filterWords.isEmpty()) {
                return
            }
            val dislikeDialog = DislikeDialog(context, dislikeInfo)
            dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(filterWord: FilterWord) {
                    Log.d(TAG, "setOnDislikeItemClick: 点击 ${filterWord.name}")
                    removeAllViews()
                }
            })
            dislikeDialog.setOnPersonalizationPromptClick(object : DislikeDialog.OnPersonalizationPromptClick {
                override fun onClick(personalizationPrompt: PersonalizationPrompt?) {
                    Log.d(TAG, "setOnPersonalizationPromptClick: 点击了为什么看到此广告")
                }
            })
            ad.setDislikeDialog(dislikeDialog)
        } else {
            // 使用默认个性化模板中默认dislike弹出样式
            val mActivity = activityRef?.get() ?: return
            ad.setDislikeCallback(mActivity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Clears the container but keeps mTTAd, so no new ad loads until the view is
                    // detached.
                    removeAllViews()
                }

                override fun onCancel() {
                    Log.d(TAG, "DislikeCallback, onCancel: 点击取消 ")
                }
            })
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        loadAd()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadAd()
    }

    override fun onDetachedFromWindow() {
        // Destroys before super; nulling lets loadAd pass its mTTAd check on the next attach.
        mTTAd?.destroy()
        mTTAd = null
        super.onDetachedFromWindow()
    }
}
