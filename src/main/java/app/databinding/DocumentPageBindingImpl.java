/*
 * Creates the binding for a layout with eighteen identified views plus its root. mapBindings walks
 * the inflated tree into a 19-slot array, the private constructor hands those slots to the
 * superclass by position, and the root is tagged so the binding can be found from it. Pending work
 * is tracked in dirtyFlags: the constructor and invalidateAll set it and schedule a pass,
 * hasPendingBindings reads it, and executeBindings clears it. All of these go through the same
 * lock. No variables or observed fields exist, so a pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frenzin.docstore.R;

public class DocumentPageBindingImpl extends DocumentPageBinding  {

    /**
     * Slot 0 holds the root RelativeLayout, and the eighteen ids fill slots 1 to 18. That gives 19
     * slots, the count passed to mapBindings. Adding an id means raising that count as well.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ToolBar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imgDelete, 4);
        sViewsWithIds.put(R.id.Linear, 5);
        sViewsWithIds.put(R.id.ViewDocument1, 6);
        sViewsWithIds.put(R.id.ImageOneDumy, 7);
        sViewsWithIds.put(R.id.ImageOne, 8);
        sViewsWithIds.put(R.id.ViewDocument2, 9);
        sViewsWithIds.put(R.id.ImageTwoDumy, 10);
        sViewsWithIds.put(R.id.ImageTwo, 11);
        sViewsWithIds.put(R.id.ViewDocument3, 12);
        sViewsWithIds.put(R.id.ImageThreeDumy, 13);
        sViewsWithIds.put(R.id.ImageThree, 14);
        sViewsWithIds.put(R.id.ViewDocument4, 15);
        sViewsWithIds.put(R.id.ImageFourDumy, 16);
        sViewsWithIds.put(R.id.ImageFour, 17);
        sViewsWithIds.put(R.id.btnAdd, 18);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The field starts at -1 (all bits set), the constructor sets it to 1, and executeBindings
     * resets it to 0. Any nonzero value means a binding pass is still pending.
     */
    public long dirtyFlags = -1;
    public DocumentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot, holding the view whose id maps there; for
        // example, the view with R.id.ImageOne lands in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private DocumentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered for the superclass constructor, not by slot: they begin with slots
        // 17, 16, 8 and 7. Any change to the table must keep the two orders in step. Many
        // arguments share the ImageView type, so a swap would pass silently instead of throwing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Keyed under R.id.dataBinding so DataBindingUtil.getBinding(root) returns this object.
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
