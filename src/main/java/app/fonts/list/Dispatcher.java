/*
 * Bundles unrelated callbacks and helpers in one class, with the int mode and the untyped target
 * deciding what each instance works on. The singleton keeps the nine-item TypeItem list that the
 * font adapter reads, and a ByteBuffer instance reads bytes and 16-bit values. Other callbacks cast
 * target to a VipCallback or ControlPanelAtyAdjust. Every access is an unchecked cast, so each
 * method needs an instance built with the matching target or it throws ClassCastException.
 */
package app.fonts.list;

import adjust.AdjustState;

import android.view.View;

import callback.ResponseCallback;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyAdjust;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeHYJGB;

import callback.VipCallback;

import membership.PriceInfo;

import mode.CanvasSizeMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Shared implementation of several callbacks and helpers, selected by {@link #mode}. The
 * singleton instance holds the list of font types.
 */
public final class Dispatcher implements ResponseCallback, DiscreteSeekBar.OnProgressChangeListener {

  /**
   * Created lazily by getInstance; no constructor sets it.
   */
  public static Dispatcher instance;
  /**
   * Fixed at construction; h branches on it, and the int constructor uses it to pick the initial
   * target.
   */
  public final int mode;
  /**
   * Per-mode state that each method casts to the type it needs; getTypeItems may replace it with a
   * fresh list.
   */
  public Object target;

  /**
   * Stores the target as given, skipping the setup the int constructor does, so the caller must
   * supply the type its callbacks cast to.
   */
  public Dispatcher(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  /**
   * Builds the mode-0 instance on first call, and that constructor fills target through
   * getTypeItems; the inner null check stops two threads that both passed the outer check from
   * each creating one.
   */
  public static Dispatcher getInstance() {
    if (null == instance) {
      synchronized (Dispatcher.class) {
        if (null == instance) {
          instance = new Dispatcher(0);
        }
      }
    }
    return instance;
  }

  /**
   * Rebuilds the list with TypeItems 1 to 9 in order when target is null or its size differs from
   * CanvasSizeMode.values(9).length, otherwise returns it unchanged. Target must be null or an
   * ArrayList, or the cast throws. A rebuild replaces target, so earlier references keep pointing
   * at the old list.
   */
  public List getTypeItems() {
    ArrayList preInitTypeItems = (ArrayList) target;
    if (preInitTypeItems == null || preInitTypeItems.size() != CanvasSizeMode.values(9).length) {
      preInitTypeItems = new ArrayList<>();
      target = preInitTypeItems;
      ((ArrayList) target).add(new TypeItem(1));
      ((ArrayList) target).add(new TypeItem(2));
      ((ArrayList) target).add(new TypeItem(3));
      ((ArrayList) target).add(new TypeItem(4));
      ((ArrayList) target).add(new TypeItem(5));
      ((ArrayList) target).add(new TypeItem(6));
      ((ArrayList) target).add(new TypeItem(7));
      ((ArrayList) target).add(new TypeItem(8));
      ((ArrayList) target).add(new TypeItem(9));
    }else {
      preInitTypeItems = (ArrayList) target;
    }
    return preInitTypeItems;
  }

  /**
   * Target is still null when the switch runs, so the default branch always builds a fresh
   * nine-item list.
   */
  public Dispatcher(int mode) {
    this.mode = mode;
    // mode 3 holds a pool, every other mode holds the font types
    switch (mode) {
      case 3:
        target = new ArrayDeque<>();
        break;
      default:
        getTypeItems();
        break;
    }
  }

  /**
   * Reads start at the buffer's current position, and d, b and skip all advance that shared
   * position.
   */
  public Dispatcher(ByteBuffer buffer) {
    this.mode = 7;
    target = buffer;
    // Sets big-endian order on the caller's own buffer, which affects other multi-byte reads from
    // it.
    buffer.order(ByteOrder.BIG_ENDIAN);
  }

  @Override
  public void onFailure() {
  }

  /**
   * Parses each price and amount string from the response into a new PriceInfo on the VipCallback
   * target. A missing or malformed string makes parseFloat or parseInt throw, which is caught and
   * printed. All constructor arguments are evaluated before the assignment, so priceInfo keeps its
   * old value in that case.
   */
  @Override
  public void onSuccess(Q71ResponseCodeHYJGB result) {
    VipCallback that = (VipCallback) target;
    try {
      float pamd;
      float paqd;
      int am;
      int aq;
      that.priceInfo = new PriceInfo(
              Float.parseFloat(result.getQ71_pamo()),
              Float.parseFloat(result.getQ71_paqo()),
              Float.parseFloat(result.getQ71_phyo()),
              Float.parseFloat(result.getQ71_payo()),
              Float.parseFloat(result.getQ71_discount()),
              pamd = Float.parseFloat(result.getQ71_pamd()),
              paqd = Float.parseFloat(result.getQ71_paqd()),
              Float.parseFloat(result.getQ71_phyd()),
              Float.parseFloat(result.getQ71_payd()),
              am = Integer.parseInt(result.getQ71_am()),
              aq = Integer.parseInt(result.getQ71_aq()),
              Integer.parseInt(result.getQ71_hy()),
              Integer.parseInt(result.getQ71_ay()));

      float aqPerAm = Math.round(paqd / aq * am * 100.0F) / 100.0F;
      PriceInfo info = (PriceInfo) that.priceInfo;
      float hyPerAm = Math.round(info.phyd / info.hy * info.am * 100.0F) / 100.0F;
      PriceInfo info2 = (PriceInfo) that.priceInfo;
      Math.min(Math.min(Math.min(hyPerAm, Math.round(info2.payd / info2.ay * info2.am * 100.0F) / 100.0F), aqPerAm), pamd);
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  /**
   * Joins two bytes big-endian into an unsigned 16-bit value. Java evaluates the left d() first,
   * so bytes 0x12 then 0x34 give 0x1234. Masking drops the sign extension of negative bytes, and
   * an empty buffer makes each d() return -1, giving 0xFFFF.
   */
  public int b() {
    return ((d() << 8) & 0xFF00) | (d() & 0xFF);
  }

  /**
   * Returns the next byte as a signed value from -128 to 127 and advances one position, or returns
   * -1 once nothing remains.
   */
  public int d() {
    ByteBuffer buffer = (ByteBuffer) target;
    if (buffer.remaining() < 1) {
      return -1;
    }
    return buffer.get();
  }


  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

  }

  /**
   * Maps the slider value to a filter parameter for the current adjust type, stores it, pushes it
   * to both the full and preview filters, redraws, then shows or hides that type's changed icon.
   */
  @Override
  public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    ControlPanelAtyAdjust that = (ControlPanelAtyAdjust) target;
    that.valueText.setText(String.valueOf(value));
    // Float.toString gives a string such as "250.0", so the BigDecimal holds the exact slider
    // value and rounding happens only at each division's stated scale.
    String s = Float.toString(value);
    BigDecimal bd1 = new BigDecimal(s);
    BigDecimal bd2;
    BigDecimal bd3;
    BigDecimal bd4;
    float value1 = 0f;
    // An ordinal outside 0 to 6 matches no case and leaves value1 at 0.
    switch (CanvasSizeMode.ordinal(that.adjustState.adjustMode)) {
      case 0:
        bd2 = new BigDecimal(1000);
        // Four decimals with half-up rounding: 250 becomes 0.25.
        value1 = bd1.divide(bd2, 4, RoundingMode.HALF_UP).floatValue();
        break;
      case 1:
        bd2 = new BigDecimal(200);
        bd3 = new BigDecimal(1);
        // Centred on 1: 100 becomes 1.5 and -100 becomes 0.5.
        value1 = bd1.divide(bd2, 3, RoundingMode.HALF_UP).add(bd3).floatValue();
        break;
      case 2:
        bd2 = new BigDecimal(-100);
        bd3 = new BigDecimal(1);
        // Dividing by -100 inverts the slider: 50 becomes 0.5 and -50 becomes 1.5.
        value1 = bd1.divide(bd2, 3, RoundingMode.HALF_UP).add(bd3).floatValue();
        break;
      case 3:
        bd2 = new BigDecimal(100);
        // For example, 30 becomes 0.3.
        value1 = bd1.divide(bd2, 3, RoundingMode.HALF_UP).floatValue();
        break;
      case 4:
        bd2 = new BigDecimal(200);
        bd3 = new BigDecimal(100);
        bd4 = new BigDecimal(1);
        // Negative values divide by 200 and positive ones by 100, so -100 gives 0.5 and 100 gives
        // 2.0.
        value1 = bd1.compareTo(BigDecimal.ZERO) < 0
                ? bd1.divide(bd2, 3, RoundingMode.HALF_UP).add(bd4).floatValue()
                : bd1.divide(bd3, 3, RoundingMode.HALF_UP).add(bd4).floatValue();
        break;
      case 5:
        bd2 = new BigDecimal(10);
        bd3 = new BigDecimal(20);
        bd4 = new BigDecimal(5000);
        // Centred on 5000 with different slopes: -100 gives 4000 and 100 gives 7000.
        value1 = bd1.compareTo(BigDecimal.ZERO) < 0
                ? bd1.multiply(bd2).add(bd4).floatValue()
                : bd1.multiply(bd3).add(bd4).floatValue();
        break;
      case 6:
        bd4 = new BigDecimal(1);
        bd3 = new BigDecimal(100);
        // Multiplying by 1 leaves the value as is, so 50 becomes 0.5.
        value1 = bd1.multiply(bd4).divide(bd3, 3, RoundingMode.HALF_UP).floatValue();
        break;
    }
    // The second slot is always 0, so case 5 below always sets tint to 0.
    float[] changeValues = new float[]{value1, 0};
    AdjustState adjustState = that.adjustState;
    // Highlights and shadows call different setters on the same highlight-shadow filter
    // pair.
    GPUImageHighlightShadowFilter highlightShadowPreviewFilter = adjustState.highlightShadowPreviewFilter; GPUImageHighlightShadowFilter highlightShadowFilter = adjustState.highlightShadowFilter; GPUImageWhiteBalanceFilter whiteBalancePreviewFilter = adjustState.whiteBalancePreviewFilter; GPUImageWhiteBalanceFilter whiteBalanceFilter = adjustState.whiteBalanceFilter;
    switch (CanvasSizeMode.ordinal(that.adjustState.adjustMode)) {
      case 0:
        // Each case stores the value first, then passes that same value to the full filter and its
        // preview twin so both stay in step.
        adjustState.brightness = changeValues[0];
        adjustState.brightnessFilter.setBrightness(adjustState.brightness);
        adjustState.brightnessPreviewFilter.setBrightness(adjustState.brightness);
        break;
      case 1:
        adjustState.contrast = changeValues[0];
        adjustState.contrastFilter.setContrast(adjustState.contrast);
        adjustState.contrastPreviewFilter.setContrast(adjustState.contrast);
        break;
      case 2:
        adjustState.highlights = changeValues[0];
        highlightShadowFilter.setHighlights(adjustState.highlights);
        highlightShadowPreviewFilter.setHighlights(adjustState.highlights);
        break;
      case 3:
        adjustState.shadows = changeValues[0];
        highlightShadowFilter.setShadows(adjustState.shadows);
        highlightShadowPreviewFilter.setShadows(adjustState.shadows);
        break;
      case 4:
        adjustState.saturation = changeValues[0];
        adjustState.saturationFilter.setSaturation(adjustState.saturation);
        adjustState.saturationPreviewFilter.setSaturation(adjustState.saturation);
        break;
      case 5:
        adjustState.temperature = changeValues[0];
        adjustState.tint = changeValues[1];
        whiteBalanceFilter.setTemperature(adjustState.temperature);
        whiteBalancePreviewFilter.setTemperature(adjustState.temperature);
        whiteBalanceFilter.setTint(adjustState.tint);
        whiteBalancePreviewFilter.setTint(adjustState.tint);
        break;
      case 6:
        adjustState.sharpness = changeValues[0];
        adjustState.sharpenFilter.setSharpness(adjustState.sharpness);
        adjustState.sharpenPreviewFilter.setSharpness(adjustState.sharpness);
        break;
    }
    // The redraw runs only when gpuImageView exists, and the background is reapplied only when
    // previewImage exists as well.
    if (that.gpuImageView != null) {
      that.gpuImageView.requestRender();
      if (that.previewImage != null) {
        that.previewImage.setBackground(that.previewDrawable);
      }
    }
    // Brightness, shadows and sharpness count as changed when nonzero, and contrast, highlights
    // and saturation when they differ from their defaults. White balance counts as changed when
    // temperature differs from its default or tint is nonzero. These are exact float comparisons.
    boolean changed = false;
    switch (CanvasSizeMode.ordinal(that.adjustState.adjustMode)) {
      case 0:
        changed = that.adjustState.brightness != 0;
        break;
      case 1:
        changed = that.adjustState.contrast != that.adjustState.contrastDefault;
        break;
      case 2:
        changed = that.adjustState.highlights != that.adjustState.highlightsDefault;
        break;
      case 3:
        changed = that.adjustState.shadows != 0;
        break;
      case 4:
        changed = that.adjustState.saturation != that.adjustState.saturationDefault;
        break;
      case 5:
        changed = that.adjustState.temperature != that.adjustState.temperatureDefault
                || that.adjustState.tint != 0;
        break;
      case 6:
        changed = that.adjustState.sharpness != 0;
        break;
    }
    // Only the icon for the current adjust type changes; the other icons keep their state.
    if (changed) {
      switch (CanvasSizeMode.ordinal(that.adjustState.adjustMode)) {
        case 0:
          that.modeIcon0.setVisibility(View.VISIBLE);
          break;
        case 1:
          that.modeIcon1.setVisibility(View.VISIBLE);
          break;
        case 2:
          that.modeIcon2.setVisibility(View.VISIBLE);
          break;
        case 3:
          that.modeIcon3.setVisibility(View.VISIBLE);
          break;
        case 4:
          that.modeIcon4.setVisibility(View.VISIBLE);
          break;
        case 5:
          that.modeIcon5.setVisibility(View.VISIBLE);
          break;
        case 6:
          that.modeIcon6.setVisibility(View.VISIBLE);
          break;
      }
    } else {
      switch (CanvasSizeMode.ordinal(that.adjustState.adjustMode)) {
        case 0:
          that.modeIcon0.setVisibility(View.INVISIBLE);
          break;
        case 1:
          that.modeIcon1.setVisibility(View.INVISIBLE);
          break;
        case 2:
          that.modeIcon2.setVisibility(View.INVISIBLE);
          break;
        case 3:
          that.modeIcon3.setVisibility(View.INVISIBLE);
          break;
        case 4:
          that.modeIcon4.setVisibility(View.INVISIBLE);
          break;
        case 5:
          that.modeIcon5.setVisibility(View.INVISIBLE);
          break;
        case 6:
          that.modeIcon6.setVisibility(View.INVISIBLE);
          break;
      }
    }
  }


  /**
   * Advances by at most the remaining bytes and returns the count: with 5 remaining, skip(100)
   * moves 5 and returns 5. The int cast cannot overflow because the minimum never exceeds
   * remaining.
   */
  public long skip(long n) {
    ByteBuffer buffer = (ByteBuffer) target;
    int toSkip = (int) Math.min(buffer.remaining(), n);
    buffer.position(buffer.position() + toSkip);
    return toSkip;
  }

}
