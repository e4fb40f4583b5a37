package evterel.crazywords;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the success list {@link Success}
 */
public class SuccessAdapter extends ArrayAdapter
{
	private List<Success> mSuccess; // Liste de succés
	private LayoutInflater mInflater; // génére les vues pour les succés voir @layout/success

	public SuccessAdapter(Context context, List<Success> success)
	{
		// The same list is kept in mSuccess so getView can read each row's Success directly.
		super(context, R.layout.success, success);
		mSuccess = success;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View itemView = convertView;
		ViewHolder holder;

		// Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only
		// when a row is first inflated.
		if (itemView == null)
		{
			itemView = mInflater.inflate(R.layout.success, null);
			holder = new ViewHolder();
			holder.typeView = (ImageView) itemView.findViewById(R.id.typeSuccess);
			holder.goalView = (TextView) itemView.findViewById(R.id.goalSuccess);
			holder.stateView = (ImageView) itemView.findViewById(R.id.stateSuccess);
			itemView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) itemView.getTag();
		}

		Success success = mSuccess.get(position);
		
		// on affiche l'objectif du succés
		holder.goalView.setText(success.getGoal());
		
		// on affiche le type du succés
		switch (success.getType())
		{
		// Type 1 is a cup success, 2 a "+" success and 3 a timed success.
		case 1:	//succès de coupe
			holder.typeView.setImageResource(R.drawable.cup);
			break;
		case 2: // succès à +
			holder.typeView.setImageResource(R.drawable.plus);
			break;
		case 3: // succès de temps
			holder.typeView.setImageResource(R.drawable.clockk);
			break;
		}
		// On affiche l'état du succès
		switch (success.getState())
		{
		// State 0 is locked, with black text; state 1 is unlocked, with white text and a check
		// mark.
		case 0: // vérrouillé
			holder.stateView.setImageResource(R.drawable.lock);
			holder.goalView.setTextColor(Color.parseColor("#000000"));
			break;
		case 1: 
			holder.stateView.setImageResource(R.drawable.check); // déverrouillé
			holder.goalView.setTextColor(Color.parseColor("#FFFFFF")); // et en blanc
			break;
		}

		return itemView;
	}

	static class ViewHolder
	{
		//ce qui va être chargé via le xml dans le holder (@layout/success)
		public ImageView typeView, stateView;
		public TextView goalView;
	}
}
