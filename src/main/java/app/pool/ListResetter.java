/*
 * Empties a pooled list in place so reuse starts with zero elements.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Resetter {
  @Override
  public final void reset(Object object) {
    // Any object that is not a List throws ClassCastException here.
    List list = (List) object;
    list.clear();
  }
}
