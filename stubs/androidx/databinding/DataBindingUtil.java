/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves: finds the binding of an inflated layout through the app's mapper,
 * androidx.databinding.DataBinderMapperImpl, as the real runtime loads it.
 */
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  /** The component that bindings get when none is given; none is set in this project. */
  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    @SuppressWarnings("unchecked")
    T binding = (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    return binding;
  }
}
