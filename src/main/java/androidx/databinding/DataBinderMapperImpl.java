/*
 * Maps a layout resource id to the binding class that wraps an inflated view of that layout, so
 * data binding can build the right ViewDataBinding for it. getDataBinder compares the id against
 * six layouts in turn and constructs the matching binding over the given view and component.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.RateLayoutBindingImpl;
import app.ui.binding.SpeakerDialogBindingImpl;
import app.ui.binding.SplashLayoutBindingImpl;
import app.ui.binding.VideoAdDialogBindingImpl;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;
import databinding.FragmentVibrationBindingImpl;

/**
 * The app's layout to binding map, used by DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_main) {
      return new MainLayoutBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_greate) {
      return new RateLayoutBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_test_sound) {
      return new SpeakerDialogBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_splash_screen) {
      return new SplashLayoutBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_check_lock) {
      return new VideoAdDialogBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_vibration) {
      return new FragmentVibrationBindingImpl(component, view);
    }
    // Any other layout id, including that of a layout with no binding class here, yields null
    // rather than an exception.
    return null;
  }
}
