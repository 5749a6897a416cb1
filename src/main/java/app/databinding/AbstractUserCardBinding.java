package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the user card layout. Subclasses pass them as card, tvUser, tvUserName.
 */
public abstract class AbstractUserCardBinding extends ViewDataBinding {
		
	// views
	public final CardView card;
	public final TextView tvUser;
	public final TextView tvUserName;

			public AbstractUserCardBinding(Object bindingComponent, View root, int index, CardView p1, TextView p2, TextView p3 ) {
			super(bindingComponent, root, index );
			
			this.card = p1;
			this.tvUser = p2;
			this.tvUserName = p3;
		}
}
