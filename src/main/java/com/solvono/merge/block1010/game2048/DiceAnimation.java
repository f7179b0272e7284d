/*
 * A scene2d actor that plays a frame animation: act adds each frame's delta to stateTime, and draw
 * picks the key frame for that accumulated time and stretches it over the actor's bounds.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The merge animation: plays the given frames at x, y with the given size, one frame every
 * frameDuration seconds.
 */
public class DiceAnimation extends Actor {
    private final Animation<TextureRegion> animation;
    private final boolean looping;
    /**
     * Seconds since the actor was built; only act advances it, so an actor that is never acted
     * keeps showing its first frame.
     */
    private float stateTime;

    public DiceAnimation(TextureRegion[] frames, float frameDuration, Animation.PlayMode playMode, float x, float y, float width, float height, boolean looping) {
        animation = new Animation<TextureRegion>(frameDuration, frames);
        animation.setPlayMode(playMode);
        this.looping = looping;
        setBounds(x, y, width, height);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The looping flag is passed on every draw, so a non-looping animation holds its last
        // frame once it has played through; for example, 6 frames at 0.05 s show the last frame
        // from 0.25 s on.
        batch.draw(animation.getKeyFrame(stateTime, looping), getX(), getY(), getWidth(), getHeight());
    }
}
