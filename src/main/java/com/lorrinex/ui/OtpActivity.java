/*
 * Verifies a phone number with a Firebase SMS code. onCreate reads the "mobile" and "countrycode"
 * extras and calls sendOtp at once. sendOtp builds a new set of verification callbacks and starts
 * phone verification for "+" plus the country code plus the number, with a 10-second
 * auto-retrieval timeout. When a code is sent, its verification id is kept. The login button then
 * builds a credential from that id and the six-digit entry and signs in, and an OtpVerifyListener
 * handles the result. If Firebase completes verification by itself, the callbacks store the number
 * and open RecordActivity directly.
 */
package com.lorrinex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.OtpVerifyBinding;
import app.dialogs.PrefsManager;
import app.listeners.BaseActivity;
import app.listeners.OtpVerifyListener;
import app.listeners.ShowToastTask;

import com.frenzin.docstore.R;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.ExecutorOnCompleteListener;
import com.google.android.gms.tasks.SettableTask;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneVerificationRequests;
import com.google.firebase.auth.VerificationGateFlag;
import com.google.firebase.auth.VerificationStarter;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * OTP Verification Activity.
 */
public class OtpActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * The mobile number.
     */
    public String mobileNumber;
    /**
     * The country code.
     */
    public String countryCode;
    /**
     * Set in onCreate; onCodeSent writes the number into its message text.
     */
    public OtpVerifyBinding binding;
    /**
     * The auth.
     */
    public FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * The verification id.
     */
    public String verificationId;
    /**
     * The callbacks.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    /**
     * Sends OTP
     */
    public void sendOtp() {
        // The progress indicator is hidden in onVerificationCompleted, onVerificationFailed and
        // onCodeSent, whichever runs.
        showProgress("Sending OTP");
        // Each call replaces the callbacks. onVerificationCompleted stores the number under
        // MOBILE_NO, opens RecordActivity for the "Vaccine Certificate" category and finishes.
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {

                Log.e("TAG", "onVerificationCompleted:" + credential);

                hideProgress();
                PrefsManager.getInstance(OtpActivity.this).putString("MOBILE_NO", mobileNumber);
                Bundle bundle = new Bundle();
                bundle.putString("category_name", "Vaccine Certificate");
                openActivity(RecordActivity.class, bundle, false);

                finish();
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.e("TAG", "onVerificationFailed: " + e);
                hideProgress();
                // Failures of any other exception type only hide the progress and log, with no
                // toast.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    runOnUiThread(new ShowToastTask(OtpActivity.this, "Enter Valid Phone"));
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    runOnUiThread(new ShowToastTask(OtpActivity.this, "Please try again later"));
                }
            }

            // Adds nothing to the superclass behaviour; the user can still enter the code or tap
            // resend.
            @Override
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                super.onCodeAutoRetrievalTimeOut(verificationId);
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {

                Log.e("TAG", "onCodeSent:" + verificationId);
                // The qualified name is needed because the parameter shadows the activity field of
                // the same name.
                OtpActivity.this.verificationId = verificationId;
                // Shows the bare number after a space, without the country code.
                binding.messageText.setText(new StringBuilder(" ").append(mobileNumber).toString());

                hideProgress();
            }
        };

        // Checks the phone auth options and starts the verification
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance());
        // For example, country code "12" and number "3456789012" give "+123456789012".
        String phoneNumber = new StringBuilder("+").append(countryCode).append(mobileNumber).toString();
        TimeUnit unit = TimeUnit.SECONDS;
        PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks = callbacks;
        Objects.requireNonNull(firebaseAuth, "null reference");
        // The conversion is from seconds to seconds, so timeout is simply 10.
        Long timeout = unit.convert(Long.valueOf(10L).longValue(), unit);
        Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(verificationCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        // this is the activity that hosts the verification.
        Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        // With timeout fixed at 10 this range check passes; it guards only against the constant
        // being changed.
        if (timeout < 0L || timeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        // Both checks pass the literal true, so neither can throw here.
        Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
        Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        Preconditions.checkNotEmpty(phoneNumber);
        // Unboxed once, and this primitive is the value handed to VerificationStarter.
        long timeoutSeconds = timeout;
        // The request is started only when PhoneVerificationRequests.isAlreadyHandled returns false.
        if (!PhoneVerificationRequests.isAlreadyHandled(phoneNumber, verificationCallbacks, this, executor)) {
            // VerificationStarter is attached as the completion listener of the gate check. It
            // receives the number, the timeout and unit, the callbacks, this activity and the
            // main-thread executor, so the callbacks run on the UI thread.
            firebaseAuth.verificationGate.check(firebaseAuth, phoneNumber, this, VerificationGateFlag.VALUE).addOnCompleteListener(new VerificationStarter(firebaseAuth, phoneNumber, timeoutSeconds, unit, verificationCallbacks, this, executor, false));
        }
    }

    /**
     * Gets called when the activity is created
     * @param savedInstanceState Instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp);

        mobileNumber = getIntent().getStringExtra("mobile");
        countryCode = getIntent().getStringExtra("countrycode");
        Log.e("TAG", "mobile = " + countryCode + mobileNumber);

        binding.loginButton.setOnClickListener(this);
        binding.sendOtpLayout.setOnClickListener(this);

        // Runs whenever onCreate runs, including when the activity is recreated, so each creation
        // requests a new code.
        sendOtp();
    }

    /**
     * onClick handler
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Only the resend layout and the login button are registered with this handler in
        // onCreate.
        switch (v.getId()) {
            case R.id.llSend:
                //Send otp again on otp timeout
                sendOtp();
                break;
            case R.id.login:
                if (!TextUtils.isEmpty(binding.otpView.getText().toString())) {
                    // The entry must be exactly six characters and a code must already have been
                    // sent; otherwise only a toast is shown.
                    if ((verificationId != null) && (binding.otpView.getText().toString().length() == 6)) {


                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, binding.otpView.getText().toString());
                        showProgress("Verifying OTP");

                        // The cast relies on signInWithCredential returning a SettableTask, whose
                        // listener queue and flush are used directly below.
                        SettableTask task = (SettableTask) auth.signInWithCredential(credential);
                        OtpVerifyListener verifyListener = new OtpVerifyListener(OtpActivity.this);
                        // Registers the completion listener bound to this activity's lifecycle
                        ExecutorOnCompleteListener completeListener = new ExecutorOnCompleteListener<>(TaskExecutors.MAIN_THREAD, verifyListener);
                        // The completion listener is queued on the task itself first.
                        task.listenerQueue.add(completeListener);
                        // A TaskOnStopCallback already attached to this activity's
                        // LifecycleFragment is reused, and a new one is created only if none
                        // exists.
                        LifecycleFragment fragment = LifecycleCallback.getFragment(this);
                        SettableTask.TaskOnStopCallback stopCallback = fragment.getCallbackOrNull(SettableTask.TaskOnStopCallback.KEY, SettableTask.TaskOnStopCallback.class);
                        if (stopCallback == null) {
                            stopCallback = new SettableTask.TaskOnStopCallback(fragment);
                        }
                        // The callback's listener list is shared, so it is changed only under its
                        // own lock, and only a weak reference to the listener is kept there.
                        synchronized (stopCallback.listeners) {
                            stopCallback.listeners.add(new WeakReference(completeListener));
                        }
                        // Called after the listener has been queued and registered, so whatever
                        // this flushes can reach verifyListener.
                        task.flushIfComplete();
                    } else {
                        runOnUiThread(new ShowToastTask(this, "Enter valid OTP"));

                    }
                } else {
                    runOnUiThread(new ShowToastTask(this, "Enter OTP"));
                }
                break;
        }

    }

}
