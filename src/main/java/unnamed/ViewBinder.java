package unnamed;

import android.view.View;

/**
 * The view look-ups of the hand-written *_ViewBinding classes: a view by id, checked against the
 * type of the field it fills. "who" names that field in the error.
 */
public final class ViewBinder {

  private ViewBinder() {
  }

  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view != null) {
      return view;
    }
    String name = source.getResources().getResourceEntryName(id);
    throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who + " was not found.");
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return castView(findRequiredView(source, id, who), id, who, cls);
  }

  /** Like findRequiredViewAsType, but a missing view gives null. */
  public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
    View view = source.findViewById(id);
    return view == null ? null : castView(view, id, who, cls);
  }

  private static <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      String name = view.getResources().getResourceEntryName(id);
      throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who + " was of the wrong type.", e);
    }
  }
}
