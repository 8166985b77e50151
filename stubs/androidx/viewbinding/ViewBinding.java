package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for ViewBinding of androidx.databinding:viewbinding (served only by Google's Maven
 * repository, not by Maven Central), which AboutLibraries' generated bindings implement.
 */
public interface ViewBinding {
    View getRoot();
}
