/*
 * Creates the binding for a seven-view layout plus its root. A static table gives each id a slot,
 * mapBindings fills an 8-slot array, and the private constructor casts those slots into the
 * superclass fields by position. The root is then tagged with this binding. dirtyFlags, guarded by
 * the object's lock, marks a pending pass: it is set by the constructor and invalidateAll and
 * cleared by executeBindings, which does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frenzin.docstore.R;

public class ImageViewerBindingImpl extends ImageViewerBinding  {

    /**
     * Slot 0 is the root, so the seven ids use slots 1 to 7 and the array has 8 entries.
     * R.id.imageView sits in slot 5 and becomes zoomImageView, which requires that view to be a
     * TouchImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarapp, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imgDelete, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.Bottom, 6);
        sViewsWithIds.put(R.id.imgShare, 7);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;
    public ImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides each field: slot 7 (R.id.imgShare) goes to shareButton as a
        // RelativeLayout, and slot 4 (R.id.imgDelete) goes to deleteButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.lorrinex.ui.TouchImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since the class has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
