/*
 * Holds point keyframes itself instead of through the base class, and picks a static or a
 * keyframed point animation by looking at the first keyframe.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.PointKeyframeAnimation;
import animation.StaticPointKeyframeAnimation;
import keyframe.Keyframe;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }


  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe is checked, so the list must hold at least one entry.
    if (keyframes.get(0).isStaticKeyframe()) {
      return new StaticPointKeyframeAnimation(keyframes);
    }
    return new PointKeyframeAnimation(keyframes);
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  /**
   * Unlike the base class, an empty list is not static here.
   */
  @Override public boolean isStatic() {
    return keyframes.size() == 1 && keyframes.get(0).isStaticKeyframe();
  }
}
