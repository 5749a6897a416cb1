package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the user card layout, with three views besides the root.
 */
public class UserCardBinding extends AbstractUserCardBinding {
		
		/**
		 * Maps each view id to its slot. Slot 0 is the root, so ids use slots 1 to 3.
		 */
		public static final SparseIntArray viewIndexMap;
		static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(com.frenzin.docstore.R.id.card, 1);
		viewIndexMap.put( com.frenzin.docstore.R.id .tvUser, 2);
		viewIndexMap.put( com.frenzin.docstore.R.id .tvUserName, 3);
	}
	public long dirtyFlags = -1L;
	// views
	public final RelativeLayout rootLayout;

		public UserCardBinding(DataBindingComponent bindingComponent, View root) {
		// 4 must stay one more than the highest slot in viewIndexMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexMap));
			}
			private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0,
			 (CardView) bindings[1],
			 (TextView) bindings[2],
			 (TextView) bindings[3]		);
			// Slot 0 is the root layout, which has no entry in viewIndexMap.
			this.rootLayout = (RelativeLayout) bindings[0];
			this.rootLayout.setTag(null);
			// Stores this binding on the root view so it can be looked up from that view.
			root.setTag(com.frenzin.docstore.R.id.dataBinding, this);
			// Marks bindings as pending until executeBindings() clears them. The lock is shared with hasPendingBindings().
			synchronized(this) {
					dirtyFlags = 0x1L;
			}
			requestRebind();
		}

		// Runs the pending bindings; the layout has no variables, so only the flags are cleared.
		@Override
		public void executeBindings() {
			synchronized(this) {
					dirtyFlags = 0L;
			}
		}

		// Tells whether bindings are still pending.
		@Override
		public boolean hasPendingBindings() {
			synchronized(this) {
				if (dirtyFlags != 0) {
					return true;
				}
			}
			return false;
		}
}
