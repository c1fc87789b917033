/*
 * Collects device, network, storage, telephony and installed-package details as strings for
 * display or logging, and checks whether the device is rooted. Callers get the shared instance
 * from getInstance, which also stores the Context in a static field. Every Context-dependent
 * method reads that field, so getInstance must be called first, and the most recent Context passed
 * in is the one used. Most getters catch their own exceptions and fall back to an empty string,
 * null or a fixed default instead of throwing. Values from /proc files and shell commands are
 * parsed by splitting on whitespace, and getMac and getDeviceIMEI chain fallbacks across several
 * sources, using checkPermission to gate the restricted ones.
 */
package com.solneto.xbqcore.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.blankj.utilcode.util.LogUtils;
import com.solneto.xbqcore.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * 获取手机信息工具类
 */
public class MobileInfoUtils {

    private static final String TAG = "MobileInfoUtils";
    /**
     * Lazily created singleton. It is not synchronized, so concurrent first calls could each
     * create an instance, but the instance holds no state of its own.
     */
    private static MobileInfoUtils sMobileInfoUtil;
    /**
     * Static and overwritten by every getInstance call, so all holders of the singleton share
     * whichever Context was passed last. While it is null, most getters return an empty string.
     */
    private static Context mContext;

    public static MobileInfoUtils getInstance(Context context) {
        if (sMobileInfoUtil == null) {
            sMobileInfoUtil = new MobileInfoUtils();
        }
        mContext = context;
        return sMobileInfoUtil;
    }

    private String intToIp(int i) {
        // Reads the int's low byte as the first octet. For example, 0x0100A8C0 gives 192.168.0.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    public String getAllInfo() {
        return "getAllInfo";
    }

    /**
     * Builds "mac/SSID_BSSID" from getMac and the current Wi-Fi connection. If the Wi-Fi lookup
     * throws, it returns whatever was appended before the failure.
     */
    public String getMacAddress() {
        String strMacAdd = "";
        if (mContext == null) {
            return strMacAdd;
        }
        StringBuffer buf = new StringBuffer();
        try {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getMac is appended before the connection fields, so the MAC part is present even
            // when reading the SSID fails.
            buf.append(getMac());
            buf.append("/");
            buf.append(wifiInfo.getSSID());
            buf.append("_");
            buf.append(wifiInfo.getBSSID());

            LogUtils.iTag(TAG, "macAdd:" + buf);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    /**
     * Retrieves the List of Applications on the device <br/>
     * 有异常
     */
    public String getAllApp() {
        if (mContext == null) {
            return "";
        }
        String str = "";
        String app = "";
        String sys = "";
        try {
            // Flag 0 asks for basic package info only. Each entry's applicationInfo supplies the
            // system flag, label and package name.
            List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
            int userApp = 0;
            int sysApp = 0;
            for (PackageInfo packageInfo : packages) {
                int flags;
                // A package whose applicationInfo cannot be read is skipped entirely, so it still
                // counts in packages.size() but in neither userApp nor sysApp.
                try {
                    flags = packageInfo.applicationInfo.flags;
                } catch (Exception e) {
                    continue;
                }
                if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    userApp++;
                    try {
                        String item = packageInfo.applicationInfo.packageName;
                        // A user app entry has the form "package_VversionName#versionCode$label".
                        // For example, com.a.b with version 1.2 (code 5) labelled App becomes
                        // "com.a.b_V1.2#5$App".
                        item = item + "_V" + packageInfo.versionName + "#" + packageInfo.versionCode + "$"
                                + packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                        app += item + ",";
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        // Repeats the system-flag test from the outer if, so every package that
                        // reaches this branch passes it. Only the label lookup can fail here, and
                        // that drops the entry without stopping the loop.
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                            sysApp++;
                            String item = packageInfo.applicationInfo.packageName;
                            item = item + "_" + packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                            sys += item + ",";
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // The summary has the form "appNums=user--system/total". For example, 40 user apps,
            // 200 system apps and 242 packages give "appNums=40--200/242".
            str = packages != null ? "appNums=" + userApp + "--" + sysApp + "/" + packages.size() : "app is null";
        } catch (Exception e) {

        }
        // The user list loses its trailing comma, and Math.max keeps substring valid when the list
        // is empty. The system list keeps its trailing comma. Blank lines separate the user list,
        // the system list and the summary.
        return app.substring(0, Math.max(app.length() - 1, 0)) + "\n\n" + sys + "\n" + str;
    }

    /**
     * Lists only non-system packages, numbered from 1 in the order returned. Any failure stops the
     * scan and keeps the entries already built.
     */
    public String getNilApp() {
        if (mContext == null) {
            return "";
        }
        String nilApp = "";
        try {
            List<PackageInfo> apps = mContext.getPackageManager().getInstalledPackages(0);
            int i = 0;
            for (PackageInfo info : apps) {
                int fl = info.applicationInfo.flags;
                if ((fl & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    String name = info.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                    String pName = info.applicationInfo.packageName;
                    String version = "V" + info.versionName + "_" + info.versionCode;
                    nilApp += StringUtils.concat("##", ++i, name, pName, version) + ",";
                }
            }
        } catch (Exception e1) {
        }
        // Strips the final comma. Math.max turns an empty result into substring(0, 0) instead of a
        // negative index.
        return nilApp.substring(0, Math.max(nilApp.length() - 1, 0));
    }

    /**
     * Returns "available/total" as human-readable sizes. Available memory comes from
     * ActivityManager and the total from /proc/meminfo.
     */
    public String getMemoryInfo() {
        if (mContext == null) {
            return "";
        }

        String result[] = new String[]{"", ""};
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem;
        long total = 0L;

        try {
            FileReader frMem = new FileReader("/proc/meminfo");
            BufferedReader brMem = new BufferedReader(frMem, 8192);
            String strMemInfo = brMem.readLine();
            // Only the first line of /proc/meminfo is read, and its second token is taken as
            // kilobytes. For example, "MemTotal:   3842104 kB" splits into MemTotal:, 3842104 and
            // kB, giving 3842104 * 1024 bytes.
            String[] arrayMem = strMemInfo.split("\\s+");
            total = Integer.valueOf(arrayMem[1]).intValue() * 1024L;
            brMem.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If reading the file fails, total stays 0, so the total part formats as zero while the
        // available part is still reported.
        result[0] = Formatter.formatFileSize(mContext, total);
        result[1] = Formatter.formatFileSize(mContext, availableMegs);

        LogUtils.iTag(TAG, "meminfo total:" + result[0] + " used:" + result[1]);
        return (result[1] + "/" + result[0]);
    }

    /**
     * Parses the first two lines of /proc/cpuinfo and returns "description&value". An IOException
     * leaves whichever parts were filled so far.
     */
    public String getCpuInfo() {
        String[] result = new String[]{"", ""};
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String[] array = br.readLine().split("\\s+");
            // Skips the label and the colon. For example, "Processor : AArch64 Processor rev 4"
            // gives "AArch64 Processor rev 4 " with a trailing space.
            for (int i = 2; i < array.length; i++) {
                result[0] = result[0] + array[i] + " ";
            }
            array = br.readLine().split("\\s+");
            // Takes only the third token of the second line, that is, the first word after its
            // colon.
            result[1] = result[1] + array[2];

            br.close();
        } catch (IOException e) {
        }

        LogUtils.iTag(TAG, "cpuinfo:" + result[0] + " " + result[1]);
        return (result[0] + "&" + result[1]);
    }

    /**
     * Reads the output of "cat /proc/version" and returns the single word that follows "version ".
     */
    public String getCoreInfo() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // 获取返回结果
        InputStream is = process.getInputStream();
        // The 8192-character buffer matches the other /proc readers in this class. All lines are
        // concatenated without separators.
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr, 8192);
        String line = null;
        String lines = "";
        try {
            while ((line = br.readLine()) != null) {
                lines += line;
            }
            br.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = "";

        if (lines != "") {
            // For example, "Linux version 4.14.117-perf (build@host) ..." gives "4.14.117-perf",
            // cut at the first space after the version.
            int s = lines.indexOf("version ");
            LogUtils.vTag(TAG, lines);
            result = lines.substring(s + "version ".length());
            result = result.substring(0, result.indexOf(" "));
        }
        return result;
    }

    /**
     * Returns the line-1 number reported by TelephonyManager. The result is null if that call
     * throws or reports nothing.
     */
    public String getNativePhoneNumber() {
        if (mContext == null) {
            return "";
        }
        String NativePhoneNumber = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            NativePhoneNumber = telephonyManager.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NativePhoneNumber;
    }

    /**
     * Maps the SIM's IMSI prefix to a carrier name. The result is null when the telephony service
     * is missing, the IMSI is null, or no listed prefix matches.
     */
    public String getProvidersName() {
        if (mContext == null) {
            return "";
        }
        String ProvidersName = null;
        // 返回唯一的用户ID;就是这张卡的编号神马的
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = "";
        if (telephonyManager != null) {
            IMSI = telephonyManager.getSubscriberId();
        }
        // A null IMSI is replaced with an empty string so that the startsWith checks below can run
        // safely and match nothing.
        if (IMSI == null) {
            IMSI = "";
        }

        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            ProvidersName = "中国移动";
        } else if (IMSI.startsWith("46001")) {
            ProvidersName = "中国联通";
        } else if (IMSI.startsWith("46003")) {
            ProvidersName = "中国电信";
        }
        return ProvidersName;
    }

    /**
     * Runs su, lists /data/data and exits. Root is reported only when the su process exits with
     * status 0, and any exception, including a missing su binary, returns false.
     */
    public boolean hasRoot() {
        Process process = null;
        DataOutputStream hRootStream = null;
        try {
            process = Runtime.getRuntime().exec("su");
            hRootStream = new DataOutputStream(process.getOutputStream());
            hRootStream.writeBytes("ls /data/data" + "\n");
            hRootStream.writeBytes("exit\n");
            // Flushing before waitFor is required. Without it, the buffered commands might never
            // reach su, and waitFor could block.
            hRootStream.flush();
            if (process.waitFor() != 0) {
                return false;
            }
        } catch (Exception e) {
            LogUtils.dTag(TAG, "ROOT REE" + e.getMessage());
            return false;
        } finally {
            try {
                if (hRootStream != null) {
                    hRootStream.close();
                }
                process.destroy();
            } catch (Exception e) {
            }
        }

        LogUtils.dTag(TAG, "Root SUC ");
        return true;
    }

    /**
     * Checks the two usual su locations without running su itself. A path counts only if it exists
     * and its ls -l mode string marks it executable.
     */
    public boolean hasRootNoTip() {
        if (new File("/system/bin/su").exists() && isExecutable("/system/bin/su")) {
            return true;
        }
        if (new File("/system/xbin/su").exists() && isExecutable("/system/xbin/su")) {
            return true;
        }
        return false;
    }

    /**
     * 判断文件是否具有可执行权限
     */
    private static boolean isExecutable(String path) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + path);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            LogUtils.iTag(TAG, str != null && !"".equals(str) ? str : "isExecutable@@str is null");
            // Index 3 of an ls -l mode string is the owner execute slot. For example, in
            // "-rwsr-xr-x" it holds 's', which counts as executable just like 'x'.
            if ((str != null) && (str.length() >= 4)) {
                char flag = str.charAt(3);
                if ((flag == 's') || (flag == 'x')) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 获得sd卡总大小
     */
    public String getSDTotalSize() {
        if (mContext == null) {
            return "";
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return Formatter.formatFileSize(mContext, blockSize * totalBlocks);
    }

    /**
     * 获得sd卡剩余容量，即可用大小
     */
    public String getSDAvailableSize() {
        if (mContext == null) {
            return "";
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        // getAvailableBlocks counts only the blocks usable by apps, which can be fewer than the
        // volume's free blocks.
        long availableBlocks = stat.getAvailableBlocks();
        return Formatter.formatFileSize(mContext, blockSize * availableBlocks);
    }

    /**
     * 获得机身内存总大小
     */
    public String getRomTotalSize() {
        if (mContext == null) {
            return "";
        }
        // Environment.getDataDirectory is internal storage, in contrast to the external directory
        // used by the two SD methods above.
        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return Formatter.formatFileSize(mContext, blockSize * totalBlocks);
    }

    /**
     * 获得机身可用内存
     */
    public String getRomAvailableSize() {
        if (mContext == null) {
            return "";
        }
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return Formatter.formatFileSize(mContext, blockSize * availableBlocks);
    }

    /**
     * 设备厂商名称加型号
     */
    public String getDeviceModelName() {
        String retStr = "未知型号";
        try {
            String manufacturer = Build.MANUFACTURER;
            retStr = manufacturer;
            String model = Build.MODEL;
            // If the model already starts with the manufacturer, only the model is used, to avoid
            // a repeated name. For example, manufacturer "samsung" with model "SM-G960F" gives
            // "Samsung SM-G960F".
            if (model != null && model.startsWith(manufacturer)) {
                retStr = capitalize(model);
            } else {
                retStr = capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged. Null or empty input
     * returns "".
     */
    public String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return String.valueOf(Character.toUpperCase(first))
                    + s.substring(1);
        }
    }

    public String getDeviceVersionName() {
        String retStr = "未知版本";
        try {
            retStr = android.os.Build.DISPLAY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 所有版本信息
     */
    public String getAllBuildInformation() {
        StringBuffer strBuf = new StringBuffer();
        try {
            Class<Build> clsBuild = Build.class;
            for (Field field : clsBuild.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    // field.get(null) works only for static fields. A field that throws is logged
                    // and skipped, and the rest are still listed.
                    strBuf.append("Build." + field.getName() + " : " + field.get(null));
                    strBuf.append("\n");
                } catch (Exception e) {
                    LogUtils.eTag(TAG, "an error occured when cj crash info", e);
                }
            }

            Class<android.os.Build.VERSION> clsBuildVersion = android.os.Build.VERSION.class;
            for (Field field : clsBuildVersion.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    strBuf.append("Build.VERSION." + field.getName() + " : " + field.get(null));
                    strBuf.append("\n");
                } catch (Exception e) {
                    LogUtils.eTag(TAG, "an error occured when cj crash info", e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return strBuf.toString();
    }

    public String getBriefInfo() {
        return "getBriefInfo";
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getHardWare() {
        return Build.HARDWARE;
    }

    public String getCurIP() {
        return "getCurIP";
    }

    public String getMode() {
        return Build.MODEL;
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getLocalIpAddress() {
        return "getLocalIpAddress";
    }

    public String getCpuAbi() {
        return Build.CPU_ABI;
    }

    /**
     * 获取设备基本信息
     */
    public String getMsgHead() {
        // Returns the placeholder text when no Context is set.
        if (mContext == null) {
            return "空消息头";
        }
        String strMsg = "空消息头";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
            String buildTime = getAppBuildTime(mContext);
            // The placeholder is cleared only after getAppBuildTime succeeds. A failure in a later
            // line returns the header built so far.
            strMsg = "";
            strMsg += "应用名称: " + PublicUtils.getAppName() + " \n";
            strMsg += "应用包名: " + mContext.getPackageName() + " \n";
            strMsg += "编译日期: " + buildTime + " \n";
            strMsg += "当前日期: " + format.format(new Date()) + " \n";
            strMsg += "系统版本: Android " + Build.VERSION.RELEASE + " \n";
            strMsg += "手机版本: " + getDeviceVersionName() + "|" + Build.CPU_ABI + " \n";
            strMsg += "手机型号: " + getDeviceModelName() + " \n \n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMsg;
    }

    public static String getAppBuildTime(Context context) {
        // Reads the build time from the app_build_time string resource, so its format is whatever
        // that resource holds.
        return context.getString(R.string.app_build_time);
    }

    /**
     * Tries sources in order: the hardware IMEI (only with READ_PHONE_STATE), then ANDROID_ID,
     * then getMac. It returns null if mContext is null, because the resulting exception is caught
     * by the outer handler.
     */
    public String getDeviceIMEI() {
        String imei = null;
        try {
            TelephonyManager telephonyMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyMgr != null)
                if (checkPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
                    // From Android O onward getImei is used; older releases use getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = telephonyMgr.getImei();
                    } else {
                        try {
                            imei = telephonyMgr.getDeviceId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            //没有设备ID，获取AndroidId
            if (StringUtils.isNullStr(imei)) {
                try {
                    imei = Settings.Secure.getString(
                            mContext.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //没AndroidId，取MAC
            if (StringUtils.isNullStr(imei)) {
                // getMac substitutes a fixed placeholder when no address is found, so this last
                // step usually yields a non-empty value.
                imei = getMac();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Returns the line-1 number only when READ_PHONE_STATE is granted, and null in every other
     * case, including a null context.
     */
    public String getDeviceCode() {
        String phoneNum;
        try {
            TelephonyManager telephonyMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            phoneNum = null;
            if (telephonyMgr != null)
                if (checkPermission(mContext, Manifest.permission.READ_PHONE_STATE))
                    phoneNum = telephonyMgr.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
            phoneNum = null;
        }
        return phoneNum;
    }

    /**
     * Below Android M the address comes from WifiInfo. From M onward the network interfaces are
     * tried first, with WifiInfo as the fallback. Without a Context, only the fixed placeholder
     * can result.
     */
    public String getMac() {
        String mac = null;
        if (mContext != null)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getMacBySystemInterface();
            } else {
                mac = getMacByJavaAPI();
                if (TextUtils.isEmpty(mac))
                    mac = getMacBySystemInterface();
            }
        // When no source produced an address, a fixed placeholder string is returned instead of
        // null.
        if (StringUtils.isNullStr(mac))
            mac = "06:05:04:03:02:01";
        return mac;
    }

    private String getMacByJavaAPI() {
        String mac = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                // Only the first interface named wlan0 or eth0 is used. If it has no hardware
                // address, the method returns null immediately without trying the other name.
                if ("wlan0".equals(intf.getName()) || "eth0".equals(intf.getName())) {
                    byte[] bytes = intf.getHardwareAddress();
                    if (bytes == null || bytes.length == 0) {
                        return null;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : bytes) {
                        // Each byte is written as two uppercase hex digits followed by a colon,
                        // then the final colon is removed and the text lowercased. For example,
                        // bytes 0x0A and 0x1B give "0A:1B:", then "0a:1b".
                        buf.append(String.format("%02X:", b));
                    }

                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    mac = buf.toString().toLowerCase(Locale.getDefault());

                    break;
                }
            }
        } catch (Throwable e) {
        }
        return mac;
    }

    private String getMacBySystemInterface() {

        if (mContext == null) {
            return "";
        }

        String mac = "";
        try {
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // Without ACCESS_WIFI_STATE the result stays "" instead of null, and getMac handles
            // both as missing.
            if (checkPermission(mContext, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = wifi.getConnectionInfo();
                mac = info.getMacAddress();
            }
        } catch (Throwable e) {
        }
        return mac;
    }

    /**
     * Returns whether this package holds the permission. A null context returns false.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (context == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                // From Android M onward, Context.checkSelfPermission is called through reflection,
                // and any failure there counts as not granted.
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Throwable e) {
                result = false;
            }
        } else {
            // Before M, the package manager is asked about this app's own package name.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

}
