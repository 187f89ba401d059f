/*
 * Fills SpeakerDialogBinding from a view tree whose root is a CardView, which is kept in
 * mboundView0. It tracks a single dirty flag, since the layout binds no expressions. The public
 * constructor maps ids to slots, and the other constructor casts each slot, tags the root and
 * requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;

public class SpeakerDialogBindingImpl extends SpeakerDialogBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.const_speaker, 2);
    sViewsWithIds.put(R.id.iv_dialog_speaker_lottie, 3);
    sViewsWithIds.put(R.id.iv_dialog_speaker, 4);
    sViewsWithIds.put(R.id.tv_test_sound, 5);
    sViewsWithIds.put(R.id.btn_no_test, 6);
    sViewsWithIds.put(R.id.btn_yes_test, 7);
  }
  // views
  @NonNull
  public final CardView mboundView0;

  public SpeakerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots are needed: seven ids in slots 1 to 7, plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public SpeakerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btnNoTest takes slot 6 and btnYesTest takes slot 7. Swapping these two would
    // still compile but would wire the buttons backwards.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (android.widget.Button) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (com.airbnb.lottie.LottieAnimationView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      );
    // The root must be a CardView, or this cast throws a ClassCastException.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirtyAndRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so this only clears the flag that hasPendingBindings reads.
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
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = -1L;
}
