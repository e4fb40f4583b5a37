/*
 * Runs a timed single-player typing game: a word is shown, the player types it, and each complete
 * entry is judged once its length matches the word. Correct entries raise the score through a
 * streak bonus and add time to a points budget; wrong entries reset the streak. A CountDownTimer
 * ticking every 500 ms drains that budget faster the longer the round lasts, drives the progress
 * bar, and opens the end dialog when the budget runs out. Achievements stored through ORMLite are
 * checked against score, streak and elapsed time, and the best score per level is saved on the
 * User row with id 1. The QUIT and RELOAD dialogs pause the ticks, chronometer and music through
 * the shared ClosedTick, time and mset fields, and restore them if declined.
 */
package evterel.crazywords;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Registered as the answer field's TextWatcher in onCreate; only afterTextChanged does any work.
 */
@SuppressLint("DefaultLocale")
public class SoloPlayer extends Activity implements TextWatcher {

	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog.
	 */
	private static final int FINISH = 0;
	private static final int QUIT = 1;
	private static final int RELOAD = 2;

	private Database db;
	private Success testedSuccess;
	private SuccessDao successDao;
	private UserDao userDao;
	private User userFromBDD;
	QueryBuilder<Success, Integer> queryBuilder;
	Where<Success, Integer> where;
	List<Success> successUndo;
	private int suLength;
	/**
	 * Loop index kept as a field and reused by testSuccessPoints, testSuccessTime and loadWords.
	 */
	private int i;
	Toast toast;

	private ImageView quit, reload, sound, music;
	private Chronometer chrono;
	private ProgressBar bar;
	private ObjectAnimator animation;

	BackgroundSound mBackgroundSound;
	private MediaPlayer mPlayer = null;
	private MediaPlayer mPlayerBackground = null;
	/**
	 * How many times the shake animation is started on the next 10-answer streak; it grows by one
	 * per streak step and goes back to 1 on a wrong answer.
	 */
	private int niveau;
	int mset;
	int sset;
	/**
	 * While false, timer ticks do nothing, so the budget stops draining while a dialog is open.
	 */
	boolean ClosedTick;
	boolean displayed;

	final int[] soundDisplay;
	final int[] musicDisplay;
	private TransitionDrawable transition;
	private String shownWord;
	private String typedAnswer;
	private int numberOfChar;
	private TextView wordDisplay;
	private EditText answer;
	/**
	 * Time budget: it starts at 600 to 1200 depending on the level, drops on every tick and grows
	 * on correct answers; the bar shows points / 12.
	 */
	private int points;
	private TextView score;
	private TextView topScore;
	private int countScore;
	private int selectedLevel;
	private MyCount counter;
	boolean start;
	/**
	 * Chronometer base minus now, taken when a dialog opens, which is minus the elapsed
	 * milliseconds; it is used to resume the chronometer at the same reading.
	 */
	private long time;
	/**
	 * Word-length rule for loadWords, set from the level: 3 means exactly 3 letters, 4 to 8 mean
	 * at most that many, and 9 means at least 9.
	 */
	private int val;
	/**
	 * Current streak of correct answers; a wrong answer sets it back to 0.
	 */
	private int cumul;
	/**
	 * Streak multiplier: 0 for streaks 1 to 10, 10 for 11 to 20, 20 for 21 to 30, and so on.
	 */
	private int niveauCumul;
	private int bonusCumul;
	private int maxCumul;
	private TextView bonusX, plus;
	Animation myFadeInAnimation, myFadeOutAnimation, myFadeInAnimation2;
	private int tempTopScore;
	private String[] elements;
	private int j;
	private int elenght;
	private String allwords;
	private String[] explode;
	Random rand;
	private int randColor;
	private String[] color;
	private int mod;
	private long tmpEcoule;
	private int percent;
	private int moduloSound;
	private Animation shake;
	private int boolShake = 0;
	/**
	 * Index of the next word in elements; it is advanced each time a word is shown.
	 */
	private int indexTable = 0;
	/**
	 * Capacity of elements and the most words loadWords keeps from one shuffle.
	 */
	private final int nbElementsToGet = 350;
	/**
	 * Alternated by boolShake so that consecutive streak shakes switch between the two animations.
	 */
	private final int[] typeShake = { R.anim.shakex, R.anim.shakey };

	public SoloPlayer() {
		niveau = 1;
		color = new String[] { "#33B5E5", "#AA66CC", "#99CC00", "#FFBB33",
				"#FF4444" };
		musicDisplay = new int[] { R.drawable.notem, R.drawable.note };
		soundDisplay = new int[] { R.drawable.mute, R.drawable.sound };
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soloplayer);

		MainActivity.overrideFonts(this, findViewById(android.R.id.content));

		score = (TextView) findViewById(R.id.scoreSoloPlayerView);
		bonusX = (TextView) findViewById(R.id.bonus);
		plus = (TextView) findViewById(R.id.plus);
		topScore = (TextView) findViewById(R.id.topScoreSoloPlayer);
		wordDisplay = (TextView) findViewById(R.id.wordDisplaySoloPlayerView);
		answer = (EditText) findViewById(R.id.answerSoloPlayerView);
		quit = (ImageView) findViewById(R.id.quit);
		reload = (ImageView) findViewById(R.id.reload);
		music = (ImageView) findViewById(R.id.music);
		bar = (ProgressBar) findViewById(R.id.bar);
		chrono = (Chronometer) findViewById(R.id.chrono);
		sound = (ImageView) findViewById(R.id.mute);

		animation = ObjectAnimator.ofInt(bar, "progress", 100, 0);
		animation.setDuration(30000);
		animation.setInterpolator(new AccelerateInterpolator());

		myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		myFadeOutAnimation = AnimationUtils
				.loadAnimation(this, R.anim.fade_out);
		myFadeInAnimation2 = AnimationUtils.loadAnimation(this,
				R.anim.translate_up);

		start = true;
		ClosedTick = true;
		displayed = false;
		time = 0;
		countScore = 0;
		cumul = 0;
		maxCumul = 0;
		bonusCumul = 0;
		percent = 50;

		// The helper must be fetched before the DAOs are built, because both use its connection
		// source, and userDao must exist before the user row is queried below.
		db = getHelper();
		elements = new String[nbElementsToGet];
		initSuccess();
		initUser();

		mset = MainActivity.musicChoice ? 1 : 0;
		sset = MainActivity.soundChoice ? 1 : 0;

		music.setImageResource(musicDisplay[mset]);
		sound.setImageResource(soundDisplay[sset]);

		// Runs for 24 hours with a tick every 500 ms, but it is only started by the first
		// keystroke in afterTextChanged.
		counter = new MyCount(86400000, 500);

		try {
			// The row with id 1 must exist: userFromBDD is dereferenced in the level switch below
			// with no null check.
			userFromBDD = userDao.queryForId(1);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		wordDisplay
				.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/monofonto.ttf"));
		answer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/monofonto.ttf"));

		Intent intentGetValue = getIntent();
		if (intentGetValue != null) {
			selectedLevel = intentGetValue.getIntExtra("niveau", 1);
		}

		// Maps the level to a word rule, a stored best score and a starting budget; for example,
		// level 3 gives val 5, points 800 and an initial bar of 800 / 12 = 66.
		switch (selectedLevel) {
		case 1:
			val = 3;
			tempTopScore = userFromBDD.getScore1();
			topScore.setText(Integer.toString(tempTopScore));
			points = 600;
			break;
		case 2:
			val = 4;
			tempTopScore = userFromBDD.getScore2();
			topScore.setText(Integer.toString(tempTopScore));
			points = 700;
			break;
		case 3:
			val = 5;
			tempTopScore = userFromBDD.getScore3();
			topScore.setText(Integer.toString(tempTopScore));
			points = 800;
			break;
		case 4:
			val = 6;
			tempTopScore = userFromBDD.getScore4();
			topScore.setText(Integer.toString(tempTopScore));
			points = 900;
			break;
		case 5:
			val = 7;
			tempTopScore = userFromBDD.getScore5();
			topScore.setText(Integer.toString(tempTopScore));
			points = 1000;
			break;
		case 6:
			val = 8;
			tempTopScore = userFromBDD.getScore6();
			topScore.setText(Integer.toString(tempTopScore));
			points = 1100;
			break;
		case 7:
			val = 9;
			tempTopScore = userFromBDD.getScoreH();
			topScore.setText(Integer.toString(tempTopScore));
			points = 1200;
			break;
		}

		score.setText(Integer.toString(countScore));

		loadWords();
		// The first word is shown and indexTable moves to 1, so the next call reads the following
		// word.
		wordDisplay.setText(elements[indexTable++].toUpperCase());
		answer.addTextChangedListener(this);

		sound.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each toggle flips the global choice and the 0/1 index together, saves it on the
				// user row, and uses the index to pick the icon.
				MainActivity.soundChoice = !MainActivity.soundChoice;
				sset = sset != 0 ? 0 : 1;
				userFromBDD.setSound(sset);
				try {
					userDao.update(userFromBDD);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				sound.setImageResource(soundDisplay[sset]);
			}
		});

		music.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.musicChoice = !MainActivity.musicChoice;
				mset = mset != 0 ? 0 : 1;
				userFromBDD.setMusic(mset);
				try {
					userDao.update(userFromBDD);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				music.setImageResource(musicDisplay[mset]);
				handleMusic();
			}
		});

		quit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(QUIT);
			}
		});

		reload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(RELOAD);
			}
		});
	}

	@Override
	public void afterTextChanged(Editable s) {

		LinearLayout layout = (LinearLayout) findViewById(R.id.panel);

		// The first text change starts both the chronometer and the tick timer, so the clock only
		// runs once the player begins typing.
		if (start) {
			chrono.setBase(SystemClock.elapsedRealtime());
			chrono.start();
			counter.start();
			start = false;
		}

		numberOfChar = answer.getText().toString().length();
		shownWord = wordDisplay.getText().toString();
		typedAnswer = answer.getText().toString();

		// Nothing is judged until the typed length equals the shown word's length, and the match
		// ignores case.
		if (numberOfChar == wordDisplay.getText().toString().length()) {

			if (typedAnswer.equalsIgnoreCase(shownWord)) {
				goodAnswer(layout);
			} else {
				badAnswer(layout);
			}
			// The streak display and the word refill run after the answer is scored, so they read
			// the updated cumul, niveauCumul and bonusCumul.
			handleBonusAndWords();
			wordDisplay.setText(elements[indexTable++].toUpperCase());
			// Clearing the field calls this method again with empty text; the length check then
			// fails, so that call does nothing.
			answer.getText().clear();
		}
	}

	/**
	 * mset 0 pauses an existing player. mset 1 resumes an existing player or, if there is none,
	 * starts an AsyncTask that creates the looping player.
	 */
	public void handleMusic() {
		if (mset == 0) {
			if (mPlayerBackground != null) {
				mPlayerBackground.pause();
			} else {
				mBackgroundSound = new BackgroundSound();
			}
		} else {
			if (mPlayerBackground != null) {
				mPlayerBackground.start();
			} else {
				mBackgroundSound = new BackgroundSound();
				mBackgroundSound.execute();
			}
		}
	}

	/**
	 * Loads the level's locked achievements of type 1, compared with the score, and type 2,
	 * compared with the current streak, and unlocks each one whose value is reached.
	 */
	private void testSuccessPoints() throws SQLException {
		queryBuilder = successDao.queryBuilder();
		where = queryBuilder.where();

		where.or(where.and(where.eq("state", 0), where.eq("type", 1),
				where.eq("level", selectedLevel)),
				where.and(where.eq("state", 0), where.eq("type", 2),
						where.eq("level", selectedLevel)));

		// Unlocked rows get state 1 in successUnlock, so they are not returned by this query
		// again.
		successUndo = queryBuilder.query();
		suLength = successUndo.size();
		for (i = 0; i < suLength; i++) {
			testedSuccess = successUndo.get(i);
			if (testedSuccess != null) {
				switch (testedSuccess.getType()) {
				case 1:
					if (testedSuccess.getValue() <= countScore) {
						successUnlock();
					}
					break;
				case 2:
					if (testedSuccess.getValue() <= cumul) {
						successUnlock();
					}
					break;
				}
			}
		}
	}

	/**
	 * Unlocks the level's locked type-3 achievements whose value in seconds has been reached by
	 * tmpEcoule, the elapsed time saved on the previous tick.
	 */
	private void testSuccessTime() throws SQLException {
		queryBuilder = successDao.queryBuilder();
		where = queryBuilder.where();

		where.and(where.eq("state", 0), where.eq("type", 3),
				where.eq("level", selectedLevel));
		successUndo = queryBuilder.query();
		suLength = successUndo.size();
		for (i = 0; i < suLength; i++) {
			testedSuccess = successUndo.get(i);
			if (testedSuccess != null) {
				if (testedSuccess.getValue() <= tmpEcoule) {
					successUnlock();
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Releases any previous effect player before creating a new one, so at most one effect player
	 * is held; nothing plays while sound is off.
	 */
	private void playSound(int resId) {

		if (MainActivity.soundChoice) {
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
			}

			mPlayer = MediaPlayer.create(this, resId);
			mPlayer.start();
		}
	}

	/**
	 * Replaces any previous background player with a new looping one, but only when music is
	 * enabled.
	 */
	private void playBackground(int resId) {

		if (MainActivity.musicChoice) {
			if (mPlayerBackground != null) {
				mPlayerBackground.stop();
				mPlayerBackground.reset();
				mPlayerBackground.release();
			}

			mPlayerBackground = MediaPlayer.create(this, resId);
			mPlayerBackground.setLooping(true);
			mPlayerBackground.start();
		}
	}

	/**
	 * Creates the background music player on the AsyncTask's worker thread.
	 */
	public class BackgroundSound extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			playBackground(R.raw.cofee);
			return null;
		}
	}

	/**
	 * Tick handler that drains the budget over time.
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (ClosedTick) {
				// The end check reads points and percent from the previous tick, so the game ends
				// on the tick after the budget reaches zero.
				if (points <= 0 || percent <= 0) {
					finishGame();
				}

				try {
					testSuccessTime();
				} catch (SQLException e) {
					e.printStackTrace();
				}

				// Elapsed whole seconds since the chronometer base; for example, a base 12 500 ms
				// ago gives -12500 * -1 / 1000 = 12.
				tmpEcoule = (chrono.getBase() - SystemClock.elapsedRealtime())
						* -1 / 1000;

				// The drain grows with elapsed time, and the compound assignment truncates the
				// float result to an int; at 60 s, 5 + 0.04833 * 60 ≈ 7.9, so 595 becomes 587.
				points -= 5.0f + 0.04833f * tmpEcoule;
				percent = points / 12;
				bar.setProgress(percent);
			}
		}

		@Override
		public void onFinish() {
			// When the 24-hour run ends, a new timer with the same settings is started.
			resetCounter(86400000);
		}
	}

	/**
	 * Each call pauses ticks, the chronometer and music, then builds and shows a CustomAlertDialog
	 * for the given id. Returning null means the framework keeps no managed dialog, so every
	 * showDialog call runs this method again.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		CustomAlertDialog alert;

		float scale = getBaseContext().getResources().getDisplayMetrics().density;
		// Converts 300 by 120 dp to pixels with rounding; at density 2.0 this gives 600 by 240.
		int widthLayout = (int) (300 * scale + 0.5f);
		int heightLayout = (int) (120 * scale + 0.5f);

		ClosedTick = false;
		time = chrono.getBase() - SystemClock.elapsedRealtime();
		chrono.stop();
		// Forcing mset to 0 makes handleMusic pause the background player while the dialog is
		// open.
		mset = 0;
		handleMusic();

		switch (id) {
		case FINISH:
			alert = new CustomAlertDialog(SoloPlayer.this, FINISH);
			alert.setCancelable(false);
			// The end and quit dialogs save the score as the level's best only when it beats the
			// best loaded at start.
			if (tempTopScore < countScore) {
				try {
					setScore();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			if (!isFinishing()) {
				alert.show();

				alert.getWindow().setLayout(widthLayout, heightLayout);

				TextView score = (TextView) alert
						.findViewById(R.id.score_finish);
				Button declineButton = (Button) alert
						.findViewById(R.id.btn_no_finish);
				Button acceptButton = (Button) alert
						.findViewById(R.id.btn_yes_finish);
				score.setText(Integer.toString(countScore));

				acceptButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						reload();
					}
				});

				declineButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intentRetourMenu = new Intent();
						overridePendingTransition(0, 0);
						intentRetourMenu
								.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						finish();
						overridePendingTransition(0, 0);
						setResult(RESULT_CANCELED);
					}
				});
			}
			break;

		case QUIT:
			displayed = true;
			alert = new CustomAlertDialog(SoloPlayer.this, QUIT);
			alert.setCancelable(false);
			if (tempTopScore < countScore) {
				try {
					setScore();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			if (!isFinishing()) {
				alert.show();
				alert.getWindow().setLayout(widthLayout, heightLayout);

				Button declineButton = (Button) alert.findViewById(R.id.btn_no);
				Button acceptButton = (Button) alert.findViewById(R.id.btn_yes);

				final CustomAlertDialog finalAlert = alert;

				acceptButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intentRetourMenu = new Intent();
						overridePendingTransition(0, 0);
						intentRetourMenu
								.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						finish();
						overridePendingTransition(0, 0);
						setResult(RESULT_CANCELED);
					}
				});

				declineButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Music comes back only if the saved user setting has it on.
						if (userFromBDD.getMusic() == 1)
							mset = 1;
						handleMusic();
						ClosedTick = true;
						displayed = false;
						if (!start) {
							// Adding the saved negative offset to now moves the base back by the
							// old elapsed time; with 20 s elapsed, the base becomes now - 20000
							// and the chronometer shows 20 s again.
							chrono.setBase(SystemClock.elapsedRealtime() + time);
							chrono.start();
						}
						finalAlert.dismiss();
					}
				});
			}
			break;

		case RELOAD:
			displayed = true;
			alert = new CustomAlertDialog(SoloPlayer.this, RELOAD);
			alert.setCancelable(false);

			if (!isFinishing()) {
				alert.show();
				alert.getWindow().setLayout(widthLayout, heightLayout);
				Button declineButton = (Button) alert
						.findViewById(R.id.btn_no_reload);
				Button acceptButton = (Button) alert
						.findViewById(R.id.btn_yes_reload);

				final CustomAlertDialog finalAlert = alert;

				acceptButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						reload();
					}
				});

				declineButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (userFromBDD.getMusic() == 1)
							mset = 1;
						ClosedTick = true;
						handleMusic();
						displayed = false;
						if (!start) {
							chrono.setBase(SystemClock.elapsedRealtime() + time);
							chrono.start();
						}
						finalAlert.dismiss();
					}
				});
			}
			break;
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed and opens the quit dialog instead of closing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(QUIT);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Writes the score into the current level's field on the user row, saves the row, and updates
	 * the on-screen best score.
	 */
	public void setScore() throws SQLException {
		switch (selectedLevel) {
		case 1:
			userFromBDD.setScore1(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;

		case 2:
			userFromBDD.setScore2(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;

		case 3:
			userFromBDD.setScore3(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;

		case 4:
			userFromBDD.setScore4(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;

		case 5:
			userFromBDD.setScore5(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;

		case 6:
			userFromBDD.setScore6(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;

		case 7:
			userFromBDD.setScoreH(countScore);
			userDao.update(userFromBDD);
			topScore.setText(Integer.toString(countScore));
			break;
		}
	}

	/**
	 * Restarts the game by finishing this activity and starting it again with the same intent,
	 * which keeps the same level extra.
	 */
	public void reload() {
		Intent intentRetour = getIntent();
		overridePendingTransition(0, 0);
		intentRetour.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		overridePendingTransition(0, 0);
		startActivity(intentRetour);
	}

	/**
	 * Rounds a value up to the next multiple of 10, and leaves multiples of 10 unchanged: 13 gives
	 * 20, 20 gives 20, 0 gives 0.
	 */
	public int roundDizaine(int nb) {
		if (nb == 0)
			nb = 0;
		else {
			while ((nb % 10) != 0)
				nb++;
		}
		return nb;
	}

	/**
	 * Adds time to the budget using the multiplier from the previous answer, with at least 1; on
	 * the 11th correct answer in a row it adds 1, and on the 12th it adds 10.
	 */
	public void modifCounter() {
		int multiplier = niveauCumul == 0 ? 1 : niveauCumul;
		points += 1 * multiplier;
	}

	/**
	 * Replaces the timer with a fresh one that ticks every 500 ms and starts it at once.
	 */
	public void resetCounter(int millisInFuture) {
		displayed = false;
		counter = new MyCount(millisInFuture, 500);
		counter.start();
	}

	/**
	 * Adds budget time, flashes the panel, advances the streak, adds the streak bonus to the
	 * score, checks achievements, and plays a sound.
	 */
	public void goodAnswer(LinearLayout layout) {
		modifCounter();
		layout.setBackgroundResource(R.anim.anim_good);
		transition = (TransitionDrawable) layout.getBackground();
		transition.startTransition(500);

		cumul++;
		maxCumul = maxCumul < cumul ? cumul : maxCumul;
		// With a streak of 1 to 10 this gives 0, so each word is worth 1; a streak of 15 gives 20
		// - 10 = 10 points per word.
		niveauCumul = roundDizaine(cumul) - 10;
		bonusCumul = 1 * niveauCumul;

		if (niveauCumul == 0) {
			bonusCumul = 1;
		}

		countScore += bonusCumul;

		moduloSound = cumul % 10;
		score.setText(Integer.toString(countScore));

		try {
			testSuccessPoints();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		// Every tenth answer of a streak, that is cumul 10, 20 and so on, triggers the shake and
		// the power sound instead of the normal sound.
		if (moduloSound == 0 && cumul != 0) {
			shake = AnimationUtils.loadAnimation(this, typeShake[boolShake]);
			boolShake = boolShake != 0 ? 0 : 1;

			for (int i = 0; i < niveau; i++) {
				layout.startAnimation(shake);
			}
			niveau++;
			playSound(R.raw.power);
		} else {
			playSound(R.raw.piece);
		}
	}

	/**
	 * On level 7 one mistake opens the end dialog; on every level it resets the streak, the
	 * multiplier and the shake count.
	 */
	public void badAnswer(LinearLayout layout) {
		layout.setBackgroundResource(R.anim.anim_bad);
		transition = (TransitionDrawable) layout.getBackground();
		transition.startTransition(500);
		if (selectedLevel == 7) {
			showDialog(FINISH);
		}
		niveau = 1;
		cumul = 0;
		niveauCumul = 0;
		playSound(R.raw.saut);
	}

	/**
	 * Updates the multiplier and points-gained labels and reloads the word list before indexTable
	 * runs past the end.
	 */
	public void handleBonusAndWords() {
		mod = (cumul - 1) % 10;

		// The flash runs on the first word of each new tier, when cumul is 11, 21 and so on; after
		// a reset, (0 - 1) % 10 is -1 in Java, so nothing happens.
		if (mod == 0 && (cumul - 1) != 0) {
			rand = new Random();
			randColor = rand.nextInt(color.length);
			bonusX.setTextColor(Color.parseColor(color[randColor]));
			bonusX.startAnimation(myFadeInAnimation);
			bonusX.startAnimation(myFadeOutAnimation);
		}

		bonusX.setText("x" + Integer.toString(niveauCumul));
		plus.setTextColor(Color.parseColor("#99CC00"));
		plus.startAnimation(myFadeInAnimation2);
		plus.setText("+" + Integer.toString(bonusCumul));
		myFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				plus.setText("");
			}
		});

		// The refill happens when indexTable reaches 349, so the word read right after this comes
		// from the new list at index 0.
		if (indexTable + 1 == nbElementsToGet) {
			loadWords();
		}
	}

	/**
	 * Stops, resets and releases the background player and cancels its task; any exception is
	 * swallowed.
	 */
	public void StopBackground() {
		if (mPlayerBackground != null) {
			try {
				if ((mPlayerBackground.isPlaying())
						|| (mPlayerBackground.isLooping())) {
					mPlayerBackground.setLooping(false);
					if (!mBackgroundSound.isCancelled()) {
						mPlayerBackground.pause();
						mPlayerBackground.stop();
						mPlayerBackground.reset();
						mPlayerBackground.release();
						if (mBackgroundSound != null) {
							mBackgroundSound.cancel(true);
						}
					}
				}
			} catch (Exception ce) {
			}
		}
	}

	/**
	 * Acts on the testedSuccess field, so it must be called from the loops that have just set that
	 * field.
	 */
	public void successUnlock() {
		toast = Toast.makeText(this, getResources().getString(R.string.successunlock), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();

		// update success
		testedSuccess.setState(1);
		try {
			successDao.update(testedSuccess);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Opens the ORMLite helper at most once per activity; onDestroy releases it with
	 * releaseHelper.
	 */
	private Database getHelper() {
		if (db == null) {
			db = OpenHelperManager.getHelper(this, Database.class);
		}
		return db;
	}

	/**
	 * Cancels the timer and releases the audio, the database helper and any toast while the
	 * activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		counter.cancel();
		StopBackground();
		if (mPlayer != null)
			mPlayer.release();
		if (db != null) {
			OpenHelperManager.releaseHelper();
			db = null;
		}
		if(toast != null)
			toast.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music resumes on return only if the saved user setting has it on.
		if (userFromBDD.getMusic() == 1)
			mset = 1;
		handleMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// When music is on, mset is set to 0 so that handleMusic pauses playback while the
		// activity is in the background.
		if (userFromBDD.getMusic() == 1)
			mset = 0;
		handleMusic();
	}

	/**
	 * Builds the user DAO from the helper's connection source; it needs db to be set first.
	 */
	public void initUser() {
		try {
			userDao = new UserDao(db.getConnectionSource());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the achievement DAO from the helper's connection source; it needs db to be set first.
	 */
	private void initSuccess() {
		try {
			successDao = new SuccessDao(db.getConnectionSource());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void finishGame() {
		showDialog(FINISH);
	}

	/**
	 * Splits the semicolon-separated word resource, shuffles it, and copies up to 350 words that
	 * match the level's length rule into elements, starting from index 0.
	 */
	private void loadWords() {
		indexTable = 0;
		allwords = getResources().getString(R.string.words);
		explode = allwords.split("\\;");
		// Arrays.asList gives a view of the array, so shuffling it reorders explode itself.
		Collections.shuffle(Arrays.asList(explode));

		j = 0;
		for (i = 0, elenght = explode.length; i < elenght
				&& j < nbElementsToGet; ++i) {
			switch (val) {
			case 3:
				if (explode[i].length() == val) {
					elements[j++] = explode[i];
				}
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				if (explode[i].length() <= val) {
					elements[j++] = explode[i];
				}
				break;
			case 9:
				if (explode[i].length() >= val) {
					elements[j++] = explode[i];
				}
				break;
			}
		}
	}
}
