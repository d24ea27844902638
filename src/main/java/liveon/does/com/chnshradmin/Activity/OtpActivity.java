/*
 * Confirms a one-time code sent to the user's mobile. The launching intent supplies the message,
 * mobile, employee id and a page tag, and the stored session supplies the device token. The user
 * can ask the server to resend the code or post the typed code for confirmation. Both requests go
 * through Server.post with a JSON handler that shows a progress dialog when the request starts.
 * When the code is accepted, the server's Active field and the caller's page tag decide which text
 * and next-page tag are handed to ConfirmActivity, and this screen then finishes.
 */
package liveon.does.com.chnshradmin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import liveon.does.com.chnshradmin.Custom.CheckConnection;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.Server.Server;
import liveon.does.com.chnshradmin.Session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    Button btn_verify;
    EditText et_otp;
    TextView tv_resend;
    TextView tv_otpmsg;
    SessionManager sessionManager;

    /**
     * Starts as an empty string so that, when the activity is launched without extras, none of the
     * page branches in verify match.
     */
    private String page = "";
    /**
     * Filled once in Init from the intent extras and the session, then sent unchanged with both
     * the resend and the confirm requests.
     */
    private String mobile;
    private String emp_username;
    private String deviceid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Init must run after setContentView because it looks up every view in this layout.
        Init();
    }

    private void Init() {
        mToolbar = findViewById(R.id.toolbar);
        btn_verify = findViewById(R.id.btn_verify);
        et_otp = findViewById(R.id.et_otp);
        tv_resend = findViewById(R.id.tv_resend);
        tv_otpmsg = findViewById(R.id.txt_otpmsg);
        sessionManager = new SessionManager(this);

        tv_resend.setOnClickListener(this);
        btn_verify.setOnClickListener(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Welcome");
        mToolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The page extra names the flow that asked for the code (login, dactivate or forgetmpin),
        // and verify uses it to pick the next screen's text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_otpmsg.setText(bundle.getString("msg"));
            mobile = bundle.getString("mobile");
            emp_username = bundle.getString("empid");
            page = bundle.getString("page");
        }

        // If the session holds no token, deviceid stays null and is sent that way in both
        // requests.
        if (sessionManager.getDeviceidToken() != null) {
            deviceid = sessionManager.getDeviceidToken();
        }
    }

    @Override
    public void onClick(View v) {
        // Both actions check connectivity first, so no request starts while offline, and verify
        // additionally requires a non-blank code.
        switch (v.getId()) {
            case R.id.tv_resend:
                if (CheckConnection.haveNetworkConnection(getApplicationContext())) {
                    Log.e("jay", "login");
                    resend();
                } else {
                    Toast.makeText(getApplicationContext(), "Network is not available", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_verify:
                if (validate()) {
                    if (CheckConnection.haveNetworkConnection(getApplicationContext())) {
                        Log.e("jay", "login");
                        verify();
                    } else {
                        Toast.makeText(getApplicationContext(), "Network is not available", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Checks only that the trimmed code is not empty and leaves length and content to the server.
     * Clearing the error when the field is filled removes a message left over from an earlier tap.
     */
    public Boolean validate() {
        Boolean value = true;


        if (et_otp.getText().toString().trim().equals("")) {
            value = false;
            et_otp.setError("field is required");
        } else {
            et_otp.setError(null);
        }

        return value;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Posts the typed code with action otpconfirm. A status of Success (in any case) is then split
     * by the Active field: Success routes by page, and any other value goes to the
     * device-registration message. A different status shows the server's msg and keeps the user
     * here to retry or resend.
     */
    public void verify() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("empusername", emp_username);
        params.put("mobile", mobile);
        params.put("deviceid", deviceid);
        params.put("otp", et_otp.getText());
        params.put("action", "otpconfirm");

        // The handler's onStart runs when the request begins, and it shows the dialog only if it
        // is not already visible.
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
                Log.d("success", response.toString());
                try {
                    if (response.has("status")
                            && response.getString("status").equalsIgnoreCase("Success")) {
                        progressDialog.dismiss();
                        Bundle bundle = new Bundle();
                        Log.d("success_active", response.getString("Active"));
                        if(response.getString("Active").equalsIgnoreCase("Success")) {
                            // The mobile version is reset to "0" on every active confirmation,
                            // before the page branch is chosen.
                            sessionManager.setMobVersion("0");
                            if(page.equals("login")) {
                                // Only the login flow builds a login session, using the response's
                                // login id, name, customer name, device ids and mobile.
                                sessionManager.createLoginSession(response.getString("sysloginid"), response.getString("sysloginname"),
                                        response.getString("custname"), response.getString("userdeviceid"), response.getString("mobile"), response.getString("deviceid"));
                                // Each branch forwards its message and next-page tag to
                                // ConfirmActivity and then finishes, so pressing back does not
                                // return to the code entry screen.
                                Intent i = new Intent(OtpActivity.this, ConfirmActivity.class);

                                bundle.putString("ANIM_TYPE", "SLIDE");
                                bundle.putString("TYPE", "CODE");
                                bundle.putString("Cmsg", "Your Device Registration Process Sucessfully Done. Now You Can Continue To Set Your 4 Digit MPIN");
                                bundle.putString("page", "SetMpin");
                                i.putExtras(bundle);
                                startActivity(i);
                                finish();
                            }else if(page.equals("dactivate")) {

                                Toast.makeText(OtpActivity.this, response.getString("status"), Toast.LENGTH_LONG).show();
                                Intent i = new Intent(OtpActivity.this, ConfirmActivity.class);

                                bundle.putString("ANIM_TYPE", "SLIDE");
                                bundle.putString("TYPE", "CODE");
                                bundle.putString("Cmsg", "Your Device Deactivation Request sent successfully. You will receive the status of request soon ! After the request acceptance you can Register the Device");
                                bundle.putString("page", "Dactivate");
                                i.putExtras(bundle);
                                startActivity(i);
                                finish();
                            }else if(page.equals("forgetmpin")) {

                                Toast.makeText(OtpActivity.this, response.getString("status"), Toast.LENGTH_LONG).show();
                                Intent i = new Intent(OtpActivity.this, ConfirmActivity.class);

                                bundle.putString("ANIM_TYPE", "SLIDE");
                                bundle.putString("TYPE", "CODE");
                                bundle.putString("Cmsg", "Your Verification for Reset MPIN successfully Done. Now you can set your 4 Digit MPIN");
                                bundle.putString("page", "Forgetmpin");
                                i.putExtras(bundle);
                                startActivity(i);
                                finish();
                            }
                        }else {
                            // Reached for any page value when Active is not Success: the device is
                            // registered but still needs an administrator to activate it.
                            Intent i = new Intent(OtpActivity.this, ConfirmActivity.class);

                            bundle.putString("ANIM_TYPE", "SLIDE");
                            bundle.putString("TYPE", "CODE");
                            bundle.putString("Cmsg", "Your Device Registration Process successfully Done. For Device activation contact your administrator");
                            bundle.putString("page", "Devicereg");
                            i.putExtras(bundle);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(OtpActivity.this, response.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    progressDialog.dismiss();
                    Toast.makeText(OtpActivity.this, "Error occured", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressDialog.dismiss();
                Toast.makeText(OtpActivity.this, "Error occured", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests a new code with the same identity fields as verify but without otp. On success it
     * only shows the status text and leaves the entered code untouched.
     */
    public void resend() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("empusername", emp_username);
        params.put("mobile", mobile);
        params.put("deviceid", deviceid);
        params.put("action", "resendotp");

        Log.e("para", params.toString());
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
                Log.d("success", response.toString());
                try {
                    if (response.has("status")
                            && response.getString("status").equalsIgnoreCase("Success")) {
                        progressDialog.dismiss();
                        Toast.makeText(OtpActivity.this, response.getString("status"), Toast.LENGTH_LONG).show();

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(OtpActivity.this, response.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    progressDialog.dismiss();
                    Toast.makeText(OtpActivity.this, "Error occured", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressDialog.dismiss();
                Toast.makeText(OtpActivity.this, "Error occured", Toast.LENGTH_LONG).show();
            }
        });
    }
}
