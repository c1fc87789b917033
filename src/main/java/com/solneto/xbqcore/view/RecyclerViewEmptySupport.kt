package com.solneto.xbqcore.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 布局中的列表；空列表时的提示由列表的 setup（withEmptyView）显示
 */
class RecyclerViewEmptySupport(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
