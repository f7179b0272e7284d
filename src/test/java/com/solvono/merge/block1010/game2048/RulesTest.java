/*
 * Tests the merge, game-over, best-score and tile-pool rules by laying tiles straight into the
 * game's static column lists and then calling the rule methods of GameActor1 and MovementClass, or
 * stepping frames. Each test starts from a game in play after one shot into column 5; setUp waits
 * out that shot's checks and then empties column 5. column() keeps each value list and its
 * tile-group list in step and adds the tiles to the board group, where the merge code moves and
 * removes them.
 */
package com.solvono.merge.block1010.game2048;

import static com.solvono.merge.block1010.game2048.Harness.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/** The rules that the game rests on: merges, the game-over test, the best score, the tile pool. */
public class RulesTest {
    @Before
    public void playOneShot() throws Exception {
        Harness.toMainMenu();
        Harness.play();
        Harness.shoot(5, 2);
        // Past the row and column checks that follow a shot.
        step(60);
        // With no values, column(5) empties both lists of column 5, dropping the shot's tile from
        // them.
        column(5);
    }

    /** Lays tiles of the given values into column 1 to 5, from the top slot down. */
    @SuppressWarnings("unchecked")
    private static void column(int column, Integer... values) {
        // Columns are numbered from 1, hence column - 1; the cast reads the shared list type as a
        // list of values.
        List<Integer> lane = (List<Integer>) Arrays.asList(GameActor1.al1, GameActor1.al2, GameActor1.al3, GameActor1.al4, GameActor1.al5).get(column - 1);
        List<Group> tiles = Arrays.asList(GameActor1.obj1, GameActor1.obj2, GameActor1.obj3, GameActor1.obj4, GameActor1.obj5).get(column - 1);
        lane.clear();
        tiles.clear();
        // The top slot sits at y 1024 and each lower slot 128 below, so 4, 4, 8 land at 1024, 896
        // and 768; x is column times 120 minus 300, so column 1 sits at -180.
        float y = 1024;
        for (int value : values) {
            Group tile = GameActor1.getGroup(value);
            tile.setPosition(-300 + column * 120, y);
            y -= 128;
            lane.add(value);
            tiles.add(tile);
            // Tiles must be in the board group for the merge code's actions and removals to reach
            // them.
            gameScreen.bharaGroup.addActor(tile);
        }
    }

    @Test
    public void columnMatchMergesTheFirstEqualPairAndThenTheNext() {
        column(1, 4, 4, 8, 2);
        // Only the first equal pair merges at once (4 and 4 into 8), and for2048Value records the
        // new value; the frames that follow merge the next pair, 8 and 8, into 16.
        GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
        assertEquals(Arrays.asList(8, 8, 2), GameActor1.al1);
        assertEquals(3, GameActor1.obj1.size());
        assertEquals(8, MovementClass.for2048Value);
        step(30);
        assertEquals(Arrays.asList(16, 2), GameActor1.al1);
        assertEquals(2, GameActor1.obj1.size());
    }

    @Test
    public void rowMatchMergesTheFirstEqualPairOfARowIntoTheLeftColumnOnly() {
        // Row 1 reads 8, 2, 2, 2: the first equal pair is in columns 2 and 3, their 2s become one
        // 4 in column 2, column 3 empties, and column 4's 2 is left alone.
        column(1, 8);
        column(2, 2, 4);
        column(3, 2);
        column(4, 2);
        GameActor1.rowMatch();
        assertEquals(Collections.singletonList(8), GameActor1.al1);
        assertEquals(Arrays.asList(4, 4), GameActor1.al2);
        assertEquals(Collections.emptyList(), GameActor1.al3);
        assertEquals(Collections.singletonList(2), GameActor1.al4);
        assertEquals(2, GameActor1.obj2.size());
        assertEquals(0, GameActor1.obj3.size());
    }

    @Test
    public void aRowMergeShiftsTheRightColumnForTheRowsAbove() {
        // The row-1 4s merge into column 1, and column 2 shifts up to 8, 2, so row 2 now compares
        // 8 with 2 and this pass makes no second merge.
        column(1, 4, 8);
        column(2, 4, 8, 2);
        GameActor1.rowMatch();
        assertEquals(Arrays.asList(8, 8), GameActor1.al1);
        assertEquals(Arrays.asList(8, 2), GameActor1.al2);

        column(1, 4, 8);
        column(2, 4, 8, 2);
        MovementClass.rowMatch();
        assertEquals(Arrays.asList(8, 2), GameActor1.al2);
    }

    @Test
    public void aRowMergeInTheCascadeTakesTheOldLeftTileOffTheBoard() {
        column(1, 8);
        column(2, 8);
        Group left = GameActor1.obj1.get(0);
        // The cascade version animates: after 20 frames column 1 holds 16 and the old left tile
        // has left the stage.
        MovementClass.rowMatch();
        step(20);
        assertEquals(Collections.singletonList(16), GameActor1.al1);
        assertNull(left.getStage());
    }

    /** After the first pass the 16s have left row 1 of columns 1 and 2, and the second pass must not still see them. */
    @Test
    public void aRowPassSeesNoValuesOfColumnsThatHaveShrunkSinceTheLastPass() {
        column(1, 2, 16);
        column(2, 4, 16, 16);
        GameActor1.rowMatch();
        // Row 1 now reads 2, 4, 8, 2 with no pair, so the merge found is row 2's 4s in columns 3
        // and 4: column 3 becomes 8, 8 and column 4 keeps only its 2.
        column(1, 2);
        column(2, 4);
        column(3, 8, 4);
        column(4, 2, 4);
        GameActor1.rowMatch();
        assertEquals(Arrays.asList(8, 8), GameActor1.al3);
        assertEquals(Collections.singletonList(2), GameActor1.al4);

        column(1, 2, 16);
        column(2, 4, 16, 16);
        column(3);
        column(4);
        MovementClass.rowMatch();
        column(1, 2);
        column(2, 4);
        column(3, 2, 4, 32);
        column(4, 8, 2, 32);
        column(5, 8);
        // This single pass merges two pairs: row 3's 32s go into column 3, making 2, 4, 64, and
        // row 1's 8s in columns 4 and 5 go into column 4, making 16, 2.
        MovementClass.rowMatch();
        assertEquals(Arrays.asList(16, 2), GameActor1.al4);
        assertEquals(Arrays.asList(2, 4, 64), GameActor1.al3);
    }

    @Test
    public void aShotMergesWithTheSameRowOfTheNeighbourColumn() {
        // Column 1 has a 4 in the top row; a 4 shot into column 2 lands in that row, merges there
        // into 8, and column 1 is emptied.
        column(1, 4);
        Harness.shoot(2, 4);
        assertEquals(Collections.singletonList(8), GameActor1.al2);
        assertEquals(Collections.emptyList(), GameActor1.al1);
        assertEquals(Collections.emptyList(), GameActor1.obj1);
    }

    @Test
    public void threeEqualTilesMakeFourTimesTheValue() {
        // With a 4 on each side, the three 4s become one 16, four times the value, in the shot's
        // column.
        column(1, 4);
        column(3, 4);
        Harness.shoot(2, 4);
        assertEquals(Collections.singletonList(16), GameActor1.al2);
        assertEquals(Collections.emptyList(), GameActor1.al1);
        assertEquals(Collections.emptyList(), GameActor1.al3);
    }

    @Test
    public void fourEqualTilesMakeEightTimesTheValue() {
        column(1, 2, 16, 4);
        column(2, 8, 4, 4);
        column(3, 16, 2, 4);
        // Row 3 of columns 1 to 3 reads 4, 4, 4 and column 2 has another 4 above it, four in all;
        // methodCall(2) merges them into 32, eight times the value, in column 2.
        MovementClass.methodCall(2);
        assertEquals(Arrays.asList(8, 32), GameActor1.al2);
        assertEquals(Arrays.asList(2, 16), GameActor1.al1);
        assertEquals(Arrays.asList(16, 2), GameActor1.al3);
        assertEquals(32, MovementClass.for2048Value);
        assertEquals(2, GameActor1.obj2.size());
    }

    /** Puts the lock rows so that groupCount free rows are left, and steps one frame. */
    private static void lockRowsAt(float y) {
        // At y 400 the lock rows leave two free rows and at y 150 none, as the asserts below show;
        // two frames let the game recount and run its game-over check.
        gameScreen.GroupPositionY = y;
        step(2);
    }

    @Test
    public void theGameEndsWhenAColumnFillsTheFreeRowsUnlessAColumnCanStillMerge() {
        // Column 3 with 8, 8 fills both free rows but can still merge, so gameOverCount stays 1;
        // with 8, 16 it cannot merge, and the game ends.
        column(1, 2, 4);
        column(3, 8, 8);
        lockRowsAt(400);
        assertEquals(2, gameScreen.groupCount);
        assertEquals(1, gameScreen.gameOverCount);

        column(3, 8, 16);
        lockRowsAt(400);
        assertTrue(gameScreen.gameOverCount > 1);
    }

    @Test
    public void theGameEndsWhenNoRowIsLeftEvenIfAColumnCanMerge() {
        column(3, 8, 8);
        lockRowsAt(400);
        assertEquals(1, gameScreen.gameOverCount);
        lockRowsAt(150);
        assertEquals(0, gameScreen.groupCount);
        // The game ends once, not again on every frame that no row is left.
        step(10);
        assertEquals(2, gameScreen.gameOverCount);
    }

    @Test
    public void theBestScoreIsStoredOnlyWhenHigher() {
        // 50 is below the stored 100 and is ignored; 150 is higher and replaces it in the
        // preferences.
        MianClass.setHighScore(100);
        MianClass.setHighScore(50);
        assertEquals(100, MianClass.getHighScore(), 0);
        MianClass.setHighScore(150);
        assertEquals(150, MianClass.prefs.getFloat("highScore"), 0);
    }

    @Test
    public void tilesAreDrawnFromThePoolWhichRefillsWithTwoToSixtyFourWhenEmpty() {
        // An empty pool is refilled, and 300 draws see exactly the six values 2 to 64; a pool
        // holding only 2 and 4 yields only those two.
        GameActor.al.clear();
        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 300; i++)
            drawn.add(GameActor.getRandomText());
        assertEquals(new HashSet<>(Arrays.asList(2, 4, 8, 16, 32, 64)), drawn);

        GameActor.al.clear();
        GameActor.al.addAll(Arrays.asList(2, 4));
        drawn.clear();
        for (int i = 0; i < 100; i++)
            drawn.add(GameActor.getRandomText());
        assertEquals(new HashSet<>(Arrays.asList(2, 4)), drawn);
    }

    @Test
    public void theSoundButtonIsBuiltInTheStateThatWasLastChosen() {
        // soundCount 1 builds the button with its first child shown and its second hidden; 0 does
        // the reverse.
        GameActor.soundCount = 1;
        Group button = GameActor.getSoundButton();
        assertTrue(button.getChildren().get(0).isVisible());
        assertFalse(button.getChildren().get(1).isVisible());
        GameActor.soundCount = 0;
        button = GameActor.getSoundButton();
        assertFalse(button.getChildren().get(0).isVisible());
        assertTrue(button.getChildren().get(1).isVisible());
    }
}
