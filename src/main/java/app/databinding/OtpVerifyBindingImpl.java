/*
 * Creates the binding for an eight-view layout plus its root. The id table gives each view a slot,
 * mapBindings fills a 9-slot array, and the private constructor casts the slots into the
 * superclass by position. The root is then tagged so the binding can be looked up from it. Pending
 * work is a single dirtyFlags value kept under the object's lock. executeBindings clears it and
 * binds nothing, as there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frenzin.docstore.R;

public class OtpVerifyBindingImpl extends OtpVerifyBinding  {

    /**
     * Slot 0 is the root and the eight ids fill slots 1 to 8, so the array has 9 entries. For
     * example, R.id.etOtp is slot 5 and becomes otpView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log, 1);
        sViewsWithIds.put(R.id.log1, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.tvMsg, 4);
        sViewsWithIds.put(R.id.etOtp, 5);
        sViewsWithIds.put(R.id.linear1, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.llSend, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;
    public OtpVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private OtpVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides the field: slot 8 (R.id.llSend) becomes sendOtpLayout and slot 4
        // (R.id.tvMsg) becomes messageText. A view of the wrong type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.mukesh.OtpView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[4]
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
        // Accepts any variable id by returning true and keeps nothing, since no variable fields
        // exist.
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
