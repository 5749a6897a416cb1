/*
 * Creates the binding for a layout with twenty-one identified views plus its root. The static
 * table sets each view's slot, mapBindings fills a 22-slot array from the root, and the private
 * constructor casts the slots into the superclass by position. The root is then tagged with this
 * binding. dirtyFlags, always used under the object's lock, tracks a pending pass. The constructor
 * and invalidateAll set it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frenzin.docstore.R;

public class ProductEntryBindingImpl extends ProductEntryBinding  {

    /**
     * Slot 0 is the root, so the twenty-one ids use slots 1 to 21 and the array has 22 entries.
     * Each image group takes three slots: card, hide layout, then image (9 R.id.selectImg, 10
     * R.id.ImageViewHide, 11 R.id.imgProduct).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarapp, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.edtProductName, 4);
        sViewsWithIds.put(R.id.lblRelation, 5);
        sViewsWithIds.put(R.id.spinlayout, 6);
        sViewsWithIds.put(R.id.spRelation, 7);
        sViewsWithIds.put(R.id.ll_upload, 8);
        sViewsWithIds.put(R.id.selectImg, 9);
        sViewsWithIds.put(R.id.ImageViewHide, 10);
        sViewsWithIds.put(R.id.imgProduct, 11);
        sViewsWithIds.put(R.id.selectImg2, 12);
        sViewsWithIds.put(R.id.ImageViewHideTwo, 13);
        sViewsWithIds.put(R.id.imgProduct2, 14);
        sViewsWithIds.put(R.id.selectImg3, 15);
        sViewsWithIds.put(R.id.ImageViewHideThree, 16);
        sViewsWithIds.put(R.id.imgProduct3, 17);
        sViewsWithIds.put(R.id.selectImg4, 18);
        sViewsWithIds.put(R.id.ImageViewHideFour, 19);
        sViewsWithIds.put(R.id.imgProduct4, 20);
        sViewsWithIds.put(R.id.btnRecord, 21);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 (all bits set). The constructor and invalidateAll set it to 1, and
     * executeBindings sets it to 0. Nonzero means a pass is pending.
     */
    public long dirtyFlags = -1;
    public ProductEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 22 entries, each holding the view whose id maps to that slot, such
        // as R.id.spRelation in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ProductEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first four arguments are slots 10, 19, 16 and 13, which become hideOneLayout,
        // hideFourLayout, hideThreeLayout and hideTwoLayout. All are LinearLayouts, so a wrong
        // order here would swap layouts silently instead of throwing ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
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
