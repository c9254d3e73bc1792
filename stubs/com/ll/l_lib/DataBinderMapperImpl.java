// Stand-in for com.ll.l_lib's data-binding mapper (not served).
package com.ll.l_lib;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
