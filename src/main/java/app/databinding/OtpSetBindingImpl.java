/*
 * Creates the binding for a layout with nine identified views in three groups plus its root.
 * mapBindings fills a 10-slot array from the root, and the private constructor casts the slots
 * into the superclass fields by position. The root is then tagged with the binding. dirtyFlags,
 * used under the object's lock, records a pending pass. The constructor and invalidateAll set it,
 * and executeBindings clears it and updates nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frenzin.docstore.R;

public class OtpSetBindingImpl extends OtpSetBinding  {

    /**
     * Slots 1 to 9 come in threes (layout, OtpView, button) for the set, confirm and validate
     * groups. Slot 0 is the root, which gives the 10 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setOtp, 1);
        sViewsWithIds.put(R.id.etSetOtp, 2);
        sViewsWithIds.put(R.id.btnSetOtp, 3);
        sViewsWithIds.put(R.id.confirmOtp, 4);
        sViewsWithIds.put(R.id.etConfirmOtp, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
        sViewsWithIds.put(R.id.validateOtp, 7);
        sViewsWithIds.put(R.id.etValidateOtp, 8);
        sViewsWithIds.put(R.id.btnValidate, 9);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;
    public OtpSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private OtpSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here matches the superclass parameters, not the slots. Slot 6
        // (R.id.btnConfirm) goes first and becomes confirmButton, and slot 2 (R.id.etSetOtp)
        // becomes setOtpView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.mukesh.OtpView) bindings[5]
            , (com.mukesh.OtpView) bindings[2]
            , (com.mukesh.OtpView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so nothing is observed and no field change can
        // ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
