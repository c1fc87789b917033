/*
 * An abstract floating overlay window. create() builds the layout params, inflates a data-bound
 * layout, adds it to the WindowManager as a non-focusable overlay, installs drag handling and
 * starts a one-second idle timer. Subclasses supply the layout id, the size, whether to snap to an
 * edge, and the two background hooks. Drags write params.x/y and push them through
 * updateViewLayout; on release the window may animate to the nearer side. The touch listener
 * resets notTouchedSeconds and the timer increments it, so the background turns translucent after
 * a few idle ticks. create must run before any other method, because it sets every lateinit field.
 */
package com.solneto.xbqcore.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.LogUtils
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseFloatWindow<T : ViewDataBinding> {
    protected lateinit var viewBinding: T
    lateinit var params: WindowManager.LayoutParams

    protected lateinit var windowManager: WindowManager
    lateinit var windowSize: Point
    var isTranslucent = false         //当前状态是否是透明的
    lateinit var handler: Handler

    /**
     * Default of 60dp; create overwrites both values with getViewSize() before sizing the window.
     */
    var VIEW_WIDTH: Int = DisplayUtils.dp2px(60.0f)
    var VIEW_HEIGHT: Int = DisplayUtils.dp2px(60.0f)
    lateinit var context: Context
    /**
     * Stays -1 if the system status_bar_height dimen is not found, and the drag y formula then
     * subtracts -1.
     */
    var statusBarHeight = -1

    /**
     * Shared by the touch listener (reset to 0) and changeBackground (incremented once per tick).
     */
    var notTouchedSeconds = AtomicInteger(0)    // 统计多少秒没有点击了,用于改变透明度
    var virtualNavigationBarHeight: Int = 0

    fun create(context: Context) {
        this.context = context
        // The no-arg Handler binds to the calling thread's Looper, so create must run on a Looper
        // thread, and every changeBackground tick runs there.
        handler = Handler()
        params = WindowManager.LayoutParams()
        windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowSize = Point()
        windowManager.defaultDisplay.getSize(windowSize)
        virtualNavigationBarHeight = DisplayUtils.getVirtualBarHeigh(context)
        // Called before inflation, so subclasses must give a size without using viewBinding.
        getViewSize().let {
            VIEW_WIDTH = it.x
            VIEW_HEIGHT = it.y
        }

        params.apply {
            // 设置悬浮窗类型，在android8.0以上需要使用TYPE_APPLICATION_OVERLAY
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            // 设置悬浮窗属性
            format = PixelFormat.RGBA_8888
            // The overlay never takes key focus, so touches outside it reach the windows beneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE       // 支持手指触摸屏幕事件穿透
            // With LEFT|TOP gravity, params.x/y are offsets from the screen's top-left corner,
            // which the drag and snap math relies on.
            gravity = Gravity.LEFT or Gravity.TOP
        }

        // Uses VIEW_WIDTH/HEIGHT from getViewSize, so it must follow that call.
        setFloatWindowPosition()
        params.apply {
            // 设置悬浮窗的宽度和高度
            width = VIEW_WIDTH
            height = VIEW_HEIGHT
        }

        viewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        windowManager.addView(viewBinding.root, params)

        LogUtils.i("toucherlayout-->left:" + viewBinding.root.left)
        LogUtils.i("toucherlayout-->right:" + viewBinding.root.right)
        LogUtils.i("toucherlayout-->top:" + viewBinding.root.top)
        LogUtils.i("toucherlayout-->bottom:" + viewBinding.root.bottom)

        // Measuring with unspecified specs fills measuredWidth, which getFinalMoveX reads.
        viewBinding.root.measure(0, 0)   //通知系统去测量

        // 状态栏高度
        val resourceId: Int = context.getResources()
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId)
        }
        LogUtils.i("状态栏高度为:$statusBarHeight")

        addDragAndDrop()

        onInitView(context, viewBinding, windowManager)
        // Starts the idle loop; each changeBackground reschedules itself until destory clears the
        // handler.
        handler.postDelayed(Runnable { changeBackground() }, 1000)
    }

    /**
     * 更新屏幕尺寸
     */
    fun renewWindowSize() {
        windowManager.defaultDisplay.getSize(windowSize)
    }

    /**
     *  设置浮窗初始位置
     */
    protected open fun setFloatWindowPosition() {
        // Flush right and vertically centred; e.g. a 1080x2160 screen and a 180px view give x=900,
        // y=990.
        params.x = (windowSize.x - VIEW_WIDTH)
        params.y = (windowSize.y - VIEW_HEIGHT) / 2
    }

    fun destory() {
        // 移除悬浮窗
        viewBinding.root.apply {
            windowManager.removeViewImmediate(this)
        }
        // Cancels the pending changeBackground tick, which ends the self-rescheduling loop.
        handler.removeCallbacksAndMessages(null)
    }

    fun show() {
        viewBinding.root.visibility = View.VISIBLE
    }

    fun hide() {
        viewBinding.root.visibility = View.GONE
    }

    abstract fun getLayoutId(): Int

    abstract fun onInitView(
        context: Context,
        viewBinding: T,
        windowManager: WindowManager
    )

    open fun normalBackground() {
    }


    open fun translucentBackground() {
    }

    /**
     * 更新悬浮窗的位置
     */
    fun updateViewLayout() {
        viewBinding.root.apply {
            windowManager.updateViewLayout(viewBinding.root, params)
        }
    }

    abstract fun isStickToSide(): Boolean
    abstract fun getViewSize(): Point

    /**
     * 增加拖动事件
     */
    private fun addDragAndDrop() {
        // These fields hold per-gesture state and are reset on each ACTION_DOWN.
        viewBinding.root.setOnTouchListener(object : View.OnTouchListener {
            internal var startX = 0
            internal var startY = 0
            internal var isMove = false
            internal var startTime: Long = 0
            internal var startRawX = 0f
            internal var startRawY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val location = intArrayOf(0, 0)
                        v.getLocationOnScreen(location)
                        // The touch offset inside the view, so during MOVE the finger stays on the
                        // same spot of the view.
                        startX = event.x.toInt()
                        startY = event.y.toInt()
                        startTime = System.currentTimeMillis()
                        startRawX = event.rawX
                        startRawY = event.rawY
                        isMove = false
                        notTouchedSeconds.set(0)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The window's left edge is the raw x minus the in-view offset; y also
                        // subtracts statusBarHeight.
                        params.x = (event.rawX - startX).toInt()
                        params.y =
                            (event.rawY - startY - statusBarHeight).toInt()
                        updateViewLayout()
                        notTouchedSeconds.set(0)
                        // Consuming moves keeps them from the view's own touch handling.
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // 手指移出了触摸阈值才算拖动，否则交给点击
                        isMove = Math.hypot((event.rawX - startRawX).toDouble(), (event.rawY - startRawY).toDouble()) >
                                ViewConfiguration.get(v.context).scaledTouchSlop
                        // Snapping runs on every release, including taps.
                        if (isStickToSide()) {
                            stickToSide()
                        }
                        notTouchedSeconds.set(0)
                        // Returning false for a tap lets the view's own onTouchEvent handle UP, so
                        // clicks still fire.
                        return isMove
                    }

                    else -> {}
                }
                return false
            }
        })
    }

    /**
     * 挂边动画
     */
    private fun stickToSide() {
        val finalMoveX = getFinalMoveX()

        // 使用ValueAnimator来改变params.x的值
        val animator = ValueAnimator.ofInt(params.x, finalMoveX)
            .setDuration(Math.abs(params.x - finalMoveX).toLong())
        animator.interpolator = BounceInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Only x is animated; y keeps its drop position.
                val value = animation.animatedValue as Int
                params.x = value
                updateViewLayout()
            }
        })
        animator.start()
    }

    /**
     * 获取贴到最边缘的宽度
     */
    fun getFinalMoveX(viewOutOfScreen: Boolean = false): Int {
        val view = viewBinding.root
        val width = view.measuredWidth
        // The side is chosen by the view's centre; e.g. width 1080, view 180, x=300 gives mid=390
        // < 540, so it snaps left to 0.
        val mid = params.x + width / 2
        var moveRight = mid >= windowSize.x / 2
        var futherMove = if (moveRight) {
            var endX = windowSize.x - width
            // In landscape the right target is pushed out by the navigation bar height.
            if (windowSize.x > windowSize.y){
                endX += virtualNavigationBarHeight
            }
            // When viewOutOfScreen is set, a third of the view hangs off the edge; e.g. a width of
            // 180 hides 60px.
            if (viewOutOfScreen) endX + width / 3 else endX
        } else {
            if (viewOutOfScreen) -width / 3 else 0
        }
        // 如果middle值大于window的中间值，则向右移动，否则向左移动
        LogUtils.d("finalMoveX = $futherMove")
        return futherMove
    }

    /**
     * 改变悬浮窗的透明度
     */
    fun changeBackground() {
        // getAndAdd returns the old count, so the fifth tick after a reset (old value 4) is the
        // first to turn translucent.
        if (notTouchedSeconds.getAndAdd(1) > 3) {
            // 如果notTouchedSeconds>3则设置为透明背景
            if (!isTranslucent) {
                translucentBackground()
                isTranslucent = true
            }
        } else {
            // 否则恢复默认背景
            if (isTranslucent) {
                normalBackground()
                isTranslucent = false
            }
        }
        handler.postDelayed(Runnable { changeBackground() }, 1000)
    }
}
