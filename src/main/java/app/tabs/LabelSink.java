/*
 * Receives the label that a LabelFiller gives one tab.
 */
package app.tabs;

public interface LabelSink {
    void add(String label);
}
