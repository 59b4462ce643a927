/*
 * Handles clicks for one control of a text panel, with the action number fixed at construction
 * picking one branch of onClick. When panel.context.enabled is true, colour and font choices go to
 * the item from textView.getTheSelectedItem() and the view is redrawn. When it is false, they are
 * written into the object from getQ71TextAttrPre() instead. Other actions change which of colorPanel,
 * panelJj and panelF3 is visible, step sizeSeekBar by one, or toggle style flags. After each
 * change the listener calls back into the panel through applyTextSize, applyPrimaryColor,
 * applyShapes or applyDrawables.
 */
package app.panel;

import android.graphics.Color;
import android.view.View;

import app.config.db.ConfigDefaults;

public final class TextPanelClickListener2 implements View.OnClickListener {

    // Which control of the text panel this listener serves.
    public final int action;
    /**
     * Every branch reaches panel.context, for its enabled flag and activity, and the panel's
     * refresh methods through this holder.
     */
    public final ControlPanelTextViewHolder panel;
    /**
     * action is stored as given and never range-checked, so any value outside 0 to 23 falls to the
     * default branch.
     */
    public TextPanelClickListener2(ControlPanelTextViewHolder panel, int action) {
        this.panel=panel;
        this.action=action;
    }
    @Override
    public void onClick(View v) {
        // The enabled flag is read on every click rather than cached, so the same button switches
        // target between the selected item and getQ71TextAttrPre as the flag changes.
        switch (action){

            // Acts only while enabled is false: it hides colorPanel and panelJj, shows panelF3, then
            // calls panel.applyTextSize.
            case 0:
                if(panel.context.enabled){

                }else {
                    panel.context.activity.colorPanel.setVisibility( View.GONE);
                    panel.context.activity.panelJj.setVisibility( View.GONE);
                    panel.context.activity.panelF3.setVisibility( View.VISIBLE);
                    panel.applyTextSize();
                }
                break;
            // Cases 1 to 4 differ only in which ConfigDefaults colour string they parse,
            // getZdyColor2 to getZdyColor5. Color.parseColor throws IllegalArgumentException on a
            // string it cannot read, so a bad stored value ends the click before any colour or
            // tint changes.
            case 1:
                if (panel.context.enabled) {
                    panel.context.activity.textView.getTheSelectedItem().setColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
                    // invalidate makes textView redraw with the item's new colour.
                    panel.context.activity.textView.invalidate();
                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().color=Color.parseColor(ConfigDefaults.getZdyColor2());
                }
                // Called in both branches, once the colour has been stored.
                panel.applyPrimaryColor();
                break;
            case 2:
                if (panel.context.enabled) {
                    panel.context.activity.textView.getTheSelectedItem().setColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
                    panel.context.activity.textView.invalidate();
                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().color=Color.parseColor(ConfigDefaults.getZdyColor3());
                }
                panel.applyPrimaryColor();
                break;
            case 3:
                if (panel.context.enabled) {
                    panel.context.activity.textView.getTheSelectedItem().setColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
                    panel.context.activity.textView.invalidate();
                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().color=Color.parseColor(ConfigDefaults.getZdyColor4());
                }
                panel.applyPrimaryColor();
                break;
            case 4:
                if (panel.context.enabled) {
                    panel.context.activity.textView.getTheSelectedItem().setColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
                    panel.context.activity.textView.invalidate();
                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().color=Color.parseColor(ConfigDefaults.getZdyColor5());
                }
                panel.applyPrimaryColor();
                break;
            // Closes colorPanel only, and the other two panels keep their visibility.
            case 5:panel.context.activity.colorPanel.setVisibility(View.GONE);break;
            case 6:
                // Steps the size bar up by one, guarded by getMax: at progress 20 with max 20 the
                // click does nothing, and at 19 it becomes 20.
                if(panel.context.activity.sizeSeekBar.getProgress()<panel.context.activity.sizeSeekBar.getMax())
                panel.context.activity.sizeSeekBar.setProgress(panel.context.activity.sizeSeekBar.getProgress()+1);
                break;
            case 7:
                // Mirror of case 6, bounded below by getMin: at progress 0 with min 0 nothing
                // changes, and at 1 it becomes 0.
                if(panel.context.activity.sizeSeekBar.getProgress()>panel.context.activity.sizeSeekBar.getMin())
                    panel.context.activity.sizeSeekBar.setProgress(panel.context.activity.sizeSeekBar.getProgress()-1);
                break;
            // Closes panelF3 only.
            case 8: panel.context.activity.panelF3.setVisibility( View.GONE);break;
                // Font cases map the action to a font number with no pattern: 9 to 1, 18 to 2, 17 to
                // 3, 15 to 4, 12 to 5, 11 to 6, 14 to 7, 13 to 8 and 16 to 9. Action 10 switches
                // panels instead of choosing a font.
                case 9:if (panel.context.enabled) {
                    panel.context.activity.textView.getTheSelectedItem().setTypeface(1);
                    // setTypeface stores the number and loads its typeface, and invalidate comes
                    // last so the redraw sees the change.
                    panel.context.activity.textView.invalidate();
                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().font=1;
                }
                    // Called in both branches, after the font index has been stored.
                    panel.applyShapes();
                    break;
            // Acts only while enabled is false: it leaves panelJj as the only visible one of the
            // three panels, then calls applyShapes.
            case 10:
                if (panel.context.enabled) {

                }else {
                    panel.context.activity.colorPanel.setVisibility(View.GONE);
                    panel.context.activity.panelJj.setVisibility( View.VISIBLE);
                    panel.context.activity.panelF3.setVisibility( View.GONE);
                    panel.applyShapes();
                }
                break;
            case 11:
                if (panel.context.enabled) {
                    panel.context.activity.textView.getTheSelectedItem().setTypeface(6);
                    panel.context.activity.textView.invalidate();
                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().font=6;
                }
                panel.applyShapes();
                break;
            case 12:if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(5);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=5;
            }
                panel.applyShapes();
                break;
            case 13:if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(8);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=8;
            }
                panel.applyShapes();
                break;
            case 14:if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(7);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=7;
            }
                panel.applyShapes();
                break;
            case 15:if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(4);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=4;
            }
                panel.applyShapes();
                break;
            case 16: if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(9);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=9;
            }
                panel.applyShapes();
                break;
            case 17: if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(3);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=3;
            }
                panel.applyShapes();
                break;
            case 18: if (panel.context.enabled) {
                panel.context.activity.textView.getTheSelectedItem().setTypeface(2);
                panel.context.activity.textView.invalidate();
            }else {
                panel.context.activity.textView.getQ71TextAttrPre().font=2;
            }
                panel.applyShapes();
                break;
            // Closes panelJj only.
            case 19: panel.context.activity.panelJj.setVisibility(View.GONE);break;
            // Cases 20 to 23 act only while enabled is false and each flips one boolean of
            // getQ71TextAttrPre: bold, italic, underline or strikeThrough. Two clicks restore the
            // original value, and applyDrawables runs after every flip.
            case 20:  if(panel.context.enabled){

            }else {
                panel.context.activity.textView.getQ71TextAttrPre().bold=!panel.context.activity.textView.getQ71TextAttrPre().bold;
                panel.applyDrawables();
            }break;
            case 21:  if(panel.context.enabled){

            }else {
                panel.context.activity.textView.getQ71TextAttrPre().italic=!panel.context.activity.textView.getQ71TextAttrPre().italic;
                panel.applyDrawables();
            }break;
            case 22:  if(panel.context.enabled){

            }else {
                panel.context.activity.textView.getQ71TextAttrPre().underline=!panel.context.activity.textView.getQ71TextAttrPre().underline;
                panel.applyDrawables();
            }break;
            case 23:
                if(panel.context.enabled){

                }else {
                    panel.context.activity.textView.getQ71TextAttrPre().strikeThrough=!panel.context.activity.textView.getQ71TextAttrPre().strikeThrough;
                    panel.applyDrawables();
                }
                break;

            // Any action outside 0 to 23, negative ones included, resets the layout:
            // primaryLeftRow is shown, primaryRightRow is hidden, and colorPanel, panelF3 and panelJj
            // are all hidden.
            default:
                panel.primaryLeftRow.setVisibility( View.VISIBLE);
                panel.primaryRightRow.setVisibility( View.GONE);
                panel.context.activity.colorPanel.setVisibility( View.GONE);
                panel.context.activity.panelF3.setVisibility( View.GONE);
                panel.context.activity.panelJj.setVisibility( View.GONE);
                break;
        }
    }
}
