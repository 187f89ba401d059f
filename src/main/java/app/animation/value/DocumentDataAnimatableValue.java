/*
 * Wraps a list of DocumentData keyframes and builds a DocumentDataKeyframeAnimation over that same
 * list. Keyframe access and the static check come from the base class.
 */
package app.animation.value;

import com.airbnb.lottie.model.DocumentData;

import animation.DocumentDataKeyframeAnimation;

import java.util.List;

import keyframe.Keyframe;

public class DocumentDataAnimatableValue
    extends BaseAnimatableValue<DocumentData, DocumentData> {

  public DocumentDataAnimatableValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public DocumentDataKeyframeAnimation createAnimation() {
    return new DocumentDataKeyframeAnimation(keyframes);
  }
}
