// Stand-in for com.viterbi.common's data-binding mapper (not served).
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
