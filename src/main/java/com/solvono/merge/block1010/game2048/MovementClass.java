/*
 * Runs the merge chain for tiles stacked in five lanes on a scene2d board. Each lane keeps a list
 * of groups (GameActor1.obj1 to obj5) beside an index-aligned list of values (GameActor1.al1 to
 * al5). methodCall inspects the last tile of a lane, edits both lists at once, and hands the
 * on-screen work to singleMove, doubleMove or tripleMove. Those methods slide copies together and,
 * when the slide ends, call moveColumn to re-lay lanes, and the last tile of the merged lane calls
 * methodCall again. When a lane has nothing to merge, the scan hops to the next lane, then falls
 * back to rowMatch and then to columnMatch. Static counters shared across these calls steer the
 * chain, and for2048Value drives a milestone dialog that can reset the board through for8192.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solvono.merge.block1010.game2048.screen.gameScreen;

import java.util.ArrayList;

public class MovementClass
{
	/**
	 * Duration in seconds of the slide and timer actions built here. rowMatch instead uses a fixed
	 * 0.3 seconds, and columnMatch's re-check timer uses twice this value. Each step of the chain
	 * waits for the previous action's end(), so this value sets the pace of the whole chain.
	 */
	static float speed=.25f;
    /**
     * Shared chain state. count2048 holds the highest value the milestone dialog has announced.
     * for2048Value holds the value of the latest merge, which is what moveColumn's end() tests.
     * gameLoopCount counts lane hops that methodCall makes without merging. timeBachat counts
     * merges since it was last cleared; only whether it is nonzero matters here.
     */
    public static int count2048=0,gameLoopCount=0,timeBachat=0,for2048Value=0,round=0;
    /**
     * Counts columnMatch re-checks across all lanes together. Counts 1 to 4 rescan the lane, and
     * later counts hand control back to methodCall after clearing the chain counters.
     */
    static int columnMergeCount=0;
    /**
     * Frame array last built by drawSpriteAnimation. Each call replaces it with a new array of
     * eight regions.
     */
    static TextureRegion[]sprite=null;
    static Image img=null;
    /**
     * The milestone dialog group. It is a field so that the resume handler, created inside the
     * same end() call, can empty it later.
     */
    static Group g=null;
    /**
     * Seven rows by five columns. Row i holds the value at index i of every lane, column j holds
     * lane j + 1, and 0 marks a lane shorter than i + 1. rowMatch rebuilds it on every call before
     * scanning.
     */
    static int[][]matrix={{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0}};
    /**
     * Added to value to give the single tile that for8192 places in lane 3. With value starting at
     * 99, the first sum is 100 and each later call gives one more.
     */
    static int for8192=1;
    /**
     * Set to 1 by for8192. Nothing in this class reads it.
     */
    public static int levelUp=0;

	static int value=99;

    /**
     * Animates every tile of the lane to its slot, then, for decision 0 only, re-scans that lane
     * through methodCall once its last tile arrives. Decision 1 only re-lays a lane that lost a
     * tile to a neighbour merge.
     */
    public static void moveColumn(final int lane, final int decision)
    {
        try
        {
        // Hides the newest entry of GameActor1.all while tiles move. The branches of methodCall
        // that find nothing to merge, and every catch block here, show it again. An empty list
        // throws on this line and lands in the catch.
        GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
        // Sounds are optional: a null matchSound just means no sound plays.
        if(MianClass.matchSound!=null)
        {
            MianClass.matchSound.play();
        }
        // Slot geometry. x is the lane's column, 120 apart from one lane to the next, and y starts
        // at 1024 for index 0 and drops 128 per index. Index 2 therefore sits at 768, and the last
        // entry of a lane list is its lowest tile.
        float y=1024;
        int x=0;
        ArrayList<Group> array=null;

        // Lane numbers outside 1 to 5 leave array null. array.size() then throws, and the catch
        // re-lays every lane instead.
        if (lane==1)
        {
            // Only the group list is needed to lay out a lane. The value list is left to the
            // methods that merge.
            array= GameActor1.obj1;
            x=-180;
        }
        else if (lane==2)
        {
            array= GameActor1.obj2;
            x=-60;
        }
        else if (lane==3)
        {
            array= GameActor1.obj3;
            x=60;
        }
        else if (lane==4)
        {
            array= GameActor1.obj4;
            x=180;
        }
        else if (lane==5)
        {
            array= GameActor1.obj5;
            x=300;
        }

        // An empty lane schedules no action. With decision 0 that means no rescan follows from
        // this call.
        if (array.size()>0)
        {
            int last=array.size()-1;
            for (int i=0;i<array.size();i++)
            {
                // Copied into a final variable so the anonymous action can compare the tile's
                // index with last.
                final int j=i;
              // Each tile gets its own action, so end() runs once per tile. Only the last tile (j
              // == last) starts the follow-up scan.
              MoveToAction act=new MoveToAction()
                {
                    @Override
                    public void end()
                    {
                        // Milestone test. A value of 2048 or more opens the dialog. Below 8192 it
                        // opens only when the value exceeds count2048, so a second 2048 stays
                        // quiet while a later 4096 opens it again. At 8192 or above the test
                        // passes in every tile's end().
                        if (for2048Value>=2048)
                        {
                            if (for2048Value>=8192 || count2048<for2048Value)
                            {
                                // Recording the value first means the other tiles of this lane,
                                // whose end() runs next, fail the test again below 8192.
                                count2048=for2048Value;
                                if (MianClass.sound2048!=null)
                                {
                                    MianClass.sound2048.play();
                                }
                                // Keeps ScorePanel.pauseCount at 1. The replay handler and the
                                // play button below set it back to 0.
                                ScorePanel.pauseCount=1;
                                // The replay button starts over. It clears score, lanes and both
                                // list families before a new gameScreen is built on the existing
                                // stages.
                                Image replay=new Image(MianClass.getTexture("imagesformathshooter//replay.png"));
                                replay.setSize(180,100);
                                replay.addListener(new ClickListener()
                                {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                                    {
                                        ScorePanel.pauseCount=0;
                                        count2048=0;
                                        // The application listener is cast to libGDX's Game so
                                        // that setScreen can swap in a fresh gameScreen further
                                        // down.
                                        Game game= ((Game) Gdx.app.getApplicationListener());
                                        // Puts gameScreen's offsets, score and group counter back
                                        // to their starting numbers. The values 0, 1152 and 9 are
                                        // the same ones that for8192 writes.
                                        gameScreen.bharaGroupPositionY=0;
                                        gameScreen.bharaGroup.clearChildren();
                                        gameScreen.bharaGroup.setVisible(true);
                                        gameScreen.GroupPositionY=1152;
                                        gameScreen.gamePoint=0;
                                        gameScreen.scoreStage.clear();
                                        gameScreen.groupCount=9;
                                        // Both list families are emptied together so that value
                                        // lists and group lists stay index-aligned for the new
                                        // game.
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
                                        // The ad object may be null, in which case the replay goes
                                        // ahead without an interstitial.
                                        if (MianClass.myAdsObj!=null)
                                        {
                                            MianClass.myAdsObj.showIntersitial();
                                        }
                                        // The new screen is built around the existing gameStage
                                        // and bgStage objects.
                                        game.setScreen(new gameScreen(gameScreen.gameStage,gameScreen.bgStage));
                                        return true;
                                    }
                                });
                                // Buttons are placed inside the dialog group. Replay sits at x 80
                                // and resume 200 further right at x 280, both 100 above the
                                // group's origin.
                                replay.setPosition(80,100);
                                Image resume=new Image(MianClass.getTexture("imagesformathshooter//resume.png"));
                                resume.setSize(180,100);
                                resume.setPosition(80+200,100);
                                // get2048Dialog builds a fresh group each time. Its own position
                                // of (110, 400) is replaced here by (80, 500).
                                g=get2048Dialog();
                                g.setPosition(80,500);
                                g.addActor(replay);
                                g.addActor(resume);
                                String textureString=null;
                                // Exactly 2048 and 4096 have their own images. Any other value,
                                // 8192 and above too, uses the 8192 image.
                                if (count2048==2048)
                                {
                                    textureString="imagesformathshooter//2048.png";
                                }
                                else if (count2048==4096)
                                {
                                    textureString="imagesformathshooter//4096.png";
                                }
                                else
                                {
                                    textureString="imagesformathshooter//8192.png";
                                }
                                Image text2048=new Image(MianClass.getTexture(textureString));
                                text2048.setPosition(50,300);
                               g.addActor(text2048);
                               // The dialog is added to gameStage itself rather than to
                               // bharaGroup, so clearing bharaGroup in a reset does not touch it.
                               gameScreen.gameStage.addActor(g);
                                // The resume button continues play. At exactly 8192 the board is
                                // replaced through for8192; otherwise a full-screen black strip and
                                // a play button hold the game paused until tapped.
                                resume.addListener(new ClickListener()
                                {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                                    {
                                        // Empties the dialog of its images and buttons. The
                                        // now-empty group itself stays on gameStage.
                                        g.clearChildren();
                                        if (count2048==8192)
                                        {
                                            for8192(1);
                                        }
                                        // The pause button stays hidden until the play button
                                        // below is tapped.
                                        ScorePanel.pauseButton.setVisible(false);
                                       if (count2048!=8192)
                                       {
                                           // A black overlay the size of the game area, placed at
                                           // the origin. The play button is added after it and
                                           // therefore draws on top, at (320, 505).
                                           ScorePanel.strip = new Image(MianClass.getTexture("images//bgblack.png"));
                                           ScorePanel.strip.setSize(MianClass.gameWidth, MianClass.gameHeight);
                                           ScorePanel.strip.setPosition(0, 0);
                                           gameScreen.gameStage.addActor(ScorePanel.strip);
                                           // Declared final so that its own click listener can
                                           // remove it.
                                           final Image play = new Image(MianClass.getTexture("images//play.png"));
                                           play.setSize(80, 80);
                                           play.setPosition(320, 505);
                                           gameScreen.gameStage.addActor(play);
                                           // Renders gameStage right away, so the overlay and
                                           // button appear without waiting for the next render
                                           // call.
                                           gameScreen.gameStage.draw();
                                           play.addListener(new ClickListener()
                                           {
                                               @Override
                                               public void clicked(InputEvent event, float x, float y)
                                               {
                                                   if (MianClass.tapSound!=null)
                                                   {
                                                       MianClass.tapSound.play();
                                                   }
                                                   // Tapping play removes both overlay actors, sets
                                                   // pauseCount to 0 and brings the pause button back.
                                                   ScorePanel.strip.remove();
                                                   play.remove();
                                                   ScorePanel.pauseCount=0;
                                                   ScorePanel.pauseButton.setVisible(true);
                                               }
                                           });
                                       }
                                       else {
                                           // This branch is reached only when count2048 equals
                                           // 8192, so the test always passes. gameStage loses all
                                           // its actors, dialog included, and for8192 runs a
                                           // second time after the call made at the top of this
                                           // handler.
                                           if (count2048 >= 8192) {
                                               gameScreen.gameStage.clear();
                                               for8192(1);

                                       }
                                        }
                                        return true;
                                    }
                                });
                            }
                        }
                        if (j==last)
                        {
                            if (decision==0)
                            {
                                methodCall(lane);
                            }
                        }
                    }
                };
                // Target slot for index i. For example, lane 2's third tile, at i = 2, goes to
                // (-60, 768).
                act.setPosition(x,y);
                act.setDuration(speed);
                // Every tile gets its own action of speed seconds, all started together, so the
                // lane settles in one step.
                array.get(i).addAction(act);
                y-=128;
            }
        }
        }
        catch (Exception e)
        {
            // Recovery for any exception above. Every lane list is handed to
            // GameActor.setObjectPosition, and the entry of GameActor1.all hidden at the start is
            // shown again if the list is not empty. The other methods in this class end with the
            // same block.
            GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            if (GameActor1.all.size()>0)
            {
                GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
            }
        }
    }

   /**
    * Looks at the last tile of the lane and merges it with equal tiles: the one below it in the
    * same lane, and the same-row tiles of the adjacent lanes. The helper that animates the merge
    * later calls moveColumn, which calls back here, so merges chain until nothing matches.
    */
   public static synchronized void methodCall(int lane)
    {
       try
       {
           // The partner values start at 0. A partner tile that does not exist leaves its variable
           // at 0, and that cannot equal a nonzero lastValue.
           int lastValue = 0, backValue = 0, leftRightValue = 0;
           round = 0;
           GameActor1.all.get(GameActor1.all.size() - 1).setVisible(false);
        if (lane == 1 && GameActor1.obj1.size() > 0)
        {
            // al1 runs parallel to obj1, so index k of each describes the same tile. The last
            // entry is the lowest tile on screen.
            lastValue = (Integer) GameActor1.al1.get(GameActor1.al1.size() - 1);

            // backValue is the entry before the last in the same lane, which sits one slot higher
            // at y + 128.
            if (GameActor1.al1.size() > 1)
            {
                backValue = (Integer) GameActor1.al1.get(GameActor1.al1.size() - 2);
            }

            // The row neighbour is the entry at the same index, because moveColumn gives index k
            // the same y in every lane. Lane 2 supplies one only when it is at least as long as
            // lane 1; for example, al1 of size 3 with al2 of size 2 leaves the value at 0.
            if (GameActor1.al1.size() <=  GameActor1.al2.size())
            {
                leftRightValue = (Integer) GameActor1.al2.get(GameActor1.al1.size() - 1);
            }
            // Position of the last tile, read before anything is removed. The merge animation
            // plays on this spot.
            final float x = GameActor1.obj1.get(GameActor1.obj1.size() - 1).getX();
            final float y = GameActor1.obj1.get(GameActor1.obj1.size() - 1).getY();
            // Branches run from most tiles to fewest. A tile that matches both the entry above it
            // and lane 2 therefore merges all three rather than just a pair.
            if (lastValue == backValue && lastValue == leftRightValue)
            {
                timeBachat++;

                // removeActor takes the tile out of bharaGroup, and Actor.remove then detaches it
                // from any parent that still holds it.
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj1.size() - 1));
                GameActor1.obj1.get(GameActor1.obj1.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj1.size() - 2));
                GameActor1.obj1.get(GameActor1.obj1.size() - 2).remove();

                // The lane 2 index is taken from obj1.size() - 1 while obj1 is still full. That is
                // why lane 2's entry is removed before lane 1 shrinks; al2 is likewise cut before
                // al1.
                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj1.size() - 1));
                GameActor1.obj2.get(GameActor1.obj1.size() - 1).remove();

                GameActor1.obj2.remove(GameActor1.obj1.size() - 1);
                GameActor1.obj1.remove(GameActor1.obj1.size() - 1);
                GameActor1.obj1.remove(GameActor1.obj1.size() - 1);

                GameActor1.al2.remove(GameActor1.al1.size() - 1);
                GameActor1.al1.remove(GameActor1.al1.size() - 1);
                GameActor1.al1.remove(GameActor1.al1.size() - 1);


                // Three equal tiles give four times the value, so three tiles of 8 become one of
                // 32.
                int merged = lastValue * 4;
                // The merged group is appended immediately, so the lists hold the post-merge lane
                // while the animation is still playing.
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj1.add(g);
                GameActor1.al1.add(merged);

                // Decision 0 means the other tiles came from below and from lane + 1.
                doubleMove(lane,lastValue,x,y,0,g);
            }
            else if (lastValue == backValue)
            {
                // A pair within the lane: both last entries go and one tile of twice the value is
                // appended, so a lane of [4, 8, 8] becomes [4, 16].
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj1.size() - 1));
                GameActor1.obj1.get(GameActor1.obj1.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj1.size() - 2));
                GameActor1.obj1.get(GameActor1.obj1.size() - 2).remove();

                GameActor1.obj1.remove(GameActor1.obj1.size() - 1);
                GameActor1.obj1.remove(GameActor1.obj1.size() - 1);

                GameActor1.al1.remove(GameActor1.al1.size() - 1);
                GameActor1.al1.remove(GameActor1.al1.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj1.add(g);
                GameActor1.al1.add(merged);

                // Decision 0 slides the lower tile up to meet the entry above it.
                singleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == leftRightValue)
            {
                // Side pair with lane 2. Lane 2 loses its entry in this row, and any tiles it has
                // further down shift one index toward the front. Lane 1 swaps its last tile for
                // the doubled one.
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj1.size() - 1));
                GameActor1.obj1.get(GameActor1.obj1.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj1.size() - 1));
                GameActor1.obj2.get(GameActor1.obj1.size() - 1).remove();

                GameActor1.obj2.remove(GameActor1.obj1.size() - 1);
                GameActor1.obj1.remove(GameActor1.obj1.size() - 1);

                GameActor1.al2.remove(GameActor1.al1.size() - 1);
                GameActor1.al1.remove(GameActor1.al1.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj1.add(g);
                GameActor1.al1.add(merged);

                // Decision 1 tells singleMove the partner came from lane + 1.
                singleMove(lane,lastValue,x,y,1,g);
            } else if (gameLoopCount<=10&&timeBachat!=0)
            {
                // Nothing merges here. If at least one merge has been counted, the scan moves on
                // to lane 2. Hops go round 1, 2, 3, 4, 5, 1, and starting from 0 they stop after
                // eleven, once gameLoopCount reaches 11.
                gameLoopCount++;
                methodCall(2);
            }
            else if (gameLoopCount<=12&&timeBachat!=0)
            {
                // With gameLoopCount at 11 or 12, a lane with nothing to merge hands over to
                // rowMatch. gameLoopCount does not rise on this path, so every such scan lands
                // here again.
                rowMatch();
            }
            else
            {
            	// Reaching this else with timeBachat nonzero means gameLoopCount is above 12, so
            	// the inner test holds and every lane goes to columnMatch. With timeBachat at 0 no
            	// merge has been counted, and the hidden entry of all is shown again.
            	if(gameLoopCount>10&&timeBachat!=0) {
                    // The lanes are searched in order within this same call. Each lane either
                    // starts a merge or, having no equal neighbours, calls methodCall for itself;
                    // a lane with fewer than two tiles does nothing.
                    columnMatch(1, GameActor1.obj1, GameActor1.al1);
                    columnMatch(2, GameActor1.obj2, GameActor1.al2);
                    columnMatch(3, GameActor1.obj3, GameActor1.al3);
                    columnMatch(4, GameActor1.obj4, GameActor1.al4);
                    columnMatch(5, GameActor1.obj5, GameActor1.al5);
                }
                else
                {
                	GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
                	if (timeBachat!=0)
                	{
                    	GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
                        GameActor1.columnMatch(2, GameActor1.obj2, GameActor1.al2);
                        GameActor1.columnMatch(3, GameActor1.obj3, GameActor1.al3);
                        GameActor1.columnMatch(4, GameActor1.obj4, GameActor1.al4);
                        GameActor1.columnMatch(5, GameActor1.obj5, GameActor1.al5);
					}
                }
            }
        }







        else if (lane == 5 && GameActor1.obj5.size() > 0)
        {
            // Lane 5 mirrors lane 1, with lane 4 as its only neighbour.
            lastValue = (Integer) GameActor1.al5.get(GameActor1.al5.size() - 1);

            if (GameActor1.al5.size() > 1)
            {
                backValue = (Integer) GameActor1.al5.get(GameActor1.al5.size() - 2);
            }
            // The same-row rule as in lane 1: lane 4 supplies a value only when it is at least as
            // long as lane 5.
            if (GameActor1.al5.size() <= GameActor1.al4.size())
            {
                leftRightValue = (Integer) GameActor1.al4.get(GameActor1.al5.size() - 1);
            }
            final float x = GameActor1.obj5.get(GameActor1.obj5.size() - 1).getX();
            final float y = GameActor1.obj5.get(GameActor1.obj5.size() - 1).getY();
            if (lastValue == backValue && lastValue == leftRightValue)
            {
                timeBachat++;

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj5.size() - 1));
                GameActor1.obj5.get(GameActor1.obj5.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj5.size() - 2));
                GameActor1.obj5.get(GameActor1.obj5.size() - 2).remove();

                // Lane 4's entry is taken out while obj5 still has its full size, so both lanes
                // use the same row index.
                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj5.size() - 1));
                GameActor1.obj4.get(GameActor1.obj5.size() - 1).remove();

                GameActor1.obj4.remove(GameActor1.obj5.size() - 1);
                GameActor1.obj5.remove(GameActor1.obj5.size() - 1);
                GameActor1.obj5.remove(GameActor1.obj5.size() - 1);

                GameActor1.al4.remove(GameActor1.al5.size() - 1);
                GameActor1.al5.remove(GameActor1.al5.size() - 1);
                GameActor1.al5.remove(GameActor1.al5.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj5.add(g);
                GameActor1.al5.add(merged);

                // Decision 1 because the side partner sits in lane 4, to the left.
                doubleMove(lane,lastValue,x,y,1,g);

            }
            else if (lastValue == backValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj5.size() - 1));
                GameActor1.obj5.get(GameActor1.obj5.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj5.size() - 2));
                GameActor1.obj5.get(GameActor1.obj5.size() - 2).remove();

                GameActor1.obj5.remove(GameActor1.obj5.size() - 1);
                GameActor1.obj5.remove(GameActor1.obj5.size() - 1);

                GameActor1.al5.remove(GameActor1.al5.size() - 1);
                GameActor1.al5.remove(GameActor1.al5.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj5.add(g);
                GameActor1.al5.add(merged);

                // Decision 0: the lower tile slides up to the entry above it in lane 5.
                singleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == leftRightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj5.size() - 1));
                GameActor1.obj4.get(GameActor1.obj5.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj5.size() - 1));
                GameActor1.obj5.get(GameActor1.obj5.size() - 1).remove();

                GameActor1.obj4.remove(GameActor1.obj5.size() - 1);
                GameActor1.obj5.remove(GameActor1.obj5.size() - 1);

                GameActor1.al4.remove(GameActor1.al5.size() - 1);
                GameActor1.al5.remove(GameActor1.al5.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj5.add(g);
                GameActor1.al5.add(merged);

                // Decision 2 animates the partner arriving from lane 4, one lane to the left.
                singleMove(lane,lastValue,x,y,2,g);
            }

            else if (gameLoopCount<=10&&timeBachat!=0)
            {
                gameLoopCount++;
                // The cycle wraps around: from lane 5 the scan hops back to lane 1.
                methodCall(1);
            }
            else if (gameLoopCount<=12&&timeBachat!=0)
            {
                rowMatch();
            }
            else
            {
            	if(gameLoopCount>10&&timeBachat!=0) {
                    columnMatch(1, GameActor1.obj1, GameActor1.al1);
                    columnMatch(2, GameActor1.obj2, GameActor1.al2);
                    columnMatch(3, GameActor1.obj3, GameActor1.al3);
                    columnMatch(4, GameActor1.obj4, GameActor1.al4);
                    columnMatch(5, GameActor1.obj5, GameActor1.al5);
                }
                else
                {
                	GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
                	if (timeBachat!=0)
                	{
                    	GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
                        GameActor1.columnMatch(2, GameActor1.obj2, GameActor1.al2);
                        GameActor1.columnMatch(3, GameActor1.obj3, GameActor1.al3);
                        GameActor1.columnMatch(4, GameActor1.obj4, GameActor1.al4);
                        GameActor1.columnMatch(5, GameActor1.obj5, GameActor1.al5);
					}
                }
            }
        }




        else if (lane == 2 && GameActor1.obj2.size() > 0)
        {
            lastValue = (Integer) GameActor1.al2.get(GameActor1.al2.size() - 1);

            if (GameActor1.al2.size() > 1)
            {
                backValue = (Integer) GameActor1.al2.get(GameActor1.al2.size() - 2);
            }

            // In lane 2, leftValue reads lane 3 and leftRightValue reads lane 1, both at the row
            // of the last tile.
            int leftValue=0;
			if (GameActor1.al2.size()<=GameActor1.al3.size())
			{
				leftValue=(Integer) GameActor1.al3.get(GameActor1.al2.size()-1);
			}
            if (GameActor1.al2.size() <= GameActor1.al1.size())
            {
                leftRightValue = (Integer) GameActor1.al1.get(GameActor1.al2.size() - 1);
            }
            final float x = GameActor1.obj2.get(GameActor1.obj2.size() - 1).getX();
            final float y = GameActor1.obj2.get(GameActor1.obj2.size() - 1).getY();

            // Four equal tiles merge: the last tile, the one above it, and both side neighbours.
            // The result is eight times the value, so four 8s become 64.
            if (lastValue == backValue && lastValue == leftValue && lastValue == leftRightValue)
            {
            	timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 2));
                GameActor1.obj2.get(GameActor1.obj2.size() - 2).remove();

                // Both neighbours are indexed with obj2.size() - 1 before obj2 loses its two
                // entries at the end of this group of removals. The value lists follow the same
                // order.
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj2.size() - 1));
                GameActor1.obj1.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj2.size() - 1));
                GameActor1.obj3.get(GameActor1.obj2.size() - 1).remove();

                GameActor1.obj1.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                GameActor1.al3.remove(GameActor1.al2.size() - 1);
                GameActor1.al1.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);


                int merged = lastValue * 8;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj2.add(g);
                GameActor1.al2.add(merged);

                // tripleMove animates all three partners, re-lays lanes 1 and 3, and then re-lays
                // this lane with a rescan.
                tripleMove(lane,lastValue,x,y, g);

            }

            else if (lastValue == backValue && lastValue == leftValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 2));
                GameActor1.obj2.get(GameActor1.obj2.size() - 2).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj2.size() - 1));
                GameActor1.obj3.get(GameActor1.obj2.size() - 1).remove();


                GameActor1.obj3.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                GameActor1.al3.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj2.add(g);
                GameActor1.al2.add(merged);

                // Decision 0: the partners are the tile below and the one in lane + 1.
                doubleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == backValue && lastValue == leftRightValue)
            {
                timeBachat++;
                // The same three tiles as in lane 1's triple merge, with lane 1 as the side
                // partner. Neighbour entries go first, then the lane's own two.
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj2.size() - 1));
                GameActor1.obj1.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 2));
                GameActor1.obj2.get(GameActor1.obj2.size() - 2).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();


                GameActor1.obj1.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                GameActor1.al1.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj2.add(g);
                GameActor1.al2.add(merged);

                // Decision 1: the partners are the tile below and the one in lane - 1.
                doubleMove(lane,lastValue,x,y,1,g);
            }

            else if (lastValue == leftValue && lastValue == leftRightValue)
            {
                // Both side tiles match but the one above does not. Lane 2 gives up only its last
                // entry, and lanes 1 and 3 give up one each at that row.
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj2.size() - 1));
                GameActor1.obj1.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj2.size() - 1));
                GameActor1.obj3.get(GameActor1.obj2.size() - 1).remove();


                GameActor1.obj1.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj2.size() - 1);

                // The last entry of obj2 is removed only after the side lanes have used its index.
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                GameActor1.al1.remove(GameActor1.al2.size() - 1);
                GameActor1.al3.remove(GameActor1.al2.size() - 1);

                GameActor1.al2.remove(GameActor1.al2.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj2.add(g);
                GameActor1.al2.add(merged);

                // Decision 2: the partners are the tiles in lane - 1 and lane + 1, with
                // none from below.
                doubleMove(lane,lastValue,x,y,2,g);
            }
                else if (lastValue == backValue)
                {
                    timeBachat++;
                    gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                    GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();

                    gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 2));
                    GameActor1.obj2.get(GameActor1.obj2.size() - 2).remove();

                    GameActor1.obj2.remove(GameActor1.obj2.size() - 1);
                    GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                    GameActor1.al2.remove(GameActor1.al2.size() - 1);
                    GameActor1.al2.remove(GameActor1.al2.size() - 1);


                    int merged = lastValue * 2;
                    Group g = GameActor1.getGroup(merged);
                    GameActor1.obj2.add(g);
                    GameActor1.al2.add(merged);

                    singleMove(lane,lastValue,x,y,0,g);
                }

                else if (lastValue == leftValue)
                {
                    timeBachat++;
                    gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj2.size() - 1));
                    GameActor1.obj3.get(GameActor1.obj2.size() - 1).remove();

                    gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                    GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();

                    GameActor1.obj3.remove(GameActor1.obj2.size() - 1);
                    GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                    GameActor1.al3.remove(GameActor1.al2.size() - 1);
                    GameActor1.al2.remove(GameActor1.al2.size() - 1);

                    int merged = lastValue * 2;
                    Group g = GameActor1.getGroup(merged);
                    GameActor1.obj2.add(g);
                    GameActor1.al2.add(merged);

                    // singleMove decision 1 animates a partner from lane + 1, which here is
                    // lane 3.
                    singleMove(lane,lastValue,x,y,1,g);
                }

            else if (lastValue == leftRightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj1.get(GameActor1.obj2.size() - 1));
                GameActor1.obj1.get(GameActor1.obj2.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj2.size() - 1));
                GameActor1.obj2.get(GameActor1.obj2.size() - 1).remove();

                GameActor1.obj1.remove(GameActor1.obj2.size() - 1);
                GameActor1.obj2.remove(GameActor1.obj2.size() - 1);

                GameActor1.al1.remove(GameActor1.al2.size() - 1);
                GameActor1.al2.remove(GameActor1.al2.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj2.add(g);
                GameActor1.al2.add(merged);

                // singleMove decision 2 animates a partner from lane - 1, which here is lane
                // 1.
                singleMove(lane,lastValue,x,y,2,g);
            }

            else if (gameLoopCount<=10&&timeBachat!=0)
            {
                // Nothing merged in lane 2, so the scan hops to lane 3.
                gameLoopCount++;
                methodCall(3);
            }
            else if (gameLoopCount<=12&&timeBachat!=0)
            {
                rowMatch();
            }
            else
            {
            	if(gameLoopCount>10&&timeBachat!=0) {
                    columnMatch(1, GameActor1.obj1, GameActor1.al1);
                    columnMatch(2, GameActor1.obj2, GameActor1.al2);
                    columnMatch(3, GameActor1.obj3, GameActor1.al3);
                    columnMatch(4, GameActor1.obj4, GameActor1.al4);
                    columnMatch(5, GameActor1.obj5, GameActor1.al5);
                }
                else
                {
                	GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
                	if (timeBachat!=0)
                	{
                    	GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
                        GameActor1.columnMatch(2, GameActor1.obj2, GameActor1.al2);
                        GameActor1.columnMatch(3, GameActor1.obj3, GameActor1.al3);
                        GameActor1.columnMatch(4, GameActor1.obj4, GameActor1.al4);
                        GameActor1.columnMatch(5, GameActor1.obj5, GameActor1.al5);
					}
                }
            }
        }




        else if (lane == 3 && GameActor1.obj3.size() > 0)
        {
            // Lane 3 reads rightValue from lane 4 and leftRightValue from lane 2.
            lastValue = (Integer) GameActor1.al3.get(GameActor1.al3.size() - 1);

            if (GameActor1.al3.size() > 1)
            {
                backValue = (Integer) GameActor1.al3.get(GameActor1.al3.size() - 2);
            }

            int rightValue=0;
			if (GameActor1.al3.size()<=GameActor1.al4.size())
			{
				rightValue=(Integer) GameActor1.al4.get(GameActor1.al3.size()-1);
			}

            if (GameActor1.al3.size() <= GameActor1.al2.size())
            {
                leftRightValue = (Integer) GameActor1.al2.get(GameActor1.al3.size() - 1);
            }
            final float x = GameActor1.obj3.get(GameActor1.obj3.size() - 1).getX();
            final float y = GameActor1.obj3.get(GameActor1.obj3.size() - 1).getY();

            if (lastValue == backValue && lastValue == rightValue && lastValue == leftRightValue)
            {
                // This branch calls clear() on the removed groups, which empties each group of its
                // children, actions and listeners. The removeActor call before each one is what
                // takes it out of bharaGroup.
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                GameActor1.obj3.get(GameActor1.obj3.size() - 1).clear();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 2));
                GameActor1.obj3.get(GameActor1.obj3.size() - 2).clear();

                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj3.size() - 1));
                GameActor1.obj2.get(GameActor1.obj3.size() - 1).clear();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj3.size() - 1));
                GameActor1.obj4.get(GameActor1.obj3.size() - 1).clear();

                GameActor1.obj2.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al4.remove(GameActor1.al3.size() - 1);
                GameActor1.al2.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);

                int merged = lastValue * 8;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);
                tripleMove(lane,lastValue,x,y,g);
            }

            else if (lastValue == backValue && lastValue == rightValue)
            {
                // These three tiles are taken out with removeActor only, then dropped from both
                // list families.
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 2));
                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj3.size() - 1));

                GameActor1.obj4.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al4.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);

                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);

                doubleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == backValue && lastValue == leftRightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj3.size() - 1));
                GameActor1.obj2.get(GameActor1.obj3.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 2));
                GameActor1.obj3.get(GameActor1.obj3.size() - 2).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                GameActor1.obj3.get(GameActor1.obj3.size() - 1).remove();


                GameActor1.obj2.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al2.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);

                // Decision 1 because the side partner here is lane 2, to the left.
                doubleMove(lane,lastValue,x,y,1,g);
            }

            else if (lastValue == rightValue && lastValue == leftRightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj3.size() - 1));
                GameActor1.obj2.get(GameActor1.obj3.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                GameActor1.obj3.get(GameActor1.obj3.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj3.size() - 1));
                GameActor1.obj4.get(GameActor1.obj3.size() - 1).remove();


                GameActor1.obj2.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj3.size() - 1);

                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al2.remove(GameActor1.al3.size() - 1);
                GameActor1.al4.remove(GameActor1.al3.size() - 1);

                GameActor1.al3.remove(GameActor1.al3.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);

                // Decision 2: both partners came from the side lanes, 2 and 4.
                doubleMove(lane,lastValue,x,y,2,g);
            }

            else if (lastValue == backValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                GameActor1.obj3.get(GameActor1.obj3.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 2));
                GameActor1.obj3.get(GameActor1.obj3.size() - 2).remove();

                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al3.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);


                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);

                singleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == rightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                GameActor1.obj3.get(GameActor1.obj3.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj3.size() - 1));
                GameActor1.obj4.get(GameActor1.obj3.size() - 1).remove();

                GameActor1.obj4.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al4.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);

                singleMove(lane,lastValue,x,y,1,g);
            }

            else if (lastValue == leftRightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj2.get(GameActor1.obj3.size() - 1));
                GameActor1.obj2.get(GameActor1.obj3.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj3.size() - 1));
                GameActor1.obj3.get(GameActor1.obj3.size() - 1).remove();

                GameActor1.obj2.remove(GameActor1.obj3.size() - 1);
                GameActor1.obj3.remove(GameActor1.obj3.size() - 1);

                GameActor1.al2.remove(GameActor1.al3.size() - 1);
                GameActor1.al3.remove(GameActor1.al3.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj3.add(g);
                GameActor1.al3.add(merged);

                singleMove(lane,lastValue,x,y,2,g);
            }

            else if (gameLoopCount<=10&&timeBachat!=0)
            {
                gameLoopCount++;
                // Nothing merged in lane 3, so the scan hops on to lane 4.
                methodCall(4);
            }
            else if (gameLoopCount<=12&&timeBachat!=0)
            {
                rowMatch();
            }
            else
            {
            	if(gameLoopCount>10&&timeBachat!=0) {
                    columnMatch(1, GameActor1.obj1, GameActor1.al1);
                    columnMatch(2, GameActor1.obj2, GameActor1.al2);
                    columnMatch(3, GameActor1.obj3, GameActor1.al3);
                    columnMatch(4, GameActor1.obj4, GameActor1.al4);
                    columnMatch(5, GameActor1.obj5, GameActor1.al5);
                }
                else
                {
                	GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
                	if (timeBachat!=0)
                	{
                    	GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
                        GameActor1.columnMatch(2, GameActor1.obj2, GameActor1.al2);
                        GameActor1.columnMatch(3, GameActor1.obj3, GameActor1.al3);
                        GameActor1.columnMatch(4, GameActor1.obj4, GameActor1.al4);
                        GameActor1.columnMatch(5, GameActor1.obj5, GameActor1.al5);
					}
                }
            }
        }




        else if (lane == 4 && GameActor1.obj4.size() > 0)
        {
            // Lane 4 reads rightValue from lane 5 and leftValue from lane 3.
            lastValue = (Integer) GameActor1.al4.get(GameActor1.al4.size() - 1);

            if (GameActor1.al4.size() > 1)
            {
                backValue = (Integer) GameActor1.al4.get(GameActor1.al4.size() - 2);
            }

            int rightValue=0;

            if (GameActor1.al4.size() <=GameActor1.al5.size())
            {
                rightValue=(Integer) GameActor1.al5.get(GameActor1.al4.size()-1);
            }
            int leftValue=0;
			if (GameActor1.al4.size()<=GameActor1.al3.size())
			{
				leftValue=(Integer) GameActor1.al3.get(GameActor1.al4.size()-1);
			}
            final float x = GameActor1.obj4.get(GameActor1.obj4.size() - 1).getX();
            final float y = GameActor1.obj4.get(GameActor1.obj4.size() - 1).getY();

            // Four-tile merge around lane 4. As in lane 3, the removed groups are emptied with
            // clear() after being detached from bharaGroup.
            if (lastValue == backValue && lastValue == leftValue && lastValue == rightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).clear();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 2));
                GameActor1.obj4.get(GameActor1.obj4.size() - 2).clear();

                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj4.size() - 1));
                GameActor1.obj3.get(GameActor1.obj4.size() - 1).clear();

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj4.size() - 1));
                GameActor1.obj5.get(GameActor1.obj4.size() - 1).clear();

                GameActor1.obj3.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj5.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al5.remove(GameActor1.al4.size() - 1);
                GameActor1.al3.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);

                int merged = lastValue * 8;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                tripleMove(lane,lastValue,x,y,g);
            }

            else if (lastValue == backValue && lastValue == rightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 2));
                GameActor1.obj4.get(GameActor1.obj4.size() - 2).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj4.size() - 1));
                GameActor1.obj5.get(GameActor1.obj4.size() - 1).remove();

                GameActor1.obj5.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al5.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);

                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                // Decision 0 because the side partner is lane 5, to the right.
                doubleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == backValue && lastValue == leftValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj4.size() - 1));
                GameActor1.obj3.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 2));
                GameActor1.obj4.get(GameActor1.obj4.size() - 2).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).remove();


                GameActor1.obj3.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al3.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                // Decision 1 because the side partner is lane 3, to the left.
                doubleMove(lane,lastValue,x,y,1,g);
            }

            else if (lastValue == rightValue && lastValue == leftValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj4.size() - 1));
                GameActor1.obj3.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj4.size() - 1));
                GameActor1.obj5.get(GameActor1.obj4.size() - 1).remove();


                GameActor1.obj3.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj5.remove(GameActor1.obj4.size() - 1);

                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al5.remove(GameActor1.al4.size() - 1);
                GameActor1.al3.remove(GameActor1.al4.size() - 1);

                GameActor1.al4.remove(GameActor1.al4.size() - 1);


                int merged = lastValue * 4;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                // Decision 2: both partners came sideways, from lanes 3 and 5.
                doubleMove(lane,lastValue,x,y,2,g);
            }

            else if (lastValue == backValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 2));
                GameActor1.obj4.get(GameActor1.obj4.size() - 2).remove();

                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al4.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);


                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                singleMove(lane,lastValue,x,y,0,g);
            }

            else if (lastValue == rightValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj5.get(GameActor1.obj4.size() - 1));
                GameActor1.obj5.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).remove();

                GameActor1.obj5.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al5.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                singleMove(lane,lastValue,x,y,1,g);
            }

            else if (lastValue == leftValue)
            {
                timeBachat++;
                gameScreen.bharaGroup.removeActor(GameActor1.obj3.get(GameActor1.obj4.size() - 1));
                GameActor1.obj3.get(GameActor1.obj4.size() - 1).remove();

                gameScreen.bharaGroup.removeActor(GameActor1.obj4.get(GameActor1.obj4.size() - 1));
                GameActor1.obj4.get(GameActor1.obj4.size() - 1).remove();

                GameActor1.obj3.remove(GameActor1.obj4.size() - 1);
                GameActor1.obj4.remove(GameActor1.obj4.size() - 1);

                GameActor1.al3.remove(GameActor1.al4.size() - 1);
                GameActor1.al4.remove(GameActor1.al4.size() - 1);

                int merged = lastValue * 2;
                Group g = GameActor1.getGroup(merged);
                GameActor1.obj4.add(g);
                GameActor1.al4.add(merged);

                singleMove(lane,lastValue,x,y,2,g);
            }

            else if (gameLoopCount<=10&&timeBachat!=0)
            {
                gameLoopCount++;
                // From lane 4 the scan hops to lane 5.
                methodCall(5);
            }
            else if (gameLoopCount<=12&&timeBachat!=0)
            {
                rowMatch();
            }
            else
            {
            	if(gameLoopCount>10&&timeBachat!=0) {
                    columnMatch(1, GameActor1.obj1, GameActor1.al1);
                    columnMatch(2, GameActor1.obj2, GameActor1.al2);
                    columnMatch(3, GameActor1.obj3, GameActor1.al3);
                    columnMatch(4, GameActor1.obj4, GameActor1.al4);
                    columnMatch(5, GameActor1.obj5, GameActor1.al5);
                }
                else
                {
                	GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
                	if (timeBachat!=0)
                	{
                    	GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
                        GameActor1.columnMatch(2, GameActor1.obj2, GameActor1.al2);
                        GameActor1.columnMatch(3, GameActor1.obj3, GameActor1.al3);
                        GameActor1.columnMatch(4, GameActor1.obj4, GameActor1.al4);
                        GameActor1.columnMatch(5, GameActor1.obj5, GameActor1.al5);
					}
                }
            }
        } else
        {
        	// Reached when the lane number is outside 1 to 5, as with the methodCall(0) that
        	// rowMatch can make, or when the chosen lane is empty. An empty lane met during the
        	// hops therefore stops them here. The hidden entry of all is shown again, and if any
        	// merge was counted, every lane goes to GameActor1.columnMatch.
        	GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
        	if (timeBachat!=0)
        	{
            	GameActor1.columnMatch(1, GameActor1.obj1, GameActor1.al1);
                GameActor1.columnMatch(2, GameActor1.obj2, GameActor1.al2);
                GameActor1.columnMatch(3, GameActor1.obj3, GameActor1.al3);
                GameActor1.columnMatch(4, GameActor1.obj4, GameActor1.al4);
                GameActor1.columnMatch(5, GameActor1.obj5, GameActor1.al5);
			}
        }
    }
	catch (Exception e)
	{
	    // Any exception in the scan lands here, such as an empty GameActor1.all on the first line
	    // or a failed index.
	    GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            
        if (GameActor1.all.size()>0)
	            GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
        	
	}
    }

    /**
     * Animates a four-tile merge at (x, y) for lanes 2 to 4, so lane - 1 and lane + 1 are always
     * real lanes. Copies of lastValue slide in from above and from both sides, while g, the merged
     * tile already in the lists, stays hidden. When g's timer ends, g is shown, both neighbour
     * lanes are re-laid, and the merged lane is re-laid with a rescan.
     */
    public static synchronized void tripleMove(final int lane, final int lastValue, final float x, final float y, final Group g)
    {
	    try
		{
        GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
        // Tells moveColumn's milestone test the merged value: eight times the tile, so four tiles
        // of 256 give 2048.
        for2048Value=lastValue*8;
        // g1 to g4 are fresh display copies of the tile value. The real tiles were already removed
        // by methodCall.
        final Group g1 = GameActor1.getGroup(lastValue);
        final Group g2 = GameActor1.getGroup(lastValue);
        final Group g3 = GameActor1.getGroup(lastValue);
        final Group g4 = GameActor1.getGroup(lastValue);

        g.setVisible(false);
        g1.setPosition(x, y + 128);
        g2.setPosition(x+120, y);
        g3.setPosition(x-120, y);
        g.setPosition(x,y);
        // g4 takes the spot of the removed last tile, so the lane's own tile appears to stay put
        // while the others arrive.
        g4.setPosition(x,y);
        gameScreen.bharaGroup.addActor(g1);
        gameScreen.bharaGroup.addActor(g2);
        gameScreen.bharaGroup.addActor(g3);
        gameScreen.bharaGroup.addActor(g);
        gameScreen.bharaGroup.addActor(g4);
        // g1 comes down from y + 128, g2 from x + 120 and g3 from x - 120, all reaching (x, y) in
        // speed seconds.
        g1.addAction(Actions.moveTo(x, y, speed));
        g2.addAction(Actions.moveTo(x, y, speed));
        g3.addAction(Actions.moveTo(x, y, speed));
        // g already sits at (x, y), so this move only waits speed seconds. Its end() fires as the
        // three slides finish.
        MoveToAction act = new MoveToAction()
        {
            @Override
            public void end()
            {
                // Each merge builds a new frame array for its DiceAnimation, looping at 0.05 per
                // frame, and adds it as a child of g.
                DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                g.addActor(animation);
                g.setVisible(true);
                g2.setVisible(false);
                g4.setVisible(false);
                g3.setVisible(false);
                // While gameScreen.group is below y 1030, both gameScreen offsets rise by 100 per
                // merge. columnMatch raises them by only 30.
                if(gameScreen.group.getY()<1030)
                {
                    gameScreen.bharaGroupPositionY+=100;
                    gameScreen.GroupPositionY+=100;
                }
                g1.setVisible(false);
                // The neighbour lanes only lost a tile, so they are re-laid with decision 1. The
                // centre lane goes last with decision 0, so its last tile's end() runs methodCall.
                // All three moves start in the same frame and last speed seconds.
                moveColumn(lane + 1,1);
                moveColumn(lane - 1,1);
                moveColumn(lane, 0);
                // emptyMove receives lastValue * 2 (16 for a tile of 8) together with the merged
                // group.
                GameActor1.emptyMove(lastValue*2,g);
            }
        };
        act.setPosition(x, y);
        act.setDuration(speed);
        g.addAction(act);

		}
		catch (Exception e)
		{
			// Same recovery as in moveColumn: all lanes are re-laid and the hidden entry of all is
			// shown again.
			GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            
            if (GameActor1.all.size()>0)
            GameActor1.all.get(GameActor1.all.size()-1).setVisible(true);
		}
    }

    /**
     * Three-tile merge. Decision 0 uses partners from below and from lane + 1, decision 1 from
     * below and from lane - 1, decision 2 from both sides.
     */
    public static void doubleMove(final int lane, final int lastValue, final float x, final float y, final int decision, final Group g)
    {
	    try
		{
        // Three tiles give four times the value for the milestone test, so three tiles of 512
        // reach 2048.
        for2048Value=lastValue*4;
        GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
        final Group g1 = GameActor1.getGroup(lastValue);
        final Group g2 = GameActor1.getGroup(lastValue);
        final Group g3 = GameActor1.getGroup(lastValue);
        // g and g3 both start on the spot of the removed last tile. g stays hidden until the timer
        // ends, while g3 shows the tile that appears to stay.
        g.setPosition(x, y);
        g3.setPosition(x, y);

        gameScreen.bharaGroup.addActor(g1);
        gameScreen.bharaGroup.addActor(g2);
        gameScreen.bharaGroup.addActor(g);
        gameScreen.bharaGroup.addActor(g3);
        g.setVisible(false);

        // g1 comes down from the slot above (y + 128) and g2 from lane + 1, 120 to the
        // right.
        if (decision == 0)
        {
            g1.setPosition(x, y + 128);
            g2.setPosition(x + 120, y);

            g1.addAction(Actions.moveTo(x, y, speed));
            g2.addAction(Actions.moveTo(x, y, speed));

            // The timer on g fires as g1 and g2 arrive. The copies then hide, g shows, and lane +
            // 1 is re-laid before this lane restarts the scan.
            MoveToAction act = new MoveToAction()
            {
                @Override
                public void end()
                {
                    g2.setVisible(false);
                    g3.setVisible(false);
                    g1.setVisible(false);
                    g.setVisible(true);
                    DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                    g.addActor(animation);
                    if(gameScreen.group.getY()<1030)
                    {
                        gameScreen.bharaGroupPositionY += 100;
                        gameScreen.GroupPositionY += 100;
                    }

                    moveColumn(lane + 1,1);
                    moveColumn(lane, 0);

                    GameActor1.emptyMove(lastValue*2,g);
                }
            };
            act.setPosition(x, y);
            act.setDuration(speed);
            g.addAction(act);
        }
        else if (decision == 1)
        {
            // Here the side partner starts 120 to the left, in lane - 1.
            g1.setPosition(x, y + 128);
            // The side partner starts in lane - 1, so lane - 1 rather than lane + 1 is re-laid at
            // the end.
            g2.setPosition(x - 120, y);
            g.setPosition(x,y);

            g1.addAction(Actions.moveTo(x, y, speed));
            g2.addAction(Actions.moveTo(x, y, speed));
            MoveToAction act = new MoveToAction()
            {
                @Override
                public void end()
                {
                    g2.setVisible(false);
                    g3.setVisible(false);
                    g1.setVisible(false);
                    g.setVisible(true);
                    DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                    g.addActor(animation);
                   if(gameScreen.group.getY()<1030)
                    {
                        gameScreen.bharaGroupPositionY += 100;
                        gameScreen.GroupPositionY += 100;
                    }

                    moveColumn(lane - 1,1);
                    moveColumn(lane, 0);
                    GameActor1.emptyMove(lastValue*2,g);
                }
            };
            act.setPosition(x, y);
            act.setDuration(speed);
            g.addAction(act);

        }
        else if (decision == 2)
        {
            // Both partners come sideways, g1 from lane + 1 and g2 from lane - 1, while g3 holds
            // the centre. g1 does not start above, because no tile in this lane took part.
            GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
            g1.setPosition(x + 120, y);
            g2.setPosition(x - 120, y);
            g3.setPosition(x, y);
            g.setPosition(x,y);
            g1.addAction(Actions.moveTo(x, y, speed));
            g2.addAction(Actions.moveTo(x, y, speed));
            MoveToAction act = new MoveToAction()
            {
                @Override
                public void end()
                {
                    g2.setVisible(false);
                    g3.setVisible(false);
                    g1.setVisible(false);
                    g.setVisible(true);
                    // The newest entry of all is hidden once more at the end, so it stays hidden
                    // through the lane moves that follow.
                    GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
                    DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                    g.addActor(animation);
                   if(gameScreen.group.getY()<1030)
                    {
                        gameScreen.bharaGroupPositionY += 100;
                        gameScreen.GroupPositionY += 100;
                    }
                    // Both neighbour lanes lost a tile, so both are re-laid with decision 1 before
                    // the centre lane restarts the scan.
                    moveColumn(lane - 1,1);
                    moveColumn(lane + 1,1);
                    moveColumn(lane, 0);

                    GameActor1.emptyMove(lastValue*2,g);
                }
            };
            act.setPosition(x, y);
            act.setDuration(speed);
            g.addAction(act);
        }
		}
		catch (Exception e)
		{
			// Any exception while building the copies falls back to re-laying all lanes.
			GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            
            if (GameActor1.all.size()>0)
            GameActor1.all.get(GameActor1.all.size()-1).setVisible(true);
		}
    }

    /**
     * Two-tile merge. Decision 0 uses the tile below, decision 1 the tile in lane + 1,
     * decision 2 the tile in lane - 1.
     */
    public static synchronized void singleMove(final int lane, final int lastValue, final float x, final float y, final int decision, final Group g)
    {
	    try
		{
        GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
        // Two tiles double the value, so a pair of 1024 reaches 2048 in the milestone test.
        for2048Value=lastValue*2;
        final Group g1 = GameActor1.getGroup(lastValue);

        final Group g2 = GameActor1.getGroup(lastValue);
        // All three groups join bharaGroup before being positioned. g is hidden so that only the
        // copies show during the slide.
        gameScreen.bharaGroup.addActor(g1);
        gameScreen.bharaGroup.addActor(g2);
        gameScreen.bharaGroup.addActor(g);
        g.setVisible(false);

        if (decision == 0)
        {
            // The lower tile moves up to its partner's slot at y + 128, and g's own action carries
            // g there as well. The merged tile thus lands where the shortened lane will place it:
            // with the last tile at y 768, both end at 896.
            float bend = y + 128;
            g1.setPosition(x, bend);
            g.setPosition(x, y);
            // g2 is the copy that travels up; g1 waits at the upper slot.
            g2.setPosition(x,y);
            g2.addAction(Actions.moveTo(x, bend, speed));
            MoveToAction act = new MoveToAction()
            {
                @Override
                public void end()
                {
                    g1.setVisible(false);
                    g2.setVisible(false);
                    g.setVisible(true);
                    DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                    g.addActor(animation);
                    if(gameScreen.group.getY()<1030)
                    {
                        gameScreen.bharaGroupPositionY += 100;
                        gameScreen.GroupPositionY += 100;
                    }
                    moveColumn(lane, 0);

                    GameActor1.emptyMove(lastValue*2,g);
                }
            };
            act.setPosition(x, bend);
            act.setDuration(speed);
            g.addAction(act);
        }  else if (decision == 1)
        {
            g1.setPosition(x+120, y);
            g.setPosition(x, y);
            g2.setPosition(x,y);
            g1.addAction(Actions.moveTo(x, y, speed));
            MoveToAction act = new MoveToAction()
            {
                @Override
                public void end()
                {
                    g1.setVisible(false);
                    g2.setVisible(false);
                    g.setVisible(true);
                    // Lane + 1 lost a tile and is only re-laid. This lane re-lays last, and
                    // its decision 0 continues the chain.
                    moveColumn(lane + 1,1);
                   DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                    g.addActor(animation);
                    if(gameScreen.group.getY()<1030)
                    {
                        gameScreen.bharaGroupPositionY += 100;
                        gameScreen.GroupPositionY += 100;
                    }
                    moveColumn(lane, 0);
                    GameActor1.emptyMove(lastValue*2,g);
                }
            };
            act.setPosition(x, y);
            act.setDuration(speed);
            g.addAction(act);
        }
        else if (decision == 2)
        {
            // The partner copy starts one lane to the left, 120 lower in x, and slides onto (x,
            // y).
            g1.setPosition(x-120, y);
            g.setPosition(x, y);
            g2.setPosition(x,y);
            g1.addAction(Actions.moveTo(x, y, speed));
            MoveToAction act = new MoveToAction()
            {
                @Override
                public void end()
                {
                    g1.setVisible(false);
                    g2.setVisible(false);
                    g.setVisible(true);
                    DiceAnimation animation = new DiceAnimation(drawSpriteAnimation(), .05f, Animation.PlayMode.LOOP, 230, 0, 180, 180, true);
                    g.addActor(animation);
                    if(gameScreen.group.getY()<1030)
                    {
                        gameScreen.bharaGroupPositionY += 100;
                        gameScreen.GroupPositionY += 100;
                    }
                    // The left lane lost its tile and is re-laid first; this lane then restarts
                    // the scan with decision 0.
                    moveColumn(lane - 1,1);
                    moveColumn(lane, 0);

                    GameActor1.emptyMove(lastValue*2,g);
                }
            };
            act.setPosition(x, y);
            act.setDuration(speed);
            g.addAction(act);
        }
		}
		catch (Exception e)
		{
			// Recovery mirrors the other methods: all lanes are re-laid and the newest entry of
			// all is shown.
			GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            
            if (GameActor1.all.size()>0)
            GameActor1.all.get(GameActor1.all.size()-1).setVisible(true);
		}
    }

    /**
     * Finds the topmost pair of equal neighbours in one lane and merges it into one entry of twice
     * the value at the upper index, so [2, 4, 4, 8] becomes [2, 8, 8]. A timer of twice speed then
     * rescans the lane while the shared columnMergeCount is at most 4. Past that, it clears the
     * chain counters and returns to methodCall. A lane with no equal pair goes straight to
     * methodCall, and a lane with fewer than two tiles does nothing.
     */
    public static synchronized void columnMatch(final int lane, final ArrayList<Group>array, final ArrayList<Integer>values)
    {
	    try
		{
        if (values.size()>1)
        {
            for (int i=0;i<values.size()-1;i++)
            {
                final int val1=values.get(i).intValue();
                if (val1==values.get(i+1).intValue())
                {
                    final Group g1=array.get(i);
                    final Group g2 = array.get(i+1);
                    // Position of the lower tile of the pair, index i + 1, one slot under the
                    // upper tile.
                    final float x=g2.getX();
                    final float y=g2.getY();

                    gameScreen.bharaGroup.removeActor(g1);
                    gameScreen.bharaGroup.removeActor(g2);

                    // Removing index i twice takes out both tiles of the pair, because the second
                    // shifts into i after the first removal.
                    array.remove(i);
                    array.remove(i);

                    values.remove(i);
                    values.remove(i);

                    // g3 shows the upper tile sliding down onto g5, a copy on the lower tile's
                    // spot. g4 is the merged tile stored at index i and shown when the two meet.
                    final Group g3 = GameActor1.getGroup(val1);
                    final int merged = val1*2;
                    final Group g4 = GameActor1.getGroup(merged);
                    final Group g5 = GameActor1.getGroup(val1);

                    g3.setPosition(x, y+128);
                    g5.setPosition(x, y);
                    g4.setPosition(x,y);
                    array.add(i,g4);
                    values.add(i,merged);
                    // Lets moveColumn's milestone test see this merge.
                    for2048Value=merged;
                    gameScreen.bharaGroup.addActor(g3);
                    gameScreen.bharaGroup.addActor(g5);
                    gameScreen.bharaGroup.addActor(g4);
                    g4.setVisible(false);
                    g3.addAction(Actions.moveTo(x, y, speed));
                    MoveToAction act = new MoveToAction()
                    {
                        @Override
                        public void end()
                        {
                            // A smaller raise than the other merges: 30 instead of 100.
                            if(gameScreen.group.getY()<1030)
                            {
                                gameScreen.bharaGroupPositionY +=30;
                                gameScreen.GroupPositionY +=30;
                            }
                            g3.setVisible(false);
                            g5.setVisible(false);
                            g4.setVisible(true);
                        // Decision 1 re-lays the lane, moving g4 up into slot i without a rescan.
                        // The separate timer below decides what happens next.
                        moveColumn(lane, 1);
                        GameActor1.emptyMove(val1*2,g4);
                        }
                    };
                    act.setPosition(x,y);
                    act.setDuration(speed);
                    g4.addAction(act);
                    // Re-check the lane once the merge has settled
                    MoveToAction act1 = new MoveToAction()
                    {
                        @Override
                        public void end()
                        {
                            // Counts 1 to 4 rescan this lane. From 5 on, the else below runs,
                            // since its test always holds there, and gameLoopCount and timeBachat
                            // are cleared before methodCall takes over.
                            columnMergeCount++;
                            if (columnMergeCount<=4)
                            columnMatch(lane,array,values);
                            else if (columnMergeCount>3)
                            {
                                gameLoopCount=0;
                                timeBachat=0;
                                methodCall(lane);
                            }
                            }
                    };
                    act1.setPosition(x,y);
                    // Twice speed, so this fires about when the merge slide and the moveColumn
                    // started at its end have both finished.
                    act1.setDuration(speed*2);
                    g5.addAction(act1);
                    // Only one pair merges per call; later pairs wait for the timer's rescan.
                    break;
                }
                // Reached only when the last pair, at index size - 2, fails to match. The lane has
                // no equal neighbours, so the scan returns to methodCall.
                if (i==values.size()-2)
                methodCall(lane);
            }
        }
		}
		catch (Exception e)
		{
			// Index errors from lists changed elsewhere land here and trigger the usual re-layout.
			GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            
            if (GameActor1.all.size()>0)
            GameActor1.all.get(GameActor1.all.size()-1).setVisible(true);
		}

    }

    /**
     * Loads rect1.png to rect8.png into a new array of eight regions, stores it in sprite and
     * returns it. The loop counter i runs one ahead of the slot index j.
     */
    public static TextureRegion[] drawSpriteAnimation()
    {
        sprite=new TextureRegion[8];
        int j=0;
        for(int i=1;i<=8;i++)
        {
            sprite[j]=new TextureRegion(MianClass.getTexture("rect"+i+".png"));
            j++;
        }
        return sprite;
    }

    /**
     * Merges equal tiles that sit in the same row of two neighbouring lanes. It copies the top
     * seven rows into matrix, scans rows top to bottom and columns left to right, and merges the
     * first equal nonzero pair of each row into the left lane. Each merge slides for 0.3 seconds,
     * re-lays both lanes, and after another 0.3 seconds calls rowMatch again. A scan whose last
     * cell does not match calls methodCall.
     */
    public static synchronized void rowMatch()
    {
	    try
		{
        // Kept hidden while row merges run; methodCall's later branches show it again.
        GameActor1.all.get(GameActor1.all.size()-1).setVisible(false);
        // Copy the first seven values of each lane into the grid, one column per lane
        for (int i=0;i<7;i++)
        {
            for (int j=0;j<5;j++)
            {
                matrix[i][j]=0;
                // Column j takes index i of lane j + 1. A lane too short to reach row i leaves the
                // 0 written just above.
                if (j==0&&GameActor1.al1.size()>=i+1)
                {
                    matrix[i][j]=(Integer) GameActor1.al1.get(i);
                }
                else if (j==1&&GameActor1.al2.size()>=i+1)
                {
                    matrix[i][j]=(Integer) GameActor1.al2.get(i);
                }
                else if (j==2&&GameActor1.al3.size()>=i+1)
                {
                    matrix[i][j]=(Integer) GameActor1.al3.get(i);
                }
                else if (j==3&&GameActor1.al4.size()>=i+1)
                {
                    matrix[i][j]=(Integer) GameActor1.al4.get(i);
                }
                else if (j==4&&GameActor1.al5.size()>=i+1)
                {
                    matrix[i][j]=(Integer) GameActor1.al5.get(i);
                }
            }
        }
        ArrayList<Group>array=null,array2=null;
        ArrayList<Integer>values=null,values2=null;
        float x=0,y=0;
        int array2index=0;
        // Example: al1 = [4, 8], al2 = [4], al3 = [2]. Row 0 reads 4, 4, 2, 0, 0, so lanes 1 and 2
        // merge at index 0 into 8 and al2 becomes empty. Rows 1 to 6 find no pair, and at row 6,
        // column 3, methodCall(1) runs while that merge is still sliding.
        for (int i=0;i<matrix.length;i++)
        {
            for (int j=0;j<matrix[0].length-1;j++)
            {
                // Zero cells are skipped, so empty slots never pair. Only the final cell, row 6
                // column 3, can call methodCall, and only when it does not match.
                if (matrix[i][j]==0||matrix[i][j]!=matrix[i][j+1])
                {
                    // array2index is still 0 if this call merged nothing, and methodCall(0) then
                    // falls through to methodCall's last else.
                    if (j==3&&i==6)
                    {
                        methodCall(array2index);
                    }
                    continue;
                }
                int addValue=0;
                // Each branch checks that both lanes reach row i before reading their groups, then
                // records the pair of lists and the left tile's position.
                if (j==0&&GameActor1.al1.size()>=i+1&&GameActor1.al2.size()>=i+1)
                {
                    addValue = matrix[i][j];
                    if (addValue ==0)
                    addValue = for2048Value*2;
                    array2index = 1;
                    array = GameActor1.obj1;
                    array2 = GameActor1.obj2;
                    values = GameActor1.al1;
                    values2 = GameActor1.al2;
                    x = GameActor1.obj1.get(i).getX();
                    y = GameActor1.obj1.get(i).getY();
                }
                else if (j==1&&GameActor1.al2.size()>=i+1&&GameActor1.al3.size()>=i+1)
                {
                    array2index = 2;
                    array = GameActor1.obj2;
                    array2 = GameActor1.obj3;
                    values = GameActor1.al2;
                    values2 = GameActor1.al3;
                    addValue = matrix[i][j];
                    x = GameActor1.obj2.get(i).getX();
                    y = GameActor1.obj2.get(i).getY();

                }
                else if (j==2&&GameActor1.al3.size()>=i+1&&GameActor1.al4.size()>=i+1)
                {
                    array2index = 3;

                    array = GameActor1.obj3;
                    array2 = GameActor1.obj4;
                    values = GameActor1.al3;
                    values2 = GameActor1.al4;
                    addValue=matrix[i][j];
                    x = GameActor1.obj3.get(i).getX();
                    y = GameActor1.obj3.get(i).getY();
                }
                else if (j==3&&GameActor1.al4.size()>=i+1&&GameActor1.al5.size()>=i+1)
                {
                    array2index = 4;

                    array = GameActor1.obj4;
                    array2 = GameActor1.obj5;
                    values = GameActor1.al4;
                    values2 = GameActor1.al5;
                    addValue=matrix[i][j];
                    x = GameActor1.obj4.get(i).getX();
                    y = GameActor1.obj4.get(i).getY();

                }
                else
                {
                    array2 = null;
                    array = null;
                    values = null;
                    values2 = null;
                }

                if (array2index!=0)
                {
                    // The left lane keeps index i at twice the value, and the right lane loses its
                    // entry at i.
                    int merged = addValue * 2;
                   final Group g = GameActor1.getGroup(merged);
                    // g1 is the right-hand tile, which slides left onto the merged spot.
                    final Group g1=array2.get(i);
                    g.setPosition(x,y);
                    gameScreen.bharaGroup.addActor(g);
                    g.setVisible(false);

                    // remove(i) returns the left tile. It is kept as g0 so it can leave the stage
                    // once the slide ends.
                    final Group g0=array.remove(i);
                    array2.remove(i);
                    values.remove(i);
                    values2.remove(i);

                    values.add(i,merged);
                    for2048Value=merged;
                    array.add(i,g);
                    // The right lane's later entries moved down one index, so the rows still to
                    // come read them again.
                    for (int r=i;r<7;r++)
                    {
                        matrix[r][j+1]=values2.size()>r ? values2.get(r) : 0;
                    }
                    // A fixed 0.3 seconds here rather than speed.
                    g1.addAction(Actions.moveTo(x, y,.3f));
                    // The left lane's number. After the slide it is used to re-lay that lane and
                    // its right neighbour with decision 1, which starts no rescan.
                    final int decision=array2index;
                    MoveToAction act = new MoveToAction()
                    {
                        @Override
                        public void end()
                        {

                            g1.setVisible(false);
                                g.setVisible(true);
                            // The left tile, out of its lane since the merge, leaves the board too.
                            g0.remove();
                            moveColumn(decision, 1);
                            moveColumn(decision + 1, 1);
                            // After the re-lay, a 0.3-second timer on g starts a fresh rowMatch.
                            // Row merges therefore repeat until a whole scan finds none, and a
                            // fresh call starts with array2index at 0.
                            MoveToAction act1 = new MoveToAction()
                            {
                                @Override
                                public void end()
                                {
                                rowMatch();
                                }
                            };
                            act1.setDuration(.3f);
                            act1.setPosition(g.getX(),g.getY());
                            g.addAction(act1);
                        }
                    };
                    act.setDuration(.3f);
                    act.setPosition(x, y);
                    g.addAction(act);
                }
                // Ends the column loop for this row after its first equal pair. The row loop
                // carries on with the next row.
                break;
            }
        }


    }
	catch (Exception e)
	{
		// Failed reads of matrix-backed lists land here and re-lay every lane.
		GameActor.setObjectPosition(GameActor1.obj1);
            GameActor.setObjectPosition(GameActor1.obj2);
            GameActor.setObjectPosition(GameActor1.obj3);
            GameActor.setObjectPosition(GameActor1.obj4);
            GameActor.setObjectPosition(GameActor1.obj5);
            
            if (GameActor1.all.size()>0)
            GameActor1.all.get(GameActor1.all.size()-1).setVisible(true);
	}
    }


    /**
     * Builds the milestone dialog: a 1680-square black image at (-600, -400), then the panel at
     * the group's origin. Because the black image is added first, it draws underneath the panel.
     */
    public static Group get2048Dialog()
    {
        Group g = new Group();

            Image bg=new Image(MianClass.getTexture("imagesformathshooter//panel.png"));
            bg.setPosition(0,0);

            Image img=new Image(MianClass.getTexture("images//bgblack.png"));
            img.setSize(1680,1680);
            img.setPosition(-600,-400);
            g.addActor(img);
        g.addActor(bg);
        g.setPosition(110,400);
        return g;
    }


    /**
     * Clears the board the way the replay handler does, then starts a new gameScreen with one tile
     * in lane 3 whose value grows with each call. Unlike replay, it sets levelUp to 1 and leaves
     * gameScreen.gamePoint and count2048 unchanged.
     */
    public static void for8192(int del)
    {
        levelUp=1;
        // The same starting offsets, score-stage clearing and group count as in the replay
        // handler.
        gameScreen.bharaGroupPositionY=0;
        gameScreen.bharaGroup.clearChildren();
        gameScreen.bharaGroup.setVisible(true);
        gameScreen.GroupPositionY=1152;
        gameScreen.scoreStage.clear();
        gameScreen.groupCount=9;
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
         // The single tile goes into al3 and obj3 together, keeping the two lists aligned. Its x
         // of 60 is lane 3's x in moveColumn.
         GameActor1.al3.add(for8192+value);
        Group g = GameActor1.getGroup(for8192+value);
        // value rises after use, so the next call places a tile one higher.
        value++;
        gameScreen.bharaGroup.addActor(g);
        g.setPosition(60,1100);
        GameActor1.obj3.add(g);

        // As with replay, the interstitial is shown only when the ad object exists.
        if (MianClass.myAdsObj!=null)
        {
            MianClass.myAdsObj.showIntersitial();
        }
        Game game=((Game) Gdx.app.getApplicationListener());
        game.setScreen(new gameScreen(gameScreen.gameStage,gameScreen.bgStage));

    }
}
