/*
 * Robolectric tests for the per-employee detail screens: attendance, expenses, breakdowns, patrols
 * and locations. Each test opens a screen with an Intent carrying the employee's server id under
 * the extra key that screen reads ("emp_id" or "user_id"). It then waits for the reply to fill the
 * list and checks the rows' text, colours and images. The helpers come from the other test
 * classes: open builds the activity, rows and row wait for the RecyclerView and a position, and
 * text reads a TextView. Ids 101 and 102 get different data, so each check shows the screen asked
 * for the employee it was given, while 999 gets a failure reply.
 */
package liveon.does.com.chnshradmin;

import static liveon.does.com.chnshradmin.EmployeeListsTest.row;
import static liveon.does.com.chnshradmin.EmployeeListsTest.rows;
import static liveon.does.com.chnshradmin.HomeTest.text;
import static liveon.does.com.chnshradmin.SignInTest.open;
import static liveon.does.com.chnshradmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import liveon.does.com.chnshradmin.Activity.AttendanceActivity;
import liveon.does.com.chnshradmin.Activity.BrackdownActivity;
import liveon.does.com.chnshradmin.Activity.EmpLocationActivity;
import liveon.does.com.chnshradmin.Activity.ExpenseListActivity;
import liveon.does.com.chnshradmin.Activity.LiveLocationActivity;
import liveon.does.com.chnshradmin.Activity.PatrolListActivity;
import liveon.does.com.chnshradmin.Adapter.ExpenceListAdapter;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Runs before every test, so each screen's request meets the setup made by
     * TestSupport.startStub.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startStub();
    }

    /**
     * Builds an Intent aimed at screen with a single string extra and drives the activity through
     * setup. key has to be the extra name that screen reads.
     */
    private static <T extends Activity> T openFor(Class<T> screen, String key, String id) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id));
    }

    /** The lines of a plain list screen. */
    private static String lines(Class<? extends Activity> screen, String key, String id) throws Exception {
        // Waits only until an adapter is set, then joins each item's toString with a trailing '|';
        // two items a and b give "a|b|". The expected strings below rely on this exact format,
        // including the newline inside each item.
        final ListView list = (ListView) openFor(screen, key, id).findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.append(list.getAdapter().getItem(i)).append('|');
        }
        return lines.toString();
    }

    /**
     * Casts the background to ColorDrawable, so a view with any other background makes this throw
     * ClassCastException.
     */
    private static int background(View row, int id) {
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void attendanceShowsEachEmployeesDaysWithTheirTimeAndStatusRules() throws Exception {
        // rows blocks until exactly two rows exist. Position 1 is a present day with no check-out:
        // the missing out time shows as "-", and status P gets the green #32cd32.
        RecyclerView asha = rows(openFor(AttendanceActivity.class, "emp_id", "101"), 2);
        View day = row(asha, 1);
        assertEquals("2026-12-16", text(day, R.id.dateTv));
        assertEquals("09:10:03", text(day, R.id.inTimeTv));
        assertEquals("-", text(day, R.id.outTimeTv));
        assertEquals("P", text(day, R.id.statusTv));
        assertEquals(Color.parseColor("#32cd32"), background(day, R.id.statusTv));

        RecyclerView vikram = rows(openFor(AttendanceActivity.class, "emp_id", "102"), 2);
        // Row 0 is a day with neither time, shown as "-" in both places, and its status colour is
        // #E64A19 rather than green. Row 1 keeps its real out time as given.
        View absent = row(vikram, 0);
        assertEquals("-", text(absent, R.id.inTimeTv));
        assertEquals("-", text(absent, R.id.outTimeTv));
        assertEquals(Color.parseColor("#E64A19"), background(absent, R.id.statusTv));
        assertEquals("17:45:12", text(row(vikram, 1), R.id.outTimeTv));
    }

    @Test
    public void expensesShowTheReceiptFromTheServerOrThePlaceholder() throws Exception {
        // Row 0 has no receipt, so its progress view is already GONE and the image is the no_image
        // resource.
        RecyclerView asha = rows(openFor(ExpenseListActivity.class, "user_id", "101"), 2);
        View travel = row(asha, 0);
        assertEquals("Travel", text(travel, R.id.headTv));
        assertEquals("450", text(travel, R.id.amountTv));
        assertEquals("2026-12-15", text(travel, R.id.dateTv));
        assertEquals("Bus to site", text(travel, R.id.desTv));
        assertEquals(View.GONE, travel.findViewById(R.id.imgProgress).getVisibility());
        ImageView none = travel.findViewById(R.id.expenseIv);
        assertEquals(R.drawable.no_image, shadowOf(none.getDrawable()).getCreatedFromResId());

        final View food = row(asha, 1);
        // Row 1 has a receipt, so the test waits for its progress view to hide before reading the
        // 60 by 80 bitmap.
        waitFor(() -> food.findViewById(R.id.imgProgress).getVisibility() == View.GONE);
        ImageView receipt = food.findViewById(R.id.expenseIv);
        Bitmap bitmap = ((BitmapDrawable) receipt.getDrawable()).getBitmap();
        assertEquals(60, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
        // assertSame shows the dialog's full image is the very drawable already in the row, not a
        // second copy.
        receipt.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(receipt.getDrawable(), ((ImageView) dialog.findViewById(R.id.fullimage)).getDrawable());

        // A row bound again before its receipt arrives keeps the placeholder of the expense it now shows.
        Picasso.with(receipt.getContext()).invalidate(System.getProperty("files.url") + "receipt-101-2.png");
        // Order matters here. reused and waiting are both bound to position 1, which starts two
        // loads of the evicted receipt. reused is then rebound to position 0 before either load
        // can finish.
        ExpenceListAdapter adapter = (ExpenceListAdapter) asha.getAdapter();
        ExpenceListAdapter.MyViewHolder reused = adapter.onCreateViewHolder(asha, 0);
        final ExpenceListAdapter.MyViewHolder waiting = adapter.onCreateViewHolder(asha, 0);
        adapter.onBindViewHolder(reused, 1);
        adapter.onBindViewHolder(waiting, 1);
        adapter.onBindViewHolder(reused, 0);
        // The check waits for waiting's load to end. Checking reused any earlier could pass even
        // if a late result later overwrote it.
        waitFor(() -> waiting.imgProgress.getVisibility() == View.GONE);
        none = reused.itemView.findViewById(R.id.expenseIv);
        assertEquals(R.drawable.no_image, shadowOf(none.getDrawable()).getCreatedFromResId());

        // Employee 102's single expense also has no receipt, so the placeholder rule is checked on
        // a second employee's list too.
        View fuel = row(rows(openFor(ExpenseListActivity.class, "user_id", "102"), 1), 0);
        assertEquals("Fuel", text(fuel, R.id.headTv));
        none = fuel.findViewById(R.id.expenseIv);
        assertEquals(R.drawable.no_image, shadowOf(none.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void breakdownsShowEachEmployeesOwn() throws Exception {
        // Each breakdown row shows part, date, amount, work station and description. A second
        // employee's list shows a different part.
        View belt = row(rows(openFor(BrackdownActivity.class, "user_id", "101"), 1), 0);
        assertEquals("Conveyor belt", text(belt, R.id.partTv));
        assertEquals("2026-12-15", text(belt, R.id.dateTv));
        assertEquals("2500", text(belt, R.id.amountTv));
        assertEquals("Line 2", text(belt, R.id.workStationTv));
        assertEquals("Belt torn", text(belt, R.id.descriptionTv));
        View generator = row(rows(openFor(BrackdownActivity.class, "user_id", "102"), 1), 0);
        assertEquals("Generator", text(generator, R.id.partTv));
    }

    @Test
    public void patrolsAndLocationsShowEachEmployeesOwn() throws Exception {
        // Patrol and location items read place, newline, time. Live location adds a "Lat …, Long
        // …" line between the two.
        assertEquals("Gate 1\n2026-12-16 10:00:00|Warehouse B\n2026-12-16 11:30:00|",
                lines(PatrolListActivity.class, "user_id", "101"));
        assertEquals("Main Office\n2026-12-16 14:10:00|", lines(PatrolListActivity.class, "user_id", "102"));
        assertEquals("Shivaji Nagar, Pune\n2026-12-16 09:15:00|Kothrud, Pune\n2026-12-16 12:40:00|",
                lines(EmpLocationActivity.class, "emp_id", "101"));
        assertEquals("Camp, Pune\n2026-12-16 11:05:00|", lines(EmpLocationActivity.class, "emp_id", "102"));
        assertEquals("Kothrud, Pune\nLat 18.5074, Long 73.8077\n2026-12-16 12:40:00|",
                lines(LiveLocationActivity.class, "emp_id", "101"));
        assertEquals("Camp, Pune\nLat 18.5158, Long 73.8760\n2026-12-16 11:05:00|",
                lines(LiveLocationActivity.class, "emp_id", "102"));
    }

    @Test
    public void aFailureReplyShowsItsMsg() throws Exception {
        // 999 draws a failure reply, and the screen shows that reply's message as a toast instead
        // of filling a list.
        openFor(AttendanceActivity.class, "emp_id", "999");
        waitFor(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
