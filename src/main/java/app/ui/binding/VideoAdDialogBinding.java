/*
 * Holds final references to the seven views of the dialog layout: two Buttons, two ImageViews, two
 * TextViews and a ProgressBar. A subclass supplies them once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final Button btnWatchVideo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTestSound;

  @NonNull
  public final ProgressBar vidLoad;

  /**
   * The Buttons, ImageViews and TextViews each come as a pair of the same type, so the argument
   * order must follow the field order.
   */
  public VideoAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe, Button btnWatchVideo, ImageView img, ImageView ivCloseDialog,
      TextView tvDialogTitle, TextView tvTestSound, ProgressBar vidLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.btnWatchVideo = btnWatchVideo;
    this.img = img;
    this.ivCloseDialog = ivCloseDialog;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTestSound = tvTestSound;
    this.vidLoad = vidLoad;
  }
}
