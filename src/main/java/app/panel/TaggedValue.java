/*
 * An immutable pair of an int type code and any object, both fixed at construction.
 */
package app.panel;

/** Pairs an int with an object. */
public final class TaggedValue {
    public final int type;
    public final Object value;

    public TaggedValue(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
