/*
 * Finds the splash layout's views by id, passes them to SplashLayoutBinding and keeps the root
 * ConstraintLayout in mboundView0. Because the layout has no binding expressions, the rebind cycle
 * only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;

public class SplashLayoutBindingImpl extends SplashLayoutBinding {

  /**
   * Five ids in slots 1 to 5, plus the root at 0, give the 6 slots passed to mapBindings. The
   * loadingDots field is backed by process_dots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_splash, 1);
    sViewsWithIds.put(R.id.tv_splash_dot, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.tv_loading, 4);
    sViewsWithIds.put(R.id.process_dots, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public SplashLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  public SplashLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order differs from the slot order. For example, loadingDots comes from slot 5,
    // progressBar from slot 3 and tvSplash from slot 1.
    super(bindingComponent, root, 0
      , (com.eyalbira.loadingdots.LoadingDots) bindings[5]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Slot 0 is the root, which mapBindings fills itself rather than through an id entry.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links this binding to the root so it can be retrieved from that view. The flag
    // already holds its starting value of -1 here, and the next call replaces it with 1.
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
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = -1L;
}
