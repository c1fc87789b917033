package com.solneto.xbqcore.net.textvoice;

/**
 * 背景音乐 (本应用不读取其字段)
 */
public class MusicVO {
}
