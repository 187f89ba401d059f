// Stand-in for the androidx.databinding runtime (not served as a Maven artifact): the layout to
// binding map; the app's own DataBinderMapperImpl fills it for its layouts.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
