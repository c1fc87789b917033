package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // becomes addMapper(new com.solneto.screencapture.DataBinderMapperImpl()) when the app's mapper
    // leaves pending/; the app's mapper adds this one through collectDependencies()
    addMapper(new com.solneto.xbqcore.DataBinderMapperImpl());
  }
}
