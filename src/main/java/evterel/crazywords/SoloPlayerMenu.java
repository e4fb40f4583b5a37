/*
 * Shows the solo game's level menu and locks levels two to six and the bonus level until enough
 * achievements are unlocked, reading both from the ORMLite database. onCreate binds the views,
 * gets the database helper and both DAOs, and loads user row 1. It then calls setStats before
 * handleLock, because handleLock reads the percent field that setStats fills; onResume repeats
 * this each time the player comes back from a game. Each level button starts SoloPlayer with a
 * "niveau" extra from 1 to 7, or shows a toast with the required percentage while that level's
 * lock flag is set. The sound and music icons keep the static flags in MainActivity, the sset and
 * mset indexes and the user's stored settings in step.
 */
package evterel.crazywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.tjeannin.apprate.AppRate;

import java.sql.SQLException;
import java.util.List;

/** The Solo player menu  */
public class SoloPlayerMenu extends Activity
{	
	private Button niveauUn, niveauDeux, niveauTrois, niveauQuatre, niveauCinq, niveauSix, niveauFun;
	private ImageView music, help, sound;
	private TextView statsAff;
	private SuccessDao successDao;
	private UserDao userDao;
	User userFromBDD;
	Success statSuccess;
	Toast toast;
	/**
	 * Counters filled by successStat with the unlocked count and the still-locked count, in that
	 * order.
	 */
	private int j, i;
	private Database db;
	private ProgressBar bar;
	private int[] res;
	private static final int HELP = 3;
	/**
	 * Copied from successStat's result in setStats; their sum is the total number of achievements.
	 */
	private int lock, unlock; // nombre de succès vérouillé et déverouillé
	double percent; // pourcentage de succès déjà débloqués
	/**
	 * Math.ceil(3.75) is 4.0, so level n needs n * 4 percent: level two needs 8%, level six 24%
	 * and the bonus level, counted as 7, 28%.
	 */
	double percentPerLevel = Math.ceil(3.75); // pourcentage de succès requis par niveau
	double scale;
	private int widthLayout, heightLayout;
	/**
	 * True while a level is locked; handleLock sets them and the click listeners read them, so
	 * they are only valid after handleLock has run.
	 */
	private boolean niveauLockStatusDeux, niveauLockStatusTrois,
			niveauLockStatusQuatre, niveauLockStatusCinq, niveauLockStatusSix,
			niveauLockStatusFun;
	/**
	 * Indexes into musicDisplay and soundDisplay: 1 shows the "on" icon, 0 the "off" icon,
	 * matching the true/false flags in MainActivity.
	 */
	int mset, sset;
	final int musicDisplay[] = { R.drawable.notem, R.drawable.note };
	final int soundDisplay[] = { R.drawable.mute, R.drawable.sound };

	/** Load the menu and declares every listener etc. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soloplayermenu);

		niveauUn = (Button) findViewById(R.id.niveauUnSoloPlayerMenuView);
		niveauDeux = (Button) findViewById(R.id.niveauDeuxSoloPlayerMenuView);
		niveauTrois = (Button) findViewById(R.id.niveauTroisSoloPlayerMenuView);
		niveauQuatre = (Button) findViewById(R.id.niveauQuatreSoloPlayerMenuView);
		niveauCinq = (Button) findViewById(R.id.niveauCinqSoloPlayerMenuView);
		niveauSix = (Button) findViewById(R.id.niveauSixSoloPlayerMenuView);
		niveauFun = (Button) findViewById(R.id.niveauFunSoloPlayerMenuView);
		sound = (ImageView) findViewById(R.id.mute);
		music = (ImageView) findViewById(R.id.music);
		help = (ImageView) findViewById(R.id.help);
		statsAff = (TextView) findViewById(R.id.stats);

		bar = (ProgressBar) findViewById(R.id.percent);

		// Shows icons for the current global choice before the database is read; onResume later
		// resyncs them from the stored user.
		sset = (MainActivity.soundChoice) ? 1 : 0;
		mset = (MainActivity.musicChoice) ? 1 : 0;
		sound.setImageResource(soundDisplay[sset]);
		music.setImageResource(musicDisplay[mset]);

		// Récupère une instance de la BDD, son utilisateur en cours et gère les succès
		db = getHelper();
		initSuccess();
		initUser();
		try
		{
			// The menu reads and updates only the user with id 1; the click listeners and
			// handleLock all use this object.
			userFromBDD = userDao.queryForId(1);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		
		// Supplies only the dialog's title, message and button labels; the buttons get null
		// listeners here.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
			.setTitle(R.string.rateMe)
			.setMessage(R.string.rateMeMsg)
			.setPositiveButton(R.string.ok, null)
			.setNegativeButton(R.string.never, null);

		// Asks for a rating only after at least 2 days and 40 launches, and not when the app has
		// crashed.
		new AppRate(this).setCustomDialog(builder).setShowIfAppHasCrashed(false)
			.setMinDaysUntilPrompt(2).setMinLaunchesUntilPrompt(40).init();

		// met les stats de l'utilisateur
		try
		{
			// Must run before handleLock so that percent holds the current achievement share when
			// the locks are decided.
			setStats();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		
		//vérrouille les niveaux en fonction du % de succès acquis (via les succès)
		try
		{
			handleLock();
		}
		catch (SQLException e1)
		{
			e1.printStackTrace();
		}

		// lance la page d'aide
		help.setOnClickListener(new View.OnClickListener()
		{
			Intent intentHelp;

			@Override
			public void onClick(View v)
			{
				// Opening help by hand clears the help flag, so that level one no longer shows the
				// help prompt.
				userFromBDD.setHelp(0);
				try
				{
					userDao.update(userFromBDD);
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}

				intentHelp = new Intent(SoloPlayerMenu.this, HelpActivity.class);
				overridePendingTransition(0, 0);
				intentHelp.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intentHelp);
			}
		});

		niveauFun.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauFun;

			@Override
			public void onClick(View v)
			{
				// The bonus level is sent to SoloPlayer as level 7, which is also the multiplier
				// for its required percentage.
				if (!niveauLockStatusFun)
				{
					intentNiveauFun = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauFun.putExtra("niveau", 7);
					overridePendingTransition(0, 0);
					intentNiveauFun.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					// Request code 0; after the game the menu's onResume recomputes the stats and
					// locks.
					startActivityForResult(intentNiveauFun, 0);
				}
				else if (toast == null
						|| toast.getView() == null || !toast.getView().isShown())
				{
					toast = Toast.makeText(
							SoloPlayerMenu.this,
							(getResources().getString(R.string.blockedmsg))
									+ " " + (7 * percentPerLevel) + "%",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		niveauUn.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauUn;

			@Override
			public void onClick(View v)
			{
				// Level one is never locked; the stored help flag only decides whether the help
				// prompt shows first.
				if (userFromBDD.getHelp() == 0) // 0 signifie on active pas l'aide
				{
					intentNiveauUn = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauUn.putExtra("niveau", 1);
					overridePendingTransition(0, 0);
					intentNiveauUn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauUn, 0);
				}
				else // on active l'aide et on le dit au joueur via une DialogBox
					showDialog(HELP);
			}
		});

		niveauDeux.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauDeux;

			@Override
			public void onClick(View v)
			{
				if (!niveauLockStatusDeux) // si le niveau n'est pas vérouillé
				{
					intentNiveauDeux = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauDeux.putExtra("niveau", 2);
					overridePendingTransition(0, 0);
					intentNiveauDeux.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauDeux, 0);
				}
				else if (toast == null
						|| toast.getView() == null || !toast.getView().isShown())
				{
					toast = Toast.makeText(
							SoloPlayerMenu.this,
							(getResources().getString(R.string.blockedmsg))
									+ " " + (2 * percentPerLevel) + "%",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		niveauTrois.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauTrois;

			@Override
			public void onClick(View v)
			{
				if (!niveauLockStatusTrois)
				{
					intentNiveauTrois = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauTrois.putExtra("niveau", 3);
					overridePendingTransition(0, 0);
					intentNiveauTrois.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauTrois, 0);
				}
				else if (toast == null
						|| toast.getView() == null || !toast.getView().isShown())
				{
					toast = Toast.makeText(
							SoloPlayerMenu.this,
							(getResources().getString(R.string.blockedmsg))
									+ " " + (3 * percentPerLevel) + "%",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		niveauQuatre.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauQuatre;

			@Override
			public void onClick(View v)
			{
				if (!niveauLockStatusQuatre)
				{
					intentNiveauQuatre = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauQuatre.putExtra("niveau", 4);
					overridePendingTransition(0, 0);
					intentNiveauQuatre.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauQuatre, 0);
				}
				else if (toast == null
						|| toast.getView() == null || !toast.getView().isShown())
				{
					toast = Toast.makeText(
							SoloPlayerMenu.this,
							(getResources().getString(R.string.blockedmsg))
									+ " " + (4 * percentPerLevel) + "%",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		niveauCinq.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauCinq;

			@Override
			public void onClick(View v)
			{
				if (!niveauLockStatusCinq)
				{
					intentNiveauCinq = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauCinq.putExtra("niveau", 5);
					overridePendingTransition(0, 0);
					intentNiveauCinq.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauCinq, 0);
				}
				else if (toast == null
						|| toast.getView() == null || !toast.getView().isShown())
				{
					toast = Toast.makeText(
							SoloPlayerMenu.this,
							(getResources().getString(R.string.blockedmsg))
									+ " " + (5 * percentPerLevel) + "%",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		niveauSix.setOnClickListener(new View.OnClickListener()
		{
			Intent intentNiveauSix;

			@Override
			public void onClick(View v)
			{
				if (!niveauLockStatusSix)
				{
					intentNiveauSix = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauSix.putExtra("niveau", 6);
					overridePendingTransition(0, 0);
					intentNiveauSix.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauSix, 0);
				}
				else if (toast == null
						|| toast.getView() == null || !toast.getView().isShown())
				{
					toast = Toast.makeText(
							SoloPlayerMenu.this,
							(getResources().getString(R.string.blockedmsg))
									+ " " + (6 * percentPerLevel) + "%",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		sound.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The global flag, the icon index and the stored value are flipped together, so
				// all three stay in step after each tap.
				MainActivity.soundChoice = !MainActivity.soundChoice;
				// For example sset 1 becomes 0, which stores 0 and shows the mute icon at
				// soundDisplay[0].
				sset = ((sset == 0) ? 1 : 0);
				userFromBDD.setSound(sset);

				try
				{
					userDao.update(userFromBDD);
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}
				sound.setImageResource(soundDisplay[sset]);
			}
		});

		music.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MainActivity.musicChoice = !MainActivity.musicChoice;
				mset = ((mset == 0) ? 1 : 0);
				userFromBDD.setMusic(mset);

				try
				{
					userDao.update(userFromBDD);
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}
				music.setImageResource(musicDisplay[mset]);
			}
		});

	}

	/** Handle the back key */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// The back key closes this menu, with transition animations turned off before and after
		// finish; the event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intentRetourMenu = new Intent();
			overridePendingTransition(0, 0);
			intentRetourMenu.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			finish();
			overridePendingTransition(0, 0);
		}
		return super.onKeyDown(keyCode, event);

	}

	/** Allow the music to play or not */
	public void musicOnOff(int value)
	{
		// Values other than 0 and 1 leave both the global flag and mset unchanged.
		switch (value) // handle music option
		{
		case 0:
			MainActivity.musicChoice = false;
			mset = 0;
			break;
		case 1:
			MainActivity.musicChoice = true;
			mset = 1;
			break;
		}
	}

	/** Allow the sound to play or not */
	public void soundOnOff(int value)
	{
		// Works like musicOnOff: only 0 and 1 change the global sound flag and the sset index.
		switch (value) // handle sound option
		{
		case 0:
			MainActivity.soundChoice = false;
			sset = 0;
			break;
		case 1:
			MainActivity.soundChoice = true;
			sset = 1;
			break;
		}
	}

	/** Restart the stats etc. when we go back on the menu */
	@Override
	public void onResume()
	{
		super.onResume();

		try
		{
			// Refreshes the counts after a game that may have unlocked achievements, so newly
			// earned levels unlock on return.
			setStats();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		try
		{
			// Reloads the user because other screens may have changed its stored flags.
			userFromBDD = userDao.queryForId(1);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		try
		{
			handleLock();
		}
		catch (SQLException e1)
		{
			e1.printStackTrace();
		}

		// Any stored value other than 1 is treated as off.
		if (userFromBDD.getMusic() == 1)
			musicOnOff(1);
		else
			musicOnOff(0);
		music.setImageResource(musicDisplay[mset]);

		if (userFromBDD.getSound() == 1)
			soundOnOff(1);
		else
			soundOnOff(0);
		sound.setImageResource(soundDisplay[sset]);
	}

	/** Return the numbers of achieved and locked successes */
	public final int[] successStat() throws SQLException
	{
		// Reset before counting so that repeated calls do not keep stale counts.
		i = 0;
		j = 0;

		QueryBuilder<Success, Integer> queryBuilder = successDao.queryBuilder();

		// Achievements whose state is 0 are still locked, and those whose state is 1 are unlocked;
		// the result puts the unlocked count first.
		queryBuilder.where().eq("state", 0);
		final List<Success> successUndo = queryBuilder.query();

		queryBuilder.where().eq("state", 1);
		final List<Success> successDo = queryBuilder.query();

		j = successUndo.size();
		i = successDo.size();

		return new int[] { i, j };
	}

	/** Create the help menu */
	@Override
	public Dialog onCreateDialog(int id)
	{
		// permet de résoudre les pb de résultion des écrans/schémas
		scale = getBaseContext().getResources().getDisplayMetrics().density;

		// Converts density-independent units to pixels and rounds to nearest: at density 2.0, 300
		// becomes 600 and 120 becomes 240.
		widthLayout = (int) (300 * scale + 0.5); // Largeur dialogbox
		heightLayout = (int) (120 * scale + 0.5); // Hauteur dialogbox
		final Button acceptButton;
		final Button declineButton;

		switch (id)
		{
		case HELP:
			// The dialog is shown and sized here, and the layout is applied after show() so that
			// the window size set here is the one used.
			final CustomAlertDialog alertHelp = new CustomAlertDialog(this, HELP);

			// Not cancelable, so the player has to choose one of the two buttons.
			alertHelp.setCancelable(false);
			alertHelp.show();
			alertHelp.getWindow().setLayout(widthLayout, heightLayout);
			declineButton = (Button) alertHelp.findViewById(R.id.btn_no_help);
			acceptButton = (Button) alertHelp.findViewById(R.id.btn_yes_help);

			acceptButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Either choice clears the help flag and saves it, so the prompt appears only
					// once per user.
					userFromBDD.setHelp(0);
					try
					{
						userDao.update(userFromBDD);
					}
					catch (SQLException e)
					{
						e.printStackTrace();
					}

					Intent intentHelp = new Intent(SoloPlayerMenu.this,
							HelpActivity.class);
					overridePendingTransition(0, 0);
					alertHelp.dismiss();
					intentHelp.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(intentHelp);
				}
			});

			declineButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					userFromBDD.setHelp(0);

					try
					{
						userDao.update(userFromBDD);
					}
					catch (SQLException e)
					{
						e.printStackTrace();
					}

					// Declining help starts level one, just as the level one button does when help
					// is off.
					Intent intentNiveauUn = new Intent(SoloPlayerMenu.this,
							SoloPlayer.class);
					intentNiveauUn.putExtra("niveau", 1);
					overridePendingTransition(0, 0);
					alertHelp.dismiss();
					intentNiveauUn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intentNiveauUn, 0);
				}
			});
			break;
		default:
			break;
		}

		return null;
	}

	/** Set the user stats */
	public void setStats() throws SQLException
	{
		res = successStat();
		unlock = res[0]; // nombre de succès déjà acquis
		lock = res[1]; // nombre de succès encore vérouillés

		// The product and the division are integer operations, so the result is already rounded
		// down: 5 unlocked of 25 gives 500 / 25 = 20, shown as "5/25 - 20.0%".
		percent = Math.floor((unlock * 100) / (unlock + lock));
		statsAff.setText(getResources().getString(R.string.successunlock) + " "
				+ unlock + "/" + (unlock + lock) + " - " + percent + "%");
		// The same whole percentage drives the progress bar.
		bar.setProgress((int) percent);
	}

	/** Lock or unlock the levels depending on the percentage of achieved successes */
	public void handleLock() throws SQLException
	{
		Drawable img = getBaseContext().getResources().getDrawable(R.drawable.lock);

		// A level opens when percent reaches its threshold or when its stored locked flag is
		// already 0. Unlocking saves 0, so the level stays open even if the percentage later
		// falls. For example, percent 20 opens levels two to five (8, 12, 16, 20) and keeps six
		// (24) and the bonus level (28) locked.
		if (percent >= (2 * percentPerLevel) || userFromBDD.getLocked2() == 0)
		{
			niveauDeux.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			niveauLockStatusDeux = false;
			userFromBDD.setLocked2(0);
			userDao.update(userFromBDD);
		}
		else
		{
			// A locked level shows the lock drawable on the right of its button, and the unlocked
			// branch removes it.
			niveauDeux.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			niveauLockStatusDeux = true;
		}

		if (percent >= (3 * percentPerLevel) || userFromBDD.getLocked3() == 0)
		{
			niveauTrois.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			niveauLockStatusTrois = false;
			userFromBDD.setLocked3(0);
			userDao.update(userFromBDD);

		}
		else
		{
			niveauTrois.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			niveauLockStatusTrois = true;
		}

		if (percent >= (4 * percentPerLevel) || userFromBDD.getLocked4() == 0)
		{
			niveauQuatre.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			niveauLockStatusQuatre = false;
			userFromBDD.setLocked4(0);
			userDao.update(userFromBDD);

		}
		else
		{
			niveauQuatre.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			niveauLockStatusQuatre = true;
		}

		if (percent >= (5 * percentPerLevel) || userFromBDD.getLocked5() == 0)
		{
			niveauCinq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			niveauLockStatusCinq = false;
			userFromBDD.setLocked5(0);
			userDao.update(userFromBDD);

		}
		else
		{
			niveauCinq.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			niveauLockStatusCinq = true;
		}

		if (percent >= (6 * percentPerLevel) || userFromBDD.getLocked6() == 0)
		{
			niveauSix.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			niveauLockStatusSix = false;
			userFromBDD.setLocked6(0);
			userDao.update(userFromBDD);
		}
		else
		{
			niveauSix.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			niveauLockStatusSix = true;
		}
		

		// The bonus level uses the user's LockedH flag and the multiplier 7.
		if (percent >= (7 * percentPerLevel) || userFromBDD.getLockedH() == 0)
		{
			niveauFun.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			niveauLockStatusFun = false;
			userFromBDD.setLockedH(0);
			userDao.update(userFromBDD);
		}
		else
		{
			niveauFun.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
			niveauLockStatusFun = true;
		}
	}
	
	/**
	 * Gets the ORMLite helper only once; each helper obtained here is matched by the releaseHelper
	 * call in onDestroy.
	 */
	private Database getHelper()
	{
		if (db == null)
			db = OpenHelperManager.getHelper(this, Database.class);

		return db;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the helper only if one was obtained, and clears db so it is not released twice.
		if (db != null)
		{
			OpenHelperManager.releaseHelper();
			db = null;
		}
	}

	/** Call method to initialize access to BDD with SuccessDao() */
	private void initSuccess()
	{
		try
		{
			// If creating the DAO fails, the error is printed and successDao is left unassigned.
			successDao = new SuccessDao(db.getConnectionSource());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/** Call method to initialize access to BDD with UserDao() */
	public void initUser()
	{
		try
		{
			// If creating the DAO fails, the error is printed and userDao is left unassigned.
			userDao = new UserDao(db.getConnectionSource());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

}
