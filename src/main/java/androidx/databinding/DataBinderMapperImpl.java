package androidx.databinding;

/**
 * The app's entry to data binding, as the library's build step would generate it: DataBindingUtil
 * binds every layout through this mapper, which holds the app's own mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.lorrinex.DataBinderMapperImpl());
    }
}
