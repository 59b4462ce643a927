/*
 * Holds process-wide cached strings and helpers in one singleton. The screen size and device info
 * are built on first use and then reused. setLogConfig sets where log, logException and writeLog
 * append lines. These logging methods are synchronized on the object, so lines do not interleave,
 * and they do nothing until a file name and prefix are set. Other helpers lazily build the shared
 * PaintingTabStrategy, judge HTTP cacheability from status and Cache-Control, do AES/CBC plus
 * Base64 round trips, merge ScopeContexts and post a logout request.
 */
package app.net.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.bridge.SdkBridge
import app.network.ServerApi
import app.coroutine.ScopeContext
import app.coroutine.CoroutineHelper
import app.coroutine.EmptyScopeContext
import app.auth.QQLoginHelper
import app.util.AppUtils
import app.painting.PaintingTabStrategy
import app.event.ResultEvent
import options.OptionKeys
import app.common.StringUtils
import java.io.Closeable
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Request
import okhttp3.Response

/**
 * 通用工具
 */
object CommonUtils {
    //保存手机屏幕分辨率
    @JvmField
    var screenSize: String? = null
    //手机信息只在第一次加载的时候获取一次
    @JvmField
    var deviceInfo: String? = null
    /**
     * Written at the start of every log line; while empty, writeLog skips writing.
     */
    @JvmField
    var logPrefix = ""
    /**
     * Directory for the log file, created on demand by writeLog.
     */
    @JvmField
    var logDir = ""
    /**
     * File name inside logDir; while empty, writeLog skips writing.
     */
    @JvmField
    var logFile = ""

    /**
     * 获取手机屏幕分辨率
     */
    @JvmStatic
    fun getScreenSize(context: Context?): String? {
        // Only a non-empty value counts as cached, so an empty result from an earlier call is
        // computed again.
        if (!TextUtils.isEmpty(screenSize))
            return screenSize

        // Returns "" for a null context without storing anything.
        if (context == null)
            return ""

        screenSize = ""
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (windowManager != null)
            // Built as width, x, height of the default display, for example "1080x2340".
            screenSize =
                windowManager.defaultDisplay.width.toString() + "x" + windowManager.defaultDisplay.height

        return screenSize
    }

    /**
     * 记录日志
     */
    @JvmStatic
    @Synchronized
    fun log(message: String) {
        // Wraps one message as a single-entry list so it takes the same format as writeLog.
        val params: ArrayList<String> = ArrayList()
        params.add(message)
        writeLog(params)
    }

    /**
     * 设置日志存放信息
     */
    @JvmStatic
    @Synchronized
    fun setLogConfig(logDir: String, logFile: String, logPrefix: String) {
        // Takes effect on the next write, because writers take the same lock.
        this.logDir = logDir
        this.logFile = logFile
        this.logPrefix = logPrefix
    }

    @JvmStatic
    @Synchronized
    fun logException(e: Throwable?) {
        val params: ArrayList<String> = ArrayList()
        // A null throwable logs an empty field; otherwise the field holds the full stack trace
        // text.
        params.add(
            if (e != null) StringWriter().apply {
                e.printStackTrace(PrintWriter(this))
            }.toString() else ""
        )
        writeLog(params)
    }

    /**
     * 记录日志
     */
    @JvmStatic
    @Synchronized
    fun writeLog(params: ArrayList<String>) {
        // logDir is not checked here; an empty directory makes File resolve against the working
        // directory.
        if (StringUtils.isEmpty(logFile) || StringUtils.isEmpty(logPrefix)) {
            return
        }

        val strbuffer = StringBuffer()
        strbuffer.append(logPrefix)
        for (msg in params) {
            // Each entry follows a comma, so prefix "P" with ["a", "b"] gives "P, a, b" and then a
            // newline.
            strbuffer.append(", $msg")
        }

        strbuffer.append("\n")
        try {
            val f = File(logDir)
            if (!f.exists()) {
                f.mkdirs()
            }
            val file = File(logDir, logFile)
            if (!file.exists()) {
                file.createNewFile()
            }
            val len = file.length()
            //超过50k重新写一个
            val writer: Writer = FileWriter(file, len + strbuffer.length <= 50 * 1024)
            // use closes the writer even when the write throws, and the outer catch drops any
            // error.
            writer.use {

                it.write(strbuffer.toString())
                it.flush()

            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取缓存实例
     */
    @JvmStatic
    fun getPageCache(context: Context?, path: String): PaintingTabStrategy? {
        // A null context returns null and creates nothing.
        if (context == null) {
            return null
        }
        if (PaintingTabStrategy.instance == null) {
            // The ResultEvent is created once under the class lock, so a later call with a
            // different path reuses the first one.
            val resultEvent = synchronized(ResultEvent::class.java) {
                if (ResultEvent.instance == null) {
                    ResultEvent.instance = ResultEvent(context, path)
                }
                ResultEvent.instance
            }
            PaintingTabStrategy.resultEvent = resultEvent
            // The ResultEvent is set before the strategy is built with 20.
            PaintingTabStrategy.instance = PaintingTabStrategy(20)
        }
        return PaintingTabStrategy.instance
    }

    /**
     * 关闭流
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, actualException: Throwable?) {
        // A null closeable is a no-op. Without a pending exception, a close failure propagates;
        // with one, it is attached as suppressed so the original stays primary.
        if (closeable != null) {
            if (actualException == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (suppressedException: Throwable) {
                    actualException.addSuppressed(suppressedException)
                }
            }
        }
    }

    /**
     * 获取手机信息，只加载一次
     */
    @JvmStatic
    fun getDeviceInfo(context: Context): String? {
        try {
            // Only the first successful build is stored; any exception returns null and stores
            // nothing, so the next call tries again.
            if (deviceInfo == null) {
                val wm = context
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrix = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrix) //取得显示参数

                // Query-string layout; imei and network always carry empty values.
                val deviceInfo =
                        "imei=" +   //IMEI
                        "&model=" + android.os.Build.MODEL +//设备型号
                        "&os=" + android.os.Build.VERSION.RELEASE +//操作系统版本
                        "&apilevel=" + android.os.Build.VERSION.SDK_INT +//设备对应SDK版本号
                        "&network=" +   //接入网络
                        "&sdcard=" +
                        run {
                            // 1 when external storage is mounted, else 0.
                            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) 1 else 0
                        } +                        //是否有SD卡
                        "&display=" + metrix.widthPixels + "*" + metrix.heightPixels +

                        "&manu=" + Build.MANUFACTURER +    //设备制造商
                        "&wifi=" +
                        run {
                            // The wifi field holds the active network's type name, or MOBILE when
                            // no manager or active network exists.
                            var typeName = "MOBILE"
                            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.let {
                                typeName = it.typeName
                            }
                            typeName
                        } //网络类型


                this.deviceInfo = deviceInfo
            }
            // The local string is scoped to the if block, so this returns the stored property.
            return deviceInfo
        } catch (e: Exception) {
            return null
        }

    }

    @JvmStatic
    fun isCacheable(request: Request, response: Response): Boolean {
        // Listed codes stay cacheable unless no-store is set, 302 and 307 need explicit freshness,
        // and every other code is rejected.
        when (response.code) {
            200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
            }
            302, 307 -> {
                // 临时重定向只有带显式缓存头时才可缓存
                if (response.header("Expires") == null && response.cacheControl.maxAgeSeconds == -1 &&
                    !response.cacheControl.isPublic && !response.cacheControl.isPrivate
                ) {
                    // For example, a 302 with only "Cache-Control: max-age=60" passes, while a
                    // bare 302 returns false.
                    return false
                }
            }
            else -> return false
        }

        // no-store on either the request or the response blocks caching.
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }

    private const val strKey = "AES_KEY_16_CHARS"
    private const val strIv = "AES_IV_16_CHARS_"

    @JvmStatic
    fun encrypt(inputStr: String): String {
        try {
            // Blank input returns "" without encrypting; other input is encrypted with its
            // surrounding whitespace.
            if ("" == inputStr.trim()) {
                return ""
            }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val key = SecretKeySpec(strKey.toByteArray(), "AES")
            val iv = IvParameterSpec(strIv.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            // Kotlin encodes the string as UTF-8 and PKCS5 pads it to 16-byte blocks, so 5 bytes
            // become 16 bytes and 24 single-line Base64 chars.
            val encrypted = cipher.doFinal(inputStr.toByteArray())
            return Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("appException", "drive err")
            // Failure also yields "", so callers cannot tell it apart from blank input.
            return ""
        }

    }

    /**
     * 解密
     */
    @JvmStatic
    fun decrypt(inputStr: String): String {
        try {
            if ("" == inputStr.trim()) {
                return ""
            }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val key = SecretKeySpec(strKey.toByteArray(), "AES")
            val iv = IvParameterSpec(strIv.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            // Reverses encrypt with the same key and IV; bad Base64 or bad padding lands in the
            // catch and returns "".
            val encrypted = Base64.decode(inputStr, Base64.NO_WRAP)
            val original = cipher.doFinal(encrypted)
            return String(original)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("appException", "drive err")
            return ""
        }

    }

    @JvmStatic
    fun plusContext(context: ScopeContext, context2: ScopeContext): ScopeContext {
        // An empty second context returns the first unchanged; otherwise each element of context2
        // is folded onto context through CoroutineHelper.MERGE.
        return if (context2 == EmptyScopeContext.INSTANCE) context else (context2.fold(
            context,
            CoroutineHelper.MERGE) as ScopeContext)
    }

    @JvmStatic
    fun logout(context: Context, jumpCallback: QQLoginHelper) {
        val acToken = OptionKeys.accessToken(context)
        // With no access token, no request is sent and the callback refreshes at once.
        if ("" != acToken) {
            val header: HashMap<String, String> = HashMap(0)
            val body: HashMap<String, Any> = HashMap(0)
            header["Q71-Actoken"] = acToken
            header["Q71-Rftoken"] = OptionKeys.refreshToken(context)
            // Sends both tokens as headers with an empty body; the response goes to SdkBridge(1,
            // jumpCallback).
            AppUtils.httpPostWithTimeouts(ServerApi.url2(context, ServerApi.PATH_ZHUXIAOYONGHU), header, body,
                60000L, 60000L, 60000L, 60000L, 60000, 60000, SdkBridge(1, jumpCallback))
        } else {
            jumpCallback.notifyActivityRefresh()
        }
    }
}
