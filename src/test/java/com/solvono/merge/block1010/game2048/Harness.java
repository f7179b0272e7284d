/*
 * Starts the game headless the way a fresh process would see it, and lets tests feed it input
 * frame by frame. start clears the game's static lists and counters, installs a headless
 * application whose listener, preferences and exit are redirected, then replaces GL, graphics,
 * input and net with mocks before calling create. The input mock remembers the last processor the
 * game installs. tap, key and tapImage send their events to that processor and then render one
 * frame, so the game has seen each action before the next assertion runs.
 */
package com.solvono.merge.block1010.game2048;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;

/**
 * Runs MianClass on libGDX's headless backend as the phone would: GL, the screen (720 by 1280 at
 * 60 frames a second), input and the browser are mocks, and the test steps the frames itself.
 */
class Harness {
    /**
     * These are static so the test classes can reach them through static imports; each start
     * replaces them.
     */
    static MianClass game;
    static AerservAds ads;
    static Net net;
    static boolean exited;
    /**
     * The processor the game last passed to setInputProcessor; it stays null until the game sets
     * one.
     */
    private static InputProcessor processor;
    private static Preferences prefs;

    /** A new start of the app: the game's statics as a new process has them, then MianClass.create. */
    static MianClass start() throws Exception {
        // The game keeps its board and counters in statics that outlive a test, so each start must
        // reset them or a test would see the previous test's tiles.
        for (java.util.List<?> list : new java.util.List<?>[] {GameActor1.al1, GameActor1.al2, GameActor1.al3, GameActor1.al4,
                GameActor1.al5, GameActor1.obj1, GameActor1.obj2, GameActor1.obj3, GameActor1.obj4, GameActor1.obj5,
                GameActor1.all, GameActor.al})
            list.clear();
        GameActor.group.clear();
        GameActor1.textCount = GameActor1.columnMergeCount = GameActor.soundCount = ScorePanel.pauseCount = 0;
        MovementClass.count2048 = MovementClass.levelUp = MovementClass.for2048Value = MovementClass.columnMergeCount = 0;
        MovementClass.value = 99;
        gameScreen.shootBlock = 0;
        exited = false;
        // Dropping the cached preferences makes each start use a new temporary file, so no best
        // score carries over between tests.
        prefs = null;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the headless loop from rendering on its own; frames run only
        // through step.
        config.updatesPerSecond = -1;
        final File prefsFile = new File(Files.createTempDirectory("prefs").toFile(), "highScore");
        // The application gets an empty listener, and getApplicationListener is overridden to
        // report the game, which is created afterwards.
        new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            @Override
            public ApplicationListener getApplicationListener() {
                return game;
            }

            @Override
            public Preferences getPreferences(String name) {
                // Built on the first request and then reused, so every getPreferences call within
                // one start shares one object backed by the temporary file.
                if (prefs == null)
                    prefs = new HeadlessPreferences(Gdx.files.absolute(prefsFile.getPath()));
                return prefs;
            }

            @Override
            public void exit() {
                exited = true;
            }
        };
        // GL does nothing; shaders compile and link, with no active uniforms or attributes.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
                        return 1;
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        // args[1] names the queried parameter, and args[2] receives the answer at
                        // index 0.
                        int parameter = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS ? 1 : 0);
                    }
                    Class<?> type = method.getReturnType();
                    // Every call then returns the default for its return type: 0, false, an empty
                    // String, or otherwise null.
                    return type == int.class ? 0 : type == boolean.class ? false : type == String.class ? "" : null;
                });
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return MianClass.gameWidth;
            }

            @Override
            public int getHeight() {
                return MianClass.gameHeight;
            }

            @Override
            public float getDeltaTime() {
                // A fixed delta makes each step exactly 1/60 s, so frame counts in the tests are
                // game time: 60 frames make one second.
                return 1 / 60f;
            }
        };
        Input input = mock(Input.class);
        // The processor is captured so taps reach whatever screen the game made active last.
        doAnswer(inv -> processor = inv.getArgument(0)).when(input).setInputProcessor(any());
        when(input.getInputProcessor()).thenAnswer(inv -> processor);
        Gdx.input = input;
        Gdx.net = net = mock(Net.class);
        ads = mock(AerservAds.class);
        // The two addresses are plain markers that the tests look for in Net.openURI calls.
        when(ads.getRateIt()).thenReturn("store");
        when(ads.getPrivacyURL()).thenReturn("privacy");
        game = new MianClass(ads);
        // create renders nothing; callers must step to see anything move.
        game.create();
        return game;
    }

    /** Start, then the loading bar until the main menu. */
    static void toMainMenu() throws Exception {
        start();
        step(400);
    }

    /** From the main menu: Play, then "tap to play". */
    static void play() {
        tapImage((Stage) processor, "imagesformathshooter/play.png");
        tapImage(gameScreen.gameStage, "taptoplay.png");
    }

    /** Shoots a tile of the given value into column 1 to 5 and lets it land. */
    static void shoot(int column, int value) {
        GameActor1.text = value;
        // Column n is tapped at x = n times 120 (column 2 at x 240), and the 60 frames that follow
        // give the tile one second to land.
        tap(column * 120, 600);
        step(60);
    }

    static void step(int frames) {
        for (int i = 0; i < frames; i++)
            game.render();
    }

    /** A finger's tap at x, y of the 720 by 1280 virtual screen. */
    static void tap(float x, float y) {
        // Stage y counts up from the bottom and screen y down from the top, so stage y 600 becomes
        // screen row 680.
        int screenY = MianClass.gameHeight - (int) y;
        processor.touchDown((int) x, screenY, 0, 0);
        processor.touchUp((int) x, screenY, 0, 0);
        // One frame follows so that the tap's effects, such as a screen change, appear before the
        // caller checks.
        step(1);
    }

    static void key(int keycode) {
        processor.keyDown(keycode);
        processor.keyUp(keycode);
        step(1);
    }

    static InputProcessor input() {
        return processor;
    }

    /** The first visible actor of the stage that shows the given image. */
    static Image image(Stage stage, String file) {
        return image(stage.getRoot(), file);
    }

    private static Image image(Group group, String file) {
        for (Actor actor : group.getChildren()) {
            // Only visible images and visible groups are searched, so hidden buttons count as
            // absent.
            if (actor instanceof Image && actor.isVisible() && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
                // A file-loaded texture's toString gives its file path, so a suffix match finds an
                // image by asset path.
                String path = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture().toString();
                if (path.endsWith(file))
                    return (Image) actor;
            }
            if (actor instanceof Group && actor.isVisible()) {
                Image found = image((Group) actor, file);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Taps the middle of the visible image in the stage. */
    static void tapImage(Stage stage, String file) {
        // When nothing matches, image returns null and the next line throws NullPointerException,
        // so the test fails at the missing image.
        Image image = image(stage, file);
        // The centre is converted to stage coordinates, which adds the offsets of every parent
        // group.
        com.badlogic.gdx.math.Vector2 centre = image.localToStageCoordinates(
                new com.badlogic.gdx.math.Vector2(image.getWidth() / 2, image.getHeight() / 2));
        tap(centre.x, centre.y);
    }
}
