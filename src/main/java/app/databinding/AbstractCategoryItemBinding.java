/*
 * Base binding for a category list item. It holds two views, a background layout and a text view,
 * which a subclass passes in when it is built from its mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCategoryItemBinding extends ViewDataBinding {
		
	// views
	public final RelativeLayout categoryBg;
	public final TextView tvCategory;

			public AbstractCategoryItemBinding(Object bindingComponent, View root, int index, RelativeLayout categoryBg, TextView tvCategory ) {
			super(bindingComponent, root, index );
			
			this.categoryBg = categoryBg;
			this.tvCategory = tvCategory;
		}
}
