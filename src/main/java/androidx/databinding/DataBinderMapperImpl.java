package androidx.databinding;

/**
 * The app module's mapper, as the data-binding compiler generates it: DataBindingUtil instantiates
 * androidx.databinding.DataBinderMapperImpl, which merges the app's own mapper (and, through its
 * collectDependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixravo.ixravo.DataBinderMapperImpl());
  }
}
