/*
 * An immutable triple. TabHostView compares scene by identity, plays enterAnimation on the scene
 * it shows and plays exitAnimation on the view that scene replaces.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * A tab's content and the animations that show and hide it; either animation may be null.
 */
public final class TabState {
    public final View scene;
    public final Animation enterAnimation;
    public final Animation exitAnimation;

    public TabState(View scene, Animation enterAnimation, Animation exitAnimation) {
        this.scene = scene;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }
}
