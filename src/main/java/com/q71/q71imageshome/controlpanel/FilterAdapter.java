/*
 * Lists the available filters as thumbnails with names and turns a tap or an intensity change into
 * a background filtering pass for the owning ControlPanelAtyFilter. Tapping an item stores its
 * filter type in the panel's image loader. selectFilter then sets up the seek bar and calls
 * applyFilterIntensity, which maps the 0 to 100 slider value to the filter's own parameter through
 * scaleIntensity and starts a worker thread. The seek bar, the plus and minus groups and the
 * category tabs are panel-level widgets wired up whenever a holder is created. The intensity group
 * appears only for the six adjustable filter types and, after a tab change, only while that
 * filter's tab is selected.
 */
package com.q71.q71imageshome.controlpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import controlpanel.paste.FilterItem;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    /**
     * Raw list whose elements are cast to FilterItem at each use; its size is the item count.
     */
    private List filters;
    private ControlPanelAtyFilter panel;
    private final Object filterLock = new Object();
    /**
     * Incremented on the UI thread for every apply request and read by worker threads; it is
     * volatile, so a worker sees the newest value. If taps produce requests 5, 6 and 7 before any
     * worker takes the lock, workers 5 and 6 see 7 and return, and only 7 filters.
     */
    private volatile int applySeq;

    public FilterAdapter(@NonNull ControlPanelAtyFilter panel, List filters) {
        this.panel = panel;
        this.filters = filters;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false);
        // The seek bar, plus, minus and tab listeners below act on widgets owned by the panel, not
        // the row, so they are set again each time a holder is created.
        FilterViewHolder holder = new FilterViewHolder(view);


        // 滑动条进度变化时更新数值显示
        panel.intensitySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                // While dragging, only the number is updated. The filter is applied once, in
                // onStopTrackingTouch, so a drag starts one worker rather than one per step.
                panel.valueText.setText(String.valueOf(discreteSeekBar.getProgress()));
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                panel.valueText.setText(String.valueOf(seekBar.getProgress()));
                applyFilterIntensity(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // 强度加一
        panel.adjustGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panel.intensitySeekBar != null) {
                    // Steps by one and applies at once. At the seek bar's maximum the tap does
                    // nothing, so the value never leaves its range; that maximum is 100 after
                    // selectFilter.
                    if (panel.intensitySeekBar.getProgress() < panel.intensitySeekBar.getMax()) {
                        int progress = panel.intensitySeekBar.getProgress() + 1;
                        panel.intensitySeekBar.setProgress(progress);
                        applyFilterIntensity(progress);
                    }
                }
            }
        });
        // 强度减一
        panel.beautyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panel.intensitySeekBar != null) {
                    // Mirror of the plus step: it stops at the seek bar's minimum, which is 0
                    // after selectFilter.
                    if (panel.intensitySeekBar.getProgress() > panel.intensitySeekBar.getMin()) {
                        int progress = panel.intensitySeekBar.getProgress() - 1;
                        panel.intensitySeekBar.setProgress(progress);
                        applyFilterIntensity(progress);
                    }
                }
            }
        });

        // 切换tab
        panel.categoryTabs.h(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.Tab tab) {

            }

            @Override
            public void b(TabLayout.Tab tab) {
                // After a tab callback, the intensity group's visibility is recomputed for the
                // filter already chosen.
                updateSeekBarVisibility();
            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });

        // 点击某一项，切换到该项特效
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the listener is attached in
                // onCreateViewHolder before any position is bound.
                int pos = holder.getBindingAdapterPosition();
                panel.titleText.setText(((FilterItem)filters.get(pos)).getName());

                // The type must be stored before selectFilter runs, because selectFilter and
                // scaleIntensity both switch on the loader's current type.
                panel.imageLoader.setFilterType(((FilterItem)filters.get(pos)).getFilterType());

                selectFilter(((FilterItem)filters.get(pos)).getDefaultIntensity());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        bindFilter(holder, position);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameText;
        LinearLayout itemLayout;

        public FilterViewHolder(View view) {
            super(view);

            itemLayout = view.findViewById(R.id.item_filter);
            thumbnail = view.findViewById(R.id.thumbnail_view);
            nameText = view.findViewById(R.id.text_name);
        }
    }

    public void bindFilter(FilterViewHolder holder, int position) {
        // Glide loads the thumbnail into the row's image view, with the request tied to the
        // panel's lifecycle.
        Glide.with(panel).load(((FilterItem) filters.get(position)).getThumbnail()).into(holder.thumbnail);
        holder.nameText.setText(((FilterItem)filters.get(position)).getName());
    }

    // 能调整强度的才显示滑动条
    void updateSeekBarVisibility() {
        // With no filter chosen yet, visibility is left unchanged. Otherwise the group shows only
        // when the selected tab index matches the filter's category: 0 for FENGJING_QUWU, 3 for
        // JIAOPIAN_LAOZHAOPIAN and 4 for the four TEXIAO types.
        if (panel.imageLoader.getFilterType() != null) {
            switch (panel.imageLoader.getFilterType()) {
                // 风景
                case FENGJING_QUWU :
                    if (panel.categoryTabs.getSelectedTabPosition() == 0) {
                        panel.filterGroup.setVisibility(View.VISIBLE);
                    } else {
                        panel.filterGroup.setVisibility(View.GONE);
                    }
                    break;
                // 旧照片
                case JIAOPIAN_LAOZHAOPIAN :
                    if (panel.categoryTabs.getSelectedTabPosition() == 3) {
                        panel.filterGroup.setVisibility(View.VISIBLE);
                    } else {
                        panel.filterGroup.setVisibility(View.GONE);
                    }
                    break;
                // 卡通
                case TEXIAO_KATONG :
                    if (panel.categoryTabs.getSelectedTabPosition() == 4) {
                        panel.filterGroup.setVisibility(View.VISIBLE);
                    } else {
                        panel.filterGroup.setVisibility(View.GONE);
                    }
                    break;
                // 印刷
                case TEXIAO_YINSHUA :
                    if (panel.categoryTabs.getSelectedTabPosition() == 4) {
                        panel.filterGroup.setVisibility(View.VISIBLE);
                    } else {
                        panel.filterGroup.setVisibility(View.GONE);
                    }
                    break;
                // 浮雕
                case TEXIAO_FUDIAO :
                    if (panel.categoryTabs.getSelectedTabPosition() == 4) {
                        panel.filterGroup.setVisibility(View.VISIBLE);
                    } else {
                        panel.filterGroup.setVisibility(View.GONE);
                    }
                    break;
                // 云影
                case TEXIAO_YUNYING :
                    if (panel.categoryTabs.getSelectedTabPosition() == 4) {
                        panel.filterGroup.setVisibility(View.VISIBLE);
                    } else {
                        panel.filterGroup.setVisibility(View.GONE);
                    }
                    break;
                // Types without an intensity parameter always hide the group.
                default :
                    panel.filterGroup.setVisibility(View.GONE);
            }
        }

    }

    void selectFilter(final int intensity) {
        switch (panel.imageLoader.getFilterType()) {
            // 调整滑动条范围为0-100，且默认值为intensity
            // 风景
            case FENGJING_QUWU :
            // 旧照片
            case JIAOPIAN_LAOZHAOPIAN :
            // 卡通
            case TEXIAO_KATONG :
            // 印刷
            case TEXIAO_YINSHUA :
            // 浮雕
            case TEXIAO_FUDIAO :
            // 云影
            case TEXIAO_YUNYING :
                // The range is reset to 0 to 100 before the progress is set, so the default
                // intensity falls inside it.
                panel.intensitySeekBar.setMax(100);
                panel.intensitySeekBar.setMin(0);
                panel.intensitySeekBar.setProgress(intensity);
                panel.valueText.setText(String.valueOf(intensity));
                applyFilterIntensity(intensity);
                panel.filterGroup.setVisibility(View.VISIBLE);
                break;
            default :
                panel.filterGroup.setVisibility(View.GONE);
                // Non-adjustable types still get a filtering pass, with the slider value passed
                // through unscaled by scaleIntensity.
                applyFilterIntensity(intensity);
        }
    }

    // 应用单个滤镜
    void applyFilterIntensity(final float intensity) {
        final float lastIntensity = scaleIntensity(intensity);
        // Stores the scaled value on the panel, not the slider value: slider 50 for FENGJING_QUWU
        // stores 0.25.
        panel.zoomLevel = lastIntensity;

        panel.bottomPanel.setVisibility(View.VISIBLE);
        final int seq = ++applySeq;
        // Filtering runs off the UI thread, one request at a time; a request superseded by a newer
        // one is skipped. The result goes into panel.filteredBitmap, and message 1001 then tells
        // the UI handler to pick it up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (filterLock) {
                    if (seq != applySeq) {
                        return;
                    }
                    panel.filteredBitmap = panel.imageLoader.applyFilter(panel.gpuImage, lastIntensity);
                    panel.uiHandler.sendEmptyMessage(1001);
                }
            }
        }).start();
    }

    // 转化为具体的值
    float scaleIntensity(float intensity) {
        BigDecimal reallyValue;
        BigDecimal thisValue;
        // Going through Float.toString keeps the decimal the float prints as, so 0.1f enters as
        // 0.1 rather than its long binary expansion.
        BigDecimal intensityValue = new BigDecimal(Float.toString(intensity));

        // 缩放并生成新的值
        switch (panel.imageLoader.getFilterType()) {
            // 风景去雾
            case FENGJING_QUWU :
                thisValue = new BigDecimal(200);
                // Divides by 200 with three decimals, rounding HALF_UP: 50 gives 0.250 and 100
                // gives 0.500.
                reallyValue = intensityValue.divide(thisValue, 3, RoundingMode.HALF_UP);
                break;

            // 老照片
            case JIAOPIAN_LAOZHAOPIAN :
                thisValue = new BigDecimal(100);
                // Divides by 100: 50 gives 0.500 and 100 gives 1.000.
                reallyValue = intensityValue.divide(thisValue, 3, RoundingMode.HALF_UP);
                break;

            // 卡通
            case TEXIAO_KATONG :
                thisValue = new BigDecimal(50000);
                // Seven decimals are needed because the values are tiny: 50 gives 0.0010000 and
                // 100 gives 0.0020000.
                reallyValue = intensityValue.divide(thisValue, 7, RoundingMode.HALF_UP);
                break;

            // 印刷 0-100 -> 0.001-0.019
            case TEXIAO_YINSHUA :
                // No division, so no scale is set here: 50 gives 50 times 0.00018 plus 0.001,
                // which is 0.01. The floatValue call below narrows any long tail from the
                // double-based constants.
                reallyValue = intensityValue.multiply(new BigDecimal(1.8e-4)).add(new BigDecimal(0.001));
                break;

            // 浮雕
            case TEXIAO_FUDIAO :
                thisValue = new BigDecimal(10);
                // Divides by 10: 50 gives 5.000 and 100 gives 10.000.
                reallyValue = intensityValue.divide(thisValue, 3, RoundingMode.HALF_UP);
                break;

            // 晕影 0-100 -> 0.7-0.2
            case TEXIAO_YUNYING :
                // Runs the slider backwards: 50 gives (50 minus 100) times minus 0.005 plus 0.2,
                // which is 0.45, so more intensity yields a smaller value.
                reallyValue = intensityValue.subtract(new BigDecimal(100)).multiply(new BigDecimal(-5e-3)).add(new BigDecimal(0.2));
                break;
            default:
                // Unscaled types return the slider value as it is.
                return intensity;
        }

        return reallyValue.floatValue();
    }
}
