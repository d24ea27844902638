/*
 * Builds the home grid from four cells and routes taps on them. onCreate checks the session first,
 * then fills homeGridDAOS through addCell before it creates the HomeGridAdapter, so the adapter
 * and onItemClick read the same list. onItemClick finds the tapped cell by position and dispatches
 * on its English name, so the names passed to addCell must match the switch cases exactly.
 */
package liveon.does.com.chnshradmin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Adapter.HomeGridAdapter;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.Session.SessionManager;
import liveon.does.com.chnshradmin.dao.HomeGridDAO;

/**
 * The home grid: the employee directory, today's attendance, notifications and logout.
 */
public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    Toolbar mToolbar;
    GridView gridView;
    SessionManager sessionManager;
    /**
     * Shared by the adapter and onItemClick; cells appear in the order addCell is called, and that
     * order is the grid order.
     */
    ArrayList<HomeGridDAO> homeGridDAOS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        sessionManager.checkLogin();
        setContentView(R.layout.activity_home);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Home");

        addCell(R.drawable.home_employees, "Employees", "कर्मचारी");
        addCell(R.drawable.home_attendance, "Attendance", "उपस्थिति");
        addCell(R.drawable.home_notifications, "Notifications", "सूचनाएं");
        addCell(R.drawable.home_logout, "Logout", "लॉग आउट");
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new HomeGridAdapter(this, homeGridDAOS));
        gridView.setOnItemClickListener(this);
    }

    /**
     * Stores the drawable resource id as a decimal string (an id of 42 becomes "42"), so whoever
     * reads it back has to parse it into an int.
     */
    private void addCell(int image, String engName, String hindiName) {
        HomeGridDAO homeGridDAO = new HomeGridDAO();
        homeGridDAO.setImage(String.valueOf(image));
        homeGridDAO.setEngName(engName);
        homeGridDAO.setHindiName(hindiName);
        homeGridDAOS.add(homeGridDAO);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A name that matches no case does nothing.
        switch (homeGridDAOS.get(position).getEngName()) {
            case "Employees":
                startActivity(new Intent(this, DealerListActivity.class));
                break;
            case "Attendance":
                startActivity(new Intent(this, EmployeeListActivity.class));
                break;
            case "Notifications":
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case "Logout":
                // finish() removes the home screen once logoutUser returns.
                sessionManager.logoutUser();
                finish();
                break;
        }
    }
}
