/*
 * The mapper that DataBindingUtil creates by name when it loads: it merges the app's own mapper,
 * which in turn brings in the q71lib mapper and the base adapters one through collectDependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.q71.q71imageshome.DataBinderMapperImpl());
  }
}
