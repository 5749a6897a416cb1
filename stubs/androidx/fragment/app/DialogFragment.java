package androidx.fragment.app;

/**
 * Stand-in for AndroidX Fragment's DialogFragment, handed on to the framework's
 * android.app.DialogFragment, which already has the calls the app makes (startActivityForResult,
 * requestPermissions, dismiss) and the callbacks it overrides (onActivityResult, onAttach,
 * onCreateView, onRequestPermissionsResult).
 */
public class DialogFragment extends android.app.DialogFragment {
}
