package unnamed;

import android.view.View;

/** A bound view's click listener: hands the click on to the binding with the view's callback id. */
public final class ClickListenerHolder implements View.OnClickListener {
  /** Bindings implement one of the three names; the holder calls them all, the others do nothing. */
  public interface ClickListener {
    default void onCallbackClick(int sourceId, View view) {
    }

    default void _internalCallbackOnClick(int sourceId, View view) {
    }

    default void onClick(int sourceId, View view) {
    }
  }

  public interface Listener extends ClickListener {
  }

  private final ClickListener listener;
  private final int sourceId;

  public ClickListenerHolder(ClickListener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener.onCallbackClick(sourceId, view);
    listener._internalCallbackOnClick(sourceId, view);
    listener.onClick(sourceId, view);
  }
}
