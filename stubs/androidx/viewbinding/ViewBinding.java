// Stand-in for androidx.viewbinding (not served here): the interface every generated *Binding
// class implements.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding holds typed references to the views of one layout.
 */
public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    View getRoot();
}
