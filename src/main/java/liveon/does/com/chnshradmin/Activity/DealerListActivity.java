/*
 * Loads the whole employee directory with action "employeelist" and no id parameter, because init
 * gets a null key. Each element of the reply's "data" array becomes a DealerListDAO. The adapter
 * also receives the RecyclerView, and enableSearch then wires the search box to that adapter's
 * filter, so search is only turned on after a successful reply.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.DealerListAdapter;
import liveon.does.com.chnshradmin.dao.DealerListDAO;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The employee directory, with a search box that filters it by name.
 */
public class DealerListActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_list, "Employees", "employeelist", null);
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<DealerListDAO> dealerListDAOS = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            DealerListDAO dealerListDAO = new DealerListDAO();
            // The server's "emp_id" goes into setEmpId and "emp_code" into setEmployeeId.
            dealerListDAO.setEmpId(row.getString("emp_id"));
            dealerListDAO.setEmployeeId(row.getString("emp_code"));
            dealerListDAO.setEmpName(row.getString("name"));
            dealerListDAO.setEmpNumber(row.getString("mobile"));
            dealerListDAO.setEmpAddress(row.getString("address"));
            dealerListDAO.setCheckIn(row.getString("checkin"));
            dealerListDAOS.add(dealerListDAO);
        }
        DealerListAdapter adapter = new DealerListAdapter(this, dealerListDAOS, recyclerView);
        recyclerView.setAdapter(adapter);
        // enableSearch calls getFilter on the adapter, so the adapter has to be Filterable, as the
        // parameter type requires.
        enableSearch(adapter);
    }
}
