/*
 * Holds a keyframe list for the animatable values that extend it, and derives the keyframe
 * accessor, the static check and the text form from that list. Each subclass supplies
 * createAnimation.
 */
package app.animation.value;

import java.util.Arrays;
import java.util.List;

import keyframe.Keyframe;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  /**
   * An empty list counts as static, and so does a single keyframe that reports itself static.
   */
  @Override public boolean isStatic() {
    return keyframes.isEmpty()
            || (keyframes.size() == 1 && keyframes.get(0).isStaticKeyframe());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    // With no keyframes the result is an empty string.
    if (!keyframes.isEmpty()) {
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
