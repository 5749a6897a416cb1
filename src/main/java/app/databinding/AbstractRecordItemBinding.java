/*
 * Base binding for a record list item that holds six views: two buttons, the imgDelete and imgEdit
 * icons, and the tvName and tvRelative text views. A subclass passes them in this constructor's
 * parameter order, so its casts must follow that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecordItemBinding extends ViewDataBinding {
		
	// views
	public final AppCompatButton btn1;
	public final AppCompatButton btn2;
	public final ImageView imgDelete;
	public final ImageView imgEdit;
	public final TextView tvName;
	public final TextView tvRelative;

			public AbstractRecordItemBinding(Object bindingComponent, View root, int index, AppCompatButton btn1, AppCompatButton btn2, ImageView imgDelete, ImageView imgEdit, TextView tvName, TextView tvRelative ) {
			super(bindingComponent, root, index );
			
			this.btn1 = btn1;
			this.btn2 = btn2;
			this.imgDelete = imgDelete;
			this.imgEdit = imgEdit;
			this.tvName = tvName;
			this.tvRelative = tvRelative;
		}
}
