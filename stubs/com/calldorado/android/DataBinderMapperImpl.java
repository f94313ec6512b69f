// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's data
// binding mapper: it maps no layouts.
package com.calldorado.android;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
