/*
 * Robolectric tests for the home screen and the pieces around it: the four-cell grid and where
 * each cell leads, logout, the redirect of a signed-out user, the notifications list, HomeAdapter
 * on its own, and Helper.isAppRunning. Tests that need a signed-in user call createLoginSession
 * before opening HomeActivity, since the screen reads the session as it starts. The static text
 * helper is shared with the other test classes.
 */
package liveon.does.com.chnshradmin;

import static liveon.does.com.chnshradmin.SignInTest.open;
import static liveon.does.com.chnshradmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import liveon.does.com.chnshradmin.Activity.DealerListActivity;
import liveon.does.com.chnshradmin.Activity.EmployeeListActivity;
import liveon.does.com.chnshradmin.Activity.HomeActivity;
import liveon.does.com.chnshradmin.Activity.MainActivity;
import liveon.does.com.chnshradmin.Activity.NotificationActivity;
import liveon.does.com.chnshradmin.Adapter.HomeAdapter;
import liveon.does.com.chnshradmin.Custom.Helper;
import liveon.does.com.chnshradmin.Session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application object the activities get, so it reads and writes the session
     * those screens see.
     */
    private final SessionManager session = new SessionManager(app);

    @Before
    public void setUp() throws Exception {
        TestSupport.startStub();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * performItemClick needs a view, so a fresh cell is made from the adapter for that position.
     * The test then reads the intent the grid's click started.
     */
    private String openedByCell(HomeActivity home, int position) {
        GridView grid = home.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeGridCellsLeadToTheirScreens() {
        // Cell 1 carries an English label, a Hindi label and the home_attendance image. Cells 0 to
        // 2 open the directory, today's attendance and notifications, in that order.
        session.createLoginSession("101", "EMP001", "Asha Rao", "101-x", "9876500001", "x");
        HomeActivity home = open(HomeActivity.class, null);
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Attendance", text(cell, R.id.gridview_text));
        assertEquals("उपस्थिति", text(cell, R.id.hindiNameTv));
        ImageView image = cell.findViewById(R.id.gridview_image);
        assertEquals(R.drawable.home_attendance, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(DealerListActivity.class.getName(), openedByCell(home, 0));
        assertEquals(EmployeeListActivity.class.getName(), openedByCell(home, 1));
        assertEquals(NotificationActivity.class.getName(), openedByCell(home, 2));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        // Cell 3 is logout. It opens MainActivity, ends the session, leaves getMpin returning null
        // and finishes the home screen.
        session.createLoginSession("101", "EMP001", "Asha Rao", "101-x", "9876500001", "x");
        session.setMpin("1234");
        HomeActivity home = open(HomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), openedByCell(home, 3));
        assertFalse(session.isLoggedIn());
        assertEquals(null, session.getMpin());
        assertTrue(home.isFinishing());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // No session was created, so opening home at once starts MainActivity; that intent is read
        // from the application's shadow.
        HomeActivity home = open(HomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationsAreShownFromTheServersReply() throws Exception {
        NotificationActivity notifications = open(NotificationActivity.class, null);
        final RecyclerView list = notifications.findViewById(R.id.recyclerView);
        // Waits for two laid-out children rather than an item count, since the assertions read the
        // row views themselves.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("Holiday on 25 December", text(row, R.id.noti_title));
        assertEquals("Holiday", text(row, R.id.noti_type));
        assertEquals("2026-12-16", text(row, R.id.noti_date));
        assertEquals("10:00:00", text(row, R.id.noti_time));
    }

    @Test
    public void homeAdapterBuildsItsCellsFromItsArrays() {
        // The label, Hindi label and image arrays line up by position, with two entries each here,
        // so getCount is 2.
        HomeAdapter adapter = new HomeAdapter(app, new String[]{"Employees", "Logout"},
                new String[]{"कर्मचारी", "लॉग आउट"}, new int[]{R.drawable.home_employees, R.drawable.home_logout});
        View cell = adapter.getView(1, null, new LinearLayout(app));
        assertEquals(2, adapter.getCount());
        assertEquals("Logout", text(cell, R.id.gridview_text));
        assertEquals("लॉग आउट", text(cell, R.id.hindiNameTv));
        ImageView image = cell.findViewById(R.id.gridview_image);
        assertEquals(R.drawable.home_logout, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Passing cell back as convertView returns the same view refilled for position 0. That is
        // why image, found before the reuse, now shows home_employees.
        View reused = adapter.getView(0, cell, new LinearLayout(app));
        assertEquals("Employees", text(reused, R.id.gridview_text));
        assertEquals("कर्मचारी", text(reused, R.id.hindiNameTv));
        assertEquals(R.drawable.home_employees, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void isAppRunningMatchesTheProcessName() {
        // The app's own package name counts as running under Robolectric, while a similar name
        // does not.
        assertTrue(Helper.isAppRunning(app, "liveon.does.com.chnshradmin"));
        assertFalse(Helper.isAppRunning(app, "liveon.does.com.other"));
    }
}
