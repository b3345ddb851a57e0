/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves: the component interface that the generated bindings pass around. This
 * project's layouts declare no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
