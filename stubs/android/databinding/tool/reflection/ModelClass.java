// Stand-in for the data binding compiler android.databinding.tool (not served by the registry): not the real library.
package android.databinding.tool.reflection;

public abstract class ModelClass {
    /** Whether an observable resolves into a value of its own type. */
    public abstract boolean y();
}
