// Stand-in for com.chad.library's data-binding mapper (not served).
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
