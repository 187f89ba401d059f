/*
 * Maps the dialog layout's views by id into VideoAdDialogBinding and stores the CardView root in
 * mboundView0. It runs a rebind cycle that only sets and clears a flag, since nothing is bound
 * from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;

public class VideoAdDialogBindingImpl extends VideoAdDialogBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_close_dialog, 1);
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.tv_dialog_title, 3);
    sViewsWithIds.put(R.id.tv_test_sound, 4);
    sViewsWithIds.put(R.id.btn_watch_video, 5);
    sViewsWithIds.put(R.id.vid_load, 6);
    sViewsWithIds.put(R.id.btn_subscribe, 7);
  }
  // views
  @NonNull
  public final CardView mboundView0;

  public VideoAdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots are needed: seven ids in slots 1 to 7, plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public VideoAdDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btnSubscribe comes first in the base order but takes slot 7. btnWatchVideo
    // takes slot 5, and ivCloseDialog takes slot 1.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[7]
      , (android.widget.Button) bindings[5]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ProgressBar) bindings[6]
      );
    // The root must be a CardView for this cast to succeed.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirtyAndRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirtyAndRebind() {
    // Setting the flag to 1 marks work as pending. requestRebind asks the base class to run the
    // pending bindings later, which ends with executeBindings clearing the flag.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = -1L;
}
