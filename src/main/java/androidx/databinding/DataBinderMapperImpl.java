package androidx.databinding;

/**
 * What the data-binding processor generates for the app: DataBindingUtil looks bindings up through
 * this mapper. It holds the feed module's mapper, which adds the mappers it depends on, and the
 * splash module's; both are loaded by name on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.gallalor.feed");
    addMapper("com.garrilix.splash");
  }
}
