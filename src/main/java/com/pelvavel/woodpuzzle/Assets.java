/*
 * Loads the shared atlas regions, fonts and sounds into static fields that other classes read
 * directly. Every field stays null until load has run, so load must come before any drawing or
 * sound call. The qushimcha argument decides which atlas and font files are read. playSound checks
 * Prefs.sound on every call, and the two share methods build fixed message text.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * The atlas owns the textures that every AtlasRegion field points into, and regions are views
	 * into those textures.
	 */
	public static TextureAtlas atlas;
	public static TextureRegion turt_fon,turt;
    public static AtlasRegion fon,back,pause,kub,qora,dialog,play,restart,more,sound_on,sound_off;
  
    public static BitmapFont font_score,font_best,font_score_o,font_best_o;
    
    static public Sound win,loose,button,cant,quy,past,move;
    /**
     * qushimcha is inserted into the atlas and font file names, e.g.
     * "images/Textures"+qushimcha+".atlas". shriftHajmi divides the font scales: shriftHajmi=64
     * gives 32/64=0.5. shriftHajmi 0 gives an infinite scale.
     */
    public static void load(String qushimcha,int shriftHajmi){
      	atlas = new TextureAtlas(Gdx.files.internal("images/Textures"+qushimcha+".atlas"));
    	// Linear filtering on every atlas page makes regions scaled by the cameras come out
    	// smoothed instead of blocky.
    	for(Texture tex:atlas.getTextures()){
			tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
    	turt_fon=atlas.findRegion("turt_fon");
     	turt=atlas.findRegion("turt");
     	fon=atlas.findRegion("fon");
     	
    	back=atlas.findRegion("back");
    	pause=atlas.findRegion("pause");
    	// Field names do not always match region names: kub reads "kkk" and play reads
    	// "game_d_play". findRegion returns null for a name missing from the atlas, so renaming a
    	// region means changing the string here.
    	kub=atlas.findRegion("kkk");
    	qora=atlas.findRegion("qora");
    	//gameplay
    	dialog=atlas.findRegion("dialog");
    	play=atlas.findRegion("game_d_play");
    	restart=atlas.findRegion("game_d_restart");
    	more=atlas.findRegion("game_d_more");
    	sound_on=atlas.findRegion("game_d_sound_on");
    	sound_off=atlas.findRegion("game_d_sound_off");
    	rate=atlas.findRegion("game_d_rate");
    	share=atlas.findRegion("game_d_share");
    	dialog_go=atlas.findRegion("dialog_go");
    	gameover=atlas.findRegion("game_o_title");
    	score=atlas.findRegion("game_o_score");
    	best=atlas.findRegion("game_o_best");
    	urta=atlas.findRegion("game_o_urta");
    	
    	
    	
		// Four separate BitmapFont instances are read from the same file so that each can keep its
		// own color and scale. If they shared one font, the last setColor or setScale call would
		// apply to every use.
		font_score = new BitmapFont(Gdx.files.internal("fonts/Font"+qushimcha+".fnt"), false); 
		font_score.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	    font_score.setColor(0.4509804f,0.22745098f,0.11764706f,1);
	    // HUD fonts use 32/shriftHajmi, while the game-over dialog fonts use 30/shriftHajmi.
	    font_score.getData().setScale(32/(float)shriftHajmi);
	    
	    font_best = new BitmapFont(Gdx.files.internal("fonts/Font"+qushimcha+".fnt"), false); 
	    font_best.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	    font_best.setColor(0.29803923f,0.10980392f,0.07450981f,1);
	    font_best.getData().setScale(32/(float)shriftHajmi);
	   
	    
	    font_score_o = new BitmapFont(Gdx.files.internal("fonts/Font"+qushimcha+".fnt"), false); 
	    font_score_o.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	    font_score_o.setColor(0.4509804f,0.22745098f,0.11764706f,1);
	    font_score_o.getData().setScale(30/(float)shriftHajmi);
	    
	    font_best_o = new BitmapFont(Gdx.files.internal("fonts/Font"+qushimcha+".fnt"), false); 
	    font_best_o.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	    font_best_o.setColor(0.29803923f,0.10980392f,0.07450981f,1);
	    font_best_o.getData().setScale(30/(float)shriftHajmi);
	   
		button=Gdx.audio.newSound(Gdx.files.internal("musics/button.ogg"));
		quy=Gdx.audio.newSound(Gdx.files.internal("musics/quy.wav"));
		cant=Gdx.audio.newSound(Gdx.files.internal("musics/cant.ogg"));
		past=Gdx.audio.newSound(Gdx.files.internal("musics/past.wav"));
		win=Gdx.audio.newSound(Gdx.files.internal("musics/win.ogg"));
		loose=Gdx.audio.newSound(Gdx.files.internal("musics/lose.ogg"));
		move=Gdx.audio.newSound(Gdx.files.internal("musics/move.mp3"));
    };
    /**
     * Plays at volume 1 only while Prefs.sound is true. Because the flag is read on each call,
     * toggling sound takes effect at once.
     */
    public static void playSound (Sound sound) {
		if (Prefs.sound) sound.play(1);
	};
	    
    public static String suz_share(){
    	return "I recomend to play Wood Puzzle \n https://play.google.com/store/apps/details?id=com.pelvavel.woodpuzzle";
    };
    /**
     * Prefs.record is read when the method is called, so the message holds the best score at the
     * moment of sharing.
     */
    public static String suz_share_record(){
    	return "I scored "+Prefs.record+" points on #10x10.\nCan you beat me?\nhttps://play.google.com/store/apps/details?id=com.pelvavel.woodpuzzle";
    };
    /**
     * These regions are declared after load, but they are static fields, so load can assign them
     * whatever their position in the class.
     */
    public static AtlasRegion rate,share,dialog_go,gameover,score,best,urta;
    
}
