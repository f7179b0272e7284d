/*
 * Builds the scene2d actors for a block-merge game. These are a grid of lock images, random tile
 * values, the game-over panel with home and replay buttons, a scaled background, a column layout
 * for stacked groups, a sound toggle, and share, rate and privacy buttons. All state is static and
 * shared with gameScreen, GameActor1 and MianClass. Both result-panel handlers clear that shared
 * state before building a new screen on the same stages. The sound toggle works by each listener
 * removing itself on tap and arming the opposite one.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.solvono.merge.block1010.game2048.screen.MainScreen;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

import java.util.ArrayList;
import java.util.Collections;

public class GameActor {
    /**
     * Shared across calls: getKhaliGroup adds to this same group every time, so each call appends
     * another 60 images rather than replacing them.
     */
    public static Group group = new Group();
    /**
     * Raw list of Integer tile values. getRandomText fills it with 2 to 64 only when it is empty,
     * and the replay handler refills it with 2 to 32.
     */
    public static ArrayList al = new ArrayList<>();

    public static Group getKhaliGroup() {

        float x = 0, y = 0;
        int count = 0;
        // The i and j loops only fix the count at 60 images; position comes from x, y and count.
        // Count resets after every fifth image, so rows hold 5 images at x = 0, 120, 240, 360,
        // 480, and each new row is 128 higher. That gives 12 rows with y running from 0 to 1408.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 6; j++) {
                Image image = new Image(MianClass.getTexture("images//lock.png"));
                image.setPosition(x, y);
                count++;
                if (count < 5) {
                    x = x + 120;
                } else {
                    y = y + 128;
                    x = 0;
                    count = 0;
                }
                group.addActor(image);

            }
        }

        return group;

    }

    /**
     * Shuffling the whole list and taking index 0 picks each stored value with equal chance. After
     * a replay the list holds five values, so 64 cannot come up.
     */
    public static int getRandomText() {
        if (al.size() == 0) {
            al.add(2);
            al.add(4);
            al.add(8);
            al.add(16);
            al.add(32);
            al.add(64);
        }

        Collections.shuffle(al);

        return (int) al.get(0);
    }

/**
 * Set to 1 the first time the game-over sound plays and not reset anywhere in this file, so later
 * game-overs stay silent.
 */
public static  int gameOversound = 0;
    public static Group getResultDialogue() {
        if (MianClass.gameOverSound != null){
            if (gameOversound == 0) {
                gameOversound++;
                MianClass.gameOverSound.play();
            }
        }
        // Clearing aglaStage first removes any earlier dialog and background before the new ones
        // are added at the end.
        gameScreen.aglaStage.clear();
        Group group = new Group();
        MianClass.setHighScore(gameScreen.gamePoint);
        MianClass.getHighScore();


        // The size check guards the empty case; otherwise only the last actor in GameActor1.all is
        // hidden.
        if (GameActor1.all.size() > 0) {
            GameActor1.all.get(GameActor1.all.size() - 1).setVisible(false);
        }

        Image resultImg = new Image(MianClass.getTexture("imagesformathshooter//resultpanel.png"));
        resultImg.setSize(600, 600);
        resultImg.setPosition(0, 0);

        Image homeImg = new Image(MianClass.getTexture("imagesformathshooter//home.png"));
        homeImg.setSize(180, 80);
        // Disabling touch on the game group, together with routing input to aglaStage below,
        // leaves the panel buttons as the only active targets.
        gameScreen.gameGroup.setTouchable(Touchable.disabled);
        homeImg.addListener(new ClickListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                    // Home: marks the game as over, empties the four stages and
                                    // every GameActor1 list, and shows an interstitial only when
                                    // an ad object exists. It then resets the multiplexer to
                                    // gameStage alone and opens MainScreen on the same stages.
                                    gameScreen.gameOverCount = 1;
                                    Game game = (Game) Gdx.app.getApplicationListener();
                                    gameScreen.gameStage.clear();
                                    gameScreen.bgStage.clear();
                                    gameScreen.scoreStage.clear();
                                    gameScreen.aglaStage.clear();

                                    GameActor1.al1.clear();
                                    GameActor1.al2.clear();
                                    GameActor1.al3.clear();
                                    GameActor1.al4.clear();
                                    GameActor1.al5.clear();
                                    GameActor1.all.clear();
                                    GameActor1.obj1.clear();
                                    GameActor1.obj2.clear();
                                    GameActor1.obj3.clear();
                                    GameActor1.obj4.clear();
                                    GameActor1.obj5.clear();
                                    if (MianClass.myAdsObj != null) {
                                        MianClass.myAdsObj.showIntersitial();
                                    }
                                    gameScreen.multiplexer.clear();
                                    gameScreen.multiplexer.addProcessor(gameScreen.gameStage);
                                    game.setScreen(new MainScreen(gameScreen.gameStage, gameScreen.bgStage, 1));
                                    return true;
                                }
                            }

        );
        homeImg.setPosition(110, 50);

        Image replayImg = new Image(MianClass.getTexture("imagesformathshooter//replay.png"));
        replayImg.setSize(180, 80);
        replayImg.addListener(new ClickListener() {
                                  @Override
                                  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                      Game game = (Game) Gdx.app.getApplicationListener();
                                      // Replay restores the starting values: bharaGroup emptied at
                                      // y 0, group position 1152, score 0 and groupCount 9. It
                                      // then clears the shared lists before building a fresh
                                      // gameScreen on the same stages.
                                      gameScreen.bharaGroupPositionY = 0;
                                      gameScreen.bharaGroup.clearChildren();
                                      gameScreen.bharaGroup.setVisible(true);
                                      gameScreen.GroupPositionY = 1152;
                                      gameScreen.gamePoint = 0;
                                      gameScreen.scoreStage.clear();

                                      gameScreen.groupCount = 9;
                                      GameActor1.al1.clear();
                                      GameActor1.al2.clear();
                                      GameActor1.al3.clear();
                                      GameActor1.al4.clear();
                                      GameActor1.al5.clear();
                                      GameActor1.all.clear();
                                      GameActor1.obj1.clear();
                                      GameActor1.obj2.clear();
                                      GameActor1.obj3.clear();
                                      GameActor1.obj4.clear();
                                      GameActor1.obj5.clear();
                                      // Refilled directly so getRandomText skips its empty-list
                                      // fill, which would have added 64.
                                      al.clear();
                                      al.add(2);
                                      al.add(4);
                                      al.add(8);
                                      al.add(16);
                                      al.add(32);
                                      if (MianClass.myAdsObj != null) {
                                          MianClass.myAdsObj.showIntersitial();
                                      }

                                      game.setScreen(new gameScreen(gameScreen.gameStage, gameScreen.bgStage));

                                      return true;
                                  }
                              }
        );
        replayImg.setPosition(320, 50);
        group.addActor(resultImg);
        group.addActor(homeImg);
        group.addActor(replayImg);
        // The 600x600 panel sits at (60, 400). Inside it, home is at (110, 50) and replay at (320,
        // 50), both 180x80.
        group.setPosition(60, 400);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        // A new BitmapFont is loaded from the internal file each time the dialog is built.
        labelStyle.font = new BitmapFont(Gdx.files.internal("resultfont-export.fnt"));
        labelStyle.fontColor = Color.WHITE;

        // Score comes from ScorePanel.gamePoint, not gameScreen.gamePoint. Both labels are 100x130
        // and centered, at panel y 140 and 330.
        Label scoreLabel = new Label(String.valueOf(ScorePanel.gamePoint), labelStyle);
        scoreLabel.setSize(100, 130);
        scoreLabel.setPosition(250, 140);
        group.addActor(scoreLabel);
        scoreLabel.setAlignment(Align.center);
        // The int cast drops any fractional part of the stored high score.
        Label hiScoreLabel = new Label(String.valueOf((int) ScorePanel.highScore), labelStyle);
        hiScoreLabel.setSize(100, 130);
        hiScoreLabel.setPosition(250, 330);
        group.addActor(hiScoreLabel);
        hiScoreLabel.setAlignment(Align.center);

        // The background is added before the panel group, so it draws behind it.
        Gdx.input.setInputProcessor(gameScreen.aglaStage);
        drawBg("images//bgblack.png",gameScreen.aglaStage);
        gameScreen.aglaStage.addActor(group);
        return group;

    }

    public static void drawBg(String path, Stage stage) {

        // Creates its own Texture from the path instead of going through MianClass.getTexture,
        // with linear filtering for smoother scaling.
        Texture bg = new Texture(path);
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image bgImage = new Image(bg);

        float imgHeight = bgImage.getHeight();
        float imgWidth = bgImage.getWidth();

        float deviceHeight = Gdx.graphics.getHeight();
        float deviceWidth = Gdx.graphics.getWidth();

        float heightRatio, widthRatio;
        // The larger ratio is the cover scale. For example, a 1080x1920 screen and a 720x1280
        // image give 1.5 for both, so the else branch scales by 1.5.
        heightRatio = deviceHeight / imgHeight;
        widthRatio = deviceWidth / imgWidth;

        // scale the image to cover the screen, then center it

        if (widthRatio < heightRatio) {
            bgImage.setSize(bgImage.getWidth() * heightRatio, bgImage.getHeight() * heightRatio);
        } else {
            bgImage.setSize(bgImage.getWidth() * widthRatio, bgImage.getHeight() * widthRatio);
        }
        bgImage.setPosition(Gdx.graphics.getWidth() / 2 - bgImage.getWidth() / 2, Gdx.graphics.getHeight() / 2 - bgImage.getHeight() / 2);
        // These fixed values overwrite the centered position and cover size computed above, so the
        // image always ends up 1320x2080 at (-300, -400).
        bgImage.setPosition(-300, -400);
        bgImage.setSize(1320, 2080);
        stage.addActor(bgImage);

    }

    /**
     * Stacks the groups in a column that shares the last group's x. Y starts at 1024 and steps
     * down by 128, so three groups land at 1024, 896 and 768. An empty list skips the loop, so the
     * last-element lookup never runs.
     */
    public static void setObjectPosition(ArrayList<Group> al
    ) {
        try {
            float y = 1024;
            for (int i = 0; i < al.size(); i++) {
                al.get(i).setPosition(al.get(al.size() - 1).getX(), y);
                // A failure while adding to bharaGroup is swallowed so the rest of the column is
                // still laid out.
                try {
                   al.get(i).setVisible(true);
                   gameScreen.bharaGroup.addActor(al.get(i));
                }catch (Exception e){

                }
                y -= 128;
                al.get(i).setVisible(true);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Rebuilt on each getSoundButton call and kept static so the listeners below can switch their
     * visibility.
     */
    static Image soundOnImage, soundOffImage;
    /**
     * 0 shows the off image, and 1 shows the on image.
     */
    public static int soundCount = 0;

    public static Group getSoundButton() {

        Group grp = new Group();
        soundOnImage = new Image(MianClass.getTexture("soundOn.png"));
        soundOffImage = new Image(MianClass.getTexture("soundoff.png"));
        grp.addActor(soundOnImage);
        grp.addActor(soundOffImage);

        // Any other value changes no visibility and adds no listener.
        if (soundCount == 0) {
            soundOffImage.setVisible(true);
            soundOnImage.setVisible(false);
            offListener();


        } else if (soundCount == 1) {
            onListener();
            soundOnImage.setVisible(true);
            soundOffImage.setVisible(false);
        }

        return grp;
    }


    /**
     * Tapping the on image sets soundCount to 0, shows the off image, arms offListener and calls
     * MianClass.playSound.
     */
    static void onListener() {
        ClickListener clickListener = new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing itself before the opposite listener is added keeps listeners from
                // piling up over repeated taps.
                event.getListenerActor().removeListener(this);
                soundCount = 0;
                soundOffImage.setVisible(true);
                offListener();
                soundOnImage.setVisible(false);
                MianClass.playSound();
            }
        };
        soundOnImage.addListener(clickListener);
    }

    /**
     * Tapping the off image sets soundCount to 1, shows the on image, calls MianClass.pauseSound
     * and arms onListener.
     */
    static void offListener() {
        ClickListener clickListener = new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.getListenerActor().removeListener(this);
                soundCount = 1;
                soundOnImage.setVisible(true);
                soundOffImage.setVisible(false);
                MianClass.pauseSound();
                onListener();
            }
        };
        soundOffImage.addListener(clickListener);
    }


    public static Group getShare() {
        Image image = new Image(MianClass.getTexture("imagesformathshooter//share.png"));
        Group group = new Group();
        // Returning true from touchDown claims the touch, so the share call runs on press rather
        // than release.
        image.addListener(new ClickListener() {
                              @Override
                              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                  MianClass.myAdsObj.shareIt();
                                  return true;
                              }
                          }
        );
        image.setPosition(0, 0);
        group.addActor(image);
        return group;
    }


    public static Group getLike() {
        Group group = new Group();
        Image image = new Image(MianClass.getTexture("imagesformathshooter//like.png"));
        group.addActor(image);
        image.addListener(new ClickListener() {
                              @Override
                              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                  // Opens whatever rating URI the ad object returns, using the
                                  // platform's browser handling through Gdx.net.
                                  Gdx.net.openURI(MianClass.myAdsObj.getRateIt());

                                  return true;
                              }
                          }
        );
        image.setPosition(0, 0);

        return group;
    }

    public static Group getPrivacy() {
        Group group = new Group();
        Image image = new Image(MianClass.getTexture("imagesformathshooter//privacy.png"));
        group.addActor(image);
        image.addListener(new ClickListener() {
                              @Override
                              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                  // Same pattern as getLike, but opens the privacy URL from the ad
                                  // object.
                                  Gdx.net.openURI(MianClass.myAdsObj.getPrivacyURL());

                                  return true;
                              }
                          }
        );
        image.setPosition(0, 0);
        return group;
    }
}
