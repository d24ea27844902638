/*
 * Loads the latest recorded position of one employee with action "livelocation" and shows each row
 * as three text lines in a plain ListView. The "emp_id" extra is passed to the server unchanged.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The latest location of the employee named by the "emp_id" extra.
 */
public class LiveLocationActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_plain_list, "Live location", "livelocation", "emp_id");
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // For example, address "Gate 2", latitude "28.6", longitude "77.2" and time "10:30"
            // become the three lines "Gate 2", "Lat 28.6, Long 77.2" and "10:30". Coordinates are
            // kept as the server's strings.
            lines.add(row.getString("address") + "\nLat " + row.getString("latitude")
                    + ", Long " + row.getString("longitude") + "\n" + row.getString("time"));
        }
        showLines(lines);
    }
}
