/*
 * Holds a layout with no binding variables and no exposed view fields. The constructor walks the
 * view tree once into a slot array, casts each slot to its expected widget type, and schedules one
 * rebind. The only runtime state is mDirtyFlags, guarded by this object's monitor: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it. Because executeBindings
 * writes nothing to views, a rebind only clears the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The superclass constructor takes the root and component, not view arguments, so every mapped
 * view here stays a local in the constructor.
 */
public final class ImageGridBinding2 extends ViewOnlyBinding {
   /**
    * Maps each child view id in the layout to its slot in the array that mapBindings returns. Slot
    * 0 belongs to the root, so the 61 entries use slots 1 to 61. The table is shared by all
    * instances and is filled once in the static block before any constructor can run.
    */
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Starts at -1, with every bit set, so the binding reports pending work even before the
    * constructor's invalidateAll narrows it to 1. Any nonzero value means a rebind is pending, and
    * only executeBindings returns it to 0.
    */
   public long mDirtyFlags = -1L;

   static {
      // Each put pairs a view id with a distinct slot. Every slot must stay below the 62 passed to
      // mapBindings, because the returned array has exactly that many entries.
      sViewIds.put(2131297907, 1);
      sViewIds.put(2131298212, 2);
      sViewIds.put(2131297860, 3);
      sViewIds.put(2131296739, 4);
      sViewIds.put(2131298063, 5);
      sViewIds.put(2131296871, 6);
      sViewIds.put(2131297847, 7);
      sViewIds.put(2131298145, 8);
      sViewIds.put(2131298194, 9);
      sViewIds.put(2131296974, 10);
      sViewIds.put(2131298141, 11);
      sViewIds.put(2131298726, 12);
      sViewIds.put(2131298140, 13);
      sViewIds.put(2131297807, 14);
      sViewIds.put(2131296711, 15);
      sViewIds.put(2131297985, 16);
      sViewIds.put(2131296840, 17);
      sViewIds.put(2131297898, 18);
      sViewIds.put(2131296761, 19);
      sViewIds.put(2131296734, 20);
      sViewIds.put(2131298649, 21);
      sViewIds.put(2131297855, 22);
      sViewIds.put(2131297900, 23);
      sViewIds.put(2131296762, 24);
      sViewIds.put(2131296760, 25);
      sViewIds.put(2131298650, 26);
      sViewIds.put(2131297897, 27);
      sViewIds.put(2131297901, 28);
      sViewIds.put(2131296763, 29);
      sViewIds.put(2131296851, 30);
      sViewIds.put(2131298651, 31);
      sViewIds.put(2131297997, 32);
      sViewIds.put(2131297903, 33);
      sViewIds.put(2131296765, 34);
      sViewIds.put(2131296913, 35);
      sViewIds.put(2131298653, 36);
      sViewIds.put(2131298151, 37);
      sViewIds.put(2131297902, 38);
      sViewIds.put(2131296764, 39);
      sViewIds.put(2131296908, 40);
      sViewIds.put(2131298652, 41);
      sViewIds.put(2131298139, 42);
      sViewIds.put(2131297905, 43);
      sViewIds.put(2131296767, 44);
      sViewIds.put(2131296991, 45);
      sViewIds.put(2131298655, 46);
      sViewIds.put(2131298235, 47);
      sViewIds.put(2131297904, 48);
      sViewIds.put(2131296766, 49);
      sViewIds.put(2131296922, 50);
      sViewIds.put(2131298654, 51);
      sViewIds.put(2131298157, 52);
      sViewIds.put(2131297899, 53);
      sViewIds.put(2131296778, 54);
      sViewIds.put(2131298664, 55);
      sViewIds.put(2131298759, 56);
      sViewIds.put(2131298093, 57);
      sViewIds.put(2131298410, 58);
      sViewIds.put(2131298165, 59);
      sViewIds.put(2131298166, 60);
      sViewIds.put(2131296935, 61);
   }

   public ImageGridBinding2(View root, DataBindingComponent component) {
      // 62 is the array length: the root in slot 0 plus the 61 slots in sViewIds, so adding a view
      // id to the table means raising this count too. Passing null for includes means no nested
      // binding is created.
      this(root, component, ViewDataBinding.mapBindings(component, root, 62, null, sViewIds));
   }

   /**
    * Receives the mapped views in slot order. A view whose widget type differs from its cast
    * throws ClassCastException here, so the layout and these casts must change together.
    */
   private ImageGridBinding2(View root, DataBindingComponent component, Object[] bindings) {
      super(root, component);
      // Views with ids but without a binding field are only type-checked.
      ImageView image15 = (ImageView) bindings[15];
      ImageView image20 = (ImageView) bindings[20];
      ImageView image4 = (ImageView) bindings[4];
      ImageView image25 = (ImageView) bindings[25];
      ImageView image19 = (ImageView) bindings[19];
      ImageView image24 = (ImageView) bindings[24];
      ImageView image29 = (ImageView) bindings[29];
      ImageView image39 = (ImageView) bindings[39];
      ImageView image34 = (ImageView) bindings[34];
      ImageView image49 = (ImageView) bindings[49];
      ImageView image44 = (ImageView) bindings[44];
      ImageView image54 = (ImageView) bindings[54];
      ImageView image17 = (ImageView) bindings[17];
      ImageView image30 = (ImageView) bindings[30];
      ImageView image6 = (ImageView) bindings[6];
      ImageView image40 = (ImageView) bindings[40];
      ImageView image35 = (ImageView) bindings[35];
      ImageView image50 = (ImageView) bindings[50];
      ImageView image61 = (ImageView) bindings[61];
      ImageView image10 = (ImageView) bindings[10];
      ImageView image45 = (ImageView) bindings[45];
      LinearLayout layout14 = (LinearLayout) bindings[14];
      LinearLayout layout7 = (LinearLayout) bindings[7];
      LinearLayout layout22 = (LinearLayout) bindings[22];
      LinearLayout layout3 = (LinearLayout) bindings[3];
      LinearLayout layout27 = (LinearLayout) bindings[27];
      LinearLayout layout18 = (LinearLayout) bindings[18];
      LinearLayout layout53 = (LinearLayout) bindings[53];
      LinearLayout layout23 = (LinearLayout) bindings[23];
      LinearLayout layout28 = (LinearLayout) bindings[28];
      LinearLayout layout38 = (LinearLayout) bindings[38];
      LinearLayout layout33 = (LinearLayout) bindings[33];
      LinearLayout layout48 = (LinearLayout) bindings[48];
      LinearLayout layout43 = (LinearLayout) bindings[43];
      LinearLayout layout1 = (LinearLayout) bindings[1];
      LinearLayout layout16 = (LinearLayout) bindings[16];
      LinearLayout layout32 = (LinearLayout) bindings[32];
      LinearLayout layout5 = (LinearLayout) bindings[5];
      LinearLayout layout57 = (LinearLayout) bindings[57];
      LinearLayout layout42 = (LinearLayout) bindings[42];
      LinearLayout layout13 = (LinearLayout) bindings[13];
      LinearLayout layout11 = (LinearLayout) bindings[11];
      LinearLayout layout8 = (LinearLayout) bindings[8];
      LinearLayout layout37 = (LinearLayout) bindings[37];
      LinearLayout layout52 = (LinearLayout) bindings[52];
      LinearLayout layout59 = (LinearLayout) bindings[59];
      LinearLayout layout60 = (LinearLayout) bindings[60];
      LinearLayout layout9 = (LinearLayout) bindings[9];
      LinearLayout layout2 = (LinearLayout) bindings[2];
      LinearLayout layout47 = (LinearLayout) bindings[47];
      ProgressBar progress58 = (ProgressBar) bindings[58];
      TextView text21 = (TextView) bindings[21];
      TextView text26 = (TextView) bindings[26];
      TextView text31 = (TextView) bindings[31];
      TextView text41 = (TextView) bindings[41];
      TextView text36 = (TextView) bindings[36];
      TextView text51 = (TextView) bindings[51];
      TextView text46 = (TextView) bindings[46];
      TextView text55 = (TextView) bindings[55];
      TextView text12 = (TextView) bindings[12];
      TextView text56 = (TextView) bindings[56];
      ((LinearLayout) bindings[0]).setTag(null);
      // The root's own tag is cleared on the previous line; setRootTag then stores this binding on
      // the root so the library can later find it from that view.
      this.setRootTag(root);
      // Runs last, so the first rebind is scheduled only after every view has been mapped and
      // cast.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // The reset happens under the monitor shared with invalidateAll and hasPendingBindings. With
      // no variables, clearing the flags is the whole rebind.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Reads the flags under the lock so that a value set by invalidateAll on another thread is
      // seen. Any nonzero value, whether -1 or 1, returns true.
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      // requestRebind is called after the lock is released, so scheduling never runs while this
      // object's monitor is held.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is ever registered, so every change notice is reported as not causing a
      // rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id without storing anything, so setting a variable never changes
      // the flags or triggers a rebind.
      return true;
   }
}
