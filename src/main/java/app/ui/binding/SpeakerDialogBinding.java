/*
 * Holds final references to the seven views of the speaker dialog layout: two Buttons, a
 * ConstraintLayout, an ImageView, a LottieAnimationView and two TextViews. A subclass finds them
 * and passes them to the constructor, and after that they never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SpeakerDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoTest;

  @NonNull
  public final Button btnYesTest;

  @NonNull
  public final ConstraintLayout constSpeaker;

  @NonNull
  public final ImageView ivDialogSpeaker;

  /**
   * Despite the iv prefix, this is a LottieAnimationView and not an ImageView.
   */
  @NonNull
  public final LottieAnimationView ivDialogSpeakerLottie;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTestSound;

  /**
   * btnNoTest and btnYesTest are both Buttons, and the two TextViews also share a type, so the
   * argument order must match the field order.
   */
  public SpeakerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNoTest, Button btnYesTest, ConstraintLayout constSpeaker,
      ImageView ivDialogSpeaker, LottieAnimationView ivDialogSpeakerLottie, TextView tvDialogTitle,
      TextView tvTestSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoTest = btnNoTest;
    this.btnYesTest = btnYesTest;
    this.constSpeaker = constSpeaker;
    this.ivDialogSpeaker = ivDialogSpeaker;
    this.ivDialogSpeakerLottie = ivDialogSpeakerLottie;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTestSound = tvTestSound;
  }
}
