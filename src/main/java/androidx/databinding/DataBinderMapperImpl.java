package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name: the app's layouts, and through the app
 * mapper's dependencies, the library's adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taldavan.voicetranslator.DataBinderMapperImpl());
    }
}
