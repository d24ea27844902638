/*
 * Loads one employee's expenses with action "expenselist", sending the "user_id" extra of the
 * launching intent, and shows them through ExpenceListAdapter. Each element of the reply's "data"
 * array becomes one ExpenceListDAO, in the order received. A missing key in any row throws
 * JSONException, and the base class then shows its error toast instead of the list.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.ExpenceListAdapter;
import liveon.does.com.chnshradmin.dao.ExpenceListDAO;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The expenses of the employee named by the "user_id" extra.
 */
public class ExpenseListActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_list, "Expenses", "expenselist", "user_id");
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<ExpenceListDAO> expenceListDAOs = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ExpenceListDAO expenceListDAO = new ExpenceListDAO();
            expenceListDAO.setHead(row.getString("head"));
            expenceListDAO.setAmount(row.getString("amount"));
            expenceListDAO.setDate(row.getString("date"));
            expenceListDAO.setDescription(row.getString("description"));
            // The "image" value is stored as the raw string; nothing here loads or checks it.
            expenceListDAO.setImage(row.getString("image"));
            expenceListDAOs.add(expenceListDAO);
        }
        recyclerView.setAdapter(new ExpenceListAdapter(this, expenceListDAOs));
    }
}
