// Stand-in for the androidx.databinding.DataBinderMapperImpl class that the data-binding build
// generates for the application (no build step here does it): it merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telrovex.app.DataBinderMapperImpl());
    }
}
