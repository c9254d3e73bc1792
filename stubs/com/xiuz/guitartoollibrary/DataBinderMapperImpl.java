// Stand-in for com.xiuz.guitartoollibrary's data-binding mapper (not served).
package com.xiuz.guitartoollibrary;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
