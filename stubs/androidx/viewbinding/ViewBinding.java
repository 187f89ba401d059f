// Stand-in for androidx.viewbinding (not served as a Maven artifact): a binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
