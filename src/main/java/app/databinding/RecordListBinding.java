/*
 * Keeps four views of an inflated layout as public final fields: an AppCompatButton, a
 * RecyclerView, a Toolbar and a TextView. The subclass finds and casts them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {

    public final AppCompatButton addButton;

    public final RecyclerView recordList;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final TextView emptyText;

    /**
     * btnAddnew fills addButton and tvEmpty fills emptyText. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    public RecordListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnAddnew,
            RecyclerView recordList, androidx.appcompat.widget.Toolbar toolbar,
            RelativeLayout toolbarApp, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = btnAddnew;
        this.recordList = recordList;
        this.toolbar = toolbar;
        this.emptyText = tvEmpty;
    }

}
