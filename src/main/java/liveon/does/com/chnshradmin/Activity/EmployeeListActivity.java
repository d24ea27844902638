/*
 * Loads every employee's attendance for the day with action "todayattendance" and no id parameter.
 * showRows maps each element of "data" to an EmployeeListDAO and sets an EmployeeListAdapter that
 * also holds the RecyclerView. Only after that does it turn on the search box, whose text is
 * passed to the adapter's filter on each change.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.EmployeeListAdapter;
import liveon.does.com.chnshradmin.dao.EmployeeListDAO;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Today's attendance of every employee, with a search box that filters it by name.
 */
public class EmployeeListActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_list, "Attendance", "todayattendance", null);
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<EmployeeListDAO> employeeListDAOs = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            EmployeeListDAO employeeListDAO = new EmployeeListDAO();
            // The ids are mapped the other way round from DealerListActivity: here "emp_id" goes
            // into setEmployeeId and "emp_code" into setEmpId.
            employeeListDAO.setEmployeeId(row.getString("emp_id"));
            employeeListDAO.setEmpId(row.getString("emp_code"));
            employeeListDAO.setEmpName(row.getString("name"));
            employeeListDAO.setMobileNum(row.getString("mobile"));
            // The date and times are stored as the strings the server sends; nothing is parsed
            // here, so any format passes through unchanged.
            employeeListDAO.setAttenDate(row.getString("date"));
            employeeListDAO.setInTime(row.getString("intime"));
            employeeListDAO.setOutTime(row.getString("outtime"));
            employeeListDAOs.add(employeeListDAO);
        }
        EmployeeListAdapter adapter = new EmployeeListAdapter(this, employeeListDAOs, recyclerView);
        recyclerView.setAdapter(adapter);
        enableSearch(adapter);
    }
}
