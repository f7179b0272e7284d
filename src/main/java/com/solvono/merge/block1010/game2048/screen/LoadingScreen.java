/*
 * Shows a background and a loading bar for a fixed time, then switches to MainScreen. show builds
 * the stage and a Progress bar over a base image, and a forever action advances the bar every 0.02
 * seconds. render both draws and acts the stage, which is what lets that action run. The stages
 * given to the constructor are only passed on to MainScreen.
 */
package com.solvono.merge.block1010.game2048.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.solvono.merge.block1010.game2048.MianClass;
import com.solvono.merge.block1010.game2048.Progress;

public class LoadingScreen implements Screen {

    private Stage stage,gameStage,bgStage;
    private SpriteBatch batch;
    private Texture bg;
    private Texture texture;
    private float loadingProgress;

    @Override
   public void show() {

        stage = new Stage(new ExtendViewport(480,800));
        batch =new SpriteBatch();
        bg = new Texture(Gdx.files.internal("imagesformathshooter//final-bg.jpg"));

        final Group group = new Group();
        stage.addActor(group);
        Image loadingbarBase = new Image(MianClass.getTexture("imagesformathshooter/lodingpagebase.png"));
        loadingbarBase.setSize(320,43);
        loadingbarBase.setPosition(70,360);
        group.addActor(loadingbarBase);

        texture = new Texture(Gdx.files.internal("imagesformathshooter/lodingbartop.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Same position and size as the base image, so the fill covers it from the left edge.
        final Progress progressBar = new Progress(group, texture, 70,360,320,43);

        loadingProgress =0;
        progressBar.addAction(Actions.forever(
                Actions.sequence(
                        Actions.delay(0.02f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Each step adds 0.01 and moves the bar by loadingProgress times
                                // its 320 width. At about 100 steps of 0.02 s, roughly two
                                // seconds, the fill is full.
                                loadingProgress+=0.01f;
                                progressBar.setxy(loadingProgress*320);

                                // setScreen hides this screen, and hide disposes its stage, batch
                                // and textures.
                                if(loadingProgress>=1){
                                    ((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen(gameStage,bgStage,0));
                                }
                            }
                        }))));
    }

    public LoadingScreen(Stage gameStage, Stage bgStage) {
        this.gameStage = gameStage;
        this.bgStage =bgStage;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(bg,0,0, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        batch.end();
        // The background is drawn with the raw batch at window size before the stage, so the bar
        // sits on top.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // Centers the camera on the 480 by 800 world so the fixed coordinates used in show stay on
        // screen.
        stage.getCamera().position.x = 480/2;
        stage.getCamera().position.y = 800/2;
        stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        bg.dispose();
        texture.dispose();
    }
}
