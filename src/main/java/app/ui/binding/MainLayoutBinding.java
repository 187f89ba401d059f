/*
 * Holds final references to the 32 views of the main layout, which include a banner ad view,
 * buttons, image views, three Lottie animation views, a tab layout, a custom view pager and many
 * ConstraintLayout containers. Each field is set once in the constructor, so a binding's views
 * never change after it is created. This abstract class only stores references. Its subclass finds
 * the views in the inflated tree and passes them to the constructor in the order the parameters
 * are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.CustomViewPager;
import com.zipoapps.ads.PhShimmerBannerAdView;

public abstract class MainLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the banner ad view class. The subclass fills it from the view whose id is
   * bannerAdViewContainer.
   */
  @NonNull
  public final PhShimmerBannerAdView bannerAdView;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final Button btnTestSound;

  @NonNull
  public final ConstraintLayout constBulbTips;

  @NonNull
  public final ConstraintLayout constMidTips;

  @NonNull
  public final ConstraintLayout constMidUi;

  @NonNull
  public final ConstraintLayout constProgress;

  @NonNull
  public final ConstraintLayout constSwitchMode;

  @NonNull
  public final ConstraintLayout constTestSound;

  @NonNull
  public final ConstraintLayout constTipsUi;

  @NonNull
  public final ConstraintLayout constTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A LinearLayout, filled from the first id slot of the subclass.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivModeBg;

  @NonNull
  public final ImageView ivModeEarSpeaker;

  @NonNull
  public final ImageView ivModeSpeaker;

  @NonNull
  public final ImageView ivRemoveAds;

  /**
   * The three Lottie views are only held here; callers start and stop their playback.
   */
  @NonNull
  public final LottieAnimationView lottieBulb;

  @NonNull
  public final LottieAnimationView lottieDone;

  @NonNull
  public final LottieAnimationView lottieProgress;

  /**
   * This is the layout's root view. The subclass passes slot 0, which mapBindings always fills
   * with the root.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  /**
   * Despite its name, this is a ConstraintLayout and not a switch widget.
   */
  @NonNull
  public final ConstraintLayout switchEarMode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvModeProgress;

  /**
   * Typed as a Button although the name suggests a text view, so Button methods apply.
   */
  @NonNull
  public final Button tvNoClick;

  @NonNull
  public final TextView tvTipsOneDetail;

  @NonNull
  public final TextView tvTipsOneTitle;

  @NonNull
  public final TextView tvTipsTwoDetail;

  @NonNull
  public final TextView tvTipsTwoTitle;

  @NonNull
  public final CustomViewPager vpMainViewpager;

  /**
   * The parameters follow the order in which the fields are declared, and a subclass must keep
   * that order. There are eleven ConstraintLayout arguments, so swapping two of them still
   * compiles but wires the wrong view. _localFieldCount sizes the base class's tracking of
   * observed fields; the subclass passes 0.
   */
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerAdView, ImageView btnSettings, Button btnTestSound,
      ConstraintLayout constBulbTips, ConstraintLayout constMidTips, ConstraintLayout constMidUi,
      ConstraintLayout constProgress, ConstraintLayout constSwitchMode,
      ConstraintLayout constTestSound, ConstraintLayout constTipsUi, ConstraintLayout constTop,
      ConstraintLayout constraintLayout, LinearLayout content, ImageView ivInfo,
      ImageView ivModeBg, ImageView ivModeEarSpeaker, ImageView ivModeSpeaker,
      ImageView ivRemoveAds, LottieAnimationView lottieBulb, LottieAnimationView lottieDone,
      LottieAnimationView lottieProgress, ConstraintLayout mainConstraintLayout,
      FrameLayout mainFrameLayout, ConstraintLayout switchEarMode, TabLayout tabLayout,
      TextView tvModeProgress, Button tvNoClick, TextView tvTipsOneDetail,
      TextView tvTipsOneTitle, TextView tvTipsTwoDetail, TextView tvTipsTwoTitle,
      CustomViewPager vpMainViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.btnSettings = btnSettings;
    this.btnTestSound = btnTestSound;
    this.constBulbTips = constBulbTips;
    this.constMidTips = constMidTips;
    this.constMidUi = constMidUi;
    this.constProgress = constProgress;
    this.constSwitchMode = constSwitchMode;
    this.constTestSound = constTestSound;
    this.constTipsUi = constTipsUi;
    this.constTop = constTop;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.ivInfo = ivInfo;
    this.ivModeBg = ivModeBg;
    this.ivModeEarSpeaker = ivModeEarSpeaker;
    this.ivModeSpeaker = ivModeSpeaker;
    this.ivRemoveAds = ivRemoveAds;
    this.lottieBulb = lottieBulb;
    this.lottieDone = lottieDone;
    this.lottieProgress = lottieProgress;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.switchEarMode = switchEarMode;
    this.tabLayout = tabLayout;
    this.tvModeProgress = tvModeProgress;
    this.tvNoClick = tvNoClick;
    this.tvTipsOneDetail = tvTipsOneDetail;
    this.tvTipsOneTitle = tvTipsOneTitle;
    this.tvTipsTwoDetail = tvTipsTwoDetail;
    this.tvTipsTwoTitle = tvTipsTwoTitle;
    this.vpMainViewpager = vpMainViewpager;
  }
}
