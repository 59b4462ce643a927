/*
 * Carries out every button on the text editing screen, one listener per button with a fixed
 * actionId. Most branches test owner.context.enabled. When it is true they act on the text item
 * selected in the Q71TextView; when false they act on the whole GestureImageView or on the
 * attribute object from getQ71TextAttrPre(). Ids 9 and 19 act only when it is false, and ids 15
 * and 16 act either way. Actions include zoom, rotation, flip, keyboard focus, sub-panel
 * switching, bold, italic, underline and strike toggles, the color picker and preset colors, each
 * followed by the owner's matching refresh helper.
 */
package app.panel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.config.db.ConfigDefaults;
import app.util.AppUtils;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;
import com.q71.q71imageshome.main.ColorSelectorAty;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import overlay.TextOverlay;

public final class TextClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Holder owning the buttons; through it the listener reaches the context with the enabled flag
     * and activity, the button rows, and the refresh helpers.
     */
    public final ControlPanelTextViewHolder owner;

    public TextClickListener(ControlPanelTextViewHolder owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Zoom in multiplies the value read from the item controller by 1.2 and passes the
                // centre of the selected item's rectangle to AppUtils.zoomTo, so 2.0 becomes 2.4.
                // Without a selection, the whole GestureImageView gets the same factor through
                // AppUtils.zoomImage.
                if (owner.context.enabled) {
                    RectF currentItemRectF = owner.context.activity.textView.getCurrentItemRectF();
                    AppUtils.zoomTo(owner.context.activity.textView.getItemController(), owner.context.activity.textView.getItemController().getState().getZoom() * 1.2F, currentItemRectF.centerX(), currentItemRectF.centerY());
                } else {
                    // The cast relies on the Q71TextView also being a GestureImageView; this path
                    // reads from getController() instead of the item controller.
                    AppUtils.zoomImage((GestureImageView) owner.context.activity.textView, ((GestureImageView) owner.context.activity.textView).getController().getState().getZoom() * 1.2F);
                }


                return;
            case 1:
                // Zoom out uses 0.8, so zooming in and then out does not return to the start: 1.0
                // × 1.2 × 0.8 = 0.96.
                if (owner.context.enabled) {
                    RectF currentItemRectF = owner.context.activity.textView.getCurrentItemRectF();
                    AppUtils.zoomTo(owner.context.activity.textView.getItemController(), owner.context.activity.textView.getItemController().getState().getZoom() * 0.8F, currentItemRectF.centerX(), currentItemRectF.centerY());
                } else {
                    AppUtils.zoomImage((GestureImageView) owner.context.activity.textView, ((GestureImageView) owner.context.activity.textView).getController().getState().getZoom() * 0.8F);
                }

                return;
            case 2:
                // Rotation works only on a selected item, passing step code 1 here and 2 for id 3
                // together with the item's centre. When enabled is false, the click does nothing.
                if (owner.context.enabled) {
                    RectF currentItemRectF = owner.context.activity.textView.getCurrentItemRectF();
                    AppUtils.rotateStep(owner.context.activity.textView.getItemController(), 1, currentItemRectF.centerX(), currentItemRectF.centerY());
                }


                return;
            case 3:
                if (owner.context.enabled) {
                    RectF currentItemRectF = owner.context.activity.textView.getCurrentItemRectF();
                    AppUtils.rotateStep(owner.context.activity.textView.getItemController(), 2, currentItemRectF.centerX(), currentItemRectF.centerY());
                }


                return;
            case 4:
                // Inverts the mirror flag (dirty) with XOR and redraws; nothing happens if no item is selected.
                if (owner.context.enabled) {
                    Q71TextView textView = owner.context.activity.textView;
                    TextOverlay selectedItem = textView.selectedItem;
                    if (selectedItem != null) {
                        selectedItem.dirty ^= true;
                        textView.invalidate();
                    }
                }


                return;
            case 5:
                if (owner.context.enabled) {
                    // Swaps the secondary rows, hiding the left one and showing the right; id 15
                    // shows the left one again.
                    owner.secondaryLeftRow.setVisibility(View.GONE);
                    owner.secondaryRightRow.setVisibility(View.VISIBLE);
                }


                return;
            case 6:
                if (owner.context.enabled) {
                    // Focus the input view and open the soft keyboard
                    ControlPanelAtyText activity = owner.context.activity;
                    View inputView = activity.inputText;
                    try {
                        inputView.setFocusable(true);
                        inputView.setFocusableInTouchMode(true);
                        inputView.requestFocus();
                        activity.inputMethodManager.showSoftInput(inputView, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                return;
            case 7:
                if (owner.context.enabled) {
                    // Ids 7, 8 and 10 each show exactly one of the color, progress and selection
                    // panels and hide the other two. Each then calls the owner's helper for that
                    // panel: applyPrimaryColor, applyTextSize or applyShapes.
                    owner.context.activity.colorPanel.setVisibility(View.VISIBLE);
                    owner.context.activity.panelJj.setVisibility(View.GONE);
                    owner.context.activity.panelF3.setVisibility(View.GONE);
                    owner.applyPrimaryColor();
                }


                return;
            case 8:
                if (owner.context.enabled) {
                    owner.context.activity.colorPanel.setVisibility(View.GONE);
                    owner.context.activity.panelJj.setVisibility(View.GONE);
                    owner.context.activity.panelF3.setVisibility(View.VISIBLE);
                    owner.applyTextSize();
                }


                return;
            case 9:
                // Inverted test: the primary rows swap only when enabled is false.
                if (!owner.context.enabled) {
                    owner.primaryLeftRow.setVisibility(View.GONE);
                    owner.primaryRightRow.setVisibility(View.VISIBLE);
                }


                return;
            case 10:
                if (owner.context.enabled) {
                    owner.context.activity.colorPanel.setVisibility(View.GONE);
                    owner.context.activity.panelJj.setVisibility(View.VISIBLE);
                    owner.context.activity.panelF3.setVisibility(View.GONE);
                    owner.applyShapes();
                }


                return;
            case 11:
                if (owner.context.enabled) {
                    // Expects getTheSelectedItem() to return an item. The stored bold flag is
                    // flipped and mirrored onto the Paint as fake bold, then the view redraws.
                    // Finally applyStyleImages runs so the panel's buttons match the new style.
                    TextOverlay selectedItem = owner.context.activity.textView.getTheSelectedItem();
                    boolean bold = !owner.context.activity.textView.getTheSelectedItem().style.bold;
                    selectedItem.style.bold = bold;
                    selectedItem.paint.setFakeBoldText(bold);
                    owner.context.activity.textView.invalidate();
                    owner.applyStyleImages();
                }


                return;
            case 12:
                if (owner.context.enabled) {
                    TextOverlay selectedItem = owner.context.activity.textView.getTheSelectedItem();
                    // Italic is drawn as a skew: the old flag is read first, and turning it on
                    // sets skew -0.3 while turning it off sets 0.
                    boolean italic = owner.context.activity.textView.getTheSelectedItem().style.italic;
                    Paint paint = selectedItem.paint;
                    selectedItem.style.italic = !italic;
                    if (!italic) {
                        paint.setTextSkewX(-0.3F);
                    } else {
                        paint.setTextSkewX(0.0F);
                    }
                    owner.context.activity.textView.invalidate();
                    owner.applyStyleImages();
                }


                return;
            case 13:
                if (owner.context.enabled) {
                    TextOverlay selectedItem = owner.context.activity.textView.getTheSelectedItem();
                    // Underline here, and strike-through in id 14, follow the bold pattern using
                    // Paint's own underline and strike-through flags.
                    boolean underline = !owner.context.activity.textView.getTheSelectedItem().style.underline;
                    selectedItem.style.underline = underline;
                    selectedItem.paint.setUnderlineText(underline);
                    owner.context.activity.textView.invalidate();
                    owner.applyStyleImages();
                }


                return;
            case 14:
                if (owner.context.enabled) {
                    TextOverlay selectedItem = owner.context.activity.textView.getTheSelectedItem();
                    boolean strike = !owner.context.activity.textView.getTheSelectedItem().style.strikeThrough;
                    selectedItem.style.strikeThrough = strike;
                    selectedItem.paint.setStrikeThruText(strike);
                    owner.context.activity.textView.invalidate();
                    owner.applyStyleImages();
                }


                return;
            case 15:
                // Runs whatever enabled is: restores the secondary left row and hides all three
                // sub-panels.
                owner.secondaryLeftRow.setVisibility(View.VISIBLE);
                owner.secondaryRightRow.setVisibility(View.GONE);
                owner.context.activity.colorPanel.setVisibility(View.GONE);
                owner.context.activity.panelF3.setVisibility(View.GONE);
                owner.context.activity.panelJj.setVisibility(View.GONE);
                return;
            case 16:
                // Opens ColorSelectorAty with the current color in the extra "color": the selected
                // item's color when enabled, otherwise the one from getQ71TextAttrPre(). The
                // picker is started for a result with request code 4001.
                Intent intent = new Intent(owner.context.activity, ColorSelectorAty.class);

                if (owner.context.enabled) {
                    intent.putExtra("color", owner.context.activity.textView.getTheSelectedItem().style.color);
                } else {
                    intent.putExtra("color", owner.context.activity.textView.getQ71TextAttrPre().color);
                }

                owner.context.activity.startActivityForResult(intent, 4001);
                return;
            case 17:
                if (owner.context.enabled) {
                    // Preset colors, ids 17, 18 and 20 to 28: when enabled, the selected item gets
                    // the color through setColor and the view redraws. Otherwise only the color
                    // field from getQ71TextAttrPre() is written, with no redraw.
                    // applyPrimaryColor runs in both cases.
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034519));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034519);
                }

                owner.applyPrimaryColor();
                return;
            case 18:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034524));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034524);
                }

                owner.applyPrimaryColor();
                return;
            case 19:
                if (!owner.context.enabled) {
                    // Same as id 7, but the color panel opens only when enabled is false.
                    owner.context.activity.colorPanel.setVisibility(View.VISIBLE);
                    owner.context.activity.panelJj.setVisibility(View.GONE);
                    owner.context.activity.panelF3.setVisibility(View.GONE);
                    owner.applyPrimaryColor();
                }


                return;
            case 20:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034514));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034514);
                }

                owner.applyPrimaryColor();
                return;
            case 21:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034508));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034508);
                }

                owner.applyPrimaryColor();
                return;
            case 22:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034511));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034511);
                }

                owner.applyPrimaryColor();
                return;
            case 23:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034496));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034496);
                }

                owner.applyPrimaryColor();
                return;
            case 24:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034517));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034517);
                }

                owner.applyPrimaryColor();
                return;
            case 25:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034528));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034528);
                }

                owner.applyPrimaryColor();
                return;
            case 26:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034527));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034527);
                }

                owner.applyPrimaryColor();
                return;
            case 27:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034502));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034502);
                }

                owner.applyPrimaryColor();
                return;
            case 28:
                if (owner.context.enabled) {
                    owner.context.activity.textView.getTheSelectedItem().setColor(ContextCompat.getColor(owner.context.activity, 2131034495));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = ContextCompat.getColor(owner.context.activity, 2131034495);
                }

                owner.applyPrimaryColor();
                return;
            default:
                if (owner.context.enabled) {
                    // Any id above 28, or not listed, uses the string from
                    // ConfigDefaults.getZdyColor1(). Color.parseColor accepts forms such as
                    // #RRGGBB or #AARRGGBB and a few color names, and throws
                    // IllegalArgumentException for anything else.
                    owner.context.activity.textView.getTheSelectedItem().setColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
                    owner.context.activity.textView.invalidate();
                } else {
                    owner.context.activity.textView.getQ71TextAttrPre().color = Color.parseColor(ConfigDefaults.getZdyColor1());
                }

                owner.applyPrimaryColor();
                return;
        }
    }
}
