/*
 * Maps the rate layout's views by id into RateLayoutBinding. The root ConstraintLayout goes into
 * its own mboundView0 field, because the base class has no field for it. Rebinding only sets and
 * clears a dirty flag, since nothing is bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;

public class RateLayoutBindingImpl extends RateLayoutBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.const_top, 1);
    sViewsWithIds.put(R.id.iv_great_close, 2);
    sViewsWithIds.put(R.id.iv_great, 3);
    sViewsWithIds.put(R.id.constraintLayout2, 4);
    sViewsWithIds.put(R.id.tv_leave_rate, 5);
    sViewsWithIds.put(R.id.btnRate, 6);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public RateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots are needed: six ids in slots 1 to 6, plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  public RateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order differs from the slot order. For example, btnRate comes first but takes slot
    // 6, while constTop takes slot 1.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, and then setRootTag attaches this binding to the root view.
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
      // The flag starts at -1 and is set to 1 in the constructor, so bindings stay pending until
      // executeBindings clears them.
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
