/*
 * Shows one of four fixed layouts in an alert dialog, picked by the integer type given at
 * construction.
 */
package evterel.crazywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class CustomAlertDialog extends AlertDialog {
	
	Activity activity ;
	int type;

	public CustomAlertDialog(Activity context, int type) {
		super(context);
		this.type = type;
		this.activity = context;
	}

	public CustomAlertDialog(Context context) {
		super(context);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Types outside 0 to 3 set no layout; the Context-only constructor leaves type at 0, which
		// gives the finish layout.
		switch (type){
		case 0 : //finish
			setContentView(R.layout.alertfinish);
			break;
		case 1 : //quit
			setContentView(R.layout.alertquit);
			break;
		case 2 : //reload
			setContentView(R.layout.alertreload);
			break;
		case 3 : //help
			setContentView(R.layout.alerthelp);
			break;
		}

		
	}

	
	
}
