/*
 * Stand-in for the AppRate rating-prompt library, which no package registry here serves: a small
 * working replacement with only the members that SoloPlayerMenu calls, written from its calls.
 * init() counts launches and keeps the first launch's time; a crash is recorded by an
 * uncaught-exception handler that hands on to the one before it. The given dialog shows once the
 * launches and days reach their minimums, unless a crash was recorded while crashes hold it back,
 * or it was answered before: OK opens the app's store page, and either answer ends the prompting.
 */
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public class AppRate implements View.OnClickListener {

	private static final String PREFERENCES = "apprate";
	private static final String LAUNCHES = "launches";
	private static final String FIRST_LAUNCH = "first_launch";
	private static final String CRASHED = "crashed";
	private static final String ANSWERED = "answered";
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final Activity activity;
	private final SharedPreferences preferences;
	private AlertDialog.Builder builder;
	private AlertDialog dialog;
	private boolean showIfAppHasCrashed = true;
	private long minDaysUntilPrompt;
	private long minLaunchesUntilPrompt;

	public AppRate(Activity activity) {
		this.activity = activity;
		preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public AppRate setCustomDialog(AlertDialog.Builder builder) {
		this.builder = builder;
		return this;
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
		this.showIfAppHasCrashed = showIfAppHasCrashed;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
		this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
		return this;
	}

	/** Counts this launch and shows the prompt when it is due. */
	public void init() {
		if (preferences.getBoolean(ANSWERED, false)) {
			return;
		}
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashRecorder)) {
			Thread.setDefaultUncaughtExceptionHandler(
					new CrashRecorder(preferences, Thread.getDefaultUncaughtExceptionHandler()));
		}
		long now = System.currentTimeMillis();
		long launches = preferences.getLong(LAUNCHES, 0) + 1;
		long firstLaunch = preferences.getLong(FIRST_LAUNCH, now);
		preferences.edit().putLong(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();

		if (launches < minLaunchesUntilPrompt || now - firstLaunch < minDaysUntilPrompt * DAY
				|| (!showIfAppHasCrashed && preferences.getBoolean(CRASHED, false))) {
			return;
		}
		dialog = builder.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(this);
	}

	/** OK and Never both end the prompting; OK also opens the store page. */
	@Override
	public void onClick(View button) {
		preferences.edit().putBoolean(ANSWERED, true).apply();
		dialog.dismiss();
		if (button == dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
			String packageName = activity.getPackageName();
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
			}
		}
	}

	/** Records that the app crashed, then hands the exception on. */
	private static class CrashRecorder implements Thread.UncaughtExceptionHandler {
		private final SharedPreferences preferences;
		private final Thread.UncaughtExceptionHandler previous;

		CrashRecorder(SharedPreferences preferences, Thread.UncaughtExceptionHandler previous) {
			this.preferences = preferences;
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable throwable) {
			preferences.edit().putBoolean(CRASHED, true).commit();
			if (previous != null) {
				previous.uncaughtException(thread, throwable);
			}
		}
	}
}
