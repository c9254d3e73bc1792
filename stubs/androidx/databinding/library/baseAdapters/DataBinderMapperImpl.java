// Stand-in for androidx.databinding.library.baseAdapters's data-binding mapper (not served).
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
