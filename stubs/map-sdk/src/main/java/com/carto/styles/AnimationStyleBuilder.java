// Stand-in for the map SDK (not the real library).
package com.carto.styles;

public final class AnimationStyleBuilder {
    private AnimationType fadeAnimationType;
    private AnimationType sizeAnimationType;
    private float phaseInDuration;
    private float phaseOutDuration;

    public AnimationType getFadeAnimationType() {
        return fadeAnimationType;
    }

    public void setFadeAnimationType(AnimationType fadeAnimationType) {
        this.fadeAnimationType = fadeAnimationType;
    }

    public AnimationType getSizeAnimationType() {
        return sizeAnimationType;
    }

    public void setSizeAnimationType(AnimationType sizeAnimationType) {
        this.sizeAnimationType = sizeAnimationType;
    }

    public float getPhaseInDuration() {
        return phaseInDuration;
    }

    public void setPhaseInDuration(float phaseInDuration) {
        this.phaseInDuration = phaseInDuration;
    }

    public float getPhaseOutDuration() {
        return phaseOutDuration;
    }

    public void setPhaseOutDuration(float phaseOutDuration) {
        this.phaseOutDuration = phaseOutDuration;
    }

    /**
     * Copies the fields into a plain Java object, where Carto's builder creates the style in its
     * native library through JNI.
     */
    public AnimationStyle buildStyle() {
        return new AnimationStyle(fadeAnimationType, sizeAnimationType, phaseInDuration, phaseOutDuration);
    }
}
