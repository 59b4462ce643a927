/*
 * Holds one layout item's index, its transform, its own copy of its bounds, its current scale and
 * a mirror flag.
 */
package app.paste;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.State;

/**
 * 排版組件類別。包含 Index、變形矩陣等必要資訊。
 */
public final class PasteItem {

    // region [ CONSTRUCTOR ]

    // endregion


    // region [ CONFIG ]

    /** 排版物件Index值 */
    public final int index;

    // endregion


    // region [ VARIABLES ]

    /** 堆疊變形矩陣 */
    public final State transform = new State();
    /**
     * Copied in the constructor, so the caller may reuse or change its rect freely.
     */
    public final RectF bounds;
    /** 當前縮放比 */
    public float scale;

    /**
     * Draws the item mirrored horizontally when set; starts unmirrored, and scale is left at 0
     * until assigned.
     */
    public boolean mirrored = false;

    // endregion


    // region [ PUBLIC METHODS ]

    /**
     * @param index - 排版物件Index值
     * @param bounds - 範圍矩形，會被複製
     */
    public PasteItem(final int index, @NonNull final RectF bounds) {
        this.index = index;
        this.bounds = new RectF(bounds);
    }

    // endregion


    // region [ OVERRIDES ]

    // endregion


    // region [ CALLBACKS ]

    // endregion


    // region [ GETTER & SETTER ]

    // endregion


    // region [ GUTS ]

    // endregion


    // region [ INNER CLASS ]

    // endregion

}
