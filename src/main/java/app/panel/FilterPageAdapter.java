/*
 * Builds five fixed lists of FilterItem entries in the constructor, wraps each in its own
 * FilterAdapter, and serves them as the five pages of an outer RecyclerView. Every page inflates
 * the same panel layout, which holds a horizontal inner RecyclerView. Binding only chooses which
 * of the five prebuilt FilterAdapters that inner list uses, so the item lists are created once and
 * reused on every rebind. All FilterAdapters receive the same activity, and the page holders also
 * use it to build their layout managers.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

import java.util.ArrayList;

/**
 * Adapter for the five filter pages; each page shows a horizontal list of filter items.
 */
public final class FilterPageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * The host activity is passed to every FilterAdapter and is the context for each page's
     * LinearLayoutManager.
     */
    public final ControlPanelAtyFilter activity;
    /**
     * There is one adapter per page, created once in the constructor and reused on every bind, so
     * any state an adapter holds survives page recycling.
     */
    public final FilterAdapter filterAdapter;
    public final FilterAdapter themeAdapter;
    public final FilterAdapter foodAdapter;
    public final FilterAdapter toneAdapter;
    public final FilterAdapter artAdapter;

    public FilterPageAdapter(ControlPanelAtyFilter act) {
        // The first FilterItem argument rises across all five pages with gaps (there is no 4, 6 or
        // 25), so no two items on any page share it.
        ArrayList filterItems = new ArrayList<>();
        ArrayList themeItems = new ArrayList<>();
        ArrayList foodItems = new ArrayList<>();
        ArrayList toneItems = new ArrayList<>();
        ArrayList artItems = new ArrayList<>();

        this.activity = act;

        // ── Page 1: Standard Filters ────────────────────────────────────────
        filterItems.add(new FilterItem(1, 0, R.drawable.l2, "生动"));
        filterItems.add(new FilterItem(2, 0, R.drawable.l2, "天空"));
        filterItems.add(new FilterItem(3, 0, R.drawable.l2, "阳光"));
        filterItems.add(new FilterItem(5, 0, R.drawable.l2, "霓虹"));
        filterItems.add(new FilterItem(7, 0, R.drawable.l2, "LOMO"));
        filterItems.add(new FilterItem(8, 20, R.drawable.l2, "去雾"));

        filterAdapter = new FilterAdapter(act, filterItems);

        // ── Page 2: Theme Filters ───────────────────────────────────────────
        themeItems.add(new FilterItem(9, 0, R.drawable.hui, "自然"));
        themeItems.add(new FilterItem(10, 0, R.drawable.hui, "日系"));
        themeItems.add(new FilterItem(11, 0, R.drawable.hui, "可爱"));
        themeItems.add(new FilterItem(12, 0, R.drawable.hui, "物语"));
        themeItems.add(new FilterItem(13, 0, R.drawable.hui, "童话"));
        themeItems.add(new FilterItem(14, 0, R.drawable.hui, "梦幻"));
        themeItems.add(new FilterItem(15, 0, R.drawable.hui, "糖果"));
        themeItems.add(new FilterItem(16, 0, R.drawable.hui, "菲林"));
        themeItems.add(new FilterItem(17, 0, R.drawable.hui, "暖茶"));
        themeItems.add(new FilterItem(18, 0, R.drawable.hui, "年华"));

        themeAdapter = new FilterAdapter(act, themeItems);

        // ── Page 3: Food Filters ────────────────────────────────────────────
        foodItems.add(new FilterItem(19, 0, R.drawable.da, "曲奇"));
        foodItems.add(new FilterItem(20, 0, R.drawable.da, "汽水"));
        foodItems.add(new FilterItem(21, 0, R.drawable.da, "拿铁"));
        foodItems.add(new FilterItem(22, 0, R.drawable.da, "美味"));
        foodItems.add(new FilterItem(23, 0, R.drawable.da, "烧烤"));
        foodItems.add(new FilterItem(24, 0, R.drawable.da, "全麦"));
        foodItems.add(new FilterItem(26, 0, R.drawable.da, "甜品"));

        foodAdapter = new FilterAdapter(act, foodItems);

        // ── Page 4: Tone Filters ────────────────────────────────────────────
        toneItems.add(new FilterItem(27, 0, R.drawable.bai, "底片"));
        toneItems.add(new FilterItem(28, 0, R.drawable.bai, "静谧"));
        toneItems.add(new FilterItem(29, 0, R.drawable.bai, "时光"));
        toneItems.add(new FilterItem(30, 0, R.drawable.bai, "灰系"));
        toneItems.add(new FilterItem(31, 0, R.drawable.bai, "黑白"));
        toneItems.add(new FilterItem(32, 100, R.drawable.bai, "老照片"));

        toneAdapter = new FilterAdapter(act, toneItems);

        // ── Page 5: Art Effects ─────────────────────────────────────────────
        artItems.add(new FilterItem(33, 20, R.drawable.shi, "卡通"));
        artItems.add(new FilterItem(34, 0, R.drawable.shi, "油画"));
        artItems.add(new FilterItem(35, 0, R.drawable.shi, "素描"));
        artItems.add(new FilterItem(36, 0, R.drawable.shi, "钢笔"));
        artItems.add(new FilterItem(37, 50, R.drawable.shi, "印刷"));
        artItems.add(new FilterItem(38, 20, R.drawable.shi, "浮雕"));
        artItems.add(new FilterItem(39, 50, R.drawable.shi, "晕影"));

        artAdapter = new FilterAdapter(act, artItems);
    }

    /**
     * This is fixed at 5 to match the five cases in onBindViewHolder, so adding or removing a page
     * means changing both.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_page_panel, parent, false);
        FilterListHolder holder = new FilterListHolder(v);

        // Each holder gets its own layout manager, because a layout manager can belong to only one
        // RecyclerView.
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        // This tells the inner RecyclerView that changes to its content do not change its own
        // size, so it can skip relayout of the list bounds.
        holder.recycler.setHasFixedSize(true);
        holder.recycler.setLayoutManager(lm);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder raw, int position) {
        FilterListHolder page = (FilterListHolder) raw;
        // The position chooses the adapter. A position outside 0–4 would leave the holder's
        // previous adapter in place, but that cannot happen while getItemCount returns 5.
        switch (position) {
            case 0:
                page.recycler.setAdapter(filterAdapter);
                break;
            case 1:
                page.recycler.setAdapter(themeAdapter);
                break;
            case 2:
                page.recycler.setAdapter(foodAdapter);
                break;
            case 3:
                page.recycler.setAdapter(toneAdapter);
                break;
            case 4:
                page.recycler.setAdapter(artAdapter);
                break;
        }
    }
}
