/*
 * Runs one play session. It draws the background and score header with camera, has a Stol update
 * and draw the board through gameCam, and overlays a pause or game-over dialog on top. The state
 * field (GAME, GAME_PAUSE, GAME_OVER) decides what is drawn and which touch handlers act.
 * GAME_OVER is entered from render once stol.state reports it. Only the first pointer is handled:
 * board touches are unprojected with gameCam and passed to stol.ushlandi, yurayapti and quyvordi,
 * while header and dialog buttons are tested in camera coordinates.
 */
package com.pelvavel.woodpuzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameScreen extends InputAdapter implements SuperScreen{
     public static final  int G_5GA3=10,G_3GA2=11,G_4GA3=12,G_16GA9=14,G_16GA10=15;
     private WoodGame game;
	 private Stol stol;
	 private OrthographicCamera camera,gameCam;
	 private SpriteBatch batch;
	 private ShapeRenderer shapeRenderer;
	 private float h=800,w;
	 private int state;
	 public static final int GAME=0,GAME_PAUSE=1,GAME_OVER=2;
	 
	 private Rectangle rect_pause,rect_back;
	 private Rectangle rect_p_con,rect_p_restart,rect_p_more,rect_p_sound,rect_p_rate,rect_p_share,rect_f_restart,rect_f_share,rect_f_rate,rect_f_sound;
	private int hajm;
	private float s_past_h;
	
	private boolean new_record=false;
	 private GlyphLayout layout = new GlyphLayout();
	 
	 int stolOchko=0;
	 String stolString=""+stolOchko;
	 
	 int record=0;
	 String recordString=""+record;
	 
	
	/**
	 * hajm must be one of the five G_ constants, or set_bp_rects leaves the header rectangles
	 * unset. s_a, s_pos_x and s_pos_y fix gameCam's height and centre.
	 */
	public GameScreen(int hajm, WoodGame game,float _s_past_h,float s_a,float s_pos_x,float s_pos_y) {
		this.game=game;
		this.game.boshqaga.show_reklama(true);
		
		this.hajm=hajm;
		state=GAME;
		this.s_past_h=_s_past_h;
		stol=new Stol(s_past_h);
		// Camera height stays fixed at 800 and the width follows the screen's aspect: a 1080x1920
		// screen gives w=800*1080/1920=450.
		w=h*Gdx.graphics.getWidth()/Gdx.graphics.getHeight();
		camera =new OrthographicCamera(w,h);
		
		// gameCam uses the same aspect as camera, so the board is not stretched. For example,
		// s_a=9 gives s_h=16, and with w=450, s_w=16*450/800=9.
		float s_h=s_a*(16f/9f);
		float s_w=s_h*w/h;
		gameCam =new OrthographicCamera(s_w,s_h);
	    gameCam.position.set(s_pos_x,s_pos_y,0);
		gameCam.update();
		
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();  
		
		// set_bp_rects reads w, so it must run after w is computed.
		set_bp_rects();
		
		// Each dialog hit rectangle is 5 units larger on every side than the image render draws
		// for it. For example, play is drawn at (-145,83,290,74) and tested with (-150,78,300,84).
		rect_p_con=new Rectangle(-150, 78, 300, 84);
		rect_p_restart=new Rectangle(-150, -22, 145, 84);
		rect_p_more=new Rectangle(5,-22,145,84);
		rect_p_sound=new Rectangle(-150,-122, 90, 84);
		rect_p_rate=new Rectangle(-42, -122, 90, 84);
		rect_p_share=new Rectangle(60, -122, 90, 84);
		rect_f_restart=new Rectangle(-150,-98, 300, 84);
		rect_f_share=new Rectangle(-150,-198, 90, 84);
		rect_f_rate=new Rectangle(-42,-198, 90, 84);
		rect_f_sound=new Rectangle(60,-198, 90, 84);
	};
	/**
	 * Hit areas pad the icons drawn in render_top by 10 units on every side. Back is drawn at
	 * (-w/2+24,245,28,30) and tested with (-w/2+14,235,48,50). For G_3GA2 and G_4GA3 both icons
	 * sit 20 or 50 units further inward.
	 */
	private void set_bp_rects(){
		
		 	if(hajm==G_3GA2){
	  			rect_back=new Rectangle(-w/2+24+20-10,235,48, 50);
				rect_pause=new Rectangle(w/2-14-38-20-10,235, 44, 50);
	  		}
	  		else if(hajm==G_4GA3){
	  			rect_back=new Rectangle(-w/2+24+50-10,235,48, 50);
				rect_pause=new Rectangle(w/2-14-38-50-10,235, 44, 50);
	  		}
	  		
	  		else if(hajm==G_5GA3||hajm==G_16GA9||hajm==G_16GA10){
	  			rect_back=new Rectangle(-w/2+24-10,235,48, 50);
				rect_pause=new Rectangle(w/2-14-38-10,235, 44, 50);
	  		}
	  		
	  	}
	
	Vector3 touchPos=new Vector3();
	private void render_top(SpriteBatch batch){
			// The strings are rebuilt only when a value changes, which avoids string concatenation
			// on every frame.
			if(stol.ochko!=stolOchko){stolOchko=stol.ochko;stolString=""+stolOchko;}
		    if(Prefs.record!=record){record=Prefs.record;recordString=""+record;}
			
		   
			
			
			float xx=-41;
		    float yy=235;
		    // Subtracting layout.width/2 centres the score text on x=-100 and the best text on
		    // x=100, on either side of kub, which spans -41 to 41.
		    batch.draw(Assets.kub,xx,yy+3,82,65);
	    	layout.setText(Assets.font_score,stolString);
	    	Assets.font_score.draw(batch,stolString, -100-layout.width/2,yy+10+layout.height/2+15);
	    	
	    	layout.setText(Assets.font_best,recordString);
	    	Assets.font_best.draw(batch,recordString,100-layout.width/2,yy+10+layout.height/2+15);
	    	
	    	if(hajm==G_3GA2){
	  			batch.draw(Assets.back,-w/2+24+20, 245, 28, 30);
				batch.draw(Assets.pause,w/2-14-38-20, 245, 24, 30);
	  		}
	  		else if(hajm==G_4GA3){
	  			batch.draw(Assets.back,-w/2+24+50, 245, 28, 30);
				batch.draw(Assets.pause,w/2-14-38-50, 245, 24, 30);
	  		}
	  		
	  		else if(hajm==G_5GA3||hajm==G_16GA9||hajm==G_16GA10){
	  			batch.draw(Assets.back,-w/2+24, 245, 28, 30);
				batch.draw(Assets.pause,w/2-14-38, 245, 24, 30);
	  		}
	  		
		    
		}
     /**
      * Called from dispose, so progress is stored when the screen is torn down.
      */
     @Override
     public void save(){
    	 // Only the branch where stol.state is not GAME_OVER calls stol.saveNew before PrefSave.save.
    	 // Prefs.save_rec runs in both cases.
    	 if(stol.state==Stol.GAME_OVER){
    		 PrefSave.saveYutqazganda();
    	 }
    	 else{
    		 stol.saveNew(); 
    		 PrefSave.save();
    	 }
    	 Prefs.save_rec();
     }
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The header is drawn with camera before stol.update. The board is drawn after the update
		// with gameCam, so it shows this frame's result.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Assets.fon,-400, -400, 800, 800);
		render_top(batch);
		batch.end();
		
		stol.update(delta);
		
		batch.setProjectionMatrix(gameCam.combined);
		batch.begin();
		stol.render(batch,true);
		batch.end();
		
		// The record is raised in memory each frame. new_record then stays true until a restart
		// and makes play_over choose the win sound. Prefs.save_rec in save persists it.
		if(stol.ochko>Prefs.record){
			new_record=true;
			Prefs.record=stol.ochko;
		}
		
		
		// This is checked every frame while stol.state is GAME_OVER. play_over is guarded by aytildi, so
		// the ad call and end sound happen once per game.
		if(stol.state==Stol.GAME_OVER){
			state=GAME_OVER;
			play_over();
		}
		
		
		// Overlays are drawn after the board so they cover it, with the full-screen qora region
		// drawn first.
		if(state==GAME_PAUSE||state==GAME_OVER){
			if(state==GAME_PAUSE){
				batch.setProjectionMatrix(camera.combined);
				batch.begin();
				batch.draw(Assets.qora,-400, -400, 800, 800);
				batch.draw(Assets.dialog,-200, -180, 400,400);
				
	    	batch.draw(Assets.play,-145, 83, 290,74);
	    	
	    	batch.draw(Assets.restart,-145, -17, 135,74);
	    	batch.draw(Assets.more,10, -17, 135,74);
	    	batch.draw(Prefs.sound?Assets.sound_on:Assets.sound_off,-145, -117,80,74);
	    	batch.draw(Assets.rate,-37, -117, 80, 74);
	    	batch.draw(Assets.share,65, -117, 80, 74);
	    	
	    	batch.end();
	    	}
			else if(state==GAME_OVER){
				batch.setProjectionMatrix(camera.combined);
				batch.begin();
				
				batch.draw(Assets.qora,-400, -400, 800, 800);
				batch.draw(Assets.qora,-400, -400, 800, 800);
				batch.draw(Assets.dialog_go,-200, -230, 400,500);
				
				 batch.draw(Assets.gameover,-183, 132, 366,138);
				 
				 // Score text is centred on x=-90 and best text on x=90, under their labels.
				 float xx_score=-115;
	    		 float yy_score=110;
				 
	    		 batch.draw(Assets.score,xx_score, yy_score, 54, 11);
	    		 layout.setText(Assets.font_score_o,stolString);
		    	 Assets.font_score_o.draw(batch,stolString, -90-layout.width/2,58+layout.height/2+15);
		    	 batch.draw(Assets.best,xx_score+183, yy_score, 44, 11);
		    	 layout.setText(Assets.font_best_o,recordString);
		    	 Assets.font_best_o.draw(batch,recordString, 90-layout.width/2,58+layout.height/2+15);
		    	 batch.draw(Assets.kub,-39.5f, 53, 82, 62);
		    	 batch.draw(Assets.urta,-157, 7, 314, 25);
		    	 
		    	 batch.draw(Assets.play,-145, -93, 290,74);
		    	 batch.draw(Assets.share,-145, -193, 80,74);
		    	 batch.draw(Assets.rate,-37, -193, 80, 74);
		    	 batch.draw(Prefs.sound?Assets.sound_on:Assets.sound_off,65, -193, 80, 74);
		    	 
	    		
	    		 
				batch.end();
			}
			
			
		}
	}
	/**
	 * Set on the first game-over frame and cleared only by a restart, so every game gets one end
	 * sound.
	 */
	boolean aytildi=false;
   private void play_over(){
	   if(!aytildi){
		   game.boshqaga.show_reklama(false);
		   if(new_record){Assets.playSound(Assets.win);}else{Assets.playSound(Assets.loose);}
	   }
	   aytildi=true;
   }
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// Catching the back key sends BACK to keyUp instead of letting the platform close the app.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// save runs before the batch and renderer are freed.
		save();
		batch.dispose();
		shapeRenderer.dispose();
		
	}
	
	
	@Override
	 public boolean keyUp(int keycode){
		// BACK, ESCAPE and MENU toggle between GAME and GAME_PAUSE and do nothing in GAME_OVER.
		// The method returns false either way.
		if (keycode == Input.Keys.BACK||keycode == Input.Keys.ESCAPE||keycode == Input.Keys.MENU) {
			if(state==GAME){
				// When stol.state is USHLANDI, stol.orqagaQaytar is called before entering pause.
				if(stol.state==Stol.USHLANDI){
					stol.orqagaQaytar();
					}
				game.boshqaga.show_reklama(false);
				state=GAME_PAUSE;
				Assets.playSound(Assets.button);
			}
			else if(state==GAME_PAUSE){
				game.boshqaga.show_reklama(true);
				state=GAME;
				Assets.playSound(Assets.button);
			}
		};
		return false;};
		@Override
		  public boolean touchDown (int screenX, int screenY, int pointer, int button){
			// Pointer indices above 0 (extra fingers) are ignored.
			if(pointer<=0){
				if(state==GAME){
					touchPos.set(screenX, screenY, 0);
					camera.unproject(touchPos);
					// Pause is tested first, then back, and anything else goes to the board. Back
					// only acts when PrefSave.back is set, stol.state is KUTAYAPTI and
					// stol.pastdanChiqayapti is false.
					if(rect_pause.contains(touchPos.x,touchPos.y)){
						  game.boshqaga.show_reklama(false);
						  state=GAME_PAUSE;
						  Assets.playSound(Assets.button);
						  Prefs.save();
					  }
					else if(rect_back.contains(touchPos.x,touchPos.y)&&PrefSave.back&&stol.state==Stol.KUTAYAPTI&&!stol.pastdanChiqayapti){
						  Assets.playSound(Assets.button);
						  stol.loadNew();
					}
					else{
						// The raw screen coordinates are set again because camera.unproject
						// overwrote touchPos.
						touchPos.set(screenX, screenY, 0);
					    gameCam.unproject(touchPos);
						stol.ushlandi(touchPos.x, touchPos.y);
					}
				}
			}
		
			  
				return false;
		  }
		@Override
		  public boolean touchUp (int screenX, int screenY, int pointer, int button){
			if(pointer<=0){
				if(state==GAME){
					touchPos.set(screenX, screenY, 0);
					gameCam.unproject(touchPos);
					stol.quyvordi(touchPos.x, touchPos.y);
				}
				else if(state==GAME_PAUSE){
					touchPos.set(screenX, screenY, 0);
					camera.unproject(touchPos);
					
					
					if(rect_p_con.contains(touchPos.x, touchPos.y)){
						game.boshqaga.show_reklama(true);
						state=GAME;
						Assets.playSound(Assets.button);
				  	}
				  	else if(rect_p_restart.contains(touchPos.x, touchPos.y)){
				  		// Restart swaps in a fresh Stol and clears new_record, PrefSave.back and
				  		// aytildi, so the next game-over plays its sound again.
				  		game.boshqaga.show_reklama(true);
				  		Prefs.save();
				  		Assets.playSound(Assets.button);
				  		new_record=false;
				  		PrefSave.back=false;
				  		
				  		stol=new Stol(s_past_h);
				  		aytildi=false;
				  		state=GAME;
				  	}
				  	else if(rect_p_more.contains(touchPos.x, touchPos.y)){
				  		Assets.playSound(Assets.button);
				  		// This blocks the input thread for 80 ms before the call and ignores any
				  		// exception from the sleep.
				  		try {Thread.sleep(80);} catch (Exception e) {};
				  		game.boshqaga.more();
				  	}
				  	else if(rect_p_share.contains(touchPos.x, touchPos.y)){
				  		Assets.playSound(Assets.button);
				  		try {Thread.sleep(80);} catch (Exception e) {};
				  		game.boshqaga.share(Assets.suz_share());
				  	}
				  	else if(rect_p_rate.contains(touchPos.x, touchPos.y)){
				  		Assets.playSound(Assets.button);
				  		try {Thread.sleep(80);} catch (Exception e) {};
				  		game.boshqaga.rate();
				  	}
				  	else if(rect_p_sound.contains(touchPos.x, touchPos.y)){
				  		// The flag is flipped before playSound, so the click is heard only when
				  		// sound is being turned on.
				  		Prefs.sound=!Prefs.sound;
				  		Assets.playSound(Assets.button);
				  		Prefs.save();
				  	}
				}
				else if(state==GAME_OVER){
					touchPos.set(screenX, screenY, 0);
					camera.unproject(touchPos);
					// This branch does the same as the pause dialog's restart.
					if(rect_f_restart.contains(touchPos.x, touchPos.y)){
						game.boshqaga.show_reklama(true);
				  		Prefs.save();
				  		Assets.playSound(Assets.button);
				  		new_record=false;
				  		PrefSave.back=false;
				  		stol=new Stol(s_past_h);
				  		aytildi=false;
				  		state=GAME;
				  	}
				  	else if(rect_f_sound.contains(touchPos.x, touchPos.y)){
				  		Prefs.sound=!Prefs.sound;
				  		Assets.playSound(Assets.button);
				  		Prefs.save();
				  	}
					else if(rect_f_share.contains(touchPos.x, touchPos.y)){
				  		Assets.playSound(Assets.button);
				  		try {Thread.sleep(80);} catch (Exception e) {};
				  		game.boshqaga.share(Assets.suz_share_record());
				  	}
					else if(rect_f_rate.contains(touchPos.x, touchPos.y)){
				  		Assets.playSound(Assets.button);
				  		try {Thread.sleep(80);} catch (Exception e) {};
				  		game.boshqaga.rate();
				  	}
				}
			}
			
	       return false;
		  }
		 

		@Override
		 public boolean touchDragged(int x, int y, int pointer){
			  if(pointer<=0){
				  // Drags reach the board only in GAME; in dialogs they are dropped.
				  if(state==GAME){
					touchPos.set(x, y, 0);
					gameCam.unproject(touchPos);
					
				 stol.yurayapti(touchPos.x,touchPos.y);
				  
				}}
			 return false;
		 }
	
}
