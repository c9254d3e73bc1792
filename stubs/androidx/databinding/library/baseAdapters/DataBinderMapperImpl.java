// Stand-in for androidx.databinding.library.baseAdapters's data-binding mapper (not served); it maps no layout here.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
