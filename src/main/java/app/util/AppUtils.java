/*
 * Static helpers that serve several unrelated jobs: saving and transforming a stored token, 3DES
 * encryption, animated or immediate rotation and zoom of gesture-controlled views, parsing of
 * theme motion-easing strings, and HTTP requests. Every HTTP helper branches on the API level. At
 * LOLLIPOP and above it uses OkHttp with an enqueued callback, and below that it uses an
 * AsyncHttpClient response handler. fetchXxhzInfo builds its own request body and then sends it
 * through httpPost. The gesture helpers always work on a copy of the controller's State and then
 * either animate to it or apply it directly.
 */
package app.util;

import request.RequestUtils;

import callback.ResponseHandler;
import callback.SyncCallback;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Parser;


import anim.ViewAction;


import app.network.AppCallbackHandler;
import app.network.CallbackResponseHandler;
import app.network.DownloadListener2;
import app.network.FileDownloadHandler;
import app.network.HttpClientHolder;
import app.network.RequestBodies;
import app.network.ResponseCallback;
import app.network.ServerApi;

import app.auth.QQLoginHelper;
import app.event.ResultEvent;

import callback.VipCallback;

import com.google.android.material.resources.MaterialAttributes;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
import mode.CanvasSizeMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.alexvasilkov.gestures.views.interfaces.GestureView;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.PathParser;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyXXHZv2;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Has no instance state; all members are static, and the shared HTTP clients are read from
 * HttpClientHolder and AppCallbackHandler singletons.
 */
public abstract class AppUtils {
   /**
    * Synchronized on the class, so concurrent saves run one after another. A null context returns
    * without doing anything.
    */
   public static synchronized void saveUmidToken(Context context, String umidToken) {
      if (app.common.StringUtils.isEmpty("xxxwww_v2")) {
         return;
      }
      if (app.common.StringUtils.isEmpty("umidtk")) {
         return;
      }
      if (context == null) {
         return;
      }
      try {
         // The token is transformed with a value from b() before storage, so the raw token is
         // never put into the map.
         String Sflag = com.google.android.material.sidesheet.a.b();
         String key = com.google.android.material.sidesheet.a.c(Sflag, umidToken);
         HashMap<String, String> bodyParams = new HashMap<>();
         bodyParams.put("umidtk", key);
         // Stores the single-entry map under the "xxxwww_v2" name. Any failure up to and including
         // this call is swallowed, so the caller gets no signal that nothing was saved.
         RequestUtils.save(context, "xxxwww_v2", bodyParams);
      } catch (Throwable e) {
         // failures are ignored
      }
   }

   /**
    * Returns null on any failure, including a null key, a key or IV the provider rejects, or bad
    * padding in srcBytes, so callers must check for null.
    */
   public static byte[] decrypt3DES(String key, String iv, byte[] srcBytes) {
      try {
         // Uses the platform default charset, so the same key string can give different key bytes
         // on platforms whose defaults differ.
         byte[] bytesKey = key.getBytes();
         SecretKeySpec keySpec = new SecretKeySpec(bytesKey, "DESede");
         Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
         // DESede has an 8-byte block, so CBC needs an 8-byte IV, which toIvBytes builds from the
         // iv string using this cipher.
         IvParameterSpec ivParameterSpec = new IvParameterSpec(ViewAnimUtil.toIvBytes(cipher, iv));
         // 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, keySpec, ivParameterSpec);
         return cipher.doFinal(srcBytes);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Mirrors decrypt3DES with the same key and IV handling, so bytes encrypted here decrypt there
    * with the same key and iv. Returns null on any exception.
    */
   public static byte[] encrypt3DES(String key, String iv, byte[] srcBytes) {
      try {
         byte[] bytesKey = key.getBytes();
         SecretKeySpec keySpec = new SecretKeySpec(bytesKey, "DESede");
         Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
         IvParameterSpec ivParameterSpec = new IvParameterSpec(ViewAnimUtil.toIvBytes(cipher, iv));
         // 1 is Cipher.ENCRYPT_MODE.
         cipher.init(1, keySpec, ivParameterSpec);
         return cipher.doFinal(srcBytes);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Rotates around the given canvas point, snapping to multiples of 90 or 180 degrees. It then
    * animates the controller to that state.
    */
   public static void rotateStep(GestureController controller, int direction, float canvasX, float canvasY) {
      // Ignores the call while an animation runs, so the snap target is never computed from a
      // mid-animation angle.
      if (controller.isAnimating()) {
         return;
      }
      State fitTransform = controller.getState().copy();
      // Cases 0, 1 and 2 snap backward by 90, forward by 90 and backward to a multiple of 180
      // degrees. Any other ordinal resets the angle to 0.
      switch (CanvasSizeMode.ordinal(direction)) {
         case 0:
            float fullRotateAngle0 = (float) Math.floor(fitTransform.getRotation() / 90.f);
            // An unaligned angle snaps down to the previous multiple of 90, and an aligned one
            // steps back 90. For example, 135 gives 90 and 180 gives 90. Rounding first means 90.4
            // counts as aligned and gives 0.4.
            float targetRotateAngle0 = Math.round(fitTransform.getRotation()) % 90.f != 0 ? fullRotateAngle0 * 90.f : fitTransform.getRotation() - 90.f;
            fitTransform.rotateTo(targetRotateAngle0, canvasX, canvasY);
            break;
         case 1:
            float targetRotateAngle1;
            // An aligned angle steps forward 90, and an unaligned one snaps up to the next
            // multiple of 90. For example, 180 gives 270 and 135 gives 180.
            if (Math.round(fitTransform.getRotation()) % 90.f == 0) {
               targetRotateAngle1 = fitTransform.getRotation() + 90.f;
            } else {
               float fullRotateAngle1 = (float) Math.floor(fitTransform.getRotation() / 90.f);
               targetRotateAngle1 = (fullRotateAngle1 + 1.f) * 90.f;
            }
            fitTransform.rotateTo(targetRotateAngle1, canvasX, canvasY);
            break;
         case 2:
            // An unaligned angle snaps down to a multiple of 180, and an aligned one steps back
            // 180. For example, 135 gives 0, -30 gives -180, and 180 gives 0.
            float targetRotateAngle2 = Math.round(fitTransform.getRotation()) % 90.f != 0 ? (float) Math.floor(fitTransform.getRotation() / 180.f) * 180.f : fitTransform.getRotation() - 180.f;
            fitTransform.rotateTo(targetRotateAngle2, canvasX, canvasY);
            break;
         default:
            fitTransform.rotateTo(0.f, canvasX, canvasY);
            break;
      }
      // The pivot is set to the same point used for rotateTo, so the animation turns around that
      // point rather than the previous pivot.
      controller.setPivot(canvasX, canvasY);
      controller.animateStateTo(fitTransform);
   }

   /**
    * Animated zoom around a canvas point; like rotateStep, it does nothing while an animation is
    * already running.
    */
   public static void zoomTo(GestureController controller, float targetZoomLevel, float canvasX, float canvasY) {
      if (controller.isAnimating()) {
         return;
      }
      State state = controller.getState().copy();
      state.zoomTo(targetZoomLevel, canvasX, canvasY);
      controller.setPivot(canvasX, canvasY);
      controller.animateStateTo(state);
   }

   /**
    * Safe to call with a null dialog or one that is already hidden; both cases do nothing.
    */
   public static void dismissDialog(AlertDialog dialog) {
      if (dialog != null) {
         if (dialog.isShowing()) {
            dialog.dismiss();
         }
      }
   }

   /**
    * Throws NumberFormatException for non-numeric text and IllegalArgumentException outside [0,
    * 1]. Float.parseFloat ignores surrounding whitespace, so " 0.2" parses.
    */
   public static float parseControlPoint(String[] controlPoints, int index) {
      float point = Float.parseFloat(controlPoints[index]);
      if (point < 0.0f || point > 1) {
         throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + point);
      }
      return point;
   }

   /**
    * Viewport centre in view coordinates, for example (540, 960) for a 1080 by 1920 viewport.
    */
   public static PointF getCenter(GestureImageView gestureImageView) {
      PointF center = new PointF();
      center.x = gestureImageView.getController().getSettings().getViewportW() * 0.5f;
      center.y = gestureImageView.getController().getSettings().getViewportH() * 0.5f;
      return center;
   }

   /**
    * Sends the user id and the last server timestamp as one JSON form field through httpPost with
    * no extra headers. The response goes to a ResponseHandler wrapping syncCallback.
    */
   public static void fetchXxhzInfo(Context context, SyncCallback syncCallback) {
      String SparamsUserId = options.OptionKeys.getUserId(context);
      HashMap<String, String> headerParams = new HashMap<>(0);
      HashMap<String, Object> formParams = new HashMap<>(0);
      SharedPreferences pXxhzSP = com.google.android.material.sidesheet.a.n(context);
      // Defaults to 0 when no timestamp has been stored yet.
      String SxxhzFromServerUpdateTimestamp = String.valueOf(pXxhzSP.getLong("XXHZ_LATEST_FROMSERVER_TIMESTAMP", 0L));
      String Sparams = new Gson().toJson(new RequestBodyXXHZv2(context, SparamsUserId, SxxhzFromServerUpdateTimestamp));
      formParams.put("q71mcj", Sparams);
      httpPost(ServerApi.url2(context, "/tongyong/wxdldxyzyw/huoquxxhz"),
              headerParams,
              formParams,
              new ResponseHandler(0, context, syncCallback));
   }

   /**
    * Unlike zoomImage, this stops any running animation and applies the zoom at once without
    * animating. It accepts any GestureView, not only GestureImageView.
    */
   public static void zoomAtCenter(GestureView gestureImageView, float targetZoomLevel) {
      gestureImageView.getController().stopAllAnimations();
      State state = gestureImageView.getController().getState().copy();
      PointF center = new PointF();
      center.x = gestureImageView.getController().getSettings().getViewportW() * 0.5f;
      center.y = gestureImageView.getController().getSettings().getViewportH() * 0.5f;
      state.zoomTo(targetZoomLevel, center.x, center.y);
      GestureController controller = gestureImageView.getController();
      controller.setPivot(center.x, center.y);
      // Writing into the live state and then calling updateState applies the change in one frame.
      gestureImageView.getController().getState().set(state);
      gestureImageView.getController().updateState();
   }

   /**
    * Same snapping rules as rotateStep, but always pivots on the viewport centre from getCenter.
    */
   public static void rotateImage(GestureImageView gestureImageView, int direction) {
      if (gestureImageView.getController().isAnimating()) {
         return;
      }
      State fitTransform = gestureImageView.getController().getState().copy();
      PointF center = getCenter(gestureImageView);
      switch (CanvasSizeMode.ordinal(direction)) {
         case 0:
            float fullRotateAngle0 = (float) Math.floor(fitTransform.getRotation() / 90.f);
            float targetRotateAngle0 = Math.round(fitTransform.getRotation()) % 90.f != 0 ? fullRotateAngle0 * 90.f : fitTransform.getRotation() - 90.f;
            fitTransform.rotateTo(targetRotateAngle0, center.x, center.y);
            break;
         case 1:
            float targetRotateAngle1;
            if (Math.round(fitTransform.getRotation()) % 90.f == 0) {
               targetRotateAngle1 = fitTransform.getRotation() + 90.f;
            } else {
               float fullRotateAngle1 = (float) Math.floor(fitTransform.getRotation() / 90.f);
               targetRotateAngle1 = (fullRotateAngle1 + 1.f) * 90.f;
            }
            fitTransform.rotateTo(targetRotateAngle1, center.x, center.y);
            break;
         case 2:
            float targetRotateAngle2 = Math.round(fitTransform.getRotation()) % 90.f != 0 ? (float) Math.floor(fitTransform.getRotation() / 180.f) * 180.f : fitTransform.getRotation() - 180.f;
            fitTransform.rotateTo(targetRotateAngle2, center.x, center.y);
            break;
         default:
            fitTransform.rotateTo(0.f, center.x, center.y);
            break;
      }
      GestureController controller = gestureImageView.getController();
      controller.setPivot(center.x, center.y);
      gestureImageView.getController().animateStateTo(fitTransform);
   }

   /**
    * Animated zoom about the viewport centre; it is skipped while an animation runs, so a tap
    * during an animation is dropped.
    */
   public static void zoomImage(GestureImageView gestureImageView, float targetZoomLevel) {
      if (gestureImageView.getController().isAnimating()) {
         return;
      }
      State state = gestureImageView.getController().getState().copy();
      PointF center = getCenter(gestureImageView);
      state.zoomTo(targetZoomLevel, center.x, center.y);
      GestureController controller = gestureImageView.getController();
      controller.setPivot(center.x, center.y);
      gestureImageView.getController().animateStateTo(state);
   }

   /**
    * Same as zoomAtCenter but typed for GestureImageView. A running animation is cancelled, so the
    * zoom always takes effect.
    */
   public static void zoomImageSafely(GestureImageView gestureImageView, float targetZoomLevel) {
      gestureImageView.getController().stopAllAnimations();
      State state = gestureImageView.getController().getState().copy();
      PointF center = getCenter(gestureImageView);
      state.zoomTo(targetZoomLevel, center.x, center.y);
      GestureController controller = gestureImageView.getController();
      controller.setPivot(center.x, center.y);
      gestureImageView.getController().getState().set(state);
      gestureImageView.getController().updateState();
   }

   /**
    * Checks only the prefix and the closing parenthesis. For example, "path(M0,0)" with "path" is
    * true, and "path(x" is false.
    */
   public static boolean isFunctionCall(String value, String expectedFunctionName) {
      return value.startsWith(expectedFunctionName.concat("(")) && value.endsWith(")");
   }

   /**
    * Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the file loads at full resolution. dontAnimate
    * skips the fade-in.
    */
   public static void loadImageFile(ImageView imageView, File file) {
      RequestOptions options = new RequestOptions()
              .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
              .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
              .dontAnimate();
      Glide.with(imageView).load(file).apply(options).into(imageView);
   }

   /**
    * Returns the parser of the node's owner document when it has one. It falls back to a new HTML
    * parser when there is no owner document or that document has no parser.
    */
   public static Parser getDecodeCache(Node listener) {
      Document parentListener;
      // The loop body returns at once, so this acts as a single null check on the owner document.
      while ((parentListener = listener.ownerDocument()) == null) {
         return Parser.htmlParser();
      }
      Parser cache = parentListener.parser();
      if (cache != null) {
         return cache;
      }
      return Parser.htmlParser();
   }

   /**
    * Downloads requestUrl to savePath and reports through callback. Both branches use 300000 ms,
    * which is 5 minutes, for each timeout.
    */
   public static void httpGet(String requestUrl, String savePath, DownloadListener2 callback) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // A new client is built for each download, so these long timeouts do not affect the
         // shared client.
         OkHttpClient client =
                 new OkHttpClient.Builder()
                         .retryOnConnectionFailure(true)
                         .callTimeout(300000, TimeUnit.MILLISECONDS)
                         .connectTimeout(300000, TimeUnit.MILLISECONDS)
                         .readTimeout(300000, TimeUnit.MILLISECONDS)
                         .writeTimeout(300000, TimeUnit.MILLISECONDS)
                         .build();
         Request request = new Request.Builder().url(requestUrl).get().build();
         Call call = client.newCall(request);
         call.enqueue(new ResultEvent(14, callback, savePath));
      } else {
         AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
         client.setConnectTimeout(300000);
         client.setResponseTimeout(300000);
         client.get(
                 requestUrl, new FileDownloadHandler(savePath, callback));
      }
   }

   /**
    * GET through the shared OkHttp client, or on older APIs through the AsyncHttpClient held in
    * AppCallbackHandler's tag.
    */
   public static void httpGetAsync(String urlWithoutParams, ResponseCallback callback) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Request request = new Request.Builder().url(urlWithoutParams).get().build();
         OkHttpClient client = HttpClientHolder.getInstance().client;
         Call call = client.newCall(request);
         call.enqueue(new QQLoginHelper(callback));
      } else {
         ((AsyncHttpClient) AppCallbackHandler.getInstance().tag)
                 .get(urlWithoutParams, new CallbackResponseHandler(callback, 0));
      }
   }

   /**
    * bodyParams become request headers and formParams become the form body in both branches.
    */
   public static void httpPost(
           String urlWithoutParams,
           HashMap<String, String> bodyParams,
           HashMap<String, Object> formParams,
           ResponseCallback callback) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Headers headers = RequestBodies.toHeaders(bodyParams);
         FormBody formBody = RequestBodies.toFormBody(formParams);
         Request request =
                 new Request.Builder().url(urlWithoutParams).headers(headers).post(formBody).build();
         OkHttpClient client = HttpClientHolder.getInstance().client;
         Call call = client.newCall(request);
         call.enqueue(new VipCallback(
                 5,
                 callback));
      } else {
         ((AsyncHttpClient) AppCallbackHandler.getInstance().tag).removeAllHeaders();
         // Headers were just cleared on the shared legacy client, so headers from an earlier
         // request are not sent with this one.
         ViewAnimUtil.addHeaders(bodyParams,
                 (AsyncHttpClient) AppCallbackHandler.getInstance().tag);
         RequestParams requestParams = new RequestParams(formParams);
         ((AsyncHttpClient) AppCallbackHandler.getInstance().tag)
                 .post(urlWithoutParams, requestParams, new CallbackResponseHandler(callback, 1));
      }
   }

   /**
    * OkHttp timeouts are longs in milliseconds, and the legacy client takes its own int timeouts.
    * Only the pair matching the device's API level is used.
    */
   public static void httpPostWithTimeouts(
           String urlWithoutParams,
           HashMap<String, String> bodyParams,
           HashMap<String, Object> formParams,
           long callTimeout,
           long connectTimeout,
           long readTimeout,
           long writeTimeout,
           int connectTimeoutLegacy,
           int responseTimeoutLegacy,
           ResponseCallback callback) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // A dedicated client is built here, so the custom timeouts do not change the shared
         // client used by httpPost.
         OkHttpClient client =
                 new OkHttpClient.Builder()
                         .retryOnConnectionFailure(true)
                         .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                         .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                         .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                         .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                         .build();
         Headers headers = RequestBodies.toHeaders(bodyParams);
         FormBody formBody = RequestBodies.toFormBody(formParams);
         Request request =
                 new Request.Builder().url(urlWithoutParams).headers(headers).post(formBody).build();
         Call call = client.newCall(request);
         call.enqueue(new AppCallbackHandler(5, callback));
      } else {
         // A new legacy client is used here too, so no header clearing is needed before adding
         // headers.
         AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
         client.setConnectTimeout(connectTimeoutLegacy);
         client.setResponseTimeout(responseTimeoutLegacy);
         ViewAnimUtil.addHeaders(bodyParams, client);
         RequestParams requestParams = new RequestParams(formParams);
         client.post(urlWithoutParams, requestParams, new CallbackResponseHandler(callback, 2));
      }
   }

   /**
    * Accepts only decimal-integer attributes. A missing attribute or any other type, such as a hex
    * integer, returns defaultValue.
    */
   public static int getThemeInteger(
           Context context, int colorAttributeResId, int defaultValue) {
      TypedValue attributeTypedValue = MaterialAttributes.resolve(context, colorAttributeResId);
      if (attributeTypedValue != null && attributeTypedValue.type == TypedValue.TYPE_INT_DEC) {
         return attributeTypedValue.data;
      } else {
         return defaultValue;
      }
   }

   /**
    * Returns interpolator when the theme lacks the attribute. It throws when the resolved value is
    * not a string.
    */
   public static TimeInterpolator resolveMotionEasing(Context context, int attributeResId, TimeInterpolator interpolator) {
      TypedValue typedValue = new TypedValue();
      if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
         return interpolator;
      }
      if (typedValue.type != TypedValue.TYPE_STRING) {
         throw new IllegalArgumentException(
                 "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
      }
      // Strings in neither function form are treated as an interpolator resource and loaded by
      // resourceId.
      String mapPath = String.valueOf(typedValue.string);
      if (!isFunctionCall(mapPath, "cubic-bezier") && !isFunctionCall(mapPath, "path")) {
         return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
      }
      if (isFunctionCall(mapPath, "cubic-bezier")) {
         // 13 is the length of "cubic-bezier(". For example, "cubic-bezier(0.4,0,0.2,1)" yields
         // the four points 0.4, 0, 0.2 and 1.
         String bezierControlPointsString = mapPath.substring(13, mapPath.length() - 1);
         String[] bezierControlPoints = bezierControlPointsString.split(",");
         if (bezierControlPoints.length == 4) {
            return PathInterpolatorCompat.create(
                    parseControlPoint(bezierControlPoints, 0),
                    parseControlPoint(bezierControlPoints, 1),
                    parseControlPoint(bezierControlPoints, 2),
                    parseControlPoint(bezierControlPoints, 3));
         } else {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                            + bezierControlPoints.length);
         }
      } else if (isFunctionCall(mapPath, "path")) {
         // 5 is the length of "path(", so the remaining text is parsed as SVG path data.
         String pathDataNodesString = mapPath.substring(5, mapPath.length() - 1);
         Path path = PathParser.createPathFromPathData(pathDataNodesString);
         return PathInterpolatorCompat.create(path);
      } else {
         throw new IllegalArgumentException("Invalid motion easing type: " + mapPath);
      }
   }

   /**
    * 旧视图淡出并向右平移半个宽度，新视图设为可见并淡入。
    * 旧视图的动画结束后执行 ViewAction。
    */
   public static void crossFadeViews(View viewPagerView, View tabBarView) {
      // Half the width of the view being hidden, for example 540 px for a 1080 px view.
      float translationX = viewPagerView.getWidth() / 2.0f;
      // Alpha is set to 0 before the view becomes visible, so it never shows at full opacity
      // before the fade.
      tabBarView.setAlpha(0.0f);
      tabBarView.setVisibility(View.VISIBLE);
      viewPagerView
              .animate()
              .alpha(0.0f)
              .translationX(translationX)
              .setDuration(300)
              .withEndAction(new ViewAction(viewPagerView, 1));
      // Uses the same 300 ms duration as the fade-out, so both animations run side by side and
      // finish together.
      tabBarView.animate().alpha(1.0f).setDuration(300);
   }
}
