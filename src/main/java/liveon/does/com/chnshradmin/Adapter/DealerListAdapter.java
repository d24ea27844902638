/*
 * Lists employee records in RecyclerView rows, lets the user narrow them by name, and starts
 * calls, messages or per-employee screens from each row. The adapter keeps the full list and a
 * current list; rows are counted and bound from the current list, which starts as the same object
 * as the full one. getFilter builds a Filter: performFiltering picks matches from the full list,
 * and publishResults swaps in the current list and redraws. Each bind attaches click listeners
 * that read the record at the bound position and start an Intent, passing the employee id to the
 * detail screens.
 */
package liveon.does.com.chnshradmin.Adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import liveon.does.com.chnshradmin.Activity.AttendanceActivity;
import liveon.does.com.chnshradmin.Activity.BrackdownActivity;
import liveon.does.com.chnshradmin.Activity.EmpLocationActivity;
import liveon.does.com.chnshradmin.Activity.ExpenseListActivity;
import liveon.does.com.chnshradmin.Activity.PatrolListActivity;
import liveon.does.com.chnshradmin.R;
import liveon.does.com.chnshradmin.dao.DealerListDAO;

public class DealerListAdapter extends RecyclerView.Adapter<DealerListAdapter.MyViewHolder>
implements Filterable {


    /**
     * Finds the row's text, card and icon views once, so each bind only sets their contents and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView collectionTv,stcNameTv,stcNumTv,stkAddressTv,latterTv,empIdTv,checkInTv;
        CardView stockistCv;
        ImageView callIv,smsIv,whatsappIv,attendaceIv,expenseIv,patrolIv,breakDownIv;
        Button verifyButton;

        public MyViewHolder(View itemView) {
            super(itemView);

            stcNameTv = itemView.findViewById(R.id.stcNameTv);
            stcNumTv = itemView.findViewById(R.id.stcNumTv);
            stkAddressTv = itemView.findViewById(R.id.stkAddressTv);
            stockistCv = itemView.findViewById(R.id.stockistCv);
            latterTv = itemView.findViewById(R.id.latterTv);
            empIdTv = itemView.findViewById(R.id.empIdTv);
            callIv = itemView.findViewById(R.id.callIv);
            smsIv = itemView.findViewById(R.id.smsIv);
            whatsappIv = itemView.findViewById(R.id.whatsappIv);
            checkInTv = itemView.findViewById(R.id.checkInTv);
            attendaceIv = itemView.findViewById(R.id.attendaceIv);
            expenseIv = itemView.findViewById(R.id.expenseIv);
            patrolIv = itemView.findViewById(R.id.patrolIv);
            breakDownIv = itemView.findViewById(R.id.breakDownIv);

        }
    }

    private Context context;
    /**
     * The full list passed to the constructor. Filtering always reads from it, so a new search
     * never loses records hidden by an earlier one.
     */
    private ArrayList<DealerListDAO> stockistListDAOS;
    /**
     * The list actually shown, read by every bind, click and count. It is either the full list
     * itself or a new list built by a filter pass.
     */
    private ArrayList<DealerListDAO> mFilteredList;
    private EditText result;
    private int visibleThreshold = 5;

    public DealerListAdapter(Context context, ArrayList<DealerListDAO> stockistListDAOS, RecyclerView recyclerView){
        this.context = context;
        this.stockistListDAOS = stockistListDAOS;

        // Sharing the same list object means every record shows before any search is run.
        mFilteredList = stockistListDAOS;

    }

    @Override
    public DealerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stockist_list_row, parent, false);

        DealerListAdapter.MyViewHolder myViewHolder = new DealerListAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder( DealerListAdapter.MyViewHolder holder,  final int position) {

        holder.stcNameTv.setText(mFilteredList.get(position).getEmpName());
        // Both an empty string and the literal text "null" count as no number. The view is cleared
        // in that case, so a recycled row does not keep the previous employee's number.
        if (!mFilteredList.get(position).getEmpNumber().equals("") && !mFilteredList.get(position).getEmpNumber().equals("null")){
            holder.stcNumTv.setText(mFilteredList.get(position).getEmpNumber());
        }else {
            holder.stcNumTv.setText("");
        }
        // With no address the view is set to GONE, so it takes no space, and it is made visible
        // again when a later bound record has one.
        if (!mFilteredList.get(position).getEmpAddress().equals("") && !mFilteredList.get(position).getEmpAddress().equals("null")){
            holder.stkAddressTv.setVisibility(View.VISIBLE);
            holder.stkAddressTv.setText(mFilteredList.get(position).getEmpAddress());
        }else {
            holder.stkAddressTv.setVisibility(View.GONE);
        }
        holder.empIdTv.setText(mFilteredList.get(position).getEmployeeId());
        // The first character of the name is shown as the row's letter badge, which needs a name
        // of at least one character.
        holder.latterTv.setText( String.valueOf(mFilteredList.get(position).getEmpName().charAt(0)) );
        holder.checkInTv.setText(mFilteredList.get(position).getCheckIn());

        // Each listener reads the record at the captured position from mFilteredList at tap time,
        // not at bind time.
        holder.callIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number passes the same empty-or-"null" check as the display. The call starts
                // only when CALL_PHONE is already granted; otherwise the tap does nothing and no
                // permission request is made.
                if (!mFilteredList.get(position).getEmpNumber().equals("") && !mFilteredList.get(position).getEmpNumber().equals("null")){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:"+mFilteredList.get(position).getEmpNumber()));
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        context.startActivity(intent);
                    }
                }else {
                    Toast.makeText(context, "Contact number not found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.smsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFilteredList.get(position).getEmpNumber().equals("") && !mFilteredList.get(position).getEmpNumber().equals("null")){
                    // The stored number gets the prefix "+91" to form the smsto address, so
                    // "12345" becomes smsto:+9112345. ACTION_SENDTO then hands it to a messaging
                    // app.
                    Uri sms_uri = Uri.parse("smsto:" + "+91"+mFilteredList.get(position).getEmpNumber());
                    Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                    context.startActivity(sms_intent);
                }else {
                    Toast.makeText(context, "Contact number not found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.whatsappIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFilteredList.get(position).getEmpNumber().equals("") && !mFilteredList.get(position).getEmpNumber().equals("null")){
                    // Here the number follows "91" in the web link with no plus sign, and
                    // ACTION_VIEW opens the link in whichever app handles it.
                    Uri uri = Uri.parse("https://wa.me/91"+mFilteredList.get(position).getEmpNumber());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context, "Contact number not found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The attendance and location screens get the employee id under the key "emp_id", while
        // the patrol, expense and breakdown screens get the same value under "user_id".
        holder.attendaceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AttendanceActivity.class);
                intent.putExtra("emp_id",mFilteredList.get(position).getEmpId());
                context.startActivity(intent);

            }
        });

        // Tapping the letter badge, not an icon, opens the location screen.
        holder.latterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, EmpLocationActivity.class);
                intent.putExtra("emp_id",mFilteredList.get(position).getEmpId());
                context.startActivity(intent);
            }
        });


        holder.patrolIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PatrolListActivity.class);
                intent.putExtra("user_id",mFilteredList.get(position).getEmpId());
                context.startActivity(intent);

            }
        });
        holder.expenseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpenseListActivity.class);
                intent.putExtra("user_id",mFilteredList.get(position).getEmpId());
                context.startActivity(intent);
            }
        });
        holder.breakDownIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrackdownActivity.class);
                intent.putExtra("user_id",mFilteredList.get(position).getEmpId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }


    @Override
    public Filter getFilter() {
        // A new Filter is created on each call; it keeps no state of its own and works on the
        // adapter's two lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.e("charString",charString);
                ArrayList<DealerListDAO> results;
                // An empty query returns the full list object itself, which restores every record.
                if (charString.isEmpty()) {
                    results = stockistListDAOS;
                } else {
                    // Matches keep the full list's order, and the full list itself is never
                    // changed.
                    ArrayList<DealerListDAO> filteredList = new ArrayList<>();
                    for (DealerListDAO stockistListDAO : stockistListDAOS) {

                        // Matching is a case-insensitive substring test on the name only, so the
                        // query "ab" matches both "Abc" and "xAB".
                        if (stockistListDAO.getEmpName().toLowerCase().contains(charString.toLowerCase())) {
                            Log.e("searchname",stockistListDAO.getEmpName());
                            filteredList.add(stockistListDAO);
                        }
                    }
                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // This runs on a worker thread, so mFilteredList is set only in publishResults.
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the shown list and calling notifyDataSetChanged redraws every row,
                // since the old and new lists are not compared.
                mFilteredList = (ArrayList<DealerListDAO>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
