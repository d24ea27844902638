/*
 * Shows a message passed in the launching intent, and its single button routes onward by the
 * "page" extra before this screen finishes. onCreate reads both extras, and onClick relies on page
 * having been set there. Any page other than "SetMpin" or "Forgetmpin" falls back to the login
 * screen.
 */
package liveon.does.com.chnshradmin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import liveon.does.com.chnshradmin.R;

/**
 * Shows the "Cmsg" extra. Its button goes on to SetMpinActivity for the pages "SetMpin" and
 * "Forgetmpin", and back to the login page for "Dactivate" and "Devicereg".
 */
public class ConfirmActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    TextView txt_cmsg;
    Button btn_continue;
    /**
     * Starts empty, so an intent without extras leads to the login screen.
     */
    private String page = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        mToolbar = findViewById(R.id.toolbar);
        txt_cmsg = findViewById(R.id.txt_cmsg);
        btn_continue = findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Welcome");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            txt_cmsg.setText(bundle.getString("Cmsg"));
            page = bundle.getString("page");
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Only these two exact, case-sensitive values lead to SetMpinActivity; every other page
        // returns to MainActivity.
        if (page.equals("SetMpin") || page.equals("Forgetmpin")) {
            i = new Intent(this, SetMpinActivity.class);
        } else {
            i = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes the activities above an existing MainActivity instead of stacking
            // another one, and finish() then removes this screen as well.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(i);
        finish();
    }
}
