/*
 * Lists every stored success in a scrolling view, sorted by the Success ordering. On create it
 * opens the shared ORMLite helper, builds the success DAO from it, loads the rows by id and hands
 * them to the adapter. The helper is released in onDestroy. Leaving the screen, by back or by
 * pause, finishes the activity without a transition animation.
 */
package evterel.crazywords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSuccess extends Activity {
	
	private ListView successList;
	
	private Database db;
	
	private SuccessDao successDao;
	List<Success> success ;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listsuccess);
		MainActivity.overrideFonts(this, findViewById(android.R.id.content));
		successList = (ListView)findViewById(R.id.succesList);
		successList.setAdapter(null);

		// The helper must be obtained before initSuccess, which builds the DAO from its connection
		// source, and the DAO must exist before getSuccess reads through it.
		db = getHelper();
		initSuccess();
		success = getSuccess();
		SuccessAdapter mAdapter = new SuccessAdapter(this,success);
		successList.setAdapter(mAdapter);
		// Sorts, in place, the same list object the adapter was given; the notify below then makes
		// the view redraw in the new order.
		Collections.sort(success, new Comparator<Success>() {

			@Override
			public int compare(Success emp1, Success emp2) {
				return emp1.compareTo(emp2);
			}
		});
		mAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * Reads ids 1 through nbSuccess, which is 105 for 3 types, 7 levels and 5 steps. A failed
	 * query still adds a null entry, so the list keeps one slot per id.
	 */
	private List<Success> getSuccess(){
		List<Success> liste = new ArrayList<Success>();
		for (int i=1;i<MainActivity.nbSuccess+1;i++){
		Success success = null;
		try {
			success = successDao.queryForId(i);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		liste.add(success);}
		return liste;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Intent intentRetourMenu = new Intent();
			overridePendingTransition(0,0); 
			intentRetourMenu.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			finish();
		    overridePendingTransition(0, 0);
			ListSuccess.this.setResult(0);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(0,0); 
		finish();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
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
	
	private void initSuccess() {
		try {
			successDao = new SuccessDao(db.getConnectionSource());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}	

}
