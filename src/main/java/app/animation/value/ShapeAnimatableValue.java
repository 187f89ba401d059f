/*
 * Gives each shape keyframe start and end shapes with the same number of values before the list is
 * stored, so an animation can pair the values one by one. The constructor sends the list through
 * alignKeyframes, which rewrites each entry with alignKeyframe. That method merges both shapes'
 * values into one sorted set with no duplicates and aligns each shape to it.
 */
package app.animation.value;

import java.util.Arrays;
import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.ShapeKeyframeAnimation;
import keyframe.Keyframe;
import shape.ShapeData;

public class ShapeAnimatableValue extends BaseAnimatableValue<ShapeData, ShapeData> {

  public ShapeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
    // The caller's list is changed in place and then kept as the stored list.
    super(alignKeyframes(keyframes));
  }

  /**
   * Replaces each keyframe in the list, in place, with one whose start and end values
   * share the same set of values.
   */
  public static List<Keyframe<ShapeData>> alignKeyframes(List<Keyframe<ShapeData>> keyframes) {
    for (int i = 0; i < keyframes.size(); i++) {
      keyframes.set(i, alignKeyframe(keyframes.get(i)));
    }
    return keyframes;
  }

  public static Keyframe<ShapeData> alignKeyframe(Keyframe<ShapeData> keyframe) {
    ShapeData startShapeData = keyframe.startValue;
    ShapeData endShapeData = keyframe.endValue;
    // A keyframe with a missing start or end value, or with two arrays of equal length, is
    // returned unchanged.
    if (startShapeData != null && endShapeData != null) {
      if (startShapeData.getValues().length != endShapeData.getValues().length) {
        float[] points = mergeUniqueSorted(startShapeData.getValues(), endShapeData.getValues());
        Keyframe<ShapeData> newKeyframe = keyframe.withValues(
          startShapeData.alignTo(points), endShapeData.alignTo(points));
        return newKeyframe;
      }
    }
    return keyframe;
  }

  /**
   * For example, a = {0, 0.5} and b = {0.5, 1} are joined into {0, 0.5, 0.5, 1}. After sorting,
   * the duplicate is dropped, giving {0, 0.5, 1}.
   */
  public static float[] mergeUniqueSorted(float[] a, float[] b) {
    float[] merged = new float[a.length + b.length];
    System.arraycopy(a, 0, merged, 0, a.length);
    System.arraycopy(b, 0, merged, a.length, b.length);

    Arrays.sort(merged);
    // Because the starting previous value is NaN, the first element never compares equal to it and
    // is always kept.
    float previous = Float.NaN;
    int unique = 0;
    for (int i = 0; i < merged.length; i++) {
      float current = merged[i];
      if (current != previous) {
        merged[unique++] = current;
        previous = merged[i];
      }
    }
    return Arrays.copyOfRange(merged, 0, unique);
  }

  @Override public BaseKeyframeAnimation<ShapeData, ShapeData> createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
