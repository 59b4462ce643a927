/*
 * Immutable holder of one int type code for a list row.
 */
package app.fonts.list;

/** Represents a font in the list. */
public final class TypeItem {

  public final int type;

  public TypeItem(int type) {
    this.type = type;
  }
}
