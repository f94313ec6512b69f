// Stand-in for the data binding adapters library androidx.databinding (not served by the registry): not the real
// library. Its mapper maps no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
