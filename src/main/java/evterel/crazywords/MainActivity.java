package evterel.crazywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * Splash screen: opens the database, seeds it on first run, loads the saved sound and music
 * choices into the statics, then opens Menu.
 */
public class MainActivity extends Activity{

	/**
	 * Texte de l'objectif du succès en cours de création.
	 */
	String goal;
	int indice;
	
	// VARIABLES À CHANGER POUR L'ACTIVATION GLOBALE/DÉSACTIVATION DES SONS
	static boolean soundChoice = true;
	static boolean musicChoice = true;
	
	// VARIABLES CONCERNANT LES SUCCESS
	/**
	 * Nombre de niveaux différents.
	 */
	static final int nbNiveaux = 7;
	/**
	 * Nombres d'indices par niveaux.
	 */
	static final int nbIndice = 5;
	/**
	 * Nombre de types de success.
	 */
	static final int nbTypeSuccess = 3;
	/**
	 * Valeurs des niveaux de success.
	 */
	int[][] values = new int[][]{{400,1000,3000,5000,7000},{15,40,70,100,150},{90,180,300,420,600}};
	/**
	 * Nombre de succès total.
	 */
	static final int nbSuccess = nbTypeSuccess*nbNiveaux*nbIndice;
	
	//VARIABLES POUR LA BDD
	private Database db;
	private SuccessDao successDao;
	private UserDao userDao;
	User userFromBDD;
	Success success;
	
	static InputMethodManager imm;
	
	static int niveau;
	static int i;
	static String packageName = MainActivity.class.getPackage().getName();
	static String fbUrl = "https://fanpage.example/studio";
	static String marketUrl = "market://details?id="+packageName;
	static String marketUrl2 = "http://play.google.com/store/apps/details?id="+packageName;
	static final int[] musicOnOff = new int[]{R.drawable.note,R.drawable.notem};


	/**
	 * Walks the whole view tree and sets the font on every TextView, Buttons included. Any
	 * exception, such as a missing font asset, is swallowed and leaves the default font.
	 */
	static void overrideFonts(final Context context, final View v) {
	    try {
	        if (v instanceof ViewGroup) {
	            ViewGroup vg = (ViewGroup) v;
	            for (int i = 0; i < vg.getChildCount(); i++) {
	                View child = vg.getChildAt(i);
	                overrideFonts(context, child);
	            }
	        } else if (v instanceof TextView ) {
	            ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/zek.ttf"));
	        }
	    } catch (Exception e) {
	    }
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Menu reads these statics directly. Their declarations give the same addresses, for a menu
		// that the host restores without this activity.
		packageName = getPackageName();
		marketUrl = "market://details?id="+packageName;
		marketUrl2 = "http://play.google.com/store/apps/details?id="+packageName;
		fbUrl = "https://fanpage.example/studio";
		imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    db = getHelper();
	    initUser();
    	initSuccess();
		try {
			createBDD();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		// Only onFinish matters: after 1.5 s it opens Menu and finishes, so Back never returns to
		// the splash.
		new CountDownTimer(1500,1000){

			@Override
			public void onTick(long millisUntilFinished) {}
			
			@Override
			public void onFinish() {
				final Intent intentHomepage = new Intent(MainActivity.this,Menu.class);
			    startActivity(intentHomepage);
			    finish();
			}
			
		}.start();
	}
	
	private void createBDD() throws java.sql.SQLException{
		// An existing id 1 marks the table as already seeded, so the seeding runs only once.
		if(!successDao.idExists(1)) {
			createSuccess();
		}
		// A new user row keeps its defaults; an existing one supplies sound and music, where 1
		// means on and any other value off.
		if(!userDao.idExists(1)) {
			User user = new User();
			userDao.create(user);
		} else{
			soundChoice = ((userDao.queryForId(1).getSound()==1) ? true : false);
			musicChoice = ((userDao.queryForId(1).getMusic()==1) ? true : false);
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
	
	private void initSuccess() {
		try {
			successDao = new SuccessDao(db.getConnectionSource());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}		
	}	
	
	/**
	 * Crée un succès en base pour un niveau, un indice de valeur et un type donnés.
	 * @param nbNiveaux numéro du niveau
	 * @param nbIndice indice de la valeur à atteindre
	 * @param type identifiant de la chaîne décrivant l'objectif
	 * @param num type de succès (indice dans values)
	 */
	private void declareSuccess(int nbNiveaux, int nbIndice, int type,int num){	
		// Example: level 3, num 1, indice 2 gives "Level 3: " plus the nomistake text with XXX
		// replaced by 70. The stored type is num+1, so it runs from 1 to 3.
		goal = getResources().getString(R.string.level)+" "+nbNiveaux+": "+getResources().getString(type).replace("XXX", Integer.toString(values[num][nbIndice]));
		try {
			successDao.create(new Success(goal,nbNiveaux,values[num][nbIndice],num+1));
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Creates 7 levels × 5 indices × 3 types = 105 rows, level by level, with the three types side
	 * by side for each index.
	 */
	private void createSuccess() throws java.sql.SQLException{
		for (int nb=1;nb<nbNiveaux+1;nb++){
			for (indice=0;indice<nbIndice;indice++){
				/*success1*/declareSuccess(nb,indice,R.string.doingascore,0);
				/*success2*/declareSuccess(nb,indice,R.string.nomistake,1);
				/*success3*/declareSuccess(nb,indice,R.string.stayalap,2);
		}
		}	
	}


}
