package androidx.databinding;

/**
 * What the data-binding processor generates for the app: DataBindingUtil looks bindings up through
 * this mapper, which holds the feed module's mapper and, through it, the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallalor.feed.DataBinderMapperImpl());
  }
}
