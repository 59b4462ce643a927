/*
 * Handles clicks on the custom color screen, with one listener per button told apart by
 * actionIndex. Most indices choose a color, either a stored custom color parsed from its hex text
 * or a fixed color resource. They write it to the shared Q71Application.sharedHelper.selected,
 * then repaint the preview swatch and reseed the picker from that field. Two indices copy between
 * the shared selection and the activity's own color field, and one opens the help screen. Two
 * others end the flow: one builds a bitmap filled with the selected color and opens the control
 * panel, the other only closes, and both finish every activity in Q71Application.pendingList and
 * then null the list and sharedHelper.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.config.db.ConfigDefaults;
import mode.CanvasSizeMode;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasZDYColor;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasZDYColorHelp;
import com.q71.q71imageshome.main.Q71Application;

import java.util.Collections;
import java.util.Iterator;

/**
 * Holds only the owning activity and the index given at construction; onClick reads both on every
 * click and keeps nothing between clicks.
 */
public final class CanvasColorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 19 are listed, and any other value, negative or
     * larger than 19, falls to the default branch, which loads custom color 3.
     */
    public final int actionIndex;
    /**
     * Its binding views are repainted, its color field is read and written by indices 10 and 14,
     * and it is the context for resource lookups and for starting activities.
     */
    public final NewCanvasAtyCanvasZDYColor canvas;

    public CanvasColorClickListener(NewCanvasAtyCanvasZDYColor canvas,int actionIndex) {
        this.actionIndex = actionIndex;
        this.canvas = canvas;
    }

    /**
     * Every color-choosing branch runs the same three steps in the same order: the shared
     * selection is written first, and the swatch and picker are then painted from that field, so
     * both show the value just stored. These branches need Q71Application.sharedHelper to be set,
     * which stops being true after index 12 or 13 has run, since both assign null to it.
     */
    @Override
    public final void onClick(View v) {
        final NewCanvasAtyCanvasZDYColor aty = this.canvas;
        // actionIndex tells which button of the color screen this listener serves
        switch (this.actionIndex) {
            case 0:
                 {
                    {
                        // Color.parseColor accepts text such as "#1A2B3C" and throws
                        // IllegalArgumentException for text it cannot parse; the long-press
                        // listener stores these slots as "#" plus six uppercase hex digits, which
                        // parses to a fully opaque color.
                        Q71Application.sharedHelper.selected = Color.parseColor(ConfigDefaults.getZdyColor4());
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        // The picker gets the same value as its initial color, so the picker and
                        // the swatch start from one value.
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
            case 1:
                 {
                    {
                        Q71Application.sharedHelper.selected = Color.parseColor(ConfigDefaults.getZdyColor5());
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
            case 2:
            {
                 {
                    {
                        // Fixed colors are read from resources through ContextCompat.getColor with
                        // the activity as context; cases 2 to 9 and 15 to 17 differ only in the
                        // resource id they pass.
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034519);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 3:
             {
                {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034524);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 4:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034514);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 5:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034508);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 6:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034511);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 7:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034496);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 8:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034517);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }

            }
            case 9:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034528);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
            }
                case 10:
                 {
                     {
                         // Copies the current selection into the activity's own color field, so a
                         // later click on index 14 can bring it back after other colors have been
                         // tried.
                         aty.color = Q71Application.sharedHelper.selected;
                         // savedColorView is painted from aty.color rather than from the shared
                         // field; in this listener only index 10 repaints it.
                         aty.getBinding().colorSelector.oldColorView.setBackgroundColor(aty.color);
                         break;

                     }
                }
                case 11:
                 {

                    {
                      // Opens the help screen; unlike indices 12 and 13, this leaves the open
                      // activities and the shared state as they are.
                      aty.startActivity(new Intent(aty,NewCanvasAtyCanvasZDYColorHelp.class));
                    }
                     break;

                }
                case 12:
                 {

                    {
                                // 跳转至控制面板,创建位图
                                // A second tap before this screen is gone finds the flow ended.
                                if (Q71Application.sharedHelper == null) break;
                                int mode=CanvasSizeMode.ordinal(Q71Application.sharedHelper.spanCount);
                                // mode is the value CanvasSizeMode.ordinal returns for
                                // sharedHelper.spanCount, and it picks the canvas size.
                                switch (mode){
                                    // Example: mode 2 gives 1280 by 720, which is 921,600 pixels
                                    // or 3,686,400 bytes at four bytes per ARGB_8888 pixel.
                                    case 2:{
                                        AppGlobals.pendingBitmap= Bitmap.createBitmap(
                                                1280,
                                                720,
                                                Bitmap.Config.ARGB_8888);
                                        break;
                                    }
                                    // Mode 1 gives 1600 by 900, which is 1,440,000 pixels or
                                    // 5,760,000 bytes at four bytes per pixel.
                                    case 1:{
                                        AppGlobals.pendingBitmap= Bitmap.createBitmap(
                                                1600,
                                                900,
                                                Bitmap.Config.ARGB_8888);
                                        break;

                                    }
                                    // Mode 0 takes its width from getLongSide and its height from
                                    // getShortSide, both computed for this activity.
                                    case 0:{
                                        AppGlobals.pendingBitmap=Bitmap.createBitmap(
                                                Q71Application.sharedHelper.getLongSide(aty),
                                                Q71Application.sharedHelper.getShortSide(aty),
                                                Bitmap.Config.ARGB_8888);
                                        break;
                                    }
                                }

                                // eraseColor sets every pixel to the selected color, so the canvas
                                // starts as one flat color; this is the last read of sharedHelper
                                // before it is set to null below.
                                AppGlobals.pendingBitmap.eraseColor(Q71Application.sharedHelper.selected);
                                // The bitmap reaches the control panel through the static
                                // AppGlobals.pendingBitmap, since this Intent carries no extras.
                                aty.startActivity(new Intent(aty,
                                        ControlPanelAty.class));
                                // Finishes every activity recorded in pendingList that is not
                                // already finishing, so finish is not called again on one already
                                // on its way out.
                                Iterator iterator = Q71Application.pendingList.iterator();
                                while(iterator.hasNext()) {
                                    Activity activity =(Activity) iterator.next();
                                    if (!activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                                if (Q71Application.pendingList != null) {
                                    Q71Application.pendingList.clear();
                                }
                                // Both static references are dropped only after their last use
                                // above: the helper's selected color in eraseColor, and the list
                                // in the loop.
                                Q71Application.pendingList = null;
                                Q71Application.sharedHelper = null;
                                break;
                    }

                }
                case 13:
                 {
                            // Closes this screen and all pending activities without creating a
                            // bitmap or starting another screen, then drops the same shared
                            // references as index 12.
                            aty.finish();
                    // The list is gone once the size screen has closed; then nothing is left to finish.
                    Iterator iterator = Q71Application.pendingList == null ? Collections.emptyIterator() : Q71Application.pendingList.iterator();
                    while(iterator.hasNext()) {
                        Activity activity =(Activity) iterator.next();
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                    if (Q71Application.pendingList != null) {
                        Q71Application.pendingList.clear();
                    }
                    Q71Application.pendingList = null;
                    Q71Application.sharedHelper = null;
                    break;

                }
                case 14:
                 {
                    {
                        // The reverse of index 10: the value saved in aty.color becomes the
                        // selection again, and the swatch and picker are repainted from it.
                        Q71Application.sharedHelper.selected = aty.color ;
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
                case 15:
                 {
                     {


                            Q71Application.sharedHelper.selected = ContextCompat.getColor(aty, 2131034527);
                            aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                            aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);

                     }
                     break;

                }
                case 16:
                 {
                     {
                            Q71Application.sharedHelper.selected=ContextCompat.getColor(aty, 2131034502);
                            aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                            aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                         break;

                     }

                }
                case 17:
                 {
                     {
                        Q71Application.sharedHelper.selected=ContextCompat.getColor(aty, 2131034495);
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);

                         break;

                     }

                }
                case 18:
                 {
                    {
                        // Indices 18, 19, default, 0 and 1 load custom color slots 1, 2, 3, 4 and
                        // 5 in that order, the same slots the long-press listener writes.
                        Q71Application.sharedHelper.selected= Color.parseColor(ConfigDefaults.getZdyColor1());
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
                case 19:
                 {
                    {
                        Q71Application.sharedHelper.selected= Color.parseColor(ConfigDefaults.getZdyColor2());
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
            default:
             {
                 {
                    {
                        Q71Application.sharedHelper.selected = Color.parseColor(ConfigDefaults.getZdyColor3());
                        aty.getBinding().colorSelector.newColorView.setBackgroundColor(Q71Application.sharedHelper.selected);
                        aty.getBinding().colorSelector.colorPicker.setInitialColor(Q71Application.sharedHelper.selected);
                    }
                     break;

                }
            }
        }
    }
}
