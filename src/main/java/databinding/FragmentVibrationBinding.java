/*
 * Abstract binding that exposes the vibration layout's start icon, lock icon and start label as
 * final, non-null fields. The constructor assigns them once, along with the base binding state.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the vibration fragment layout. Parameter order must match the slot casts in
 * FragmentVibrationBindingImpl.
 */
public abstract class FragmentVibrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFragVibrateStart;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvStart;

  /**
   * _localFieldCount is the number of observable fields; the Impl passes 0.
   */
  public FragmentVibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFragVibrateStart, ImageView ivLock, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFragVibrateStart = ivFragVibrateStart;
    this.ivLock = ivLock;
    this.tvStart = tvStart;
  }
}
