/*
 * Binds the record list item layout to its views. Six ids map to slots 1 to 6, and mapBindings
 * fills a seven-slot array with the root layout in slot 0. The private constructor casts the slots
 * into the parent's fields. Binding state is only dirtyFlags, set pending at construction and
 * cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecordItemBinding extends AbstractRecordItemBinding {
		
		public static final SparseIntArray viewIndexMap;
		static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(com.frenzin.docstore.R.id.tvName, 1);
		viewIndexMap.put( com.frenzin.docstore.R.id .tvRelative, 2);
		viewIndexMap.put( com.frenzin.docstore.R.id .imgEdit, 3);
		viewIndexMap.put( com.frenzin.docstore.R.id.imgDelete, 4);
		viewIndexMap.put( com.frenzin.docstore.R.id.btn1, 5);
		viewIndexMap.put( com.frenzin.docstore.R.id.btn2, 6);
	}
	public long dirtyFlags = -1L;
	// views
	public final RelativeLayout rootLayout;

		public RecordItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
			}
			private RecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Order follows the parent constructor, not slot order: btn1 and btn2 come first from
			// slots 5 and 6, and tvName comes fifth from slot 1. Each slot number must match
			// viewIndexMap.
			super(bindingComponent, root, 0,
			 (AppCompatButton) bindings[5],
			 (AppCompatButton) bindings[6],
			 (ImageView) bindings[4],
			 (ImageView) bindings[3],
			 (TextView) bindings[1],
			 (TextView) bindings[2]		);
			this.rootLayout = (RelativeLayout) bindings[0];
			this.rootLayout.setTag(null);
			// Tags the root view with this binding so the binding can be looked up from the view
			// later.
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
