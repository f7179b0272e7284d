/*
 * Draws a horizontal fill bar as a scene2d actor. The texture is cropped to a width fraction given
 * by how far x has moved from startx, relative to sizex, and the visible part is stretched to that
 * fraction of the bar. setxy moves x, and act recomputes the crop each frame while copying the
 * actor's rotation and scale for draw.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Progress extends Actor{
    public float x, y;
    public float startx, starty;
    public float sizex, sizey;
    public float drawx, drawy;
    public float scalex, scaley;
    public  float rotation;
    Texture texture;
    int srcx, srcy, srcw, srch;
    float ratio;

    public Progress(Group obj, Texture texture, float x, float y, float sizex, float sizey) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.sizex = sizex;
        this.sizey = sizey;
        startx = x;
        starty = y;

        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        obj.addActor(this);

        setScale(1);
        setRotation(0);
        setSize(sizex, sizey);
        setOrigin(getWidth()/2, getHeight()/2);

        srcw = 0;
        srch = texture.getHeight();
        drawx = 0;
        drawy = sizey;
        setTextureSrc();

        setPosition(x, y);
        setSize(sizex, sizey);
    }

    public void setxy(float x1) {
        this.x = startx+x1;
        setPosition(x, y);
        setTextureSrc();
    }

    /**
     * Example: with sizex 320, setxy(160) gives ratio 0.5, so half the texture width is sampled
     * and drawn 160 units wide. Ratios of 1 or more are clamped to the full texture.
     */
    private void setTextureSrc() {

        ratio = (x-startx)/sizex;
        if(ratio>=1){
            srcw = texture.getWidth();
            ratio = 1;
        } else {
            srcw = (int)(texture.getWidth()*ratio);
        }
        drawx = ratio*sizex;

        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public float getRatio() {
        return ratio;
    }

    public void act(float deltaTime) {

        super.act(deltaTime);

        rotation = getRotation();
        scalex = getScaleX();
        scaley = getScaleY();

        setTextureSrc();
    }

    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);

        // The bar is drawn from startx, starty rather than the moved x, so it grows rightward from
        // a fixed left edge; srcx and srcy stay 0.
        batch.draw(texture, startx,starty, sizex/2, sizey/2, drawx,drawy, scalex, scaley, rotation, srcx, srcy, srcw, srch, false, false);
    }

}
