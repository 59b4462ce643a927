package app.panel;

/**
 * Holds one filter row's type code, sort index, title and the drawable Glide loads.
 */
public final class FilterItem {
    public final int filterType;
    public final int filterIndex;
    public final String title;
    public final int iconRes;

    /**
     * Arguments come as type, index, icon, title, unlike the field order, so callers must pass the
     * icon third and the label fourth.
     */
    public FilterItem(int styleCode, int sortOrder, int drawableRes, String label) {
        this.filterType = styleCode;
        this.filterIndex = sortOrder;
        this.title = label;
        this.iconRes = drawableRes;
    }
}
