/*
 * Acts as a lock screen: it checks a typed MPIN against the one stored in the session and opens
 * HomeActivity on a match. The forgot link reuses MainActivity.requestCode with the username and
 * mobile kept in the session, so the user does not type them again, and OtpActivity takes over
 * from there. sessionManager is created in onCreate, and both click branches depend on it.
 */
package liveon.does.com.chnshradmin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import liveon.does.com.chnshradmin.Custom.CheckConnection;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.Session.SessionManager;

/**
 * Unlocks the app with the MPIN that the session holds. "Forgot MPIN" asks the server for a code
 * with action "forgetmpin" and opens OtpActivity with page "forgetmpin".
 */
public class MpinActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    EditText et_mpin;
    Button btn_unlock;
    TextView tv_forgot;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin);
        mToolbar = findViewById(R.id.toolbar);
        et_mpin = findViewById(R.id.et_mpin);
        btn_unlock = findViewById(R.id.btn_unlock);
        tv_forgot = findViewById(R.id.tv_forgot);
        btn_unlock.setOnClickListener(this);
        tv_forgot.setOnClickListener(this);
        sessionManager = new SessionManager(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Enter Mpin");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unlock:
                String mpin = et_mpin.getText().toString().trim();
                // There are three outcomes: blank after trimming, a match, or a mismatch. Only a
                // match leaves this screen, and finish() keeps the lock screen off the back stack.
                if (mpin.equals("")) {
                    et_mpin.setError("field is required");
                } else if (mpin.equals(sessionManager.getMpin())) {
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else {
                    et_mpin.setError("Wrong MPIN");
                }
                break;
            case R.id.tv_forgot:
                if (CheckConnection.haveNetworkConnection(getApplicationContext())) {
                    HashMap<String, String> users = sessionManager.getUserDetails();
                    // requestCode sends these two session entries as they are; if the session
                    // lacks them, the values passed are null.
                    MainActivity.requestCode(this, "forgetmpin", users.get(SessionManager.KEY_USERNAME),
                            users.get(SessionManager.KEY_MOBILE), "forgetmpin");
                } else {
                    Toast.makeText(getApplicationContext(), "Network is not available", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
