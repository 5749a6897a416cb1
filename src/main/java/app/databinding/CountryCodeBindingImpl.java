/*
 * Builds the binding for one inflated layout. A static id table assigns each view a slot,
 * mapBindings fills an array from the root, and the private constructor casts the slots into the
 * superclass fields before tagging the root with this binding. One dirtyFlags field, read and
 * written under the object's lock, records whether a binding pass is pending. executeBindings only
 * clears that field, because the class binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frenzin.docstore.R;

public class CountryCodeBindingImpl extends CountryCodeBinding  {

    /**
     * Maps each view id to an array slot. Slot 0 is kept for the root layout, so these six ids
     * need an array of 7, the count passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log, 1);
        sViewsWithIds.put(R.id.country, 2);
        sViewsWithIds.put(R.id.layout_country, 3);
        sViewsWithIds.put(R.id.edtMobile, 4);
        sViewsWithIds.put(R.id.linear1, 5);
        sViewsWithIds.put(R.id.getotp, 6);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;
    public CountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 3
        // (R.id.layout_country) becomes countryEditText and slot 6 (R.id.getotp) becomes
        // getOtpButton. A view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on the root
        // return this instance.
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
        // Reports every variable id as handled and stores nothing, since the class holds no
        // variable fields.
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
