/*
 * Lets a logged-in user choose a 4-digit MPIN. User id and mobile are loaded from the stored
 * session, and the entered PIN must be exactly four characters long and match its confirmation.
 * The PIN is then posted to the server together with the session's device token. On a Success
 * status the mpin returned by the server is saved in the session and MpinActivity opens while this
 * screen finishes. Any other outcome shows the server's message or a generic error.
 */
package liveon.does.com.chnshradmin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import liveon.does.com.chnshradmin.Custom.CheckConnection;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.Server.Server;
import liveon.does.com.chnshradmin.Session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMpinActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    Button btn_setmpin;
    SessionManager sessionManager;

    EditText et_mpin,et_cmpin;
    /**
     * These stay null when the session has no matching entries, and they are sent that way.
     */
    String user_id,mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mpin);
        bindView();
    }
    public void bindView(){
        mToolbar = findViewById(R.id.toolbar);
        et_mpin=findViewById(R.id.et_pin);
        et_cmpin=findViewById(R.id.et_cmpin);
        btn_setmpin=findViewById(R.id.btn_setmpin);
        btn_setmpin.setOnClickListener(this);
        sessionManager= new SessionManager(SetMpinActivity.this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Set Mpin");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if(sessionManager!=null) {
            // Values are copied only when present, so a missing key leaves the field unchanged
            // rather than overwriting it.
            HashMap<String, String> users = sessionManager.getUserDetails();
            if (users != null) {
                String id = users.get("user_id");
                String mob = users.get("mobile");
                if (id != null) {
                    user_id = id;
                }
                if (mob != null) {
                    mobile = mob;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setmpin:
                if (validate()) {
                    if (CheckConnection.haveNetworkConnection(getApplicationContext())) {
                        Log.e("jay","login");
                        // The PIN is trimmed before it is sent, and the device token is read from
                        // the session at click time rather than cached when the screen is created.
                        setmpin(et_mpin.getText().toString().trim(),user_id,sessionManager.getDeviceidToken(),mobile);

                    } else {
                        Toast.makeText(getApplicationContext(),"Network is not available", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
    /**
     * Both checks always run, so each field can show its own error at the same time. For example,
     * "1234" confirmed as "1243" passes the length check but fails the match check. The match
     * check is skipped when the trimmed PIN is empty.
     */
    public Boolean validate() {
        Boolean value = true;


        // length() counts raw characters, including spaces, and requires exactly four, not a
        // minimum of four.
        if(et_mpin.length()!=4 ){
            value=false;
            et_mpin.setError("minimum password length is 4 Digit");
        }
        else {
            et_mpin.setError(null);
        }
        if(!et_mpin.getText().toString().trim().equals("")
                && !et_cmpin.getText().toString().trim().equals(et_mpin.getText().toString().trim())) {
            value = false;
            et_cmpin.setError("password didn't match");
        } else {
            et_cmpin.setError(null);
        }
        return value;
    }
    /**
     * Posts with action setmpin, and the value sent under empid is the session's user_id.
     */
    public void setmpin(String mpin,  String userid, String deviceid, String  mobile) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("deviceid", deviceid);
        params.put("empid", userid);
        params.put("mobile", mobile);
        params.put("mpin", mpin);
        params.put("action", "setmpin");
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
                try {
                    if (response.has("status")
                            && response.getString("status").equalsIgnoreCase("Success")) {
                        progressDialog.dismiss();
                        Bundle bundle=new Bundle();

                        // Stores the mpin echoed back by the server, not the typed text. If that
                        // key is missing, the JSONException path shows the generic error.
                        sessionManager.setMpin(response.getString("mpin"));
                        Intent i = new Intent(SetMpinActivity.this, MpinActivity.class);

                        bundle.putString("ANIM_TYPE","SLIDE");

                        bundle.putString("TYPE","CODE");

                        i.putExtras(bundle);
                        startActivity(i);
                        // Finishing this screen keeps the user from navigating back to PIN entry
                        // after it succeeds.
                        finish();

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(SetMpinActivity.this,response.getString("msg"),Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e1){
                    progressDialog.dismiss();
                    Toast.makeText(SetMpinActivity.this,"Error occured",Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressDialog.dismiss();
                Toast.makeText(SetMpinActivity.this,"Error occured",Toast.LENGTH_LONG).show();
            }
        });
    }

}
