package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a record list item. Subclasses must pass them in parameter order: btn1, btn2,
 * imgDelete, imgEdit, tvName, tvRelative.
 */
public abstract class AbstractRecordItemBinding extends ViewDataBinding {
		
	// views
	public final AppCompatButton btn1;
	public final AppCompatButton btn2;
	public final ImageView imgDelete;
	public final ImageView imgEdit;
	public final TextView tvName;
	public final TextView tvRelative;

			public AbstractRecordItemBinding(Object bindingComponent, View root, int index, AppCompatButton p1, AppCompatButton p2, ImageView p3, ImageView p4, TextView p5, TextView p6 ) {
			super(bindingComponent, root, index );
			
			this.btn1 = p1;
			this.btn2 = p2;
			this.imgDelete = p3;
			this.imgEdit = p4;
			this.tvName = p5;
			this.tvRelative = p6;
		}
}
