/*
 * Computes MD5 digests and renders them as hex text in three layouts: lowercase with no separator
 * for strings, uppercase with colons between byte pairs for strings, and uppercase with an
 * optional caller-chosen separator for raw bytes. Every method masks each digest byte to 0..255
 * and pads values below 0x10 with a leading zero, so the 16-byte digest always gives 32 hex
 * digits. Errors print a stack trace and return null, except that empty or null byte input returns
 * a fixed message string.
 */
package com.solneto.xbqcore.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MyMD5Util {

    /**
     * Returns 32 lowercase hex digits of the UTF-8 string's MD5. Null input is hashed as the empty
     * string.
     */
    public static String getMD5ByString(String str) {

        MessageDigest md;
        try {

            if (str == null) {
                str = "";
            }
            md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes("utf-8"));

            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff makes negative bytes positive. For example, byte -1 becomes
                // 255, giving "ff", and byte 10 is padded to "0a".
                if ((b & 0xff) < 0x10)
                    sb.append("0");
                sb.append(Integer.toHexString(b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        // Only reached after an UnsupportedEncodingException, since the other paths return
        // earlier.
        return null;
    }

    /**
     * MD5加密，并生成需要的字符串格式：
     * Mac地址加密格式： F7:14:72:FE:49:E8:24:7C:15:07:73:35:5D:98:A0:82
     */
    public static String getMD5Zw(String message) {
        String md5str = null;
        try {

            // Null input is hashed as the empty string instead of failing.
            if (message == null) {
                message = "";
            }
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算后获得字节数组
            byte[] bytes = md.digest(message.getBytes("utf-8"));
            // MD5加密，并生成需要的字符串格式：F7:14:72:FE:49:E8:24:7C:15:07:73:35:5D:98:A0:82
            StringBuffer stringBuffer = new StringBuffer();
            int len = bytes.length;
            for (int i = 0; i < len; i++) {

                int value = bytes[i];
                value = value & 0xff;

                if (value < 0x10)
                    stringBuffer.append("0");
                stringBuffer.append(Integer.toHexString(value));

                // A colon goes between pairs but not after the last one, giving 16 pairs and 15
                // colons.
                if (i != len - 1) {
                    stringBuffer.append(":");
                }
            }
            md5str = stringBuffer.toString().toUpperCase();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            return null;
        }
        return md5str;
    }

    /**
     * @param bytes
     *            要加密的字节
     * @return 以字节流加密
     */
    public static String getMD5Zw(byte[] bytes) {
        // Passing a null separator gives 32 contiguous uppercase hex digits.
        return getMD5Zw(bytes, null);
    }

    /**
     * @param bytes
     *            要加密的字节
     * @param interval
     *            自定义间隔
     */
    public static String getMD5Zw(byte[] bytes, String interval) {
        try {
            // Empty or null input returns a fixed message string instead of a digest, so callers
            // cannot tell it apart from a hash by type alone.
            if (bytes == null || bytes.length < 1) {
                return "MD5Zw is null...";
            }
            MessageDigest md;
            byte[] b = null; // 消息摘要的字节数组

            md = MessageDigest.getInstance("MD5"); // 初始化消息摘要对象，并指定消息摘要算法
            b = md.digest(bytes); // 计算消息摘要，返回的是消息摘要的字节数组

            // 将b里面的字节进行组织便于展示
            StringBuffer sb = new StringBuffer();
            int len = b.length;
            for (int i = 0; i < len; i++) {
                int value = b[i];
                value = value & 0xff;
                if (value < 0x10)
                    sb.append("0");
                sb.append(Integer.toHexString(value));
                // The separator is inserted only between bytes and only when it is non-null. An
                // empty separator behaves like none.
                if (i != len - 1 && interval != null) {
                    sb.append(interval);
                }
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
