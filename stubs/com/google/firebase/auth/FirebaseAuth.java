// Stand-in for the Firebase Auth class com.google.firebase.auth.FirebaseAuth, written from its
// callers in this app (OtpActivity). Nothing leaves the device:
//  - a phone verification "sends" a fresh random 6-digit code: it is logged with android.util.Log
//    (tag "FirebaseAuth", as the text message would carry it) and the callbacks get
//    onCodeSent(verificationId, token) on the given executor. A malformed number (not "+" then
//    8-15 digits) gets onVerificationFailed(FirebaseAuthInvalidCredentialsException) instead.
//  - signInWithCredential(credential) signs in only with the code sent for the credential's
//    verification id; otherwise the returned task fails with
//    FirebaseAuthInvalidCredentialsException.
//  - FirebaseAuth.lastSentCode() returns the code of the most recent verification (null before
//    any), so a test can type it like a user reading the text message.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.SettableTask;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();
    /** Sent codes by verification id. */
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();
    private static volatile String lastSentCode;

    /** The pre-check run before a phone verification starts. */
    public static final class VerificationGate {
        /** A task that is already successful: this stand-in has no pre-check. */
        public SettableTask<Void> check(FirebaseAuth auth, String phoneNumber, Activity activity,
                boolean flag) {
            SettableTask<Void> task = new SettableTask<>();
            task.setResult(null);
            return task;
        }
    }

    public final VerificationGate verificationGate = new VerificationGate();

    private FirebaseAuth() {
    }

    /** The instance for the default app. */
    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /** The instance for the given app. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(app, key -> new FirebaseAuth());
        }
    }

    /** The code sent by the most recent phone verification, or null if none was sent. */
    public static String lastSentCode() {
        return lastSentCode;
    }

    /**
     * Sends a fresh code to phoneNumber and reports it sent through callbacks on executor, or
     * reports a malformed number as failed.
     */
    public void sendCode(String phoneNumber,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
            FirebaseAuthInvalidCredentialsException e = new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect: " + phoneNumber);
            executor.execute(() -> callbacks.onVerificationFailed(e));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        SENT_CODES.put(verificationId, code);
        lastSentCode = code;
        Log.i(TAG, "SMS to " + phoneNumber + ": " + code + " is your verification code.");
        executor.execute(() -> callbacks.onCodeSent(verificationId,
                new PhoneAuthProvider.ForceResendingToken()));
    }

    /** Signs in with a phone credential; the task fails unless the code matches the sent one. */
    public Task<Object> signInWithCredential(PhoneAuthCredential credential) {
        SettableTask<Object> task = new SettableTask<>();
        String sent = credential == null || credential.getVerificationId() == null
                ? null : SENT_CODES.get(credential.getVerificationId());
        if (sent != null && sent.equals(credential.getSmsCode())) {
            task.setResult(credential.getVerificationId());
        } else {
            task.setException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid."));
        }
        return task;
    }
}
