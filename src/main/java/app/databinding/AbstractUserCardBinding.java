/*
 * Base binding for a user card that holds the card view and two text views, tvUser and tvUserName,
 * which a subclass passes in constructor order after mapping its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractUserCardBinding extends ViewDataBinding {
		
	// views
	public final CardView card;
	public final TextView tvUser;
	public final TextView tvUserName;

			public AbstractUserCardBinding(Object bindingComponent, View root, int index, CardView card, TextView tvUser, TextView tvUserName ) {
			super(bindingComponent, root, index );
			
			this.card = card;
			this.tvUser = tvUser;
			this.tvUserName = tvUserName;
		}
}
