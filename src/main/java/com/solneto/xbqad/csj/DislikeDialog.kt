/*
 * Lists an ad's dislike reasons plus one extra last row, reports the tapped row to whichever
 * listener was set, then closes. Both listeners are optional; with none set, a tap only dismisses
 * the dialog.
 */
package com.solneto.xbqad.csj

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract

/**
 * 自定义"不感兴趣"弹窗：列出广告给出的原因，点选后回调并关闭
 */
class DislikeDialog(context: Context, private val dislikeInfo: DislikeInfo) : TTDislikeDialogAbstract(context) {
    private var onDislikeItemClick: OnDislikeItemClick? = null
    private var onPersonalizationPromptClick: OnPersonalizationPromptClick? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val words = dislikeInfo.filterWords
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
            words.map { it.name } + "为什么看到此广告")
        listView.setOnItemClickListener { _, _, position, _ ->
            if (position < words.size) onDislikeItemClick?.onItemClick(words[position])
            else onPersonalizationPromptClick?.onClick(null)
            dismiss()
        }
        setContentView(listView)
    }

    fun setOnDislikeItemClick(listener: OnDislikeItemClick) {
        onDislikeItemClick = listener
    }

    fun setOnPersonalizationPromptClick(listener: OnPersonalizationPromptClick) {
        onPersonalizationPromptClick = listener
    }

    interface OnDislikeItemClick {
        fun onItemClick(filterWord: FilterWord)
    }

    fun interface OnPersonalizationPromptClick {
        fun onClick(personalizationPrompt: PersonalizationPrompt?)
    }
}
