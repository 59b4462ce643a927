/*
 * Supplies a fresh empty ArrayList whenever a pool needs a new object.
 */
package app.pool;

import java.util.ArrayList;

/**
 * Creates empty lists for a pool.
 */
public final class ArrayListFactory implements Factory {
  @Override
  public final Object create() {
    return new ArrayList();
  }
}
