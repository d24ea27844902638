/*
 * Fetches the attendance days of one employee through ServerListActivity and hands them to
 * AttedaceAdapter. onCreate must call super.onCreate before init, because init sets the content
 * view and starts the request. When a reply succeeds, the base class calls showRows with the
 * reply's "data" array, and each element becomes one AttedaceDAO.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.AttedaceAdapter;
import liveon.does.com.chnshradmin.dao.AttedaceDAO;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attendance of the employee named by the "emp_id" extra.
 */
public class AttendanceActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts action "attendance" with the launching intent's "emp_id" extra under the same key;
        // if that extra is missing, the value passed is null.
        init(R.layout.activity_list, "Attendance", "attendance", "emp_id");
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<AttedaceDAO> attedaceDAOS = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            AttedaceDAO attedaceDAO = new AttedaceDAO();
            // getString throws JSONException when a key is absent, so one row lacking any of these
            // four keys drops the whole list and the base class shows its error toast.
            attedaceDAO.setDate(row.getString("date"));
            attedaceDAO.setInTime(row.getString("intime"));
            attedaceDAO.setOutTime(row.getString("outtime"));
            attedaceDAO.setStatus(row.getString("status"));
            attedaceDAOS.add(attedaceDAO);
        }
        // A new adapter is set for each reply and replaces any earlier one.
        recyclerView.setAdapter(new AttedaceAdapter(this, attedaceDAOS));
    }
}
