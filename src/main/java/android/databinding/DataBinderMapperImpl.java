package android.databinding;

/** The mapper DataBindingUtil creates; it adds the app's own layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.pelribex.cy7.DataBinderMapperImpl());
    }
}
