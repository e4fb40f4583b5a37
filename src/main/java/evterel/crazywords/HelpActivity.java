package evterel.crazywords;

import android.app.Activity;
import android.os.Bundle;

/** The help screen: how to play, the bonus, the successes and the end of a game. */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpactivity);
		MainActivity.overrideFonts(this, findViewById(android.R.id.content));
	}
}
