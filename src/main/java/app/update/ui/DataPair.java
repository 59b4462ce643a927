/*
 * Pairs two TextItems; the notice dialog shows the first's text as its message and the second's as
 * the version.
 */
package app.update.ui;

import notice.TextItem;

public final class DataPair {
    public final TextItem first;
    public final TextItem second;

    public DataPair(TextItem first, TextItem second) {
        this.first = first;
        this.second = second;
    }
}
