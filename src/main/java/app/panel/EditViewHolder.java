/*
 * One pager page holds both tool panels. Both are inflated into the same LinearLayout and start
 * hidden, and EditPagerAdapter's bind shows exactly one of them by position. Every button gets an
 * EditActionClickListener with a fixed action code. updateIcons redraws the four toggle icons from
 * the activity's CropController, so the controller must exist before any holder is built.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.q71.q71imageshome.R;

/**
 * ViewHolder with two tool panels: one with zoom, rotate, compare and colour buttons,
 * the other with four toggles whose state is shown by icons.
 */
public final class EditViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View panelPortrait1;
    public final View panelLandscape1;
    public final ImageView handlesIcon;
    public final ImageView widthLockIcon;
    public final ImageView heightLockIcon;
    public final ImageView aspectLockIcon;
    public final EditPagerAdapter owner;

    public EditViewHolder(EditPagerAdapter page, View parentView) {
        super(parentView);

        owner = page;
        // This stops RecyclerView from returning the holder to its pool and rebinding it at
        // another position.
        setIsRecyclable(false);

        android.widget.LinearLayout layout = parentView.findViewById(R.id.layout);
        // Both panels are inflated with attachToRoot false and then added explicitly, first panel
        // first, so they appear in that order inside the layout.
        panelPortrait1 = LayoutInflater.from(layout.getContext()).inflate(R.layout.frame_folder_mt_window, layout, false);
        panelLandscape1 = LayoutInflater.from(layout.getContext()).inflate(R.layout.frame_folder_mt_bookshelf, layout, false);
        // Both panels stay hidden until onBindViewHolder picks one; without this, both would show
        // on every page.
        panelPortrait1.setVisibility(View.GONE);
        panelLandscape1.setVisibility(View.GONE);
        layout.addView(panelPortrait1);
        layout.addView(panelLandscape1);

        // Panel A action buttons
        panelPortrait1.findViewById(R.id.iv_editor_zoom_in).setOnClickListener(new EditActionClickListener(this, 1));  // zoom in
        panelPortrait1.findViewById(R.id.iv_editor_zoom_out).setOnClickListener(new EditActionClickListener(this, 2));  // zoom out
        panelPortrait1.findViewById(R.id.iv_editor_rotate_left).setOnClickListener(new EditActionClickListener(this, 3));  // rotate
        panelPortrait1.findViewById(R.id.iv_editor_rotate_right).setOnClickListener(new EditActionClickListener(this, 4));  // rotate
        panelPortrait1.findViewById(R.id.iv_editor_toggle_compare).setOnClickListener(new EditActionClickListener(this, 5));  // toggle compare
        panelPortrait1.findViewById(R.id.iv_editor_toggle_grid).setOnClickListener(new EditActionClickListener(this, 6));  // cycle color mode

        // ── Panel B ──
        handlesIcon = panelLandscape1.findViewById(R.id.iv_shot_type);
        widthLockIcon = panelLandscape1.findViewById(R.id.iv_layout_manual);
        heightLockIcon = panelLandscape1.findViewById(R.id.iv_lock_mode);
        aspectLockIcon = panelLandscape1.findViewById(R.id.iv_lock_scale);
        panelLandscape1.findViewById(R.id.ll_toggle_grid).setOnClickListener(new EditActionClickListener(this, 7));
        panelLandscape1.findViewById(R.id.ll_width_lock).setOnClickListener(new EditActionClickListener(this, 8));
        panelLandscape1.findViewById(R.id.ll_height_lock).setOnClickListener(new EditActionClickListener(this, 9));
        panelLandscape1.findViewById(R.id.ll_aspect_lock).setOnClickListener(new EditActionClickListener(this, 0));
        // This is called from the constructor, so owner.activity.toolController must already be
        // set, as JiugeLayoutListener does before attaching the adapter.
        updateIcons();
    }

    /**
     * Every icon is first set to btn_crop_horizontal_normal, and then any icon whose flag is false
     * is switched to btn_crop_horizontal_p. For example, with lockWidth true and showHandles false,
     * the width icon shows the first and the handles icon the second.
     */
    public void updateIcons() {

        handlesIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        widthLockIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        heightLockIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        aspectLockIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);

        if (!owner.activity.toolController.showHandles) {
            handlesIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }

        if (!owner.activity.toolController.lockWidth) {
            widthLockIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }

        if (!owner.activity.toolController.lockHeight) {
            heightLockIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }

        if (!owner.activity.toolController.lockAspect) {
            aspectLockIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }
    }
}
