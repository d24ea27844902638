/*
 * Loads one employee's breakdown records with action "breakdownlist", keyed by the "user_id"
 * extra, and shows them through BreackDowListAdapter. ServerListActivity sends the request from
 * init and calls showRows only for a reply whose status is "Success". Each element of "data"
 * becomes one BreakdownListDAO, in the order the server sends them.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.BreackDowListAdapter;
import liveon.does.com.chnshradmin.dao.BreakdownListDAO;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The breakdowns of the employee named by the "user_id" extra.
 */
public class BrackdownActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_list, "Breakdowns", "breakdownlist", "user_id");
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<BreakdownListDAO> breakdownListDAOs = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            BreakdownListDAO breakdownListDAO = new BreakdownListDAO();
            breakdownListDAO.setBreakdownId(row.getString("breakdown_id"));
            breakdownListDAO.setHeadname(row.getString("headname"));
            // The server's "date" and "description" values go into setExpDate and setExpDes. All
            // six keys must be present, or getString throws and the base class shows its error
            // toast instead of the list.
            breakdownListDAO.setExpDate(row.getString("date"));
            breakdownListDAO.setAmount(row.getString("amount"));
            breakdownListDAO.setWorkstation(row.getString("workstation"));
            breakdownListDAO.setExpDes(row.getString("description"));
            breakdownListDAOs.add(breakdownListDAO);
        }
        recyclerView.setAdapter(new BreackDowListAdapter(this, breakdownListDAOs));
    }
}
