/*
 * BR id to name table read by both DataBinderMapperImpl classes. The layouts declare no variables,
 * so the only BR id is 0, "_all".
 */
package layout;

import android.util.SparseArray;

public abstract class BrIdMap {
  public static final SparseArray<String> sKeys = new SparseArray<String>(1);

  static {
    sKeys.put(0, "_all");
  }
}
