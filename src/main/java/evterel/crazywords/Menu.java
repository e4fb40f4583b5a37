/*
 * Main menu: buttons open the level choice, the success list, the store page and the fan page, and
 * two icons toggle sound and music. Each toggle lives in three places that this code keeps in
 * step: the static choice in MainActivity, the 0/1 index mset or sset that picks the icon, and
 * user row 1 in the database. onResume reloads that row and reapplies it, so stored values win
 * over the statics. The click handlers write through userFromBDD, which only onResume fills.
 */
package evterel.crazywords;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class Menu extends Activity{
	
	private Button newGame;
	private Button success;
	private Button rateMe;
	private ImageView fbLike;
	private ImageView sound;
	private ImageView music;
	String packageName;
	/**
	 * Indexed by sset: 0 shows the mute icon and 1 the sound icon; musicDisplay maps mset 0 and 1
	 * the same way.
	 */
	final int[] soundDisplay = new int[]{R.drawable.mute,R.drawable.sound};
	final int[] musicDisplay = new int[]{R.drawable.notem,R.drawable.note};
	int mset;
	int sset;
	
	private Database db;
	private UserDao userDao;
	User userFromBDD;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		MainActivity.overrideFonts(this, findViewById(android.R.id.content));
		newGame = (Button)findViewById(R.id.newGameMenuView);
		success = (Button)findViewById(R.id.succcessMenuView);
		rateMe = (Button)findViewById(R.id.rateMeMenuView);
		fbLike = (ImageView)findViewById(R.id.fb);
		sound = (ImageView)findViewById(R.id.mute);
		music = (ImageView)findViewById(R.id.music);
		// These first icons come from the static choices; onResume, which runs after onCreate,
		// replaces them with the database values.
		mset=((MainActivity.musicChoice) ? 1 : 0);
		sset=((MainActivity.soundChoice) ? 1 : 0);
		sound.setImageResource(soundDisplay[sset]);
		music.setImageResource(musicDisplay[mset]);
		newGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentSoloPlayer = new Intent(Menu.this,SoloPlayerMenu.class);
				overridePendingTransition(0,0); 
				intentSoloPlayer.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intentSoloPlayer);
			}
		});
		success.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent retour = new Intent(Menu.this,ListSuccess.class);
		    	overridePendingTransition(0,0); 
		    	retour.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		    	overridePendingTransition(0, 0);
		        // Request code 0; ListSuccess sets result 0 when it is closed with back.
		        startActivityForResult(retour,0);
			}
		});
		rateMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The market: address needs an app that handles it. When none does, startActivity
				// throws ActivityNotFoundException and the http store address for the same package
				// id is opened instead.
				try {
				    Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(MainActivity.marketUrl));
					startActivity(rateIntent);
				} catch (ActivityNotFoundException e) {
				    Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(MainActivity.marketUrl2));
					startActivity(rateIntent);
				}
			}
		});
		fbLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent fbIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(MainActivity.fbUrl));
				startActivity(fbIntent);
			}
		});
		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the static flag and the icon index together. For example, sset 1 becomes
				// 0, so row 1 stores sound 0 and the mute icon is shown.
				MainActivity.soundChoice = !MainActivity.soundChoice;
				sset=(sset!=0?0:1);
				userFromBDD.setSound(sset);
    			try {
					userDao.update(userFromBDD);
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
				sound.setImageResource(soundDisplay[sset]);
			}
		});
		music.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle for music: mset 1 becomes 0, so row 1 stores music 0 and the notem
				// icon is shown.
				MainActivity.musicChoice = !MainActivity.musicChoice;
				mset=(mset!=0?0:1);
				userFromBDD.setMusic(mset);
    			try {
					userDao.update(userFromBDD);
				} catch (java.sql.SQLException e) {
					e.printStackTrace();
				}
				music.setImageResource(musicDisplay[mset]);
			}
		});

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	    // getHelper returns the cached helper after the first call, while initUser builds a fresh
	    // UserDao on every resume.
	    db = getHelper();
	    initUser();
	    try {
			userFromBDD = userDao.queryForId(1);
		} catch (java.sql.SQLException e1) {
			e1.printStackTrace();
		}
	    // Any stored value other than 1 counts as off.
	    if (userFromBDD.getMusic()==1) musicOnOff(1);else musicOnOff(0);
		music.setImageResource(musicDisplay[mset]);
	    if (userFromBDD.getSound()==1) soundOnOff(1);else soundOnOff(0);
		sound.setImageResource(soundDisplay[sset]);
	}
	
	/**
	 * Only 0 and 1 change state; any other value leaves musicChoice and mset as they were.
	 */
	public void musicOnOff(int value){
		switch (value){
		case 0:
			MainActivity.musicChoice = false;
			mset=0;
			break;
		case 1:
			MainActivity.musicChoice = true;
			mset=1;
			break;
		}
	}
	
	public void soundOnOff(int value){
		switch (value){
		case 0:
			MainActivity.soundChoice = false;
			sset=0;
			break;
		case 1:
			MainActivity.soundChoice = true;
			sset=1;
			break;
		}
	}
	
	private Database getHelper() {
		if (db == null) {
			db = OpenHelperManager.getHelper(this, Database.class);
		}
		return db;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the helper once, pairing with the getHelper call that caches it on the first
		// resume.
		if (db != null) {
			OpenHelperManager.releaseHelper();
			db = null;
		}
	}

	public void initUser() {
		try {
			userDao = new UserDao(db.getConnectionSource());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}		
	}

}
