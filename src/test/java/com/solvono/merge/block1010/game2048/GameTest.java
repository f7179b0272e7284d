/*
 * Drives the whole game through Harness: each test restarts MianClass headlessly, reaches a screen
 * by tapping images and stepping frames, then checks the current screen, the statics of
 * GameActor1, gameScreen, ScorePanel and MianClass, and the calls made on the mocked platform
 * services. Taps go to whatever input processor the game installed last, so each test's steps must
 * follow the order in which screens open. Images are found by the file their texture was loaded
 * from, which ties the tests to the asset paths.
 */
package com.solvono.merge.block1010.game2048;

import static com.solvono.merge.block1010.game2048.Harness.ads;
import static com.solvono.merge.block1010.game2048.Harness.image;
import static com.solvono.merge.block1010.game2048.Harness.step;
import static com.solvono.merge.block1010.game2048.Harness.tapImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solvono.merge.block1010.game2048.screen.LoadingScreen;
import com.solvono.merge.block1010.game2048.screen.MainScreen;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** One test for each thing the game does, through MianClass and its screens, headless. */
public class GameTest {
    /** The main menu's stage, which takes the input. */
    private static Stage menu() {
        // Harness records the last processor the game installed; on the main menu it is a Stage,
        // and the cast throws if another kind of processor is active.
        return (Stage) Harness.input();
    }

    @Test
    public void startFillsTheLoadingBarThenShowsTheMainMenuWithTheBanner() throws Exception {
        // start calls create but renders no frame, so the loading screen is still current while
        // the banner request has already been made.
        Harness.start();
        verify(ads).showhidebanner(true);
        assertTrue(Harness.game.getScreen() instanceof LoadingScreen);
        // 400 frames at 1/60 s, about 6.7 seconds of game time, are enough for the loading bar to
        // finish.
        step(400);
        assertTrue(Harness.game.getScreen() instanceof MainScreen);
        assertNotNull(image(menu(), "imagesformathshooter/play.png"));
    }

    @Test
    public void playAsksForTheInterstitialAndOpensTheGameWithTapToPlay() throws Exception {
        Harness.toMainMenu();
        tapImage(menu(), "imagesformathshooter/play.png");
        verify(ads).showIntersitial();
        assertTrue(Harness.game.getScreen() instanceof gameScreen);
        assertNotNull(image(gameScreen.gameStage, "taptoplay.png"));
        // The game opens paused, with pauseCount at 1, until taptoplay.png is tapped.
        assertEquals(1, ScorePanel.pauseCount);
    }

    @Test
    public void settingsSlidesOutFourButtonsAndASecondTapHidesThem() throws Exception {
        Harness.toMainMenu();
        tapImage(menu(), "setting.png");
        // 20 frames let the slide finish; an x below 550 on the 720-wide stage shows that each
        // button has moved onto the screen.
        step(20);
        for (String button : new String[] {"share.png", "like.png", "privacy.png", "soundoff.png"})
            assertTrue(button, image(menu(), button).localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).x < 550);
        tapImage(menu(), "setting.png");
        step(20);
        for (String button : new String[] {"share.png", "like.png", "privacy.png", "soundoff.png"})
            assertNull(button, image(menu(), button));
    }

    @Test
    public void shareLikeAndPrivacyAskThePlatform() throws Exception {
        Harness.toMainMenu();
        tapImage(menu(), "setting.png");
        step(20);
        tapImage(menu(), "share.png");
        // shareIt goes straight to the platform, while like and privacy open through Gdx.net the
        // addresses that the mocked ads return, "store" and "privacy".
        verify(ads).shareIt();
        tapImage(menu(), "like.png");
        verify(Harness.net).openURI("store");
        tapImage(menu(), "privacy.png");
        verify(Harness.net).openURI("privacy");
    }

    @Test
    public void soundOffReleasesTheSoundsAndSoundOnLoadsThemAgain() throws Exception {
        Harness.toMainMenu();
        tapImage(menu(), "setting.png");
        step(20);
        // The first tap slides off the button before the finger lifts; it still counts once.
        com.badlogic.gdx.math.Vector2 at = image(menu(), "soundoff.png").localToStageCoordinates(new com.badlogic.gdx.math.Vector2(10, 10));
        // Stage y grows upward and screen y downward, so the touch row is gameHeight minus the
        // stage y; with a height of 1280, a stage y of 1000 gives row 280.
        int screenY = MianClass.gameHeight - (int) at.y;
        Harness.input().touchDown((int) at.x, screenY, 0, 0);
        Harness.input().touchDragged((int) at.x, screenY - 300, 0);
        Harness.input().touchUp((int) at.x, screenY - 300, 0, 0);
        // Sound off nulls the sound statics and swaps the button for soundOn.png; soundOn loads
        // all five sounds back and swaps the button again.
        assertNull(MianClass.popSound);
        assertNull(MianClass.gameOverSound);
        assertNull(image(menu(), "soundoff.png"));
        tapImage(menu(), "soundOn.png");
        assertNotNull(MianClass.popSound);
        assertNotNull(MianClass.matchSound);
        assertNotNull(MianClass.sound2048);
        assertNotNull(MianClass.tapSound);
        assertNotNull(MianClass.gameOverSound);
        assertNotNull(image(menu(), "soundoff.png"));
        tapImage(menu(), "soundoff.png");
        assertNull(MianClass.popSound);
        assertNotNull(image(menu(), "soundOn.png"));
    }

    @Test
    public void escapeAsksToExitNoClosesTheDialogAndYesQuits() throws Exception {
        Harness.toMainMenu();
        Harness.key(Input.Keys.ESCAPE);
        // Escape and Back both open the exit panel; exited is the flag Harness sets from
        // Application.exit, so no process actually ends.
        assertNotNull(image(menu(), "exitpanel.png"));
        tapImage(menu(), "no.png");
        assertNull(image(menu(), "exitpanel.png"));
        assertFalse(Harness.exited);
        Harness.key(Input.Keys.BACK);
        tapImage(menu(), "yes.png");
        assertTrue(Harness.exited);
    }

    @Test
    public void aShotFliesIntoTheTappedColumnAndThePreviewComesNext() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        // Both values are read before the tap because the shot uses the current value and the
        // preview's value then moves into GameActor1.text.
        int shot = GameActor1.text;
        int next = GameActor1.aglaText;
        assertSame(gameScreen.aglaStage, GameActor1.aglaGroup.getStage());
        // Column n is tapped at x = n times 120, so x 360 is column 3, which is why al3 and obj3
        // receive the shot.
        Harness.tap(360, 600);
        step(60);
        assertEquals(Collections.singletonList(shot), GameActor1.al3);
        assertEquals(1, GameActor1.obj3.size());
        assertEquals(next, GameActor1.text);
        assertSame(gameScreen.aglaStage, GameActor1.aglaGroup.getStage());
        // The score grows while play runs, so after 60 frames it is above zero.
        assertTrue(gameScreen.gamePoint > 0);
        // The tiles, rebuilt on every shot, share one font.
        assertSame(font(GameActor1.obj3.get(0)), font(GameActor1.aglaGroup));
    }

    /**
     * The second child of a tile group is its value label.
     */
    private static Object font(Group tile) {
        return ((Label) tile.getChildren().get(1)).getStyle().font;
    }

    @Test
    public void equalTilesMergeInAColumnWithTheAnimation() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        // Harness.shoot sets the shot's value directly, so two 8s go into column 2, stack, and
        // merge into a single 16.
        Harness.shoot(2, 8);
        Harness.shoot(2, 8);
        assertEquals(Collections.singletonList(16), GameActor1.al2);
        boolean animated = false;
        // obj2.get(0) is the merged tile, and the merge adds a DiceAnimation among its children.
        for (Actor actor : GameActor1.obj2.get(0).getChildren())
            animated |= actor instanceof DiceAnimation;
        assertTrue(animated);
    }

    @Test
    public void whenAColumnMeetsTheLockRowsTheResultShowsAndTheBestIsKept() throws Exception {
        Harness.toMainMenu();
        // Seeding a best of 1000 lets the test show both that the result panel lists the old best
        // and that a higher score replaces it.
        MianClass.setHighScore(1000);
        Harness.play();
        Harness.shoot(1, 2);
        // Frames run one at a time until gameOverCount leaves 1, capped at 4000 frames (about 67
        // seconds), so a game that never ends fails instead of hanging.
        for (int i = 0; i < 4000 && gameScreen.gameOverCount == 1; i++)
            step(1);
        assertTrue(gameScreen.gameOverCount > 1);
        assertNotNull(image(gameScreen.aglaStage, "resultpanel.png"));
        assertSame(gameScreen.aglaStage, Harness.input());
        // The dialog is built once.
        verify(Gdx.input).setInputProcessor(gameScreen.aglaStage);
        List<String> shown = labels(gameScreen.aglaStage.getRoot());
        assertTrue(shown.contains(String.valueOf(ScorePanel.gamePoint)));
        assertTrue(shown.contains("1000"));
        assertTrue(gameScreen.gamePoint > 1000);
        // The stored best equals the live score, so it was saved as a float under the key
        // highScore.
        assertEquals(gameScreen.gamePoint, MianClass.prefs.getFloat("highScore"), 0);
    }

    /**
     * Collects the text of every Label, depth first, through nested groups.
     */
    private static List<String> labels(Group group) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label)
                texts.add(((Label) actor).getText().toString());
            if (actor instanceof Group)
                texts.addAll(labels((Group) actor));
        }
        return texts;
    }

    @Test
    public void resultDialogReplaysOrGoesHomeWithAnEmptyBoard() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        Harness.shoot(5, 2);
        // A single tile is left on the board, and the frames run until gameOverCount moves past 1.
        while (gameScreen.gameOverCount == 1)
            step(1);
        tapImage(gameScreen.aglaStage, "replay.png");
        assertTrue(Harness.game.getScreen() instanceof gameScreen);
        // Replay stays on gameScreen but resets the score and all ten column lists.
        assertEquals(0, gameScreen.gamePoint, 0);
        assertBoardEmpty();

        // Replay returns to the tap-to-play state, so that image must be tapped before the next
        // shot.
        tapImage(gameScreen.gameStage, "taptoplay.png");
        Harness.shoot(5, 2);
        while (gameScreen.gameOverCount == 1)
            step(1);
        tapImage(gameScreen.aglaStage, "home.png");
        assertTrue(Harness.game.getScreen() instanceof MainScreen);
        assertBoardEmpty();
    }

    private static void assertBoardEmpty() {
        // al1 to al5 hold the column values and obj1 to obj5 the tile groups of the same columns;
        // every one of them must be empty.
        List<List<?>> columns = Arrays.asList(GameActor1.al1, GameActor1.al2, GameActor1.al3, GameActor1.al4, GameActor1.al5,
                GameActor1.obj1, GameActor1.obj2, GameActor1.obj3, GameActor1.obj4, GameActor1.obj5);
        for (List<?> column : columns)
            assertEquals(Collections.emptyList(), column);
    }

    @Test
    public void pauseStopsTheGameAndPlayResumesIt() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        // 690, 1200 lands on the pause control near the top right, as pauseCount of 1 shows.
        Harness.tap(690, 1200);
        assertEquals(1, ScorePanel.pauseCount);
        float score = gameScreen.gamePoint;
        step(30);
        assertEquals(score, gameScreen.gamePoint, 0);
        // images/play.png is the resume control of the pause state, not the menu's
        // imagesformathshooter/play.png.
        tapImage(gameScreen.gameStage, "images/play.png");
        assertEquals(0, ScorePanel.pauseCount);
        step(30);
        assertTrue(gameScreen.gamePoint > score);
    }

    @Test
    public void reaching2048ShowsTheMilestoneAndResumeGoesOn() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        // Two 1024s in one column merge into 2048, which pauses the game behind the milestone
        // image; resume closes the image and play unpauses.
        Harness.shoot(3, 1024);
        Harness.shoot(3, 1024);
        assertNotNull(image(gameScreen.gameStage, "imagesformathshooter/2048.png"));
        assertEquals(1, ScorePanel.pauseCount);
        tapImage(gameScreen.gameStage, "resume.png");
        tapImage(gameScreen.gameStage, "images/play.png");
        assertEquals(0, ScorePanel.pauseCount);
        assertEquals(Collections.singletonList(2048), GameActor1.al3);
    }

    @Test
    public void reaching8192LevelsUpOnANewBoard() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        Harness.shoot(3, 4096);
        Harness.shoot(3, 4096);
        assertNotNull(image(gameScreen.gameStage, "imagesformathshooter/8192.png"));
        tapImage(gameScreen.gameStage, "resume.png");
        // Resuming after 8192 starts a new board whose column 3 holds a single 100 and shows
        // levelup.png.
        assertEquals(Collections.singletonList(100), GameActor1.al3);
        assertNotNull(image(gameScreen.gameStage, "levelup.png"));
    }

    @Test
    public void aMergePast8192ShowsTheMilestoneWithThe8192Image() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        // Three 4096s meet in row one; the last shot, into the middle column, merges all three
        // into 16384, four times the value, in column 2.
        Harness.shoot(1, 4096);
        Harness.shoot(3, 4096);
        Harness.shoot(2, 4096);
        assertEquals(Collections.singletonList(16384), GameActor1.al2);
        assertNotNull(image(gameScreen.gameStage, "imagesformathshooter/8192.png"));
    }

    @Test
    public void backOrF1DuringPlayGoesBackToTheMainMenu() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        // Back before the first shot opens the main menu once.
        clearInvocations(Gdx.input);
        Harness.key(Input.Keys.BACK);
        verify(Gdx.input).setInputProcessor(any());
        Harness.play();
        // F1 after a shot also returns to the menu and empties the board.
        Harness.shoot(1, 2);
        Harness.key(Input.Keys.F1);
        assertTrue(Harness.game.getScreen() instanceof MainScreen);
        assertBoardEmpty();
    }
}
