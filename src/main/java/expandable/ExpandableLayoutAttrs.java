/*
 * Supplies one shared, ordered array of attribute ids, so each attribute's position in it is
 * fixed.
 */
package expandable;

public abstract class ExpandableLayoutAttrs {
    // Attribute ids read by the expandable layout
    public static final int[] attrs = new int[]{16842948, 2130903507, 2130903508, 2130903509};
}
