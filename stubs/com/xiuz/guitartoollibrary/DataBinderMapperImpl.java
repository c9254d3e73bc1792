// Stand-in for com.xiuz.guitartoollibrary's data-binding mapper (not served); it maps no layout here.
package com.xiuz.guitartoollibrary;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
