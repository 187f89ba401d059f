/*
 * Builds a point animation from two separate float values, one for x and one for y. Each is
 * animated on its own and the two are combined by SplitDimensionPathKeyframeAnimation.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.SplitDimensionPathKeyframeAnimation;
import keyframe.Keyframe;

public class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue xDimension;
  public final AnimatableFloatValue yDimension;

  public SplitDimensionPathValue(AnimatableFloatValue xDimension,
                                 AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(
        xDimension.createAnimation(), yDimension.createAnimation());
  }

  /**
   * There is no single list of point keyframes here, so callers must use the two dimension values
   * instead. This method always throws.
   */
  @Override public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  /**
   * Static only when both the x and the y dimension are static.
   */
  @Override public boolean isStatic() {
    return xDimension.isStatic() && yDimension.isStatic();
  }
}
