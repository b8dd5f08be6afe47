package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app's own mapper, which is named rather
 * than referenced so that it is loaded on the first layout lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.zalvirex.showroom.DataBinderMapperImpl");
  }
}
