/*
 * Holds final references to the five views of the splash layout: a LoadingDots indicator, a
 * ProgressBar and three TextViews. A subclass sets each one once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eyalbira.loadingdots.LoadingDots;

public abstract class SplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadingDots loadingDots;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSplash;

  @NonNull
  public final TextView tvSplashDot;

  /**
   * The three TextView arguments share a type, so they must come in the order tvLoading, tvSplash,
   * tvSplashDot.
   */
  public SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingDots loadingDots, ProgressBar progressBar, TextView tvLoading, TextView tvSplash,
      TextView tvSplashDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingDots = loadingDots;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
    this.tvSplash = tvSplash;
    this.tvSplashDot = tvSplashDot;
  }
}
