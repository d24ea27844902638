/*
 * Base for every server-backed list screen here. A subclass's onCreate calls super.onCreate and
 * then init, which sets the chosen layout and toolbar, prepares the RecyclerView when the layout
 * has one, and posts the action through load if a network is connected. A reply whose status is
 * "Success" goes to the subclass's showRows, which either sets an adapter or calls showLines and
 * may call enableSearch. Other replies and failures end in a toast. recyclerView is set in init
 * and read by subclasses in showRows.
 */
package liveon.does.com.chnshradmin.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Custom.CheckConnection;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.Server.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that asks the server for one list and shows the rows of its "data" array. A screen
 * opened for one employee sends the id extra that opened it under the same key.
 */
public abstract class ServerListActivity extends AppCompatActivity {
    Toolbar mToolbar;
    /**
     * May be null when the layout has no recyclerView id; init checks for that before it sets the
     * layout manager.
     */
    RecyclerView recyclerView;

    /**
     * Sets the layout, activity_list or activity_plain_list, and the title, then asks the server
     * for the rows; key names the id extra to send, or is null for a list of everyone.
     */
    protected void init(int layout, String title, String action, String key) {
        setContentView(layout);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(title);
        // The up arrow is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        // With no connection, no request is made, and the screen keeps only its layout and
        // toolbar.
        if (CheckConnection.haveNetworkConnection(getApplicationContext())) {
            load(action, key);
        } else {
            Toast.makeText(getApplicationContext(), "Network is not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up works like back, returning to whichever screen opened this one instead of a fixed
        // parent.
        onBackPressed();
        return true;
    }

    /**
     * Shows the rows of one reply.
     */
    protected abstract void showRows(JSONArray rows) throws JSONException;

    /**
     * Shows the search box, which filters the list as the user types.
     */
    protected void enableSearch(final Filterable filterable) {
        // Assumes the layout has an et_search view; this call makes it visible.
        EditText et_search = findViewById(R.id.et_search);
        et_search.setVisibility(View.VISIBLE);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deletions down to an empty text. Android's
                // Filter does the filtering asynchronously.
                filterable.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows one line a row in activity_plain_list.
     */
    protected void showLines(ArrayList<String> lines) {
        ListView listView = findViewById(R.id.listView);
        // Uses the platform's single-TextView row layout, so a "\n" inside a line shows as
        // separate lines within one entry.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    private void load(String action, String key) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(true);

        RequestParams params = new RequestParams();
        if (key != null) {
            // The value is the launching intent's extra under the same key, so callers must put it
            // there as a String. getStringExtra yields null for a missing extra or one that is not
            // a String.
            params.put(key, getIntent().getStringExtra(key));
        }
        // action tells the server which list is wanted.
        params.put("action", action);

        Server.post(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs as the request begins; the check keeps the dialog from being shown
                // twice.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                progressDialog.dismiss();
                try {
                    // A "Success" reply without a "data" array, or a showRows that throws, ends in
                    // the catch with the generic toast.
                    if (response.has("status")
                            && response.getString("status").equalsIgnoreCase("Success")) {
                        showRows(response.getJSONArray("data"));
                    } else {
                        // The server's own "msg" is shown for a reply that is not a success. If
                        // "msg" is absent, getString throws and the catch shows the generic toast.
                        Toast.makeText(ServerListActivity.this, response.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    Toast.makeText(ServerListActivity.this, "Error occured", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                progressDialog.dismiss();
                Toast.makeText(ServerListActivity.this, "Error occured", Toast.LENGTH_LONG).show();
            }
        });
    }
}
