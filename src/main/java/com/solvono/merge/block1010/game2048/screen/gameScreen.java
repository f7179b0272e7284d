/*
 * Runs one round of a falling-block merge game as a libGDX Screen. The constructor resets shared
 * static state and builds the stages. show calls getGameGroup to lay out the board, the score bar
 * and the tap-to-play prompt, then routes input to gameStage before scoreStage. While
 * ScorePanel.pauseCount is 0, each render frame advances frame counters that reveal the next
 * block, run row and column matching, slide the block group down and test for game over; while it
 * is 1, render only redraws. Most fields are public static, so their values outlive each instance.
 */
package com.solvono.merge.block1010.game2048.screen;

import java.util.Objects;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.solvono.merge.block1010.game2048.GameActor;
import com.solvono.merge.block1010.game2048.GameActor1;
import com.solvono.merge.block1010.game2048.MianClass;
import com.solvono.merge.block1010.game2048.MovementClass;
import com.solvono.merge.block1010.game2048.ScorePanel;

public class gameScreen implements Screen
{
	/**
	 * pos counts frames since getGameGroup reset it to 0 and drives the reveal and match timeline
	 * in render. Setting scorecount to 0 makes the next running frame rebuild scoreStage around a
	 * fresh score panel.
	 */
	public static int pos,scorecount=1;
	/**
	 * Number of block rows that still fit above the descending group, taken from group's Y in
	 * bands 128 units wide (7 near the top, 0 at the bottom).
	 */
	public static int groupCount=10;
	/**
	 * Stays 0 until the first getGameGroup call after construction, which shows the tap-to-play
	 * prompt once and sets this to 1.
	 */
	static int gameTap;
	/**
	 * gamePoint grows by 1 on every running frame before game over.
	 */
	public static float gamePoint,groupPositionX=60;
	/**
	 * False while some column's top two values are equal, which holds off the size-based game-over
	 * check.
	 */
	boolean isMatch=true;
	/**
	 * Becomes 1 when the result dialogue opens; from then on the running branch stops acting and
	 * drawing gameStage.
	 */
	int var=0,cnt=0;
	/**
	 * gameOverCount is 1 during play and moves past 1 once the game-over condition is met. count
	 * is 0 on running frames and 1 on paused frames.
	 */
	public static int shootBlock,count,gameOverCount;
	static Image pauseButton;
	public static Image strip,transparent;
	public static Stage gameStage,aglaStage,bgStage,scoreStage;
	public static Group group,gameGroup,bharaGroup;
	/**
	 * Y positions of the two groups; each running frame lowers both by 0.35 until GroupPositionY
	 * is no longer above 128.
	 */
	public static float bharaGroupPositionX,bharaGroupPositionY,GroupPositionY;
	public static int size1,size2,size3,size4,size5;
	/**
	 * Created in show, with gameStage added before scoreStage, so key and touch events reach the
	 * board first.
	 */
	public static InputMultiplexer multiplexer;
	
	
	public gameScreen(final Stage stageGame,Stage stageBg)
	{
		GameActor.gameOversound = 0;
		gameTap=0;
		gameStage=stageGame;
		bgStage=stageBg;
		gameStage.clear();
		
		// Clears the shared 2048 counters so a new screen never starts with values left by the
		// previous round.
		MovementClass.for2048Value=0;
		MovementClass.count2048=0;
		
		Image bgImage=new Image(MianClass.getTexture("images//bg.jpg"));
		bgImage.setPosition(60, 120);
		
		Image imgbg = new Image(MianClass.getTexture("images//bgblack.png"));
    	imgbg.setPosition(-400, -400);
    	imgbg.setSize(1680, 1680);
		
		aglaStage=new Stage(new ExtendViewport(MianClass.gameWidth, MianClass.gameHeight));
		gameOverCount=1;
		strip=new Image(MianClass.getTexture("images//bottom.png"));
		strip.setPosition(0, 0);
		groupPositionX=60;
		aglaStage.addActor(strip);
		
		bharaGroupPositionX=0;
		bharaGroupPositionY=0;
		GroupPositionY=1140;
		
		// gamePoint is reset only when this is not a level-up, so the score carries over to the
		// next level. This must be read here, because the first getGameGroup call clears levelUp.
		if(MovementClass.levelUp == 0)
		{
			gamePoint=0;
		}
		scoreStage=new Stage(new StretchViewport(MianClass.gameWidth, MianClass.gameHeight));
		bharaGroup=new Group();
		
		// Starts 1140 units up and descends from there in render.
		group=GameActor.getKhaliGroup();
   		bharaGroup.setPosition(bharaGroupPositionX, bharaGroupPositionY);
   		group.setPosition(groupPositionX, GroupPositionY);
		
	}
	@Override
	public void show()
	{
		// Runs before the listener below is added, so its back-key listener comes first and
		// handles the key first.
		getGameGroup();
		
		if(bharaGroup.getChildren().size>0){
			bharaGroup.getChildren().removeRange(0, bharaGroup.getChildren().size-1);
		}
		bharaGroup.clear();
		
		// Lays out the five columns 120 units apart, at offsets -180 to 300.
		GameActor1.arrangeGame(GameActor1.obj1, GameActor1.al1,-180);
		GameActor1.arrangeGame(GameActor1.obj2, GameActor1.al2,-60);
		GameActor1.arrangeGame(GameActor1.obj3, GameActor1.al3,60);
		GameActor1.arrangeGame(GameActor1.obj4, GameActor1.al4,180);
		GameActor1.arrangeGame(GameActor1.obj5, GameActor1.al5,300);
		
		multiplexer=new InputMultiplexer();
		multiplexer.addProcessor(gameStage);
		multiplexer.addProcessor(scoreStage);
		Gdx.input.setInputProcessor(multiplexer);
		
		Gdx.input.setCatchBackKey(true);
		
		// libGDX's addActor removes an actor from its current parent first, so this moves strip
		// from aglaStage onto scoreStage rather than drawing it twice.
		scoreStage.addActor(strip);
		
		gameStage.addListener(new ClickListener()
		{
			@Override
			public boolean keyDown (InputEvent event, int keycode) 
	        {
	            // back key, or F1, unless the listener that getGameGroup added first has already
	            // gone back to the main screen
	            if(((keycode == Keys.BACK ) || keycode == Keys.F1 ) && ((Game)Gdx.app.getApplicationListener()).getScreen() == gameScreen.this)
	            {
					gameStage.clear();
					bgStage.clear();
					((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen(gameStage,bgStage,0));
	            }
	            return true;
	        }
		});
		
	}
	@Override
	public void render(float delta) 
	{
		if(ScorePanel.pauseCount == 0)
    	{
    		Gdx.gl.glClearColor(1, 0, 0, 1);
    		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    		// Counts frames. After 200 the newest block is shown; on the single frame where the
    		// count equals 220, an empty block list with pos not 0 rebuilds the board.
    		shootBlock += 1;
    		if(shootBlock > 200)
    		{
    			if(GameActor1.all.size() > 0)
    			{
    				GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
    			}
    			
    			else
    			{
    				if(GameActor1.all.size() == 0)
    				{
    					if(shootBlock == 220)
    					{
    						if(pos!=0)
    						{
    							getGameGroup();
    						}
    					}
    				}
    			}
    		}
    		
			// pos only advances while the newest block is visible. At 25 the columns are
			// repositioned and the block is shown, at 30 rows are matched, and at 50 columns are
			// matched and repositioned.
			if(GameActor1.all.size() > 0)
			{
				if(GameActor1.all.get(GameActor1.all.size() - 1).isVisible())
		    	{
		    		pos += 1;
		    		if(pos == 25)
		    		{
		    			MovementClass.round = 0;
		    			
		    			GameActor.setObjectPosition(GameActor1.obj1);
		    			GameActor.setObjectPosition(GameActor1.obj2);
		    			GameActor.setObjectPosition(GameActor1.obj3);
		    			GameActor.setObjectPosition(GameActor1.obj4);
		    			GameActor.setObjectPosition(GameActor1.obj5);
		    			
		    			GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
		    			if(ScorePanel.pauseCount !=0)
		    			{
		    				ScorePanel.pauseCount=0;
		    			}
		    		}
		    	}
			}
			
			
			if(GameActor1.all.size() > 0)
			{
				if(pos >= 25)
		    	{
		    		if(pos == 30)
		    		{
		    			GameActor1.rowMatch();
		    		}
		    		
		    		else if(pos == 50)		// agla block shoot karne se phele
		    		{
		    			GameActor1.columnMatch(1,GameActor1.obj1, GameActor1.al1);
		    			GameActor1.columnMatch(2,GameActor1.obj2, GameActor1.al2);
		    			GameActor1.columnMatch(3,GameActor1.obj3, GameActor1.al3);
		    			GameActor1.columnMatch(4,GameActor1.obj4, GameActor1.al4);
		    			GameActor1.columnMatch(5,GameActor1.obj5, GameActor1.al5);
		    			
		    			GameActor.setObjectPosition(GameActor1.obj1);
		    			GameActor.setObjectPosition(GameActor1.obj2);
		    			GameActor.setObjectPosition(GameActor1.obj3);
		    			GameActor.setObjectPosition(GameActor1.obj4);
		    			GameActor.setObjectPosition(GameActor1.obj5);
		    		}
		    		
		    		GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
		    	}
			}
			
			
    		bgStage.act();
    		bgStage.draw();
    		
    		// cnt is 1 once the result dialogue is up, so the board then freezes and is no longer
    		// drawn here.
    		if (cnt == 0)
    		{
    			
    			gameStage.act();
    			gameStage.draw();
    			
    		}
    		
    		scoreStage.draw();
    		
    		aglaStage.draw();
    		
    		count = 0;


			if(gameOverCount == 1)
    		{
				if(scorecount == 0){
					scorecount=1;
					scoreStage.clear();
	    			scoreStage.addActor(ScorePanel.getScore());
	    		}
				
				gamePoint += 1;
				
				// Position is applied before the decrement, so what is drawn lags the stored value
				// by one frame. Example: from 1140 down to 128 takes about 1012 / 0.35, roughly
				// 2890 frames.
				group.setPosition(groupPositionX, GroupPositionY);
	    		if(GroupPositionY > 128)
	    		{
	    			GroupPositionY -= .35f;    			
	    		}
	    		
	    		bharaGroup.setPosition(bharaGroupPositionX, bharaGroupPositionY);
	    		// bharaGroup's drop is gated on GroupPositionY, not on its own Y, so both groups
	    		// stop together.
	    		if(GroupPositionY > 128)
	    		{
	    			bharaGroupPositionY -= .35f;    			
	    		}
	    		
				size1=GameActor1.obj1.size();
				size2=GameActor1.obj2.size();
				size3=GameActor1.obj3.size();
				size4=GameActor1.obj4.size();
				size5=GameActor1.obj5.size();
				
	    		// a column whose top two values are equal can still merge
	    		if(GameActor1.al1.size() >= 2 && Objects.equals(GameActor1.al1.get(GameActor1.al1.size() - 1), GameActor1.al1.get(GameActor1.al1.size() - 2)))
	    		{
	    			isMatch = false;
	    		}
	    		
	    		else if(GameActor1.al2.size() >= 2 && Objects.equals(GameActor1.al2.get(GameActor1.al2.size() - 1), GameActor1.al2.get(GameActor1.al2.size() - 2)))
	    		{
	    			isMatch = false;
	    		}
	    		
	    		else if(GameActor1.al3.size() >= 2 && Objects.equals(GameActor1.al3.get(GameActor1.al3.size() - 1), GameActor1.al3.get(GameActor1.al3.size() - 2)))
	    		{
	    			isMatch = false;
	    		}
	    		
	    		else if(GameActor1.al4.size() >= 2 && Objects.equals(GameActor1.al4.get(GameActor1.al4.size() - 1), GameActor1.al4.get(GameActor1.al4.size() - 2)))
	    		{
	    			isMatch = false;
	    		}
	    		
	    		else if(GameActor1.al5.size() >= 2 && Objects.equals(GameActor1.al5.get(GameActor1.al5.size() - 1), GameActor1.al5.get(GameActor1.al5.size() - 2)))
	    		{
	    			isMatch = false;
	    		}
	    		
	    		else
	    		{
					isMatch = true;
	    		}
	    		
				// Exact boundary values such as 958 or 830 match no band, so groupCount keeps its
				// previous value. Example: Y = 700 lies between 574 and 702, giving 4.
				float laneB = group.getY();
	    		if(laneB > 958){groupCount=7;}
	    		if(laneB < 958 && laneB > 830){groupCount=6;}
	    		if(laneB < 830 && laneB > 702){groupCount=5;}
	    		if(laneB < 702 && laneB > 574){groupCount=4;}
	    		if(laneB < 574 && laneB > 446){groupCount=3;}
	    		if(laneB < 446 && laneB > 318){groupCount=2;}
	    		if(laneB < 318 && laneB > 190){groupCount=1;}
	    		if(laneB < 190){groupCount=0;}
				
			}
    		
			// Once per game: groupCount == 0 on its own ends it, without the isMatch check.
			// Otherwise a column's block count equal to groupCount ends the game, but only while no
			// column can still merge.
			if( (isMatch==true  &&  (groupCount-size1 == 0  ||  groupCount-size2 == 0  ||  groupCount-size3 == 0  ||  groupCount-size4 == 0  ||  groupCount-size5 == 0) || groupCount == 0) && gameOverCount == 1)
    		{
				// game over resultdialogue show
				gameOverCount +=1;
				// Disabling touch and emptying bharaGroup happen once, because gameOverCount is
				// now 2 and the condition above needs 1.
				gameGroup.setTouchable(Touchable.disabled);
				bharaGroup.clear();
			}
    	}
    	else if(ScorePanel.pauseCount == 1)
    	{
    		// Paused frames draw but never advance timers or move groups. aglaStage is not drawn
    		// in this state.
    		Gdx.gl.glClearColor(1, 0, 0, 1);
    		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    		count = 1;
    		
    		bgStage.draw();
    		
    		gameStage.draw();
    		gameStage.act();

    		
    		scoreStage.draw();
    		
    	}
		
		// cnt keeps the result dialogue from opening more than once; it is checked whether or not
		// the game is paused.
		if (gameOverCount > 1) 
		{
			if (cnt == 0) 
			{
				cnt++;
				GameActor.getResultDialogue();
			}
		}
		
	}

		
		
	@Override
	public void resize(int width, int height) 
	{
		// Both stages are recentred on (360, 640) after the update, so their camera position does
		// not depend on the viewport's own centring. bgStage and scoreStage keep their current
		// cameras.
		gameStage.getViewport().update(width, height);
		gameStage.getCamera().position.x=360;
		gameStage.getCamera().position.y=640;
		gameStage.getCamera().update();
		
		aglaStage.getViewport().update(width, height);
		aglaStage.getCamera().position.x=360;
		aglaStage.getCamera().position.y=640;
		aglaStage.getCamera().update();
		
		bgStage.getViewport().update(width, height);
		scoreStage.getViewport().update(width, height);
	}

	@Override
	public void pause() 
	{

	}

	@Override
	public void resume() 
	{

	}

	@Override
	public void dispose() 
	{
		gameStage.dispose();
		bgStage.dispose();
		
		
		aglaStage.dispose();
		
		scoreStage.dispose();
	}
	
	@Override
	public void hide() 
	{

	}

	public static void getGameGroup()
	{
		// Stage.clear also drops listeners held on the stage root, so the back-key listener added
		// below does not build up over repeated calls.
		gameStage.clear();
		
		// Restarts the shot timeline in render from zero.
		pos=0;
		
		GameActor.setObjectPosition(GameActor1.obj1);
		GameActor.setObjectPosition(GameActor1.obj2);
		GameActor.setObjectPosition(GameActor1.obj3);
		GameActor.setObjectPosition(GameActor1.obj4);
		GameActor.setObjectPosition(GameActor1.obj5);
		
		
		gameGroup=GameActor1.getGameActor();
		
		Image bgImage=new Image(MianClass.getTexture("images//bg.jpg"));
		bgImage.setPosition(60, 120);
		gameStage.addActor(bgImage);
		
		transparent = new Image(MianClass.getTexture("images//transparent block-group.png"));
    	transparent.setPosition(60, 115);
    	gameStage.addActor(transparent);
		
    	
    	// Order of adding sets draw order: background, transparent overlay, the descending groups,
    	// and gameGroup on top.
    	gameStage.addActor(group);
		gameStage.addActor(bharaGroup);
		
		gameStage.addActor(gameGroup);
		
		Image top=new Image(MianClass.getTexture("images//top.png"));
		top.setPosition(0, 1130);
		
		if(scoreStage != null && scoreStage.getActors().size>0)
		{
			scoreStage.getActors().removeRange(0, scoreStage.getActors().size-1);
		}
		scoreStage.clear();
		
		if(strip != null)
		{
			strip.remove();
		}
		// A fresh strip replaces the old one. It is added to aglaStage and then moved to
		// scoreStage, because an actor has only one parent.
		strip=new Image(MianClass.getTexture("images//bottom.png"));
		strip.setPosition(0, 0);
		aglaStage.addActor(strip);
		
		scoreStage.addActor(ScorePanel.getScore());
		scoreStage.addActor(strip);
		scoreStage.addActor(top);
		
		ScorePanel.getFinalScore();
		
		gameStage.addListener(new ClickListener()
		{
			@Override
			public boolean keyDown (InputEvent event, int keycode) 
	        {
	            // back key, or F1
	            if((keycode == Keys.BACK ) || keycode == Keys.F1 )
	            {
					gameStage.clear();
					bgStage.clear();

					// Before leaving for the main screen, this empties every column list and the
					// block list and reseeds GameActor.al with 2, 4, 8, 16 and 32, so the next
					// game starts from the base values.
					Game game = (Game)Gdx.app.getApplicationListener();
					
					scoreStage.clear();
					aglaStage.clear();
					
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
					
					MovementClass.for2048Value=0;
					
					GameActor.al.clear();
		    		GameActor.al.add(2);
		    		GameActor.al.add(4);
		    		GameActor.al.add(8);
		    		GameActor.al.add(16);
		    		GameActor.al.add(32);
		    		
		    		if(MianClass.myAdsObj != null){
						MianClass.myAdsObj.showIntersitial();
					}
		    		
					game.setScreen(new MainScreen(gameStage,bgStage,0));
	            }
	            return true;
	        }
		});
		
		
		// The first call after construction pauses the game through pauseCount = 1. The blinking
		// prompt, one fade-out and fade-in every 0.6 seconds, stays until a click sets pauseCount
		// back to 0.
		if(gameTap==0)
		{
			gameTap = 1;
			ScorePanel.pauseCount = 1;
			
			gameStage.addActor(strip);
    	
			pauseButton = new Image(MianClass.getTexture("images//taptoplay.png"));
        	pauseButton.setPosition(230, 580);
        	pauseButton.addAction(Actions.forever(Actions.sequence((Actions.fadeOut(0.3f)), Actions.fadeIn(0.3f))));
        	
        	gameStage.addActor(pauseButton);
        	
        	Image levelUpImage=new Image(MianClass.getTexture("images//levelup.png"));
			// Consumes the level-up flag: the image rises to y = 1500 over 3 seconds, and the
			// newest block stays hidden until the prompt is tapped.
			if(MovementClass.levelUp == 1)
    		{
    			MovementClass.levelUp=0;
    			levelUpImage.setPosition(200, 500);
    			levelUpImage.addAction(Actions.moveTo(200, 1500,3));
    			gameStage.addActor(levelUpImage);
    			
    			
    			if(GameActor1.all.size() > 0)
    			{
    				GameActor1.all.get(GameActor1.all.size() - 1).setVisible(false);
    			}
				
			}
			
			// Draws at once so the prompt appears even before the next render frame.
			gameStage.draw();
        	
			
        	pauseButton.addListener(new ClickListener()
    		{
    			@Override
    			public void clicked(InputEvent event, float x, float y)
    			{
    				if (MianClass.tapSound != null) {
						MianClass.tapSound.play();
					}
    				
        			if(GameActor1.all.size() > 0)
        			{
        				GameActor1.all.get(GameActor1.all.size() - 1).setVisible(true);
        			}
        			pauseButton.remove();
	    			ScorePanel.pauseCount = 0;
	    		}
    		});
    		
		}
	}
}
