/*
 * Runs a tilt-controlled ball game on AndEngine with Box2D, where device acceleration becomes the
 * physics gravity that rolls balls toward holes. The engine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in that order. onCreateScene builds the
 * border walls, the menus and the labels. Button touch handlers call StartLevel, which maps a
 * level number to CreateLevel(balls, holes, hole speed). Menus are shown and hidden by scanning
 * scene children for their Tags values. The public OnLevelComplete, OnLevelFailed,
 * OnLevelBlueFailed and DecreaseBallsCount methods advance or restart play, and the reached level
 * is saved in the "Save" preferences under "progress".
 */
package com.daltevo.rollingball;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.daltevo.rollingball.objects.Ball;
import com.daltevo.rollingball.objects.Button;
import com.daltevo.rollingball.objects.Hole;
import com.daltevo.rollingball.utils.Tags;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.CropResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Implements IAccelerationListener so that onAccelerationChanged can turn each accelerometer
 * sample into the physics world's gravity.
 */
public class GameActivity extends BaseGameActivity implements
		IAccelerationListener {
	Scene scene;
	/**
	 * The 480x800 virtual resolution; centerX and centerY are later hard-coded as its halves, 240
	 * and 400.
	 */
	static final int CAMERA_WIDTH = 480;
	static final int CAMERA_HEIGHT = 800;
	/**
	 * The visible edges are read from the crop policy in onCreateScene and used to place the walls
	 * and the holes.
	 */
	public float centerX,centerY,left,bottom,right,top;

	private PhysicsWorld mPhysicsWorld;
	Font mainFont,labelFont;
	/**
	 * The level's ball counter, set by CreateLevel and lowered by DecreaseBallsCount, which never
	 * takes it below zero.
	 */
	int ballsCount;
	//Sounds
	Sound clickSound,ballSound,loseSound,winSound;
	//colors for toasts
	int YELLOW=3;
	/**
	 * Color codes understood by ShowToast; any other value gives black text.
	 */
	int RED=0,GREEN=1;
	
	//cropp for different screen ratios
	CropResolutionPolicy crop;
	
	//balls texture
	BitmapTextureAtlas whiteBallAtlas,blueBallAtlas,redBallAtlas,greenBallAtlas;
	ITextureRegion whiteBallTextureRegion,blueBallTextureRegion,redBallTextureRegion,greenBallTextureRegion;
	//main table
	BitmapTextureAtlas tableAtlas;
	ITextureRegion tableTextureRegion;
	//main hole
	BitmapTextureAtlas holeAtlas;
	ITextureRegion holeTextureRegion;
	//speed that change ball position
	float ballSpeedMultiplier = 3f;
	/**
	 * Starts at 1 and is read by CreateLevel to choose ball colors, so it must be set before
	 * StartLevel runs.
	 */
	int currentLevel = 1;
	//ball size
	float ballScale=0.2f;
	/**
	 * Scales are applied to sprites and also enter the fall-in distance computed in CreateLevel.
	 */
	float holeScale=0.5f;
	//text
	Text endText,nameText,levelText;
	//scale for text objects
	float nameTextScale=0.6f;
	//button images
	BitmapTextureAtlas buttonAtlas;
	ITextureRegion buttonTextureRegion;
	//include player progress
	SharedPreferences mPrefs;
	//positions for moving text
	Vector2 namePos1,namePos2;
	Random r = new Random();
	/**
	 * @return the current level
	 */
	public int getCurrentLevel() {
		return currentLevel;
	}
	/**
	 * Fixed portrait, sound enabled, and a crop policy so the 480x800 world keeps its aspect ratio
	 * on any screen.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		// create camera object
		final Camera mCamera = new Camera(0, 0, CAMERA_WIDTH,CAMERA_HEIGHT);
		//crop screen size for different screen ratios
		crop = new CropResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT);
		//Create engine object with default options
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,crop,mCamera);
		//set screen for dithering
		engineOptions.getRenderOptions().setDithering(true);
		//set audio
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	/**
	 * Creates one texture atlas per image, loads fonts and sounds, then signals the engine, which
	 * waits for the callback.
	 */
	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		//create texture object for background
		tableAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		//create other texture objects
		holeAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		whiteBallAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128,
				TextureOptions.NEAREST);
		blueBallAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		redBallAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		greenBallAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		buttonAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Fills the whole button atlas with an empty source before the button bitmap is placed at
		// its origin.
		buttonAtlas.addEmptyTextureAtlasSource(0, 0, 512, 512);
		
		//set asset path to gfx dir
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		//load bitmap texture segment from file for background
		tableTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tableAtlas, this.getAssets(),"table.png", 0, 0);
		//load bitmap texture segment from file for other objects
		holeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(holeAtlas, this.getAssets(),"hole.png", 0, 0);
		whiteBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(whiteBallAtlas, this.getAssets(),"ball1.png", 0, 0);
		blueBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(blueBallAtlas, this.getAssets(),"blue_ball.png", 0, 0);
		redBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(redBallAtlas, this.getAssets(),"ball2.png", 0, 0);
		greenBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(greenBallAtlas, this.getAssets(),"ball4.png", 0, 0);
		buttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonAtlas, this.getAssets(),"button.png", 0, 0);
		
		
		//load texture objects
		tableAtlas.load();
		holeAtlas.load();
		whiteBallAtlas.load();
		greenBallAtlas.load();
		blueBallAtlas.load();
		redBallAtlas.load();
		buttonAtlas.load();
		
		FontFactory.setAssetBasePath("fonts/");
		//create and load fonts
		BitmapTextureAtlas font1Atlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font1Atlas.addEmptyTextureAtlasSource(0, 0, 512, 512);
		// Fonts are built white at size 72 so that Text objects can tint them through setColor.
		labelFont = FontFactory.createFromAsset(this.getFontManager(), font1Atlas,this.getAssets(), "font1.ttf", 72, true,Color.WHITE);
		labelFont.load();
		BitmapTextureAtlas font2Atlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font2Atlas.addEmptyTextureAtlasSource(0, 0, 512, 512);
		mainFont = FontFactory.createFromAsset(this.getFontManager(), font2Atlas,this.getAssets(), "font2.ttf", 72, true,Color.WHITE);
		mainFont.load();
		
		//Load sounds
				SoundFactory.setAssetBasePath("sfx/");
				// A failing sound only prints a stack trace; the sounds after it in this block are
				// then not created.
				try {
					clickSound = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(),this, "click.mp3");
					ballSound = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(),this, "ball.mp3");
					winSound = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(),this, "win.mp3");
					loseSound = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(),this, "lose.mp3");
				} catch (IOException e) {
					e.printStackTrace();
				}
		
				//call when resources is loaded
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Builds the single scene that holds walls, menus, labels and, later, each level's balls and
	 * holes.
	 */
	@Override
	public void onCreateScene(
			final OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		// Ads are set up before the menu so that an interstitial can load while the player is
		// still in the menu.
		InitInterstitialAds();
		
		//create new scene
		scene = new Scene();
		//set background 
		scene.setBackground(new SpriteBackground(new Sprite(240,400,tableTextureRegion,this.getVertexBufferObjectManager())));
		
		//set gravity for physic world
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		
		//Game world dimensions
		centerX=240;centerY=400;
		// Edges of the cropped visible area, which can differ from 0..480 and 0..800 on screens
		// with another ratio.
		left = crop.getLeft();
		bottom = crop.getBottom();
		right = crop.getRight();
		top = crop.getTop();
		
		// Each wall is a 2-pixel strip centred 2 pixels outside its edge; with a bottom of 0, the
		// floor spans y -3 to -1, so balls stop right at the visible border.
		final Rectangle bot = new Rectangle(centerX, bottom-2, CAMERA_WIDTH, 2,this.getVertexBufferObjectManager());
		final Rectangle pTop = new Rectangle(centerX, top+2, CAMERA_WIDTH, 2,this.getVertexBufferObjectManager());
		final Rectangle pLeft = new Rectangle(left-2, centerY, 2, CAMERA_HEIGHT,this.getVertexBufferObjectManager());
		final Rectangle pRight = new Rectangle(right+2, centerY, 2, CAMERA_HEIGHT,this.getVertexBufferObjectManager());
		// Density 0, elasticity 0.5 and friction 0.5: walls bounce balls back at half speed.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0f, 0.5f, 0.5f);
		// Static bodies are never moved by gravity or collisions, so the four walls stay in place.
		PhysicsFactory.createBoxBody(mPhysicsWorld, bot, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, pTop, BodyDef.BodyType.StaticBody,wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, pLeft, BodyDef.BodyType.StaticBody,wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, pRight, BodyDef.BodyType.StaticBody,wallFixtureDef);
		
		scene.attachChild(bot); scene.attachChild(pTop);
		scene.attachChild(pLeft); scene.attachChild(pRight);
		
		//Check and load player progress
		mPrefs = getSharedPreferences("Save", MODE_PRIVATE);
		
		// Title label; its position depends on whether the Continue button is shown.
		nameText = new Text(0, 0,labelFont, "Rolling Balls", new TextOptions(HorizontalAlign.CENTER),this.getVertexBufferObjectManager());
		nameText.setScale(nameTextScale);nameText.setTag(Tags.NAME_LABEL);nameText.setZIndex(6);nameText.setColor(Color.argb(255, 94, 37, 10));
		scene.attachChild(nameText);
		
		//create main menu buttons
		final Button pPlayButton = new Button(scene,centerX,centerY,buttonTextureRegion,mainFont,"PLAY",this.getVertexBufferObjectManager())
		{
			// Starts a new game on release or outside, and plays a click on press; it returns true
			// so the scene treats the touch as handled.
			@Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
				if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionOutside())
				{
					//remove menu
					SetMainMenuVisible(false);
					// Resetting the saved progress to 1 also hides Continue the next time the menu
					// is shown.
					currentLevel=1;
					setLevelProgress(currentLevel);
					// No clearing is needed, because the menu is only reachable at start, after
					// onBackPressed's ClearScene, or after the end menu that follows a cleared
					// level.
					StartLevel(currentLevel, false);
					ShowToast("Roll the balls in the hole.\nRed,Blue ball should be the last!",YELLOW);
				}
				else if(pSceneTouchEvent.isActionDown()) clickSound.play();
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            return true;
            };			
		};
		pPlayButton.setTag(Tags.PLAY_BUTTON);pPlayButton.setZIndex(5);pPlayButton.setScale(0.5f);
		scene.registerTouchArea(pPlayButton);
		scene.attachChild(pPlayButton);
		
		final Button pExitButton = new Button(scene,centerX,centerY-150,buttonTextureRegion,mainFont,"Exit",this.getVertexBufferObjectManager())
		{
			@Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
				if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionOutside())
				{
					// The ad display is posted to the UI thread, and finish is called right after
					// posting it.
					showInterstitial();
					finish();
				}
				else if(pSceneTouchEvent.isActionDown()) clickSound.play();
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            return true;
            };			
		};
		pExitButton.setTag(Tags.EXIT_BUTTON);pExitButton.setZIndex(5);pExitButton.setScale(0.5f);
		scene.registerTouchArea(pExitButton);
		scene.attachChild(pExitButton);
		
		// Not registered for touches here; the progress check below decides whether it becomes
		// touchable.
		final Button pContinueButton = new Button(scene,centerX,centerY+150,buttonTextureRegion,mainFont,"Continue",this.getVertexBufferObjectManager())
		{
			@Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
				if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionOutside())
				{
					//remove menu
					SetMainMenuVisible(false);
					//get saved player progress
					currentLevel = getLevelProgress();
					// The saved level is copied into currentLevel first, because CreateLevel reads
					// that field.
					StartLevel(currentLevel, false);
				}
				else if(pSceneTouchEvent.isActionDown()) clickSound.play();
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            return true;
            };			
		};
		pContinueButton.setTag(Tags.CONTINUE_BUTTON);pContinueButton.setZIndex(5);pContinueButton.setScale(0.5f);
		
		scene.attachChild(pContinueButton);
		//calculate positions for moving text
		namePos1 = new Vector2(centerX, top-(top-pPlayButton.getY()-nameText.getFont().getLineHeight()*nameTextScale)/2);
		namePos2 = new Vector2(centerX, top-(top-pContinueButton.getY()-nameText.getFont().getLineHeight()*nameTextScale)/2);
		//check if player has progress
		if(getLevelProgress()>1){ scene.registerTouchArea(pContinueButton); nameText.setPosition(namePos2.x, namePos2.y);}
		else {pContinueButton.setVisible(false);nameText.setPosition(namePos1.x, namePos1.y);}
		//level text
		levelText = new Text(centerX, top-50, mainFont, "Level "+currentLevel, new TextOptions(HorizontalAlign.CENTER),this.getVertexBufferObjectManager());
		levelText.setScale(0.5f);levelText.setTag(Tags.LEVEL_LABEL);levelText.setZIndex(6);levelText.setColor(Color.GREEN);levelText.setAlpha(0.7f);levelText.setVisible(false);
		scene.attachChild(levelText);
		//end game menu
		endText = new Text(centerX, centerY+50, mainFont, "Congratulations!\n\nYou complete all levels!", new TextOptions(HorizontalAlign.CENTER),this.getVertexBufferObjectManager());
		endText.setScale(0.5f);endText.setTag(Tags.END_LABEL);endText.setZIndex(6);endText.setColor(Color.GREEN);endText.setVisible(false);
		scene.attachChild(endText);
		
		// Dismisses the end message and returns to the main menu.
		final Button pOkButton = new Button(scene,centerX,centerY-100,buttonTextureRegion,mainFont,"OK",this.getVertexBufferObjectManager())
		{
			@Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
				if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionOutside())
				{
					SetEndMenuVisible(false);
					SetMainMenuVisible(true);
				}
				else if(pSceneTouchEvent.isActionDown()) clickSound.play();
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            return true;
            };			
		};
		// Hidden and unregistered until SetEndMenuVisible(true) registers it.
		pOkButton.setTag(Tags.OK_BUTTON);pOkButton.setZIndex(5);pOkButton.setScale(0.4f);pOkButton.setVisible(false);
		scene.attachChild(pOkButton);
		//sort all objects in scene by z-index
				scene.sortChildren(true);
		//register update handler to physics world
		scene.registerUpdateHandler(mPhysicsWorld);
		//call after scene was created
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
		
	}
	
	//return physic world
	public PhysicsWorld getPhysicsWorld()
	{
		return mPhysicsWorld;
	}
	//Clear scene, destroy balls and holes
	void ClearScene()
	{
		
		// Walks the children by index. Green balls also carry the WHITE_BALL tag, so this check
		// covers every ball colour CreateLevel creates.
		for(int i=0;i<scene.getChildCount();i++)
		{
			if(scene.getChildByIndex(i).getTag()==Tags.WHITE_BALL || scene.getChildByIndex(i).getTag() == Tags.BLUE_BALL|| scene.getChildByIndex(i).getTag() == Tags.RED_BALL)
			{
				final Ball ball = (Ball)scene.getChildByIndex(i);
				ball.Destroy();
			}
			else if(scene.getChildByIndex(i).getTag()==Tags.HOLE)
			{
				final Hole hole = (Hole)scene.getChildByIndex(i);
				hole.Destroy();
			}
			else if(scene.getChildByIndex(i).getTag() == Tags.LEVEL_LABEL)
			{
				scene.getChildByIndex(i).setVisible(false);
			}
		}
		
		//destroy all physics connectors after we delete all objects
		mPhysicsWorld.clearPhysicsConnectors();
	}
	//main menu
	void SetMainMenuVisible(Boolean isVisible)
	{
		// Visibility and touch registration change together, so a hidden button never receives
		// touches.
		for(int i=0;i<scene.getChildCount();i++)
		{
			if(scene.getChildByIndex(i).getTag()==Tags.PLAY_BUTTON || scene.getChildByIndex(i).getTag()==Tags.EXIT_BUTTON)
			{
				Button button = (Button)scene.getChildByIndex(i);
				if(isVisible) scene.registerTouchArea(button);
				else scene.unregisterTouchArea(button);
				button.setVisible(isVisible);
			}
			else if(scene.getChildByIndex(i).getTag() == Tags.CONTINUE_BUTTON)
			{
				Button button = (Button)scene.getChildByIndex(i);
				//check player progress
				if(getLevelProgress()>1){
					if(isVisible) scene.registerTouchArea(button);
					else scene.unregisterTouchArea(button);
					button.setVisible(isVisible); nameText.setPosition(namePos2.x, namePos2.y);}
				else {button.setVisible(false);nameText.setPosition(namePos1.x, namePos1.y);}
			}
			else if(scene.getChildByIndex(i).getTag()==Tags.NAME_LABEL)
			{
				scene.getChildByIndex(i).setVisible(isVisible);
			}
		}
	}
	//end game menu
	void SetEndMenuVisible(Boolean isVisible)
	{
		// The level label is always hidden, whether the end menu is being shown or dismissed.
		levelText.setVisible(false);
		for(int i=0;i<scene.getChildCount();i++)
		{
			if(scene.getChildByIndex(i).getTag()==Tags.END_LABEL)
			{
				scene.getChildByIndex(i).setVisible(isVisible);
			}
			else if(scene.getChildByIndex(i).getTag()==Tags.OK_BUTTON)
			{
				Button button = (Button)scene.getChildByIndex(i);
				if(isVisible) scene.registerTouchArea(button);
				else scene.unregisterTouchArea(button);
				button.setVisible(isVisible);
			}
		}
	}
	//Start the given level
	public void StartLevel(int level,Boolean clearScene)
	{
		//Clear scene create new level
		if(clearScene) ClearScene();
		// The label is updated before the switch, so a level with no case still sets it, and
		// SetEndMenuVisible then hides it again.
		levelText.setVisible(true);levelText.setText("Level "+level);
		//load level design
		switch(level)
		{
		// Each case passes (balls, holes, hole speed); a speed of 0 gives still holes. For
		// example, level 8 has 36 balls, 2 holes and speed 20, while any level outside 1..30 shows
		// the end menu.
		case 1: CreateLevel(5,1,0);break;
		case 2: CreateLevel(11,1,0);break;
		case 3: CreateLevel(15,1,0);break;
		case 4: CreateLevel(21,1,30);break;
		case 5: CreateLevel(25,1,50);break;
		
		case 6: CreateLevel(31,2,0);break;
		case 7: CreateLevel(35,2,0);break;
		case 8: CreateLevel(36,2,20);break;
		
		case 9: CreateLevel(40,3,0);break;
		case 10: CreateLevel(41,3,30);break;
		
		case 11: CreateLevel(45,4,0);break;
		case 12: CreateLevel(46,4,35);break;
		
		case 13: CreateLevel(50,5,0);break;
		case 14: CreateLevel(51,5,40);break;
		
		case 15: CreateLevel(55,6,0);break;
		case 16: CreateLevel(56,6,45);break;
		
		case 17: CreateLevel(60,7,0);break;
		case 18: CreateLevel(61,7,50);break;
		
		case 19: CreateLevel(65,8,0);break;
		case 20: CreateLevel(66,8,50);break;
		
		case 21: CreateLevel(70,1,100);break;
		case 22: CreateLevel(71,2,100);break;
		
		case 23: CreateLevel(80,3,100);break;
		case 24: CreateLevel(81,4,100);break;
		
		case 25: CreateLevel(90,5,100);break;
		case 26: CreateLevel(91,6,100);break;
		
		case 27: CreateLevel(100,7,100);break;
		case 28: CreateLevel(101,8,100);break;
		
		case 29: CreateLevel(100,5,150);break;
		case 30: CreateLevel(101,8,150);break;
		
		default: SetEndMenuVisible(true);
		}
		
	}
	//get current game world
	public Scene getScene()
	{
		return scene;
	}
	//Create Level
	void CreateLevel(int ballsCount,int holesCount,float holeSpeed)
	{
		// Holes are built first because every Ball constructor receives the finished holes array.
		final Hole[] holes = new Hole[holesCount];
		
		for(int i=0;i<holesCount;i++)
		{
			//get position for i-th hole
			Vector2 pos = getHolePosition(i,holesCount);
			// Only a positive speed uses the moving-hole constructor; otherwise the hole uses the
			// constructor without a speed.
			if(holeSpeed>0) {holes[i] = new Hole(pos.x, pos.y, holeTextureRegion,this.getVertexBufferObjectManager(),this,true,holeSpeed);}
			else holes[i] = new Hole(pos.x, pos.y, holeTextureRegion,this.getVertexBufferObjectManager(),this);
			
			holes[i].setScale(holeScale);
			holes[i].setTag(Tags.HOLE);holes[i].setZIndex(2);
			scene.attachChild(holes[i]);
			//calculate maxDistance from ball to hole when ball can fall into hole
			holes[i].SetMaxDistance((holeTextureRegion.getWidth()*holeScale)/2-blueBallTextureRegion.getWidth()*ballScale/2);
		}
		
		//create blue ball
		if(currentLevel%2==0){
			final Ball blueBall = new Ball(centerX, centerY, blueBallTextureRegion, this.getVertexBufferObjectManager(),holes,this);
			blueBall.setScale(ballScale);blueBall.setTag(Tags.BLUE_BALL);blueBall.setZIndex(3);
			// Red and blue balls get 1.49, and the other balls get 1.5 + i*0.01, so each ball's
			// SetBody value differs.
			blueBall.SetBody(1.49f);
			scene.attachChild(blueBall);
		}
		//create red ball
		final Ball redBall = new Ball(centerX, centerY, redBallTextureRegion, this.getVertexBufferObjectManager(),holes,this);
		redBall.setScale(ballScale);redBall.setTag(Tags.RED_BALL);redBall.setZIndex(3);
		redBall.SetBody(1.49f);
		scene.attachChild(redBall);
				
		//create other balls
		for(int i=1;i<ballsCount;i++)
		{
			// Levels 1 to 4 use white balls; from level 5, even levels use white and odd levels
			// green, but all of them carry the WHITE_BALL tag.
			if(currentLevel<5)
			{
				final Ball ball = new Ball(centerX, centerY, whiteBallTextureRegion, this.getVertexBufferObjectManager(),holes,this);
				ball.setScale(ballScale);ball.setTag(Tags.WHITE_BALL);ball.setZIndex(3);
				ball.SetBody(1.5f+i*0.01f);
				scene.attachChild(ball);
			}
			else{
				
					if(currentLevel%2==0){
					final Ball ball = new Ball(centerX, centerY, whiteBallTextureRegion, this.getVertexBufferObjectManager(),holes,this);
					ball.setScale(ballScale);ball.setTag(Tags.WHITE_BALL);ball.setZIndex(3);
					ball.SetBody(1.5f+i*0.01f);
					scene.attachChild(ball);
					}
					else
					{
						final Ball ball = new Ball(centerX, centerY, greenBallTextureRegion, this.getVertexBufferObjectManager(),holes,this);
						ball.setScale(ballScale);ball.setTag(Tags.WHITE_BALL);ball.setZIndex(3);
						ball.SetBody(1.5f+i*0.01f);
						scene.attachChild(ball);
					}
			}			
		}
		// The blue ball is not part of this counter, which equals the level's ballsCount argument.
		this.ballsCount = ballsCount;
		//sort all objects in scene by z-index
		scene.sortChildren(true);
	}
	
	//return hole positions
	Vector2 getHolePosition(int id,int total)
	{
		// Holes are moved inward by half their scaled height so that they sit inside the edge.
		Vector2 pos;
		float deltaForBall = holeTextureRegion.getHeight()*holeScale/2;
		// A single hole goes to the bottom centre; otherwise indexes 0 to 7 map to fixed edge and
		// corner spots, and any higher index falls back to the bottom centre.
		if(total==1) pos=new Vector2(centerX, bottom+deltaForBall);
		else{
		switch (id) {
		case 0: pos=new Vector2(left+deltaForBall, bottom+deltaForBall); break;//bot left
		case 1: pos=new Vector2(right-deltaForBall, bottom+deltaForBall); break;//bot right
		case 2: pos=new Vector2(centerX, bottom+deltaForBall); break;//bot center
		case 3: pos=new Vector2(centerX, top-deltaForBall); break;// top center
		case 4: pos=new Vector2(left+deltaForBall, top-deltaForBall); break;// top left
		case 5: pos=new Vector2(right-deltaForBall, top-deltaForBall); break;// top right
		case 6: pos=new Vector2(left+deltaForBall, centerY); break;//center left
		case 7: pos=new Vector2(right-deltaForBall, centerY); break;//center right
		default: pos=new Vector2(centerX, bottom+deltaForBall);
		}
		}
		
		return pos;
	}
	//when level is complete
	public void OnLevelComplete()
	{
		// The level is raised and saved before restarting, so quitting now resumes at the next
		// level; after level 30 this leads to StartLevel's end menu.
		showInterstitial();
		currentLevel++;
		setLevelProgress(currentLevel);
		winSound.play();
		ShowToast("Level Complete!",GREEN);
		StartLevel(currentLevel,true);
	}
	//when level failed
	public void OnLevelFailed()
	{
		// Replays the same level after a cleared scene, keeping the saved progress unchanged.
		showInterstitial();
		loseSound.play();
		ShowToast("Level Failed",RED);
		StartLevel(currentLevel,true);
	}
	
	//when need blue ball first
	public void OnLevelBlueFailed()
	{
		showInterstitial();
		loseSound.play();
		ShowToast("Wrong Ball goes! BLUE Ball First,then RED",RED);
		StartLevel(currentLevel,true);
	}
	//decrease balls count when ball fall into a hole
	public void DecreaseBallsCount()
	{
		// The guard keeps the count at zero or above, and the sound plays only when a ball is
		// actually counted.
		if(ballsCount>0) {ballsCount--;ballSound.play();}
	}
	
	//return balls count
	public int GetBallsCount()
	{
		return ballsCount;
	}
	//get player progress
	int getLevelProgress() {
		// Returns 1 when no progress has been saved yet, so a fresh install hides Continue.
		System.out.println("Progress: " +  mPrefs.getInt("progress", 1));
		return mPrefs.getInt("progress", 1);
	}
	//save player progress
	void setLevelProgress(int progress) {
		SharedPreferences.Editor saveEditor = mPrefs.edit();
		saveEditor.putInt("progress", progress);
		// commit writes the value synchronously before returning.
		saveEditor.commit();
	}
	
	/**
	 * Can be called from the engine thread, so the Toast is built and shown on the UI thread.
	 */
	public void ShowToast(String text,int color)
	{
		runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	Toast toast = Toast.makeText(getApplicationContext(),text,Toast.LENGTH_LONG);
		        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		        try {
		            // The default toast view is treated as a LinearLayout whose first child is the
		            // text. A null or empty layout is skipped, and a ClassCastException is
		            // swallowed, so the toast still shows in its plain style.
		            LinearLayout toastLayout = (LinearLayout) toast.getView();
		            if(toastLayout!=null && toastLayout.getChildCount()>0)
		            {
		            	TextView toastTV = (TextView) toastLayout.getChildAt(0);
		 	           toastTV.setGravity(Gravity.CENTER);
		 	            toastTV.setTextSize(28);
		 	            // Maps the ShowToast codes to colors, with black for any unknown code.
		 	            if(color==RED)
		 	           		toastTV.setTextColor(Color.RED);
		 	            else if(color==GREEN)
		 	           		toastTV.setTextColor(Color.GREEN);
		 	            else if(color==YELLOW)
		 	           		toastTV.setTextColor(Color.YELLOW);
		 	            else
		 	            	toastTV.setTextColor(Color.BLACK);
		            }		            
		        } catch (ClassCastException e) {}
		        toast.show();
	        }
	        });
	}

	/**
	 * The scene is already fully built in onCreateScene, so this only signals completion.
	 */
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();

		// The sensor runs only while the game is resumed; onPauseGame turns it off so gravity
		// stops changing.
		this.enableAccelerationSensor(this);
	}
	
	@Override
	public void onPauseGame() {
		super.onPauseGame();

		this.disableAccelerationSensor();
	}

	@Override
	public void onAccelerationAccuracyChanged(
			final AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		// Acceleration x and y are scaled by 5 to give gravity; a reading of (2, -1) becomes (10,
		// -5). The pooled vector avoids an allocation per sensor event and is returned right after
		// use.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX()*5, pAccelerationData.getY()*5);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	@Override
	public void onBackPressed() {
		// Back does not close the activity: it clears the current level and shows the main menu.
		ClearScene();SetMainMenuVisible(true);
	}
	
	private InterstitialAd interstitial;
	
	void InitInterstitialAds()
	{
		// The ad unit id comes from a string resource.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_interstetial_id));
		// Closing an ad requests the next one, so another may be ready for the next
		// showInterstitial.
		loadAd();interstitial.setAdListener(new AdListener() {
		    
			@Override
			public void onAdClosed() {
		      super.onAdClosed();
		      loadAd();
		    }
		    
		    @Override
		    public void onAdFailedToLoad(int errorCode) 
		    {
		    	super.onAdFailedToLoad(errorCode);
		    	// A failed load is only logged; no retry is made until an ad is closed.
		    	System.out.println("ADS: "+errorCode);
		    }
		  });
	}
	
	 void loadAd()
	 {
		 // Ad loading is posted to the UI thread, so this can be called from any thread.
		 runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	interstitial.loadAd(new AdRequest.Builder().build());
		        }
		      });
	 }
	
	 void showInterstitial()
	 {
		 runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            // Shows an ad only if one has finished loading; otherwise nothing happens and
		            // play goes on.
		            if (interstitial.isLoaded()) {   interstitial.show(); }
		        }
		      });
	 }
}
