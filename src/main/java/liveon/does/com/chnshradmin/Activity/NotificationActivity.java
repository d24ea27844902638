/*
 * Loads the server's notifications with action "notification" and no id parameter, and shows them
 * through MessageAdapter. Each element of the reply's "data" array becomes one MessageDAO carrying
 * title, type, date and time, in the order the server sends them.
 */
package liveon.does.com.chnshradmin.Activity;

import android.os.Bundle;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.MessageAdapter;
import liveon.does.com.chnshradmin.dao.MessageDAO;

import liveon.does.com.chnshradmin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notifications from the server.
 */
public class NotificationActivity extends ServerListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_list, "Notifications", "notification", null);
    }

    @Override
    protected void showRows(JSONArray rows) throws JSONException {
        ArrayList<MessageDAO> messageDAOS = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            MessageDAO messageDAO = new MessageDAO();
            messageDAO.setTitle(row.getString("title"));
            // The JSON key "type" is stored through setNotification_type, and date and time stay
            // separate strings. A row missing any of the four keys drops the list, and the base
            // class shows its error toast.
            messageDAO.setNotification_type(row.getString("type"));
            messageDAO.setDate(row.getString("date"));
            messageDAO.setTime(row.getString("time"));
            messageDAOS.add(messageDAO);
        }
        recyclerView.setAdapter(new MessageAdapter(this, messageDAOS));
    }
}
