package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX Fragment's DialogFragment, handed on to the framework's
 * DialogFragment: x0 starts an activity for a result, m0 requests permissions, z0 dismisses; the
 * framework's callbacks reach I (result), K (attach), Q (create view) and b0 (permission result).
 */
public class DialogFragment extends android.app.DialogFragment {

    public void x0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void m0(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void z0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void I(int requestCode, int resultCode, Intent data) {
    }

    public void K(Context context) {
    }

    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void b0(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        I(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        K(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        b0(requestCode, permissions, grantResults);
    }
}
