/*
 * Title screen of the game. show places the title and a play button on the shared gameStage and a
 * full-window background on bgStage. The play button requests an interstitial, clears gameStage
 * and switches to gameScreen with the same two stages. A stage key listener opens an exit dialog
 * on Back or Escape. A settings button, created in the constructor, toggles a fan of share, like,
 * privacy and sound buttons that slide out to the left and back, and static fields hold that menu
 * state between clicks.
 */
package com.solvono.merge.block1010.game2048.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solvono.merge.block1010.game2048.GameActor;
import com.solvono.merge.block1010.game2048.MianClass;

import java.util.ArrayList;

public class MainScreen extends InputAdapter implements Screen {
    private Stage bgStage;
    /**
     * Static, so the static helpers below can reach the stage last handed to a constructor.
     */
    private static Stage gameStage;
    int count = 0;
    static ArrayList<Group> imgList;
    public static Sound sound1;
    /**
     * 0 when the settings fan is closed and 1 when it is open; reset in the constructor so each
     * new MainScreen starts closed.
     */
    static int imgListCount = 0;
    static Group privacy, like, share, sound, settingGroup;

    /**
     * gameStage must be set before getSettingButton, which adds the settings group to it. imgList
     * is only read inside the click listener, so creating it afterwards is enough.
     */
    public MainScreen(Stage gamestagef, Stage bgStageF, int count) {
        imgListCount = 0;
        this.gameStage = gamestagef;
        this.bgStage = bgStageF;
        this.count = count;
        getSettingButton();
        imgList = new ArrayList<Group>();
    }

    @Override
    public void show() {
        // Input goes to gameStage, so its listeners receive both touches and the caught Back key.
        Gdx.input.setInputProcessor(gameStage);
        Gdx.input.setCatchBackKey(true);

        final ClickListener cliList = new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {

                // Each press adds a new dialog group; returning true marks the key as handled.
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    Group alertDialog = getalertDialog();
                    gameStage.addActor(alertDialog);
                }

                return true;
            }
        };
        gameStage.addListener(cliList);

        Image bg1 = new Image(MianClass.getTexture("imagesformathshooter//final-bg.jpg"));
        bg1.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        Image title = new Image(MianClass.getTexture("images//Title.png"));
        title.setSize(450, 220);
        title.setPosition(135, 850);
        gameStage.addActor(title);

        bgStage.addActor(bg1);

        Image play = new Image(MianClass.getTexture("imagesformathshooter//play.png"));
        gameStage.addActor(play);
        play.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MianClass.myAdsObj.showIntersitial();
               Game game = ((Game)Gdx.app.getApplicationListener());
                // Clearing removes the title, play and settings actors and the root's listeners,
                // including the Back key listener, before gameScreen reuses the same stage.
                gameStage.clear();
                    game.setScreen(new gameScreen(gameStage,bgStage));

                return true;
            }
        });
        play.setPosition(230, 450);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Acts before drawing, so moves started by input show in the same frame. bgStage is drawn
        // but never acted, and it is drawn first so it sits behind.
        gameStage.act(Gdx.graphics.getDeltaTime());
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        gameStage.getViewport().update(width, height);
        // Only gameStage's camera is recentred on the game world; bgStage just updates its
        // viewport.
        gameStage.getCamera().position.x = MianClass.gameWidth / 2;
        gameStage.getCamera().position.y = MianClass.gameHeight / 2;
        gameStage.getCamera().update();
        bgStage.getViewport().update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        gameStage.dispose();
        bgStage.dispose();
    }

    /**
     * Builds the exit dialog as one group placed at 110, 400, with its children positioned
     * relative to it.
     */
    public static Group getalertDialog() {
        final Group dialog_group = new Group();
        Image exitPanel = new Image(MianClass.getTexture("imagesformathshooter//exitpanel.png"));
        exitPanel.setSize(500, 400);
        exitPanel.setPosition(0, 0);

        Image bg = new Image(MianClass.getTexture("images//bgblack.png"));
        // The dark backdrop is 1680 square, offset by -600, -400. With the group at 110, 400 it
        // spans -490 to 1190 across and 0 to 2080 up, covering the screen and catching taps.
        bg.setSize(1680, 1680);
        bg.setPosition(-600, -400);

        Image yes = new Image(MianClass.getTexture("imagesformathshooter//yes.png"));
        yes.setSize(180, 100);
        yes.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.exit();

                return true;
            }
        });
        yes.setPosition(50, 100);

        Image no = new Image(MianClass.getTexture("imagesformathshooter//no.png"));
        no.setSize(180, 100);
        no.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Removes the dialog's children but leaves the now empty group on the stage.
                dialog_group.clear();
                return true;
            }
        });
        no.setPosition(280, 100);
        dialog_group.addActor(bg);

        dialog_group.addActor(exitPanel);
        dialog_group.addActor(yes);
        dialog_group.addActor(no);
        dialog_group.setPosition(110, 400);

        return dialog_group;
    }

    /**
     * Creates the settings button in a group at 550, 200 on gameStage, and its touchDown toggles
     * the fan. Opening builds fresh share, like, privacy and sound buttons at the group origin and
     * slides them left by 135, 270, 550 and 410 over 0.2 s.
     */
    public static Group getSettingButton() {
        settingGroup = new Group();
        final Image setting = new Image(MianClass.getTexture("imagesformathshooter//setting.png"));
        setting.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (imgListCount == 0) {
                    share = GameActor.getShare();
                    like = GameActor.getLike();
                    privacy = GameActor.getPrivacy();
                    settingGroup.addActor(share);
                    settingGroup.addActor(like);
                    settingGroup.addActor(privacy);
                    imgList.add(share);
                    imgList.add(like);
                    imgList.add(privacy);

                    sound = GameActor.getSoundButton();
                    settingGroup.addActor(sound);
                    sound.setPosition(0, 0);
                    like.setPosition(0, 0);
                    privacy.setPosition(0, 0);
                    sound.setPosition(0, 0);
                    setting.setPosition(0, 0);

                    imgListCount = 1;
                    imgList.get(0).setVisible(true);
                    imgList.get(1).setVisible(true);
                    imgList.get(2).setVisible(true);
                    sound.setVisible(true);
                    imgList.get(0).addAction(Actions.moveBy(-135, 0, 0.2f));
                    imgList.get(1).addAction(Actions.moveBy(-270, 0, 0.2f));
                    imgList.get(2).addAction(Actions.moveBy(-550, 0, 0.2f));
                    sound.addAction(Actions.moveBy(-410, 0, 0.2f));
                } else {
                    imgListCount = 0;
                    // If the list is empty here, the last created buttons are put back so the get
                    // calls below have three entries.
                    if (imgList.size() == 0) {
                        imgList.add(share);
                        imgList.add(like);
                        imgList.add(privacy);
                    }

                    imgList.get(0).addAction(Actions.moveBy(135, 0, 0.2f));
                    imgList.get(1).addAction(Actions.moveBy(270, 0, 0.2f));
                    sound.addAction(Actions.moveBy(410, 0, 0.2f));

                    MoveToAction moveto = new MoveToAction() {
                        @Override
                        public void end() {
                            imgList.get(0).setVisible(false);
                            imgList.get(1).setVisible(false);
                            imgList.get(2).setVisible(false);
                            imgList.clear();
                            sound.setVisible(false);
                            like.setPosition(0, 0);
                            privacy.setPosition(0, 0);
                            sound.setPosition(0, 0);
                            setting.setPosition(0, 0);

                        }
                    };
                    // Uses the same 0.2 s as the other moves, so the hide in end happens once all
                    // four buttons have returned.
                    moveto.setDuration(0.2f);
                    moveto.setPosition(0, 0);
                    imgList.get(2).addAction(moveto);

                }
                return true;
            }
        });
        setting.setPosition(0, 0);
        settingGroup.addActor(setting);
        settingGroup.setPosition(550, 200);
        gameStage.addActor(settingGroup);
        return settingGroup;
    }
}
