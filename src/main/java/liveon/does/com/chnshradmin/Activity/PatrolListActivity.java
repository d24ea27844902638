/*
 * Loads one employee's patrol entries with action "patrollist", sending the "user_id" extra, and
 * lists each one in the plain ListView of activity_plain_list.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The patrol entries of the employee named by the "user_id" extra.
 */
public class PatrolListActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_plain_list, "Patrols", "patrollist", "user_id");
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // Each entry shows the place on the first line, then the date, a space and the time on
            // the second.
            lines.add(row.getString("place") + "\n" + row.getString("date") + " " + row.getString("time"));
        }
        showLines(lines);
    }
}
