/*
 * Builds the score header and the pause overlay using static state shared with gameScreen, whose
 * scoreStage and gameStage receive the actors. getScore resets the header group and adds side
 * borders. getFinalScore adds the current and best score labels plus a pause button; its click
 * stacks a dark strip and play buttons, and the play button removes them again. pauseCount acts as
 * a 0/1 flag that keeps the overlay from being added twice.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

public class ScorePanel {
    public static Group scoreGroup = new Group();
    public static int gamePoint;
    static Label label;
    static Label.LabelStyle label1Style;
    static Image strip, play, play1,pauseButton;
    public static float highScore;
    public static int pauseCount = 0;

    /**
     * Clears only scoreGroup's children. The side images go straight onto scoreStage, so each call
     * adds another pair there.
     */
    public static Group getScore() {
        scoreGroup.clearChildren();
        scoreGroup.setSize(MianClass.gameWidth, 130);
        scoreGroup.setPosition(0, 1150);

        Image leftSide = new Image(MianClass.getTexture("images//leftside.png"));
        leftSide.setSize(60, MianClass.gameHeight);
        leftSide.setPosition(0, 0);
        gameScreen.scoreStage.addActor(leftSide);

        Image rightSide = new Image(MianClass.getTexture("images//rightside.png"));
        rightSide.setSize(60, MianClass.gameHeight);
        rightSide.setPosition(660, 0);
        gameScreen.scoreStage.addActor(rightSide);

        return scoreGroup;
    }

    public static void getFinalScore() {
        label1Style = new Label.LabelStyle();
        label1Style.font = new BitmapFont(Gdx.files.internal("abc.fnt"));
        label = new Label(String.valueOf((int)(gameScreen.gamePoint)), label1Style);
        gamePoint = (int) (gameScreen.gamePoint);
        label.setSize(50, 50);
        label.setPosition(150, 1180);
        label.setAlignment(Align.center);
        // The displayed best is the larger of the stored high score and the current points; for
        // example, stored 800 and current 950 shows 950. The value is not written back here.
        highScore = MianClass.getHighScore();
        if (gameScreen.gamePoint > highScore){
            highScore = gameScreen.gamePoint;
        }
        Label highScoreLbl = new Label(String.valueOf((int)(highScore)), label1Style);
        highScoreLbl.setSize(50, 50);
        highScoreLbl.setPosition(510, 1180);
        highScoreLbl.setAlignment(Align.center);
        gameScreen.scoreStage.addActor(highScoreLbl);
        gameScreen.scoreStage.addActor(label);

        pauseButton = new Image(MianClass.getTexture("images//pausebtn.png"));
        pauseButton.setSize(55, 55);
        pauseButton.setPosition(655, 1175);
        final ClickListener cla = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Ignored while an overlay is up (pauseCount 1), so repeated taps don't stack
                // strips.
                if (pauseCount == 0) {
                    pauseCount = 1;
                    pauseButton.setVisible(false);

                    strip = new Image(MianClass.getTexture("images//bgblack.png"));
                    strip.setSize(MianClass.gameWidth, MianClass.gameHeight);
                    strip.setPosition(0, 0);
                    gameScreen.gameStage.addActor(strip);

                    play = new Image(MianClass.getTexture("images//play.png"));
                    play.setSize(80, 80);
                    play.setPosition(320, 505);
                    gameScreen.gameStage.addActor(play);

                    // Shows the play icon on scoreStage as well. Only the gameStage copy, play,
                    // has a click listener, and clicking it removes both copies.
                    play1 = new Image(MianClass.getTexture("images//play.png"));
                    play1.setSize(80, 80);
                    play1.setPosition(320, 505);
                    gameScreen.scoreStage.addActor(play1);

                    // Both stages are drawn at once, so the overlay appears without waiting for
                    // the next render.
                    gameScreen.scoreStage.draw();
                    gameScreen.gameStage.draw();
                    play.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if(MianClass.tapSound != null)
                                MianClass.tapSound.play();
                            play1.remove();
                            strip.remove();
                            play.remove();
                            pauseCount=0;
                            pauseButton.setVisible(true);
                        }
                    });

                }

            }
        };
        pauseButton.addListener(cla  );
        gameScreen.gameStage.addActor(pauseButton);

        // Image-only copy of the pause button on scoreStage, with no listener; taps are handled by
        // pauseButton on gameStage.
        Image pauseBtn = new Image(MianClass.getTexture("images//pausebtn.png"));
        pauseBtn.setSize(60, 60);
        pauseBtn.setPosition(650, 1170);
        gameScreen.scoreStage.addActor(pauseBtn);
    }
}
