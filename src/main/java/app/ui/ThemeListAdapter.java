/*
 * Supplies a RecyclerView with one row per value returned by CanvasSizeMode.values(32), each showing a
 * theme preview, a lock badge and a check mark. The constructor turns the saved index under
 * SP_CURRENT_THEME into the selected theme value. bindItem then fills each row: a colour or
 * drawable preview loaded through Glide, the badge from the ad unlock state, and the check mark
 * from currentTheme. Clicks go to a ClickDispatcher created once per holder. A
 * FLAG_NOTIFY_IV_CHECK_CHANGED payload refreshes only the check mark and does not reload the
 * image.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdInitializer;
import app.ads.AdPresets;
import app.databinding.IconRowBinding;
import mode.CanvasSizeMode;
import app.vip.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.q71.q71imageshome.main.ThemeAty;

import java.util.List;

public final class ThemeListAdapter extends RecyclerView.Adapter {
    public final ThemeAty activity;
    /**
     * Holds a theme value taken from the IntEnums array, not an array index; bindItem compares
     * array elements against it.
     */
    public int currentTheme;
    public int variant;

    public ThemeListAdapter(ThemeAty activity, int variant) {
        this.activity = activity;
        int[] themes = CanvasSizeMode.values(32);
        int saved = com.google.android.material.sidesheet.a.n(activity).getInt("SP_CURRENT_THEME", 0);
        // An out-of-range saved index, such as -1 or one at or past the array length, falls back
        // to index 0, so a stale preference cannot throw ArrayIndexOutOfBoundsException.
        currentTheme = themes[saved >= 0 && saved < CanvasSizeMode.values(32).length ? saved : 0];
        this.variant = variant;
    }

    public final void bindItem(BindingViewHolder holder, int position) {
        int[] themes = CanvasSizeMode.values(32);
        // The switch keys on the ordinal of the row's theme value, not on the position; ordinals 1
        // to 15 get a flat colour preview and 16 to 31 a drawable preview.
        int type = CanvasSizeMode.ordinal(themes[position]);
        ThemeAty activity = this.activity;
        switch (type) {
            case 1:
                showColorPreview(activity, 2131034337, holder);
                break;
            case 2:
                showColorPreview(activity, 2131034397, holder);
                break;
            case 3:
                showColorPreview(activity, 2131034407, holder);
                break;
            case 4:
                showColorPreview(activity, 2131034427, holder);
                break;
            case 5:
                showColorPreview(activity, 2131034152, holder);
                break;
            case 6:
                showColorPreview(activity, 2131034122, holder);
                break;
            case 7:
                showColorPreview(activity, 2131034367, holder);
                break;
            case 8:
                showColorPreview(activity, 2131034162, holder);
                break;
            case 9:
                showColorPreview(activity, 2131034347, holder);
                break;
            case 10:
                showColorPreview(activity, 2131034387, holder);
                break;
            case 11:
                showColorPreview(activity, 2131034142, holder);
                break;
            case 12:
                showColorPreview(activity, 2131034377, holder);
                break;
            case 13:
                showColorPreview(activity, 2131034417, holder);
                break;
            case 14:
                showColorPreview(activity, 2131034437, holder);
                break;
            case 15:
                showColorPreview(activity, 2131034132, holder);
                break;
            case 16:
                showDrawablePreview(activity, 2131165413, holder);
                break;
            case 17:
                showDrawablePreview(activity, 2131166309, holder);
                break;
            case 18:
                showDrawablePreview(activity, 2131166310, holder);
                break;
            case 19:
                showDrawablePreview(activity, 2131166311, holder);
                break;
            case 20:
                showDrawablePreview(activity, 2131166312, holder);
                break;
            case 21:
                showDrawablePreview(activity, 2131166313, holder);
                break;
            case 22:
                showDrawablePreview(activity, 2131166314, holder);
                break;
            case 23:
                showDrawablePreview(activity, 2131166315, holder);
                break;
            case 24:
                showDrawablePreview(activity, 2131166316, holder);
                break;
            case 25:
                showDrawablePreview(activity, 2131166317, holder);
                break;
            case 26:
                showDrawablePreview(activity, 2131166318, holder);
                break;
            case 27:
                showDrawablePreview(activity, 2131166319, holder);
                break;
            case 28:
                showDrawablePreview(activity, 2131166320, holder);
                break;
            case 29:
                showDrawablePreview(activity, 2131166321, holder);
                break;
            case 30:
                showDrawablePreview(activity, 2131166322, holder);
                break;
            case 31:
                showDrawablePreview(activity, 2131166323, holder);
                break;
            default:
                // Any other ordinal loads a colour without going through showThemePreview and
                // always hides the lock badge, so this theme never shows as locked.
                Glide.with(activity)
                        .load(new ColorDrawable(ContextCompat.getColor(activity, 2131034357))).into(holder.binding.thirdIcon);
                holder.binding.secondIcon.setVisibility(4);
                break;
        }

        // The check mark's tint depends only on whether the row's theme value is 2, giving that
        // row a different colour from all the others.
        if (themes[position] == 2) {
            ViewCompat.setBackgroundTintList(holder.binding.firstIcon, 
                ColorStateList.valueOf(ContextCompat.getColor(activity, 2131034113)));
        } else {
            ViewCompat.setBackgroundTintList(holder.binding.firstIcon, 
                ColorStateList.valueOf(ContextCompat.getColor(activity, 2131034527)));
        }

        // Both branches set visibility (0 is VISIBLE, 4 is INVISIBLE) because a recycled holder
        // keeps whatever its previous row left.
        if (themes[position] == currentTheme) {
            holder.binding.firstIcon.setVisibility(0);
        } else {
            holder.binding.firstIcon.setVisibility(4);
        }
    }

    /**
     * Wrapping the colour in a ColorDrawable lets colour and image previews share one Glide path.
     */
    private static void showColorPreview(ThemeAty activity, int colorRes, BindingViewHolder holder) {
        showThemePreview(Glide.with(activity).load(new ColorDrawable(ContextCompat.getColor(activity, colorRes))), holder);
    }

    /**
     * The drawable resource ID goes straight to Glide; no colour lookup is needed here.
     */
    private static void showDrawablePreview(ThemeAty activity, int drawableRes, BindingViewHolder holder) {
        showThemePreview(Glide.with(activity).load(drawableRes), holder);
    }

    // Loads the preview and shows the badge unless the state is unlocked.
    private static void showThemePreview(RequestBuilder request, BindingViewHolder holder) {
        RequestBuilder builder = request;
        IconRowBinding binding = holder.binding;
        builder.into(binding.thirdIcon);
        // The unlock state is read on every bind, so a change shows up on rows as soon as they are
        // rebound.
        if (AdInitializer.getInstance(null).canShow(AdPresets.themeColorOption)) {
            binding.secondIcon.setVisibility(4);
        } else {
            binding.secondIcon.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        IconRowBinding binding = (IconRowBinding) DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), 2131492926, parent, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        
        // The listener is set once per created holder, not per bind, so recycled rows do not
        // collect extra listeners; the dispatcher receives the holder rather than a fixed
        // position.
        holder.binding.container.setOnClickListener(new ClickDispatcher(7, this, holder));
        
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        // An empty payload list means a full rebind, which is what RecyclerView passes for a plain
        // notifyItemChanged.
        if (list.isEmpty()) {
            bindItem(viewHolder, position);
            return;
        }

        // A payload only toggles the check mark of the selected theme.
        try {
            // Only the first payload is checked; any other string leaves the row exactly as it
            // was.
            String message = list.get(0).toString();
            if ("FLAG_NOTIFY_IV_CHECK_CHANGED".equals(message)) {
                // Compares the row position with the ordinal of currentTheme and leaves the
                // preview and badge untouched.
                if (position == CanvasSizeMode.ordinal(currentTheme)) {
                    viewHolder.binding.firstIcon.setVisibility(0);
                } else {
                    viewHolder.binding.firstIcon.setVisibility(4);
                }
            }
        } catch (Exception e) {
            // A failing payload is logged and dropped, leaving the row's previous state on screen.
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        // The count is the length of the same array that the constructor and bindItem index, so
        // every position maps to exactly one theme value.
        return CanvasSizeMode.values(32).length;
    }
}
