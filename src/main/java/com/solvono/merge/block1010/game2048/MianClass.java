/*
 * Starts the game as a libGDX Game and holds the shared sounds, texture loading and the stored
 * high score. create loads the sounds, opens the "highScore" preferences, builds a 720 by 1280
 * ExtendViewport stage that gets input and a second stage with the default viewport, shows the
 * banner when an ads object was given, and opens LoadingScreen with both stages.
 */
package com.solvono.merge.block1010.game2048;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.solvono.merge.block1010.game2048.screen.LoadingScreen;

public class MianClass extends Game 
{
	public static final int gameWidth = 720;
	public static final int gameHeight = 1280;
	public static Sound popSound,matchSound,gameOverSound,tapSound,sound2048;
	static Preferences prefs;
	public static float highScore;
	public static AerservAds myAdsObj;
	public MianClass(AerservAds objAds)
	{
		myAdsObj = objAds;
	}

	@Override
	public void create()
	{	
		playSound();
		prefs = Gdx.app.getPreferences("highScore");
		Stage gameStage = new Stage(new ExtendViewport(gameWidth,gameHeight));
		Stage aglaStage = new Stage();
		if(myAdsObj!=null)
			myAdsObj.showhidebanner(true);
		Gdx.input.setInputProcessor(gameStage);
		setScreen(new LoadingScreen(gameStage,aglaStage));
	}

	/**
	 * Each call makes a new linearly filtered Texture; nothing is cached, so the caller owns it.
	 */
	public static Texture getTexture(String file)
	{
		Texture texture = new Texture(file);
		texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		return texture;
	}

	/**
	 * Only a higher score is saved and flushed; highScore keeps the value stored before the
	 * compare, 0 when none.
	 */
	public static void setHighScore(float score) 
	{
		highScore = prefs.getFloat("highScore");
        if(score > highScore) 
        {
            prefs.putFloat("highScore", score);
            prefs.flush();
        }
	}

	public static float getHighScore()
	{ 
		highScore=prefs.getFloat("highScore");
		return highScore;
	}

	public static void playSound()
	{
		// The five sounds load only while GameActor.soundCount is 0.
		if(GameActor.soundCount==0) 
		{
			popSound = Gdx.audio.newSound(Gdx.files.internal("sound//pop.ogg"));
			matchSound = Gdx.audio.newSound(Gdx.files.internal("sound//match.ogg"));
			sound2048 = Gdx.audio.newSound(Gdx.files.internal("sound//2048.ogg"));
			tapSound = Gdx.audio.newSound(Gdx.files.internal("sound//tap.ogg"));
			gameOverSound = Gdx.audio.newSound(Gdx.files.internal("sound//gameover.ogg"));
		}
	}

	/**
	 * Disposes all five sounds and sets them to null, which GameActor1 checks before playing
	 * popSound.
	 */
	public static void pauseSound()
	{
		popSound.dispose();
		matchSound.dispose();
		tapSound.dispose();
		sound2048.dispose();
		gameOverSound.dispose();
		popSound = null;
		matchSound = null;
		sound2048 = null;
		tapSound = null;
		gameOverSound = null;
	}
}
