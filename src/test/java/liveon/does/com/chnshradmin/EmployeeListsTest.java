/*
 * Robolectric tests for the two lists of all employees, the directory and today's attendance. Each
 * list shows four employees from the server, filters by a typed name, and wires row icons to a
 * call, a text, a chat link and the detail screens. The static rows and row helpers are also
 * imported by DetailScreensTest, so their waiting rules hold there too. Taps are read back through
 * Robolectric's record of started activities, which gives null when a tap started nothing.
 */
package liveon.does.com.chnshradmin;

import static liveon.does.com.chnshradmin.HomeTest.text;
import static liveon.does.com.chnshradmin.SignInTest.open;
import static liveon.does.com.chnshradmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import liveon.does.com.chnshradmin.Activity.AttendanceActivity;
import liveon.does.com.chnshradmin.Activity.BrackdownActivity;
import liveon.does.com.chnshradmin.Activity.DealerListActivity;
import liveon.does.com.chnshradmin.Activity.EmpLocationActivity;
import liveon.does.com.chnshradmin.Activity.EmployeeListActivity;
import liveon.does.com.chnshradmin.Activity.ExpenseListActivity;
import liveon.does.com.chnshradmin.Activity.LiveLocationActivity;
import liveon.does.com.chnshradmin.Activity.PatrolListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmployeeListsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startStub();
    }

    /** The screen's list, once it shows count rows. */
    static RecyclerView rows(Activity activity, final int count) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0);
        return list;
    }

    /** The row at position, scrolled into view. */
    static View row(final RecyclerView list, final int position) throws Exception {
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so the
        // test scrolls first and waits through the layout pass that follows.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waiting for count rows is how the test knows the filter has run: "KU" leaves one row, and
     * empty text brings all four back.
     */
    private static void search(Activity activity, String text, int count) throws Exception {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        rows(activity, count);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each tap reads its own intent and
     * never one left by an earlier tap.
     */
    private static Intent tap(Activity activity, View row, int id) {
        row.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every row action that opens a screen passes the server id 101, not the shown code, under the
     * key that screen reads.
     */
    private static void assertOpens(Intent intent, Class<?> screen, String key) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra(key));
    }

    @Test
    public void directoryShowsTheEmployeesAndSearchesByName() throws Exception {
        // Row 0 shows the name's first letter as its badge, plus the check-in time and address.
        // Row 1's address view is GONE. Upper-case "KU" still matches a mixed-case name, so the
        // filter ignores case.
        DealerListActivity directory = open(DealerListActivity.class, null);
        RecyclerView list = rows(directory, 4);
        View asha = row(list, 0);
        assertEquals("Asha Rao", text(asha, R.id.stcNameTv));
        assertEquals("EMP001", text(asha, R.id.empIdTv));
        assertEquals("A", text(asha, R.id.latterTv));
        assertEquals("9876500001", text(asha, R.id.stcNumTv));
        assertEquals("12 Lake Road, Pune", text(asha, R.id.stkAddressTv));
        assertEquals("09:10:03", text(asha, R.id.checkInTv));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.stkAddressTv).getVisibility());
        search(directory, "KU", 1);
        assertEquals("Ravi Kumar", text(row(list, 0), R.id.stcNameTv));
        search(directory, "", 4);
    }

    @Test
    public void directoryRowsCallTextAndOpenTheEmployeesScreens() throws Exception {
        DealerListActivity directory = open(DealerListActivity.class, null);
        View asha = row(rows(directory, 4), 0);
        // Before CALL_PHONE is granted, the call tap starts nothing; after granting, it starts
        // ACTION_CALL with a tel: uri. The SMS and chat intents add the 91 country prefix to the
        // stored number.
        assertNull(tap(directory, asha, R.id.callIv));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = tap(directory, asha, R.id.callIv);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500001", call.getDataString());
        assertEquals("smsto:+919876500001", tap(directory, asha, R.id.smsIv).getDataString());
        assertEquals("https://wa.me/919876500001", tap(directory, asha, R.id.whatsappIv).getDataString());
        assertOpens(tap(directory, asha, R.id.attendaceIv), AttendanceActivity.class, "emp_id");
        assertOpens(tap(directory, asha, R.id.latterTv), EmpLocationActivity.class, "emp_id");
        assertOpens(tap(directory, asha, R.id.patrolIv), PatrolListActivity.class, "user_id");
        assertOpens(tap(directory, asha, R.id.expenseIv), ExpenseListActivity.class, "user_id");
        assertOpens(tap(directory, asha, R.id.breakDownIv), BrackdownActivity.class, "user_id");

        // Row 3 has no contact number, so each of the three contact icons starts nothing and shows
        // the same toast. Resetting before each tap keeps an older toast from passing the check.
        View ravi = row(rows(directory, 4), 3);
        for (int id : new int[]{R.id.callIv, R.id.smsIv, R.id.whatsappIv}) {
            ShadowToast.reset();
            assertNull(tap(directory, ravi, id));
            assertEquals("Contact number not found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void todaysAttendanceShowsEveryEmployeeAndSearchesByName() throws Exception {
        // On this list a missing out time comes back as 00:00:00, unlike the per-employee
        // attendance screen, which shows "-". A lower-case part of a name finds one row.
        EmployeeListActivity attendance = open(EmployeeListActivity.class, null);
        RecyclerView list = rows(attendance, 4);
        View asha = row(list, 0);
        assertEquals("Asha Rao", text(asha, R.id.empNameTv));
        assertEquals("EMP001", text(asha, R.id.empIdTv));
        assertEquals("2026-12-16", text(asha, R.id.atDateTv));
        assertEquals("09:10:03", text(asha, R.id.inTimeTv));
        assertEquals("00:00:00", text(asha, R.id.outTimeTv));
        assertEquals("9876500001", text(asha, R.id.empNumTv));
        search(attendance, "meena", 1);
        assertEquals("Meena Iyer", text(row(list, 0), R.id.empNameTv));
        search(attendance, "", 4);
    }

    @Test
    public void attendanceRowsCallTextAndOpenTheLocations() throws Exception {
        EmployeeListActivity attendance = open(EmployeeListActivity.class, null);
        View asha = row(rows(attendance, 4), 0);
        // The permission is granted up front, so the call tap yields a tel: intent. The badge
        // opens EmpLocationActivity and the location icon opens LiveLocationActivity, both with
        // emp_id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("tel:9876500001", tap(attendance, asha, R.id.callIv).getDataString());
        assertEquals("smsto:+919876500001", tap(attendance, asha, R.id.smsIv).getDataString());
        assertEquals("https://wa.me/919876500001", tap(attendance, asha, R.id.whatsappIv).getDataString());
        assertOpens(tap(attendance, asha, R.id.latterTv), EmpLocationActivity.class, "emp_id");
        assertOpens(tap(attendance, asha, R.id.locationIv), LiveLocationActivity.class, "emp_id");
        assertNull(tap(attendance, row(rows(attendance, 4), 3), R.id.smsIv));
        assertEquals("Contact number not found", ShadowToast.getTextOfLatestToast());
    }
}
