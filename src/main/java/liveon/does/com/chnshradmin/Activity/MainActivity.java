/*
 * Serves as the login screen and as the shared entry to the code-request step. onCreate either
 * forwards a signed-in user who has an MPIN to MpinActivity and stops, or sets up the form and
 * stores a device id in the session if none exists. The login button and the deactivation link
 * both go through validate and a connection check before calling requestCode, which MpinActivity
 * also calls. requestCode posts the username, mobile, device id and action, and on a "Success"
 * reply opens OtpActivity with the extras it reads.
 */
package liveon.does.com.chnshradmin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;

import liveon.does.com.chnshradmin.Custom.CheckConnection;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.Server.Server;
import liveon.does.com.chnshradmin.Session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login page. It asks the server for a one-time code for the username and mobile, with action
 * "login", or "dactivate" for a device deactivation request, and opens OtpActivity. A user who is
 * signed in and has an MPIN goes straight on to MpinActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    EditText et_username, et_mobile;
    Button btn_login;
    TextView tv_deactivate;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // Both conditions are needed, so a session without an MPIN still shows the form. The early
        // return skips setContentView, so no view fields are set in that case.
        if (sessionManager.isLoggedIn() && sessionManager.getMpin() != null) {
            startActivity(new Intent(this, MpinActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        mToolbar = findViewById(R.id.toolbar);
        et_username = findViewById(R.id.et_username);
        et_mobile = findViewById(R.id.et_mobile);
        btn_login = findViewById(R.id.btn_login);
        tv_deactivate = findViewById(R.id.tv_deactivate);
        btn_login.setOnClickListener(this);
        tv_deactivate.setOnClickListener(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Login");

        // OtpActivity and SetMpinActivity send this id as the device's own.
        if (sessionManager.getDeviceidToken() == null) {
            // The id is generated only once; on later launches the null check fails and the stored
            // id is reused, so it stays the same across logins.
            sessionManager.setDeviceid_Token(UUID.randomUUID().toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (validate()) {
            if (CheckConnection.haveNetworkConnection(getApplicationContext())) {
                // Any view other than btn_login is treated as the deactivation link. The same
                // string ("login" or "dactivate") is passed both as the action and as the page
                // extra.
                String page = v.getId() == R.id.btn_login ? "login" : "dactivate";
                requestCode(this, page, et_username.getText().toString().trim(),
                        et_mobile.getText().toString().trim(), page);
            } else {
                Toast.makeText(getApplicationContext(), "Network is not available", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks both fields instead of stopping at the first empty one, so each empty field gets its
     * own error and a filled field has any old error cleared. A field counts as empty after
     * trimming, so "  " fails.
     */
    public Boolean validate() {
        Boolean value = true;
        for (EditText field : new EditText[]{et_username, et_mobile}) {
            if (field.getText().toString().trim().equals("")) {
                value = false;
                field.setError("field is required");
            } else {
                field.setError(null);
            }
        }
        return value;
    }

    /**
     * Asks the server to send a code to the mobile and, on success, opens OtpActivity with the
     * extras it reads; "page" picks where the user goes once the code is verified.
     */
    static void requestCode(final AppCompatActivity activity, String action, final String username,
                            final String mobile, final String page) {
        // A new dialog is bound to the calling activity on each call. It is shown in onStart and
        // dismissed in both onSuccess and onFailure.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("empusername", username);
        params.put("mobile", mobile);
        // Reads the device id through a new SessionManager for the given activity, so callers pass
        // only the form values.
        params.put("deviceid", new SessionManager(activity).getDeviceidToken());
        params.put("action", action);

        Server.post(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressDialog.dismiss();
                try {
                    // Only a "status" equal to "Success", ignoring case, opens OtpActivity;
                    // otherwise the reply's "msg" is shown. A reply missing "msg" in either branch
                    // throws and ends in the catch with the generic toast.
                    if (response.has("status")
                            && response.getString("status").equalsIgnoreCase("Success")) {
                        Intent i = new Intent(activity, OtpActivity.class);
                        i.putExtra("msg", response.getString("msg"));
                        i.putExtra("mobile", mobile);
                        // The username goes out under "empid", and page is passed unchanged so
                        // that OtpActivity can pick the next screen.
                        i.putExtra("empid", username);
                        i.putExtra("page", page);
                        activity.startActivity(i);
                    } else {
                        Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    Toast.makeText(activity, "Error occured", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Dismisses the dialog and shows a generic message; the server's response text is
                // not shown.
                progressDialog.dismiss();
                Toast.makeText(activity, "Error occured", Toast.LENGTH_LONG).show();
            }
        });
    }
}
