/*
 * Runnable that shows a short toast on the host activity when run, posted with runOnUiThread by
 * OtpVerifyListener. A null message shows as "null".
 */
package app.listeners;

import android.widget.Toast;

public class ShowToastTask implements Runnable {

        public final BaseActivity host;
        public final String message;


        public ShowToastTask(BaseActivity host, String message) {
            this.host = host;
            this.message = message;

        }

        @Override
        public void run() {
            Toast.makeText(host, "" + message, Toast.LENGTH_SHORT).show();

        }


    }
