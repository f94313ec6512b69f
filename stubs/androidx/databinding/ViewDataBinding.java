// Stand-in for the data binding runtime androidx.databinding (not served by the registry): not the real library.
package androidx.databinding;

public abstract class ViewDataBinding {
}
