package androidx.databinding;

/** The app's merged mapper, which DataBindingUtil loads: this module's layouts and its libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hot.posthaste.rushingclean.DataBinderMapperImpl());
  }
}
