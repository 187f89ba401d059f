/*
 * Wraps PathData keyframes and builds a PathKeyframeAnimation from them, whose output type is an
 * Android Path. Everything else is inherited from the base class.
 */
package app.animation.value;

import android.graphics.Path;

import java.util.List;

import animation.PathKeyframeAnimation;
import keyframe.Keyframe;
import shape.PathData;

public class PathAnimatableValue extends BaseAnimatableValue<PathData, Path> {

  public PathAnimatableValue(List<Keyframe<PathData>> keyframes) {
    super(keyframes);
  }

  @Override public PathKeyframeAnimation createAnimation() {
    return new PathKeyframeAnimation(keyframes);
  }
}
