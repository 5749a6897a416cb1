package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the category item layout, with two views besides the root.
 */
public class CategoryItemBinding extends AbstractCategoryItemBinding {
		
		/**
		 * Maps each view id to its slot. Slot 0 is the root, so the ids use slots 1 and 2.
		 */
		public static final SparseIntArray viewIndexMap;
		static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(com.frenzin.docstore.R.id.CategoryBg, 1);
		viewIndexMap.put( com.frenzin.docstore.R.id .tvCategory, 2);
	}
	public long dirtyFlags = -1L;
	// views
	public final RelativeLayout rootLayout;

		public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
		// 3 must stay one more than the highest slot in viewIndexMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
			}
			private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0,
			 (RelativeLayout) bindings[1],
			 (TextView) bindings[2]		);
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
