/*
 * Implements many callback and factory interfaces in one object, with behavior chosen by the
 * constructor value kind. It supplies tab labels, writes GIF bytes to a file, creates and recycles
 * bitmaps, points a MediaMetadataRetriever at an asset range, and builds Gson containers. On ad
 * config load it stores ratios in the shared Q71Application.xxlAds, and it logs KS SDK start
 * results. Many overrides are empty. The companion removes HTTP/1.0 from a protocol list and
 * encodes the remaining names with length prefixes.
 */
package app.ads.init

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import app.ads.UserStateRefresher
import app.image.BitmapPool
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import app.network.ResponseCallback
import app.pool.Resetter
import app.ready.ReadyCallback
import app.start.StartCallback
import app.status.StatusCallback
import app.tabs.LabelFiller
import app.tabs.LabelSink
import com.bumptech.glide.load.engine.Resource
import callback.SyncCallback
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.gson.internal.ObjectConstructor
import com.kwad.sdk.api.KsInitCallback
import com.q71.q71imageshome.main.Q71Application
import com.q71.q71imageshome.q71_ad_pkg.XXLAdsForCPRatio
import okhttp3.Protocol
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap

class CompositeHandler(val kind: Int) : ResponseCallback, StatusCallback,
    LabelFiller, ReadyCallback, SyncCallback, UserStateRefresher, BitmapPool,
    ObjectConstructor<Any>, StartCallback, Resetter, KsInitCallback {

    /**
     * Adds at most one label per call, picked by kind and index. Kinds 6 and 7 have indexes 0..1
     * and every other kind has 0..7, so an out-of-range index such as 2 for kind 6 adds nothing.
     */
    override fun fillCategoryLabels(sink: LabelSink, i: Int) {
        when (kind) {
            6 -> when (i) {
                0 -> sink.add("绘制")
                1 -> sink.add("控制图层")
            }

            7 -> when (i) {
                0 -> sink.add("控制")
                1 -> sink.add("开关")
            }

            else -> when (i) {
                0 -> sink.add("穿戴")
                1 -> sink.add("食物")
                2 -> sink.add("元素")
                3 -> sink.add("动物")
                4 -> sink.add("大自然")
                5 -> sink.add("交通工具")
                6 -> sink.add("节日")
                7 -> sink.add("文字")
            }
        }
    }

    override fun encodeGif(o: Any, file: File, options: Options): Boolean {
        // o must be a Resource wrapping a GifDrawable, or the cast throws ClassCastException
        // instead of returning false.
        val gifDrawable = (o as Resource<*>).get() as GifDrawable
        return try {
            // Writes the drawable's raw GIF buffer unchanged and does no re-encoding.
            ByteBufferUtil.toFile(gifDrawable.buffer, file)
            true
        } catch (e1: IOException) {
            // An IO failure is reported to the caller only through the false return; the warning
            // is logged only when the tag's level allows it.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e1)
            }
            false
        }
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Reports a size of 1 whatever the options hold.
     */
    override fun getFrameSize(options: Options): Int = 1

    override fun reset(value: Any?) {}

    override fun setDataSource(retriever: MediaMetadataRetriever, o: Any) {
        // Reads only the descriptor's slice, from startOffset for length bytes, so the data can
        // sit inside a larger file.
        val descriptor = o as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Kind 1 ignores the failure; other kinds store default-constructed ratios in the shared
     * Q71Application.xxlAds, so readers still find a value.
     */
    override fun onLoadFailed() {
        when (kind) {
            1 -> {
            }
            else -> {
                XXLAdsForCPRatio().also { Q71Application.xxlAds = it }
            }
        }
    }

    override fun onDestroy() {}

    /**
     * s must be JSON with integer keys gdtRatio, kslmRatio and csjRatio, and map is unused. A
     * parse error or missing key falls back to the same default ratios as onLoadFailed.
     */
    override fun onLoadSuccess(s: String, map: HashMap<*, *>) {
        when (kind) {
            1 -> {
            }
            else -> try {
                val jSONObject = JSONObject(s)
                XXLAdsForCPRatio(
                    jSONObject.getInt("gdtRatio"),
                    jSONObject.getInt("kslmRatio"),
                    jSONObject.getInt("csjRatio")
                ).also { Q71Application.xxlAds = it }
            } catch (e1: Exception) {
                XXLAdsForCPRatio().also {
                    Q71Application.xxlAds = it
                    e1.printStackTrace()
                }
            }
        }
    }

    override fun onFailure2() {}

    /**
     * Gives kind 14 an insertion-ordered set, kind 15 a sorted concurrent map, and any other kind
     * an insertion-ordered map.
     */
    override fun construct(): Any {
        return when (kind) {
            14 -> LinkedHashSet<Any?>()
            15 -> ConcurrentSkipListMap<Any?, Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    override fun onSuccess2() {}

    override fun onProgress(i: Int) {}

    private fun applyConfig(s: String, map: HashMap<*, *>) {}

    private fun clearState() {}

    override fun onFail(i: Int, s: String?) {
        Log.i("KSAdSDK", "start fail msg: $s")
    }

    override fun onSuccess() {
        Log.i("KSAdSDK", "start success")
    }

    override fun onStop() {}

    override fun onCleared() {}

    override fun refresh() {}

    companion object {
        @JvmStatic
        fun filterProtocols(protocols: List<Protocol>): ArrayList<Any> {
            val list = ArrayList<Protocol>()
            for (o in protocols) {
                if (o !== Protocol.HTTP_1_0) {
                    list.add(o)
                }
            }
            val result = ArrayList<Any>(list.size)
            for (protocol in list) {
                result.add(protocol.toString())
            }
            return result
        }

        // 每个协议名前写一个长度字节
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            val names = filterProtocols(protocols)
            for (name in names) {
                val str = name as String
                // writeByte keeps only the low 8 bits of the char count, so "h2" becomes 0x02 'h'
                // '2'.
                buffer.writeByte(str.length)
                buffer.writeUtf8(str)
            }
            // Drains the buffer into one array that holds every prefixed name back to back.
            return buffer.readByteArray()
        }

        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }
}
