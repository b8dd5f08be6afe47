package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app's own mapper (named by its package; the library adds ".DataBinderMapperImpl"), which is named rather
 * than referenced so that it is loaded on the first layout lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.zalvirex.showroom");
  }
}
