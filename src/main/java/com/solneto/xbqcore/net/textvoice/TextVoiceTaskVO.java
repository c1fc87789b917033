package com.solneto.xbqcore.net.textvoice;

/**
 * 文字转语音任务 (本应用不读取其字段)
 */
public class TextVoiceTaskVO {
}
