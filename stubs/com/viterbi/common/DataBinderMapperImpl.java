// Stand-in for com.viterbi.common's data-binding mapper (not served); it maps no layout here.
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
