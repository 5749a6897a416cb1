package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the category item layout. Subclasses pass them as categoryBg, tvCategory.
 */
public abstract class AbstractCategoryItemBinding extends ViewDataBinding {
		
	// views
	public final RelativeLayout categoryBg;
	public final TextView tvCategory;

			public AbstractCategoryItemBinding(Object bindingComponent, View root, int index, RelativeLayout p1, TextView p2 ) {
			super(bindingComponent, root, index );
			
			this.categoryBg = p1;
			this.tvCategory = p2;
		}
}
