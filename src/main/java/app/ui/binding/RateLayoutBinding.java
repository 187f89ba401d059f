/*
 * Holds final references to the six views of the rate layout: a button, two ConstraintLayouts, two
 * ImageViews and a TextView. A subclass sets each of them once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRate;

  @NonNull
  public final ConstraintLayout constTop;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivGreat;

  @NonNull
  public final ImageView ivGreatClose;

  @NonNull
  public final TextView tvLeaveRate;

  /**
   * The arguments follow the field order. The two ConstraintLayouts and the two ImageViews share a
   * type, so swapping either pair still compiles but binds the wrong view.
   */
  public RateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRate, ConstraintLayout constTop, ConstraintLayout constraintLayout2,
      ImageView ivGreat, ImageView ivGreatClose, TextView tvLeaveRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.constTop = constTop;
    this.constraintLayout2 = constraintLayout2;
    this.ivGreat = ivGreat;
    this.ivGreatClose = ivGreatClose;
    this.tvLeaveRate = tvLeaveRate;
  }
}
