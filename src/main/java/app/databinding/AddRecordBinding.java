/*
 * Binds the add-record form layout to its views. A static table maps each view id to a slot, and
 * mapBindings fills an 18-slot array from the view tree. The private constructor then casts those
 * slots into the parent binding's fields. The layout has no variables, so the only state is
 * dirtyFlags: it is set pending at construction and cleared when requestRebind leads to
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddRecordBinding extends SelectionFormBinding {
		
		/**
		 * Id-to-slot table read by mapBindings. Slots 1 to 17 are the mapped views and slot 0 is
		 * read as the root layout, so each index must be unique and below the 18 passed to
		 * mapBindings.
		 */
		public static final SparseIntArray viewIndexMap;
		static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(com.frenzin.docstore.R.id.toolbarapp, 1);
		viewIndexMap.put( com.frenzin.docstore.R.id .content, 2);
		viewIndexMap.put( com.frenzin.docstore.R.id.lbl, 3);
		viewIndexMap.put( com.frenzin.docstore.R.id .edtProductName, 4);
		viewIndexMap.put(com.frenzin.docstore.R.id.lblRelation, 5);
		viewIndexMap.put(com.frenzin.docstore.R.id.spinlayout, 6);
		viewIndexMap.put(com.frenzin.docstore.R.id.spRelation, 7);
		viewIndexMap.put( com.frenzin.docstore.R.id.ll_upload, 8);
		viewIndexMap.put( com.frenzin.docstore.R.id.selectImg, 9);
		viewIndexMap.put( com.frenzin.docstore.R.id.imgProductWeb, 10);
		viewIndexMap.put(com.frenzin.docstore.R.id .rg_dose, 11);
		viewIndexMap.put(com.frenzin.docstore.R.id. rb_dose1, 12);
		viewIndexMap.put(com.frenzin.docstore.R.id. rb_dose2, 13);
		viewIndexMap.put(com.frenzin.docstore.R.id.selectImg2, 14);
		viewIndexMap.put(com.frenzin.docstore.R.id.img_upload2, 15);
		viewIndexMap.put(com.frenzin.docstore.R.id. imgProduct2, 16);
		viewIndexMap.put(com.frenzin.docstore.R.id. btnRecord, 17);
	}
	/**
	 * Starts at -1L, with all bits set, so the binding already counts as pending before the
	 * constructor writes 0x1.
	 */
	public long dirtyFlags = -1L;
	// views
	public final RelativeLayout rootLayout;

		public AddRecordBinding(DataBindingComponent bindingComponent, View root) {
		// Builds the slot array first; 18 covers the root in slot 0 plus the 17 ids in
		// viewIndexMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexMap));
			}
			private AddRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Slots go in the parent constructor's parameter order, not slot order: btnRecord from
			// slot 17 goes first and the toolbar from slot 1 goes last. A mismatched index can
			// throw ClassCastException or bind the wrong view.
			super(bindingComponent, root, 0,
			 (AppCompatButton) bindings[17],
			 (RelativeLayout) bindings[2],
			 (EditText) bindings[4],
			 (ImageView) bindings[16],
			 (ImageView) bindings[10],
			 (ImageView) bindings[15],
			 (TextView) bindings[3],
			 (TextView) bindings[5],
			 (LinearLayout) bindings[8],
			 (RadioButton) bindings[12],
			 (RadioButton) bindings[13],
			 (RadioGroup) bindings[11],
			 (CardView) bindings[9],
			 (CardView) bindings[14],
			 (Spinner) bindings[7],
			 (RelativeLayout) bindings[6],
			 (RelativeLayout) bindings[1]		);
			this.rootLayout = (RelativeLayout) bindings[0];
			this.rootLayout.setTag(null);
			root.setTag(com.frenzin.docstore.R.id.dataBinding, this);
			// 0x1 marks bindings as pending until executeBindings() clears them. The lock keeps this write and
			// hasPendingBindings()'s read consistent.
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
