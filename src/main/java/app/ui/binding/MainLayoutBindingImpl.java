/*
 * Finds the main layout's views by id in an inflated tree and hands them to MainLayoutBinding. It
 * keeps a single dirty flag because the layout has no binding expressions. The public two-argument
 * constructor runs mapBindings over the root with sViewsWithIds, which gives an array whose slot 0
 * is the root. The three-argument constructor then casts each slot to its field's type.
 * markDirtyAndRebind requests a rebind, and executeBindings completes it, which here only clears
 * the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {

  /**
   * Slots 1 to 31 come from the ids below, and slot 0 is the root, giving the 32 slots passed to
   * mapBindings. The key is only the int id value.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.const_top, 2);
    sViewsWithIds.put(R.id.iv_remove_ads, 3);
    sViewsWithIds.put(R.id.btnSettings, 4);
    sViewsWithIds.put(R.id.const_progress, 5);
    sViewsWithIds.put(R.id.tv_mode_progress, 6);
    sViewsWithIds.put(R.id.lottie_progress, 7);
    sViewsWithIds.put(R.id.lottie_done, 8);
    sViewsWithIds.put(R.id.const_mid_ui, 9);
    sViewsWithIds.put(R.id.const_mid_tips, 10);
    sViewsWithIds.put(R.id.const_test_sound, 11);
    sViewsWithIds.put(R.id.btn_test_sound, 12);
    sViewsWithIds.put(R.id.const_bulb_tips, 13);
    sViewsWithIds.put(R.id.lottie_bulb, 14);
    sViewsWithIds.put(R.id.iv_info, 15);
    sViewsWithIds.put(R.id.const_tips_ui, 16);
    sViewsWithIds.put(R.id.tv_tips_one_title, 17);
    sViewsWithIds.put(R.id.tv_tips_one_detail, 18);
    sViewsWithIds.put(R.id.tv_tips_two_title, 19);
    sViewsWithIds.put(R.id.tv_tips_two_detail, 20);
    sViewsWithIds.put(R.id.const_switch_mode, 21);
    sViewsWithIds.put(R.id.switchEarMode, 22);
    sViewsWithIds.put(R.id.iv_mode_bg, 23);
    sViewsWithIds.put(R.id.iv_mode_speaker, 24);
    sViewsWithIds.put(R.id.iv_mode_ear_speaker, 25);
    sViewsWithIds.put(R.id.constraintLayout, 26);
    sViewsWithIds.put(R.id.tabLayout, 27);
    sViewsWithIds.put(R.id.tv_NoClick, 28);
    sViewsWithIds.put(R.id.vp_main_viewpager, 29);
    sViewsWithIds.put(R.id.main_frame_layout, 30);
    sViewsWithIds.put(R.id.bannerAdViewContainer, 31);
  }

  public MainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The null argument means no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }
  public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow MainLayoutBinding's parameter order, not the slot order. For example,
    // bannerAdView comes first and takes slot 31, and btnSettings takes slot 4. A wrong slot only
    // shows up as a ClassCastException when the view types differ; between views of the same type
    // it goes unnoticed.
    super(bindingComponent, root, 0
      , (com.zipoapps.ads.PhShimmerBannerAdView) bindings[31]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.Button) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.ImageView) bindings[3]
      , (com.airbnb.lottie.LottieAnimationView) bindings[14]
      , (com.airbnb.lottie.LottieAnimationView) bindings[8]
      , (com.airbnb.lottie.LottieAnimationView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[30]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (com.google.android.material.tabs.TabLayout) bindings[27]
      , (android.widget.TextView) bindings[6]
      , (android.widget.Button) bindings[28]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[19]
      , (com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.CustomViewPager) bindings[29]
      );
    // Slot 0 is the root, stored as mainConstraintLayout, and its tag is cleared here.
    this.mainConstraintLayout.setTag(null);
    // setRootTag stores this binding on the root view so the binding can be looked up from that
    // view later. Field initializers run right after super returns, so mDirtyFlags is already -1
    // at this point, and the next call replaces it with 1.
    setRootTag(root);
    // rebind dirty flags
    markDirtyAndRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so executing the bindings only marks them as done.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the starting value of -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirtyAndRebind() {
    // Locking on this keeps the flag write consistent with executeBindings and hasPendingBindings
    // when they run on other threads. requestRebind is called outside the lock.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = -1L;
}
